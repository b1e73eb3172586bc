/*
 * Callbacks fired when a video view closes or its video changes.
 */
package com.sysazo.video.slide.effect.maker.preview.listener;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

public interface VideoListener {
    void onClose();
    void onVideoChanged(boolean createNew, MyVideo myVideo);
}
