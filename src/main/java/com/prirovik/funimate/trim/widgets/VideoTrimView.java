package com.prirovik.funimate.trim.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Picks a range of a video: a start and an end handle over a track, the part between them marked.
 * Positions are scales, fractions of the duration. A handle is dragged only as far as the listener
 * allows the range. VideoTrimView_ inflates the handles and binds them.
 */
public class VideoTrimView extends FrameLayout {

    public interface TrimChangeListener {
        void onStartChanged(double startScale, double endScale);

        void onEndChanged(double startScale, double endScale);

        boolean isRangeAllowed(double startScale, double endScale);

        /**
         * Whole seconds of the range the listener holds.
         */
        int getTrimDuration();
    }

    protected View startHandle;
    protected View endHandle;
    protected View rangeView;

    private TrimChangeListener listener;
    private double duration;
    private double startScale;
    private double endScale = 1;
    private boolean endPending;
    private View dragged;

    public VideoTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedListener(TrimChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the start at 0 and, at the next layout, the end at the whole video if the listener allows
     * it, else at the end of the listener's range.
     */
    public void setVideoDuration(double seconds) {
        duration = seconds;
        startScale = 0;
        endPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (endPending && listener != null && duration > 0) {
            endPending = false;
            endScale = listener.isRangeAllowed(0, 1) ? 1 : Math.min(1, listener.getTrimDuration() / duration);
        }
        placeHandles();
    }

    private int handleWidth() {
        return startHandle.getMeasuredWidth();
    }

    private int track() {
        return getWidth() - 2 * handleWidth();
    }

    private void placeHandles() {
        int h = getHeight();
        int start = (int) Math.round(startScale * track());
        int end = handleWidth() + (int) Math.round(endScale * track());
        startHandle.layout(start, 0, start + handleWidth(), h);
        endHandle.layout(end, 0, end + handleWidth(), h);
        rangeView.layout(start + handleWidth(), 0, end, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle on the touched side of the range's middle.
                dragged = x < (startHandle.getRight() + endHandle.getLeft()) / 2f ? startHandle : endHandle;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragged != null) {
                    drag(x);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragged = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
        }
        return false;
    }

    /**
     * Moves the dragged handle's middle to x, if the range stays allowed.
     */
    private void drag(float x) {
        boolean start = dragged == startHandle;
        double scale = (x - handleWidth() * (start ? 0.5 : 1.5)) / track();
        scale = Math.max(0, Math.min(1, scale));
        if (start) {
            scale = Math.min(scale, endScale);
            if (scale != startScale && listener.isRangeAllowed(scale, endScale)) {
                startScale = scale;
                placeHandles();
                listener.onStartChanged(startScale, endScale);
            }
        } else {
            scale = Math.max(scale, startScale);
            if (scale != endScale && listener.isRangeAllowed(startScale, scale)) {
                endScale = scale;
                placeHandles();
                listener.onEndChanged(startScale, endScale);
            }
        }
    }
}
