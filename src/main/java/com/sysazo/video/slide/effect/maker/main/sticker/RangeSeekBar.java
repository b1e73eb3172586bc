/*
 * Keeps both thumb values in data units and converts them to pixels only for drawing and touch, so
 * the selection survives a resize. The track is inset one thumb radius from each padded edge, so a
 * thumb at min or max is drawn whole. A touch-down picks a thumb; each move and the final up map
 * the finger back to a value, clamp it, redraw and call both listener methods.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs that pick a sub-range of min..max (the whole range at first).
 * A drag moves the thumb nearer the finger, and a thumb never passes the other one.
 */
public class RangeSeekBar extends View {
    private float min = 0, max = 100;
    /**
     * Index 0 is the left thumb and index 1 the right; both start at the initial 0 and 100.
     */
    private final Thumb[] thumbs = {new Thumb(min), new Thumb(max)};
    /**
     * Index of the thumb being dragged, or -1 between gestures.
     */
    private int dragged = -1;
    /**
     * 10 dp in pixels; it also sets the view's height and the track's insets.
     */
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, Thumb thumb, int thumbIndex, float leftValue, float rightValue);

        void onRangeChanged(RangeSeekBar view, float minValue, float maxValue);
    }

    /** One of the two thumbs, holding its value. */
    public static class Thumb {
        float value;

        Thumb(float value) {
            this.value = value;
        }
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves both thumbs to the ends of the new range and discards the previous selection.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        thumbs[0].value = min;
        thumbs[1].value = max;
        invalidate();
    }

    /**
     * A new array on every call: the left value, then the right value.
     */
    public float[] getCurrentRange() {
        return new float[]{thumbs[0].value, thumbs[1].value};
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus the vertical padding; the width takes what the
        // parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + radius;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - radius - trackLeft();
    }

    private float xOf(float value) {
        // Linear map: with min 0, max 100 and a 200 px track starting at 30 px, value 25 sits at
        // 30 + 0.25 * 200 = 80 px.
        return trackLeft() + (value - min) / (max - min) * trackWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(thumbs[0].value), right = xOf(thumbs[1].value);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(0xFF9E9E9E);
        // Draws the grey full track first, then the red selected part between the thumbs, then the
        // white thumbs on top.
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, paint);
        paint.setColor(0xFFE5404F);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Compares pixel distances to both thumb centres; the nearer thumb is taken even when
            // the touch is far from both.
            float left = xOf(thumbs[0].value), right = xOf(thumbs[1].value);
            // On a tie (thumbs together) the side of the finger decides.
            dragged = Math.abs(x - left) < Math.abs(x - right) || (left == right && x < left) ? 0 : 1;
            // Stops a scrolling parent from taking over the horizontal drag.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && dragged >= 0) {
            // Inverse of xOf: with min 0, max 100 and a 200 px track from 30 px, x = 130 gives 50.
            float value = min + (x - trackLeft()) / trackWidth() * (max - min);
            // The left thumb is clamped to [min, right value] and the right thumb to [left value,
            // max], so the thumbs can meet but never cross; a finger left of the track gives min.
            thumbs[dragged].value = dragged == 0 ? Math.max(min, Math.min(value, thumbs[1].value))
                    : Math.min(max, Math.max(value, thumbs[0].value));
            invalidate();
            if (listener != null) {
                // Both callbacks fire on every move and on the lifting event.
                listener.onRangeChanged(this, thumbs[dragged], dragged, thumbs[0].value, thumbs[1].value);
                listener.onRangeChanged(this, thumbs[0].value, thumbs[1].value);
            }
        }
        // Cleared after the up has applied its final position; a cancel ends the drag without
        // moving the thumb.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) dragged = -1;
        // Every event is consumed, so the later moves of the gesture keep arriving here.
        return true;
    }
}
