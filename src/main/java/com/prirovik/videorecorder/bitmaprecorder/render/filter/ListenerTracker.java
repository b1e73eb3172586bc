package com.prirovik.videorecorder.bitmaprecorder.render.filter;

import com.prirovik.videorecorder.bitmaprecorder.render.RenderSink;

/**
 * Filter listener wrapping a render sink together with a counter
 * 
 *
 */
public class ListenerTracker implements FilterListener {

  RenderSink sink;
  Counter counter;
  
  public ListenerTracker(RenderSink sink) {
    this.sink = sink;
    counter = new Counter();
  }

  static class Counter {
    /**
     * Starts at -1; one counter per tracker, so per render call.
     */
    int value = -1;

    public Counter() {
    }
  }
}
