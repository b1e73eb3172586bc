/*
 * Holds the AspectRatio enum, which has two values, ORIGINAL and SQUARE.
 */
package com.sysazo.video.slide.effect.maker.util;

public class Ratios {
    public static enum AspectRatio {
        ORIGINAL, SQUARE
    }
}
