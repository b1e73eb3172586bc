/*
 * Stand-in for the maker's native media library (com.zentertain.video.medialib), which cannot be had
 * here: what MediaApi read from a media file.
 */
package com.zentertain.video.medialib;

public class MediaInfo {

    private final double duration;
    private final double videoDuration;
    private final boolean audio;

    MediaInfo(double duration, double videoDuration, boolean audio) {
        this.duration = duration;
        this.videoDuration = videoDuration;
        this.audio = audio;
    }

    /** Seconds: the longest track (getAudioInfo: the audio track). */
    public double getDuration() {
        return duration;
    }

    /** Seconds of the video track, 0 without one. */
    public double getVideoDuration() {
        return videoDuration;
    }

    public boolean hasAudio() {
        return audio;
    }
}
