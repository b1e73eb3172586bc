package com.prirovik.videorecorder.bitmaprecorder.render;

import android.graphics.Bitmap;

import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.render.producer.FrameProducer;
import com.prirovik.videorecorder.bitmaprecorder.render.filter.FilterListener;
import com.prirovik.videorecorder.bitmaprecorder.render.filter.FrameFilter;
import com.prirovik.videorecorder.bitmaprecorder.render.filter.ListenerTracker;

import java.util.ArrayList;
import java.util.List;

/**
 *  Renders the frames of a source into an encoder as head, body and tail
 *  segments described by the layout
 *
 */
public class FrameRenderer implements FilterListener, RenderSink {

  TileLayout layout;

  public FrameRenderer(TileLayout layout) {
    this.layout = layout;
  }

  /**
   * @param encoder receives the produced frames
   * @param source source of the frames
   */
  public void render(Encoder encoder, FrameSource source) {
    // One tracker per render call, shared by every head, body and tail segment.
    ListenerTracker tracker = new ListenerTracker(this);
    
    int framesInVideo = source.getCount();
    
    // Fewer frames than firstLength is rejected before anything is encoded.
    if (framesInVideo < layout.getFirstLength()) throw new IllegalArgumentException();
    // Head covers frames 0 to lastLength, clipped to the frame count; if lastLength reaches the
    // count, only the head is rendered.
    int endOfHead = layout.getLastLength();
    if (endOfHead > framesInVideo) endOfHead = framesInVideo;
    List<EncodedFrame> headFrames = renderRange(tracker, encoder.getBitmap(), layout.getHeadItems(), source, 0, endOfHead);
    encoder.addFrames(headFrames);
    
    // if we just have a head, we're done
    if (layout.getLastLength() < framesInVideo) {
      
      // With headCount 0 body segments are clipped to endOfBody+1, otherwise to the frame count.
      boolean singleStep = layout.getHeadCount() == 0;
      
      // Never below endOfHead-1, so the tail never starts before the last head frame.
      int endOfBody = framesInVideo - layout.getHeadCount();
      
      if (endOfBody < endOfHead-1) {
        endOfBody = endOfHead-1;
      }
      
      if (framesInVideo > layout.getFirstLength()) {
        // Body starts on the last head frame so it overlaps the head by one. E.g. 20 frames,
        // lastLength 5, headCount 3, step 6: body ranges 4-10, 9-15, 14-20, then tail 17-20.
        int startFrame = endOfHead == 0 ? 0 : endOfHead-1;
        
        int endFrame = startFrame + layout.getStepSize();
        if (singleStep) {
          if (endFrame > endOfBody+1) endFrame = endOfBody+1;
        } else if (endFrame > framesInVideo) {
          endFrame = framesInVideo;
        }
        
        while (true) {
          List<EncodedFrame> frames = renderRange(tracker, encoder.getBitmap(), layout.getBodyItems(), source, startFrame, endFrame);
          encoder.addFrames(frames);
          
          // consecutive body segments overlap by one frame
          startFrame = endFrame - 1;
          endFrame = startFrame + layout.getStepSize();
          
          if (singleStep) {
            int desiredEnd = endOfBody + 1;
            if (endFrame > desiredEnd) endFrame = desiredEnd;
          } else if (endFrame > framesInVideo) {
            endFrame = framesInVideo;
          }
          // Stops once the next range would hold only the overlapping frame.
          if (startFrame+1 >= endFrame) break;
        }
      }
      
      // Tail starts at endOfBody, so it can overlap the last body segments.
      List<EncodedFrame> tailFrames = renderRange(tracker, encoder.getBitmap(), layout.getTailItems(), source, endOfBody, framesInVideo);
      encoder.addFrames(tailFrames);
    }
    
  }

  /**
   * Take a range of frames and produce them in order,
   * stopping at the first producer that fails
   * 
   * @param listener listener handed to the filters of linked frames
   * @param bitmap bitmap handed to the filters of linked frames
   * @param producers list of frame producers
   * @param source source of the frames
   * @param start first frame of the range
   * @param end end of the range
   * @return produced frames
   */
  private List<EncodedFrame> renderRange(FilterListener listener, Bitmap bitmap, List<FrameProducer> producers, FrameSource source, int start, int end) {
    
    ArrayList<EncodedFrame> frames = new ArrayList<EncodedFrame>();
    FrameRequest request = new FrameRequest(source, start, end);
    // Any exception stops the range; frames produced so far are still returned and encoded.
    try {
      for (FrameProducer producer : producers) {
        EncodedFrame frame = producer.produce(request);
        // Only linked frames get the tracker and the encoder's bitmap.
        if (frame instanceof LinkedFrame) {
          FrameFilter filter = ((LinkedFrame)frame).getFilter();
          filter.setListener(listener);
          filter.setBitmap(bitmap);
        }
        
        frames.add(frame);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return frames;
  }
}
