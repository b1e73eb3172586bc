package com.prirovik.videorecorder.bitmaprecorder.effect;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Draws a blurred copy of a bitmap using RenderScript
 * 
 */
@TargetApi(17)
public abstract class BlurBase {

  Context context;
  float radius;

  RenderScript renderScript;
  Bitmap inputBitmap, outputBitmap;
  ScriptIntrinsicBlur blurScript;
  private Allocation inputAllocation;
  Allocation outputAllocation;
  int lastTimestamp = -1;
  RectF destRect, srcRect;
  Canvas canvas;
  Paint paint;
  int fps;
  boolean throttle;
  Rect bitmapRect;

  public BlurBase(Context context, float radius, int fps, boolean throttle) {
    this.context = context;
    this.radius = radius;
    destRect = new RectF();
    this.fps = fps;
    this.throttle = throttle;
    srcRect = new RectF();
    canvas = new Canvas();
    paint = new Paint();
    bitmapRect = new Rect();
  }

  /**
   * Draw the blurred bitmap onto the canvas
   * 
   * @param bitmap
   * @param timeMs
   * @param duration
   */
  public void draw(Canvas c, int width, int height, Bitmap bitmap, int timeMs, int duration) {
    blurFrame(c, width, height, bitmap, timeMs, duration);
  }

  /**
   * Blur the frame
   * 
   * @param layer
   * @param bitmap
   * @param timeMs
   * @param duration
   */
  private void blurFrame(Canvas layer, int width, int height, Bitmap bitmap, int timeMs, int duration) {
    int bitmapWidth = bitmap.getWidth();
    int bitmapHeight = bitmap.getHeight();

    // Targets, script and allocations are built on the first draw and sized from that call's
    // bitmap and width and height; later calls reuse them.
    if (renderScript == null) {
      inputBitmap = createTarget(width, height, bitmapWidth, bitmapHeight);
      outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(),
          Bitmap.Config.ARGB_8888);

      renderScript = RenderScript.create(context.getApplicationContext());
      blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
      blurScript.setRadius(radius);

      outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
      // The blurred output is always stretched over the full width by height area.
      destRect.set(0, 0, width, height);
    }

    // Integer division, e.g. 33 at 30 fps; an fps of zero throws ArithmeticException.
    int frameInterval = 1000 / fps;

    // The first frame is always blurred; when throttled, frames closer than frameInterval to the last
    // blurred one redraw the previous output.
    if (!throttle || (lastTimestamp == -1 || (Math.abs(timeMs - lastTimestamp) > frameInterval))) {
      // render off-screen to input allocation
      srcRect.set(0, 0, inputBitmap.getWidth(), inputBitmap.getHeight());
      canvas.setBitmap(inputBitmap);
      drawFrame(bitmap, canvas, paint, srcRect, bitmapRect);
      // Detaches inputBitmap from the shared canvas after drawing.
      canvas.setBitmap(null);

      // reuse or create the input allocation with the rendered bitmap
      if (inputAllocation == null) {
        // Created once; later frames copy into it, which works because inputBitmap never changes
        // size.
        inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
      } else {
        inputAllocation.copyFrom(inputBitmap);
      }

      // blur
      blurScript.setInput(inputAllocation);
      blurScript.forEach(outputAllocation);
      // Copies the result back into the bitmap that is drawn below.
      outputAllocation.copyTo(outputBitmap);

      lastTimestamp = timeMs;
    }

    // draw blurred output
    layer.drawBitmap(outputBitmap, null, destRect, paint);
  }

  /**
   * Release any resource
   */
  public void release() {
    // Calling twice destroys the RenderScript only once.
    if (renderScript != null) {
      renderScript.destroy();
      renderScript = null;
    }
  }

  protected abstract Bitmap createTarget(int width, int height, int inputWidth, int inputHeight);

  protected abstract void drawFrame(Bitmap source, Canvas c, Paint p, RectF bitmapRect, Rect originalRect);
}
