package com.sysazo.video.slide.effect.maker.analytics;

/**
 * Called for a camera recording made with or without music; both methods are empty, so calling
 * them has no effect.
 */
public class StubEvents {

    public static void recordWithMusic() {
    }

    public static void recordWithoutMusic() {
    }

}
