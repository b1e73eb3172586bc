/*
 * Marker type accepted by FrameProducer.produce; FrameRequest and FrameSource implement it.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

public interface RenderItem {
}
