/*
 * Shows a custom view as a long toast, first moving the work onto the main thread when it is
 * called from any other thread.
 */
package com.sysazo.video.slide.effect.maker.widgets.toast;

import android.view.View;
import android.widget.Toast;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;

/**
 * Toast
 */
public class ToastBase {
    protected static void show(final View v) {
        // On the main thread the toast is shown at once. Otherwise the same view is shown later
        // through ThreadHelper.postToMain.
        if (ThreadHelper.isMainThread()) {
            showOnUi(v);
        } else {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    showOnUi(v);
                }
            });
        }
    }

    private static void showOnUi(View v) {
        Toast toast = new Toast(SlideShowApplication.getAppContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }
}
