/*
 * Receives each step's outcome: a null exception means success, with the video and audio for the
 * next step.
 */
package com.sysazo.video.slide.effect.maker.record.processor;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

public interface ProcessCallback {
    void onProcessed(VideoProcessor processor, Exception ex, MyVideo video, String audioPath);
}
