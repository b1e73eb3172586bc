/*
 * Marker interface; FrameSource keeps one through setListener.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

public interface FrameListener {
}
