package com.prirovik.funimate.effect.recorder;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;

/**
 * The effect screen as its preview controller drives it: seek bar, play button, preview and export
 * progress.
 */
public interface EffectScreen {

    void refreshProgress(int progress);

    void onVideoExported(MyVideo video);

    void setSeekProgress(int progress);

    void setPlayButtonVisibility(int visibility);

    void setExportProgress(int progress);

    MockRecorderView getRecorderView();

    void refreshProgress();
    void restartPreview();

    void showExportProgress();
    void onExportFailed();
}
