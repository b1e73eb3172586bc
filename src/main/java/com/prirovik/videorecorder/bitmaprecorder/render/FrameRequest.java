package com.prirovik.videorecorder.bitmaprecorder.render;

/**
 * Simple request structure that defines what frames to return
 * based on what's asked for
 * 
 *
 */
public class FrameRequest implements RenderItem {
  
  FrameSource source;
  /**
   * Range passed to producers; end may equal the source's frame count.
   */
  int start, end;
  
  public FrameRequest(FrameSource source, int start, int end) {
    this.source = source;
    this.start = start;
    this.end = end;
  }

  public FrameSource getSource() {
    return source;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

}
