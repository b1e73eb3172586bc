/*
 * Checks MarketUtils with Robolectric's activity checks turned on, so starting an intent that no
 * activity can handle fails rather than being recorded as started. At first neither a store app
 * nor a browser exists; then a browser for https links is registered.
 */
package com.prirovik.zenutilis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilsTest {

    @Test
    public void withoutAStoreAppTheWebStorePageOpensAndWithoutABrowserNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);

        MarketUtils.openMarket(app, "com.example.app");
        // With nothing able to handle the intent, openMarket starts no activity, and no exception
        // may escape it, since the test expects none.
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter);

        MarketUtils.openApp(app, "com.example.app", "&referrer=x");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The web store URL is built from the package name with the referrer text appended as
        // given, and exactly one activity is started.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app&referrer=x",
                intent.getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
