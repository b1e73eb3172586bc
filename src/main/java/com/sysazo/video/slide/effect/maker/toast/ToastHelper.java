/*
 * Shows short toasts from a string resource or plain text using the application context, posting
 * to the main thread when called from another thread so the Toast is always created and shown
 * there.
 */
package com.sysazo.video.slide.effect.maker.toast;

import android.widget.Toast;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;

public class ToastHelper {

    public static void showToast(int msgId) {
        // Resolves the resource id through the application's resources, then takes the plain text
        // path.
        showToast(SlideShowApplication.getAppContext().getResources().getString(msgId));
    }

    public static void showToast(final String message) {
        showToastSafely(message);
    }

    private static void showToastSafely(final String message) {
        if (ThreadHelper.isMainThread()) {
            Toast.makeText(SlideShowApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SlideShowApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
