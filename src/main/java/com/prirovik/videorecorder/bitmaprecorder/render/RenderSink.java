/*
 * Marker for render targets; FrameRenderer implements it, ListenerTracker wraps one.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

import com.prirovik.videorecorder.bitmaprecorder.render.filter.FilterListener;

public interface RenderSink extends FilterListener {
}
