/*
 * Filter frame that forwards each handled time to an attached FrameFilter, whose listener and
 * bitmap FrameRenderer sets.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

import com.prirovik.videorecorder.bitmaprecorder.codec.filters.BaseFrameFilter;
import com.prirovik.videorecorder.bitmaprecorder.render.filter.FrameFilter;

// frame that passes each handled frame on to its filter
public class LinkedFrame extends BaseFrameFilter  {
  FrameFilter filter;
  
  public FrameFilter getFilter() {
    return filter;
  }

  @Override
  public boolean handleFrame(int time, int duration) {
    boolean result = super.handleFrame(time, duration);
    // Without a filter only the base handling runs; the result always comes from the base.
    if (filter != null) {
      filter.handleFrame(time);
    }
      
    return result;
  }
}
