package com.prirovik.videorecorder.bitmaprecorder.render.producer;

import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.render.RenderItem;

/**
 * Base producer of frames
 * 
 *
 */
abstract public class FrameProducer {
  
  /**
   * Produce a frame to render
   * 
   * @return frame to render
   */
  public abstract EncodedFrame produce(RenderItem item);
}
