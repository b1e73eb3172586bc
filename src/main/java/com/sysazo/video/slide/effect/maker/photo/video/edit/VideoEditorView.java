/*
 * Lets the editor screen push settings into the preview and export pipeline and query playback
 * state. The setters take a watermark path, a transition index with a duration, sticker lists and
 * a photo duration. The query methods report position, duration, playing and exporting state, and
 * onActivityResult accepts results forwarded from the host.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.content.Intent;

import com.sysazo.video.slide.effect.maker.main.sticker.StickerConfig;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerLayer;

import java.util.List;

/**
 * The editor screen's controller: preview playback, transitions, photo duration, stickers, watermark
 * and export.
 */
public interface VideoEditorView {

    void setWatermarkPath(String path);

    void export(int size);

    void setTransition(int index, int duration);

    void setImageStickers(List<StickerConfig> stickerList);

    void setTextStickers(List<StickerLayer> stickerList);

    void setPhotoDuration(int duration);

    void togglePreview();

    void pausePreview();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    boolean isExporting();

    void restartPreview();

    void release();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
