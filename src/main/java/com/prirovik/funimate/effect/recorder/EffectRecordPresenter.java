package com.prirovik.funimate.effect.recorder;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;

/**
 * Progress values for seekTo and the start and end setters are ints; these get methods return
 * nothing.
 */
public interface EffectRecordPresenter {

    void seekTo(int progress);

    void setVideo(MyVideo video);

    void setStartProgress(int progress);

    void setEndProgress(int progress);

    void selectEffect(int index);

    MockRecorderView getRecorderView();

    void startRecording();
    void stopRecording();

    void getPhotoList();
    void getEffectSegments();
}
