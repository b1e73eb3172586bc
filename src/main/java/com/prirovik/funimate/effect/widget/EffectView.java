/*
 * Turns touches on an image into hold and release events. A press starts a 200 ms Timer; if the
 * press is still current when it fires, the view scales up by 10% and calls onLongPress. Release
 * or cancel drops the timer, restores the scale and calls onRelease whenever a callback is set; a
 * tap that never became a long press and ended at the same x shows a hint toast. Timer work is
 * handed to a Handler, and the longPressTimer field is the shared token deciding whether a fired
 * timer still counts.
 */
package com.prirovik.funimate.effect.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;

import java.util.Timer;
import java.util.TimerTask;

public class EffectView extends ImageView {
    /**
     * Handler() binds to the Looper of the thread constructing the view, so posted work runs
     * there.
     */
    private Handler handler;
    private Timer longPressTimer;
    /**
     * Set only by the posted runnable of the current press and cleared on every down.
     */
    private boolean longPressed;
    /**
     * Whole-pixel x positions; downX == upX is the no-movement test, so any move that changes the
     * truncated pixel counts as movement.
     */
    private int downX;
    private int upX;
    private EffectViewCallback callback;

    public EffectView(Context context) {
        super(context);
        initHandler();
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    private void initHandler() {
        handler = new Handler();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                onPress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = (int) event.getX();
                onRelease();
                break;
        }
        // Returning true for every event, moves included, keeps this view receiving the rest of
        // the gesture after ACTION_DOWN.
        return true;
    }

    private void onPress() {
        longPressed = false;
        // Drops any timer still pending from an earlier press before arming a new one.
        cancelTimer();
        scheduleLongPress();
    }

    private void cancelTimer() {
        if (longPressTimer != null) {
            // cancel stops the Timer but cannot recall a runnable already posted to the handler;
            // nulling the field is what makes that runnable's identity check fail.
            longPressTimer.cancel();
            longPressTimer = null;
        }
    }


    // Treats a touch held for 200 ms as a long press and enlarges the view.
    private void scheduleLongPress() {
        longPressTimer = new Timer();
        // Captured locally so the posted runnable can compare it with the field at run time.
        final Timer timer = longPressTimer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's own thread, so the view changes are moved onto
                // the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A release or a new press since the timer fired has dropped this timer,
                        // and with it this long press.
                        if (longPressTimer != timer) return;
                        longPressed = true;
                        EffectView.this.setScaleX(1.1f);
                        EffectView.this.setScaleY(1.1f);
                        if (callback != null) callback.onLongPress();

                    }
                });
            }
        };
        // One-shot: fires once after 200 ms and is never rescheduled.
        longPressTimer.schedule(timerTask, 200);
    }

    private void onRelease() {
        cancelTimer();
        // A short tap without movement shows a hint to hold the button.
        if (!longPressed && downX == upX) {
            TextToast.showRes(R.string.effect_click_tip_text);
        }
        // The scale is restored whether or not a long press happened.
        EffectView.this.setScaleX(1);
        EffectView.this.setScaleY(1);
        if (callback != null) callback.onRelease();
    }

    public void setEffectViewCallback(EffectViewCallback callback) {
        this.callback = callback;
    }

    public interface EffectViewCallback {
        void onLongPress();
        void onRelease();
    }
}
