package com.sysazo.video.slide.effect.maker.preview.presenter;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.prirovik.music.beans.Audio;

/**
 * Preview actions: build the final video, release running tasks and mark the delete button clicked.
 */
public interface PreviewView {
    void release();
    void createVideo(Audio audio, MyVideo video);
    void markDeleteClicked();
}
