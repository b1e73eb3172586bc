package com.sysazo.video.slide.effect.maker.analytics;

public class EmptyTracker {

    /**
     * Takes a recorded video's length in whole seconds and ignores it; calling it records nothing.
     */
    public static void track(int durationSeconds) {
    }

}
