/*
 * Draws its text centred in its bounds, shrinking the font for one draw only when the text is
 * wider than the bounds.
 */
package com.prirovik.videorecorder.bitmaprecorder.compose.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One line of text centred in its bounds, shrunk to fit their width.
 */
public class TextSticker extends Sticker {

    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * In px.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    /**
     * ARGB.
     */
    public void setTextColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        float size = paint.getTextSize(), width = paint.measureText(text);
        if (width > bounds.width() && width > 0) {
            // Size 40 measuring 800 in bounds 400 wide draws at 20; the width > 0 test keeps
            // zero-width text from dividing by zero on inverted bounds.
            paint.setTextSize(size * bounds.width() / width);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics m = paint.getFontMetrics();
        // Ascent is negative and descent positive, so ascent −30 and descent 8 put the baseline 11
        // below centre.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (m.ascent + m.descent) / 2, paint);
        // Restoring the set size keeps the shrink from compounding across frames.
        paint.setTextSize(size);
    }
}
