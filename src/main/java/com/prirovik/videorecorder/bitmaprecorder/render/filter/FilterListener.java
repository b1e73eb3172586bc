package com.prirovik.videorecorder.bitmaprecorder.render.filter;

/**
 * Simple interface that's notified, non-standard listener
 *
 */
public interface FilterListener {
}
