/*
 * Blurs a shrunken copy: the target is the source size times scale, and BlurBase stretches the
 * blurred result back over the full width and height.
 */
package com.prirovik.videorecorder.bitmaprecorder.effect;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

@TargetApi(17)
public class ScaledBlur extends BlurBase {

  float scale;

  public ScaledBlur(Context context, float radius, int fps, float scale, boolean throttle) {
    super(context, radius, fps, throttle);
    this.scale = scale;
  }

  @Override
  protected void drawFrame(Bitmap source, Canvas c, Paint p, RectF bitmapRect, Rect originalRect) {
    // bitmapRect is the target's full bounds, so the whole source is scaled into it.
    c.drawBitmap(source, null, bitmapRect, p);
  }

  @Override
  protected Bitmap createTarget(int width, int height, int inputWidth, int inputHeight) {
    // For example, scale 0.25 on a 1280x720 source gives a 320x180 target.
    return Bitmap.createBitmap((int) (inputWidth * scale), (int) (inputHeight * scale), Bitmap.Config.ARGB_8888);
  }
}
