package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A part of a frame sequence, from its start frame up to (not including) its end frame. Frames are
 * ticks of the sequence, 30 a second.
 */
public abstract class RecordSegment {

    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private int start, end;

    public void setStartFrame(int start) {
        this.start = start;
    }

    public void setEndFrame(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Paints the whole of frame number frame (start <= frame < end) of the sequence, whose video
     * frames come from source.
     */
    public abstract void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source);

    /**
     * Draws bitmap stretched into (left, top, right, bottom) through p; a null bitmap draws nothing.
     */
    protected void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top, float right, float bottom, Paint p) {
        if (bitmap != null) {
            dst.set(left, top, right, bottom);
            canvas.drawBitmap(bitmap, null, dst, p);
        }
    }

    /**
     * The bitmap in an n x n grid, mirrored in every other column and row.
     */
    protected void drawTiles(Canvas canvas, int width, int height, Bitmap bitmap, int n) {
        float w = width / (float) n, h = height / (float) n;
        for (int row = 0; row < n; row++) {
            for (int col = 0; col < n; col++) {
                canvas.save();
                canvas.scale(col % 2 == 0 ? 1 : -1, row % 2 == 0 ? 1 : -1, (col + 0.5f) * w, (row + 0.5f) * h);
                drawBitmap(canvas, bitmap, col * w, row * h, (col + 1) * w, (row + 1) * h, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A paint that draws through a colour matrix of 20 values.
     */
    protected static Paint colorPaint(float... matrix) {
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
        return p;
    }
}
