/*
 * Checks that toasts asked for from a worker thread, through ToastHelper.showToast and
 * TextToast.showText, wait on the main looper's queue and appear only once that queue is run.
 */
package com.sysazo.video.slide.effect.maker.toast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void toastsFromABackgroundThreadShowOnTheMainThread() throws Exception {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToast("Saved");
                TextToast.showText("Downloaded");
            }
        });
        worker.start();
        worker.join();
        // The worker has already ended, so a count of 0 shows that both calls only queued their
        // toasts for the main thread.
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(getMainLooper()).idle();

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(true, ShadowToast.showedToast("Saved"));
        // Downloaded was queued after Saved, so it is the latest toast, and its view is a TextView
        // that holds the text.
        assertEquals("Downloaded", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
