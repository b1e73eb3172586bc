/*
 * Draws the frame dimmed, then the undimmed frame clipped to a centred circle whose radius grows
 * over each 30-tick cycle.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Reveal all: over a dimmed frame, a circle from the centre widens each second until the whole
 * frame shows.
 */
public class RevealAllEffect extends RecordSegment {

    /**
     * Multiplies red, green and blue by 0.3 and keeps alpha.
     */
    private final Paint dim = colorPaint(
            0.3f, 0, 0, 0, 0,
            0, 0.3f, 0, 0, 0,
            0, 0, 0.3f, 0, 0,
            0, 0, 0, 1, 0);
    private final Path circle = new Path();

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        Bitmap bitmap = source.getFrame(frame);
        drawBitmap(canvas, bitmap, 0, 0, width, height, dim);
        // Half the diagonal reaches every corner; for 640 x 480 that is 400, so tick 0 gives about
        // 13.3, tick 29 gives 400, and tick 30 starts the cycle again.
        float radius = (float) Math.hypot(width, height) / 2 * ((frame - getStart()) % 30 + 1) / 30;
        // The path is reused each frame, so reset keeps earlier circles from adding to the clip.
        circle.reset();
        circle.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        drawBitmap(canvas, bitmap, 0, 0, width, height, paint);
        canvas.restore();
    }
}
