package com.sysazo.video.slide.effect.maker.analytics;

public class EmptyTracker {

    /**
     * Ignores its argument; calling it records nothing.
     */
    public static void track(int value) {
    }

}
