package com.sysazo.video.slide.effect.maker.analytics;

/**
 * Both methods are empty; calling them has no effect.
 */
public class StubEvents {

    public static void noopFirst() {
    }

    public static void noopSecond() {
    }

}
