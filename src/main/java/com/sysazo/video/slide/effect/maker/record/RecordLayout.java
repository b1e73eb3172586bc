/*
 * Places the recording controls differently for portrait and landscape. initViews, run from
 * onFinishInflate, caches five child views and the base margins. onMeasure then sets each button's
 * gravity for the current shape, and onLayout rewrites the record and time-lapse margins before
 * FrameLayout places the children. The inflated content needs views with all five ids, because the
 * gravity and margin code uses each of them.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.video.slide.effect.maker.R;

public class RecordLayout extends FrameLayout {

    private View filterSwitchButton;
    private View recordButton;
    private View recordStopButton;
    private View filterSelectButton;
    private View timeLapseButton;
    private int timeLapseBottomMargin;
    private int recordMarginBottom;

    public RecordLayout(Context context) {
        super(context);
    }

    public RecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecordLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        filterSwitchButton = findViewById(R.id.filter_switch);
        recordButton = findViewById(R.id.record_button);
        recordStopButton = findViewById(R.id.record_stop);
        filterSelectButton = findViewById(R.id.filter_select);
        timeLapseButton = findViewById(R.id.time_lapse);

        // This is read once, before onLayout edits it, so the portrait sum always builds on the
        // inflated margin and not on a value enlarged by an earlier layout.
        timeLapseBottomMargin = ((LayoutParams) timeLapseButton.getLayoutParams()).bottomMargin;
        // The same dimension is the record buttons' bottom margin in portrait and their right
        // margin in landscape.
        recordMarginBottom = getContext().getResources().getDimensionPixelSize(R.dimen.record_margin_bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until inflation finishes the children are not cached, so measuring falls back to plain
        // FrameLayout behavior.
        if (recordButton == null)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // A square area takes the portrait branch, which matches the <= test in onLayout.
            if (width > height) {
                setLandscapeGravity(width, height);
            } else {
                setPortraitGravity(width, height);
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Portrait puts the record buttons at the bottom center and the filter switch at the top
     * right; the filter selector stays at the bottom in both shapes.
     */
    private void setPortraitGravity(int width, int height) {
        ((LayoutParams) filterSwitchButton.getLayoutParams()).gravity = Gravity.TOP | Gravity.RIGHT;
        ((LayoutParams) recordButton.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) recordStopButton.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) filterSelectButton.getLayoutParams()).gravity = Gravity.BOTTOM;
    }

    /**
     * Landscape moves the record buttons to the right edge, centered vertically, and the filter
     * switch to the top left.
     */
    private void setLandscapeGravity(int width, int height) {
        ((LayoutParams) filterSwitchButton.getLayoutParams()).gravity = Gravity.TOP | Gravity.LEFT;
        ((LayoutParams) recordButton.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        ((LayoutParams) recordStopButton.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        ((LayoutParams) filterSelectButton.getLayoutParams()).gravity = Gravity.BOTTOM;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LayoutParams timeLapseParams = (LayoutParams) timeLapseButton.getLayoutParams();
        LayoutParams recordParams = (LayoutParams) recordButton.getLayoutParams();
        LayoutParams recordStopParams = (LayoutParams) recordStopButton.getLayoutParams();

        // Portrait here means not wider than tall, as in onMeasure. Margins are rewritten on every
        // layout so that switching orientation resets the other branch's values.
        if (r - l <= b - t) {
            recordParams.rightMargin = 0;
            recordStopParams.rightMargin = 0;
            recordParams.bottomMargin = recordMarginBottom;
            recordStopParams.bottomMargin = recordMarginBottom;
            // This lifts the time-lapse button above the record button. With a base margin of 16,
            // recordMarginBottom 48, a top margin of 0 and a measured record height of 120, it
            // gets 16 + 48 + 0 + 120 = 184.
            timeLapseParams.bottomMargin = timeLapseBottomMargin + recordParams.bottomMargin + recordParams.topMargin + recordButton.getMeasuredHeight();
        } else {
            // Landscape restores the inflated time-lapse margin and moves the record spacing from
            // the bottom edge to the right edge.
            timeLapseParams.bottomMargin = timeLapseBottomMargin;
            recordParams.rightMargin = recordMarginBottom;
            recordStopParams.rightMargin = recordMarginBottom;
            recordParams.bottomMargin = 0;
            recordStopParams.bottomMargin = 0;
        }
        super.onLayout(changed, l, t, r, b);
    }
}
