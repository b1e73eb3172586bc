/*
 * Shows the source video in sepia, running backwards from the effect's start tick.
 */
package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Flashback: from where the effect began the video runs backwards, in sepia.
 */
public class FlashbackEffect extends RecordSegment {

    private final Paint sepia = colorPaint(
            0.39f, 0.77f, 0.19f, 0, 0,
            0.35f, 0.69f, 0.17f, 0, 0,
            0.27f, 0.53f, 0.13f, 0, 0,
            0, 0, 0, 1, 0);

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        // Tick start + 5 shows start − 5, and getFrame holds the first video frame once that tick
        // falls before the video.
        drawBitmap(canvas, source.getFrame(2 * getStart() - frame), 0, 0, width, height, sepia);
    }
}
