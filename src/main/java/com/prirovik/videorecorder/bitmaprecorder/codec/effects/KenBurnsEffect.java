package com.prirovik.videorecorder.bitmaprecorder.codec.effects;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

/**
 * A picture that moves and zooms over its duration; the range is its opacity (1 to 1 by default).
 */
public class KenBurnsEffect extends EncodedFrame {

    private final BitmapSource source;
    private float fromX, fromY, toX, toY;
    private float fromScale = 1f, toScale = 1f, pivotX = 0.5f, pivotY = 0.5f;

    public KenBurnsEffect(BitmapSource source) {
        this.source = source;
    }

    /**
     * Offsets in pixels of a 640 frame, scaled with the frame.
     */
    public void setTranslate(int fromX, int fromY, int toX, int toY) {
        setTranslate(fromX / 640f, fromY / 640f, toX / 640f, toY / 640f);
    }

    /**
     * Offsets as fractions of the frame: 1 is one whole frame width or height.
     */
    public void setTranslate(float fromX, float fromY, float toX, float toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    /**
     * Zoom from fromScale to toScale about (pivotX, pivotY), given as fractions of the frame.
     */
    public void setZoomRange(float fromScale, float toScale, float pivotX, float pivotY) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float p) {
        drawSource(canvas, source, width, height, (fromX + (toX - fromX) * p) * width,
                (fromY + (toY - fromY) * p) * height, fromScale + (toScale - fromScale) * p,
                pivotX * width, pivotY * height, value(p));
    }
}
