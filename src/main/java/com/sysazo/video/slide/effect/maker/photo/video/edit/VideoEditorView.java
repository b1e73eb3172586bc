package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.content.Intent;

import com.sysazo.video.slide.effect.maker.main.sticker.StickerConfig;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerLayer;

import java.util.List;

/**
 * The editor screen: playback queries, loading indicator, tabs, stickers and the time range.
 */
public interface VideoEditorView {

    void setTitle(String name);

    void setProgress(int transitionCount);

    void setTimeRange(int progress, int totalDuration);

    void setStickers(List<StickerConfig> stickerList);

    void setStickerList(List<StickerLayer> stickerList);

    void selectTab(int tab);

    void showLoading();

    void hideLoading();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    boolean isReady();

    void stopPlayback();

    void refreshList();

    /**
     * Receives results from activities started by the editor screen.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
