package com.prirovik.videorecorder.bitmaprecorder.render;

import com.prirovik.videorecorder.bitmaprecorder.render.producer.FrameProducer;

import java.util.List;

/**
 * Head, body and tail producer lists and lengths that FrameRenderer.render reads; fields are
 * package-private with no setters here.
 */
public class TileLayout {
  int firstLength, lastLength, headCount, stepSize;
  List<FrameProducer> headItems, bodyItems, tailItems;
  
  public List<FrameProducer> getHeadItems() {
    return headItems;
  }
  public List<FrameProducer> getBodyItems() {
    return bodyItems;
  }
  public List<FrameProducer> getTailItems() {
    return tailItems;
  }
  public int getStepSize() {
    return stepSize;
  }
  public int getHeadCount() {
    return headCount;
  }
  public int getFirstLength() {
    return firstLength;
  }
  public int getLastLength() {
    return lastLength;
  }
  
  
}
