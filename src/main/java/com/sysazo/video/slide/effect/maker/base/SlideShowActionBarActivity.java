/*
 * Base activity that puts every screen inside an ActionBar frame. setContentView inflates the
 * frame, links the bar to this activity, builds the bar through setupActionBar, and then inflates
 * the caller's layout into the bar's content area. Title changes are pushed to the bar, the bar's
 * home button finishes the activity, and touch input can be blocked with setTouchLocked. The
 * context is wrapped by Calligraphy, and Facebook app events are activated in onResume and
 * deactivated in onPause.
 */
package com.sysazo.video.slide.effect.maker.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.AppEventsLogger;
import com.sysazo.video.slide.effect.maker.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SlideShowActionBarActivity extends FragmentActivity {

    private ActionBar actionBar;
    private boolean touchLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout id the caller passes is not used as the root; the fixed action-bar frame is,
        // and the caller's layout goes into it further down.
        super.setContentView(R.layout.activity_fun_action_bar);
        actionBar = (ActionBar)findViewById(R.id.fun_action_bar);
        // This must happen before setupActionBar, because bindViews reads this activity's title
        // and its click handlers call back into it.
        actionBar.setActivity(this);
        setupActionBar();
        // The caller's layout is added as a child of the bar's content view, where onMeasure and
        // onLayout offset it below the bar.
        View.inflate(this, layoutResId, (ViewGroup)actionBar.findViewById(R.id.fun_action_bar_content));
    }

    public ActionBar getActionBarView() {
        return actionBar;
    }

    /**
     * Subclasses can override this to inflate a different bar layout into the same frame.
     */
    protected void setupActionBar() {
        actionBar.setActionBarLayout(R.layout.action_bar_normal);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the bar's title text in step with setTitle, including calls made through
        // ActionBar.setTitle.
        actionBar.setTitleText(title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so no view in the window gets any touch while the
        // lock is on.
        if (touchLocked) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Sent by the ActionBar's left view as well as by the platform home item.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
