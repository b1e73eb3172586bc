package com.prirovik.videorecorder.bitmaprecorder.compose.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Something drawn over the video inside its bounds, turned by its rotation (degrees) about their
 * centre.
 */
public abstract class Sticker {

    protected final Rect bounds = new Rect();
    protected float rotation;

    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        drawContent(canvas);
        canvas.restore();
    }

    protected abstract void drawContent(Canvas canvas);
}
