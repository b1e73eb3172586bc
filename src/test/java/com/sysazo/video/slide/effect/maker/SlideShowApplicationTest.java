/*
 * Checks that the Robolectric application is the SlideShowApplication, that both static accessors
 * return that same instance, and that ThreadHelper reports the test thread as the main thread.
 */
package com.sysazo.video.slide.effect.maker;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sysazo.video.slide.effect.maker.util.ThreadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideShowApplicationTest {

    @Test
    public void applicationStartsTheSharedServicesOnTheMainThread() {
        SlideShowApplication app = (SlideShowApplication) RuntimeEnvironment.getApplication();
        assertSame(app, SlideShowApplication.getAppContext());
        assertSame(app, SlideShowApplication.getInstance());
        assertTrue(ThreadHelper.getInstance().isMainThread());
    }
}
