package com.prirovik.videorecorder.bitmaprecorder.codec.effects;

/**
 * Fence (blinds) transition settings; the drawing is done by FenceFilter.
 */
public class FenceEffect {

    /**
     * The side of each slat toward which the slats collapse.
     */
    public enum Direction {
        ToLeft, ToTop, ToRight, ToBottom
    }
}
