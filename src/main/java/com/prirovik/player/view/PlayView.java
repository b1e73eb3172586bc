/*
 * Keeps one private ARGB_8888 copy of the latest frame and its rotation under the view's monitor,
 * so showFrame can write from a decoder thread while onDraw reads on the UI thread.
 */
package com.prirovik.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the video frame that VideoPlayer hands it last, turned upright and fitted in the centre.
 */
public class PlayView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap frame;
    private int rotation;

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps a copy of the bitmap, which the caller may reuse, turned by rotation degrees. Any thread.
     */
    public void showFrame(Bitmap bitmap, int rotation) {
        synchronized (this) {
            // The copy is reallocated only when the size changes; a frame of the same size is
            // drawn over the old one.
            if (frame == null || frame.getWidth() != bitmap.getWidth() || frame.getHeight() != bitmap.getHeight()) {
                frame = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            new Canvas(frame).drawBitmap(bitmap, 0, 0, null);
            this.rotation = rotation;
        }
        // Called outside the lock; postInvalidate works from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null) {
            return;
        }
        // At 90 or 270 degrees the sides swap, so a 1920x1080 frame fits as 1080 wide by 1920
        // high.
        boolean sideways = rotation % 180 != 0;
        float w = sideways ? frame.getHeight() : frame.getWidth();
        float h = sideways ? frame.getWidth() : frame.getHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        // Centres the frame on the origin, rotates and scales it about that point, then moves it
        // to the view's centre.
        matrix.setTranslate(-frame.getWidth() / 2f, -frame.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(frame, matrix, paint);
    }
}
