/*
 * Frame source over a list of names, copied at construction, counted by getCount and read by
 * index; bitmap caching and decoding come from BitmapSourceFactory with the given decoder.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

import android.content.Context;

import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapDecoder;
import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of frames backed by a list of names
 *
 */
public class FrameSource extends BitmapSourceFactory implements RenderItem {

  private FrameListener listener;
  private List<String> names = new ArrayList<String>();
  
  public FrameSource(Context context, int maxBytes, List<String> names, int fps, BitmapDecoder decoder) {
    super(context, maxBytes);
    // Copied, so later changes to the caller's list are not seen.
    this.names.addAll(names);
    setDecoder(decoder);
    
  }
  
  public void setListener(FrameListener listener) {
    this.listener = listener;
  }
  
  public int getCount() {
    return names.size();
  }

  public String getName(int index) {
    // Index runs from 0 to getCount() - 1; others throw IndexOutOfBoundsException.
    return names.get(index);
  }
  
}
