/*
 * Render splits a source with these values: head producers render frames from 0 up to lastLength,
 * body producers render stepSize windows that overlap by one frame, and tail producers render from
 * count minus headCount to the end.
 */
package com.prirovik.videorecorder.bitmaprecorder.render;

import com.prirovik.videorecorder.bitmaprecorder.render.producer.FrameProducer;

import java.util.List;

/**
 * Head, body and tail producer lists and lengths that FrameRenderer.render reads, set once by the
 * constructor.
 */
public class TileLayout {
  /**
   * With 10 frames, lastLength 3, headCount 2, stepSize 4: head 0–3, body 2–6, 5–9, 8–10, tail
   * 8–10; fewer than firstLength frames throws.
   */
  int firstLength, lastLength, headCount, stepSize;
  List<FrameProducer> headItems, bodyItems, tailItems;

  public TileLayout(int firstLength, int lastLength, int headCount, int stepSize,
                    List<FrameProducer> headItems, List<FrameProducer> bodyItems, List<FrameProducer> tailItems) {
    this.firstLength = firstLength;
    this.lastLength = lastLength;
    this.headCount = headCount;
    this.stepSize = stepSize;
    this.headItems = headItems;
    this.bodyItems = bodyItems;
    this.tailItems = tailItems;
  }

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
