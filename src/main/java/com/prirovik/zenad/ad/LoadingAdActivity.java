package com.prirovik.zenad.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

/**
 * A short loading screen before an interstitial: after the given delay it has
 * {@link AdmobController} show its loaded ad and closes.
 */
public class LoadingAdActivity extends Activity {
    private static final String EXTRA_DELAY = "delay";

    public static void start(Activity activity, long delay) {
        Intent intent = new Intent(activity, LoadingAdActivity.class);
        intent.putExtra(EXTRA_DELAY, delay);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdmobController.getInstance().show();
                finish();
            }
        }, getIntent().getLongExtra(EXTRA_DELAY, 0));
    }
}
