package com.sysazo.video.slide.effect.maker.record.processor;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

/**
 * Base step. Subclasses call super.process first to record their inputs, then report through
 * reportResult with a null exception on success.
 */
public abstract class VideoProcessor {
    private ProcessCallback callback;
    protected MyVideo video;
    protected String audioPath;
    
    public void setCallback(ProcessCallback callback) {
        this.callback = callback;
    }
    
    public void process(MyVideo video, String audioPath) {
        this.video = video;
        this.audioPath = audioPath;
    }
    
    /**
     * Without a callback the result is dropped.
     */
    protected void reportResult(final Exception ex, final MyVideo video, final String audioPath) {
        ProcessCallback callback = this.callback;
        if (callback != null) {
            callback.onProcessed(this, ex, video, audioPath);
        }
    }
}
