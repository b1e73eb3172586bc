package com.prirovik.videorecorder.bitmaprecorder.render.filter;

import android.graphics.Bitmap;

/**
 * Base class for filters that do work
 * 
 */
public abstract class FrameFilter {
  
  /**
   * Set by FrameRenderer.renderRange for each LinkedFrame, which passes its presentation time as
   * handleFrame's argument.
   */
  private Bitmap bitmap;
  private FilterListener listener;
  
  /**
   * Simple parent for listener and frame bitmap
   * 
   * @param listener interested in the filter results
   */
  public void setListener(FilterListener listener) {
    this.listener = listener;
  }

  /**
   * bitmap we're filtering
   * @param bitmap that's being filtered
   */
  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
  
  /**
   * @param time time of the frame in ms
   */
  public abstract boolean handleFrame(int time);
}
