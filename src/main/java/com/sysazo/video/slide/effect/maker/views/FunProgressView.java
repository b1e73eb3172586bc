/*
 * Draws a bar whose filled width is the view width times progress, starting from the left. For
 * example, 0.25 on a 400 px view fills 100 px. setProgress sets the value at once and cancels any
 * animator. animateTo calls setProgress first, so only one animator ever drives progress, and each
 * of its frames stores the new value and redraws.
 */
package com.sysazo.video.slide.effect.maker.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sysazo.video.slide.effect.maker.R;

/**
 * A bar filled from the left by its progress (0 to 1), which can run linearly to a target.
 */
public class FunProgressView extends View {
    /**
     * Colour taken from resources in the constructor; onDraw reuses this one Paint.
     */
    private final Paint paint = new Paint();
    private float progress;
    private ValueAnimator animator;

    public FunProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.record_progress_color));
    }

    public void reset() {
        setProgress(0);
    }

    /**
     * Stops a running animation.
     */
    public void setProgress(float progress) {
        // Cancelling first keeps a running animator's update listener from overwriting the value
        // set here.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Runs from the current progress to target in durationMs.
     */
    public void animateTo(float target, int durationMs) {
        // Re-setting the current value only stops any running animator. The new animation then
        // starts where the old one stopped, e.g. 0.4 toward 1 after an interrupted run.
        setProgress(progress);
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress is used as given; callers keep it in 0..1 for the bar to stay within the view.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
