/*
 * Draws the preview recorder's bitmap scaled to fit and centred; the recorder invalidates this
 * view after each finished frame.
 */
package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the current frame of a preview recorder, fitted in the centre.
 */
public class MockRecorderView extends View {

    private MockRecorder recorder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();

    public MockRecorderView(Context context) {
        super(context);
    }

    public MockRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * recorder must not be null; clearing the old recorder's view stops it from invalidating this
     * view.
     */
    public void setRecorder(MockRecorder recorder) {
        if (this.recorder != null) {
            this.recorder.view = null;
        }
        this.recorder = recorder;
        recorder.view = this;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recorder == null) {
            return;
        }
        Bitmap bitmap = recorder.getBitmap();
        // A 640 x 640 bitmap in a 1080 x 1920 view scales by 1.6875 into (0, 420, 1080, 1500).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        dst.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Locks the bitmap as MockRecorder.record does while copying a frame in, so a half-copied
        // frame is never drawn.
        synchronized (bitmap) {
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
    }
}
