/*
 * Checks that AdmobController, given two ad units, loads nothing until the main looper runs, then
 * tries each unit in order and logs a failure for each. failures() collects those messages from
 * the "zen" log tag.
 */
package com.prirovik.zenad.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobControllerTest {

    @Test
    public void aStartedActivityLoadsEachAdUnitInTurnAndEachFailsOnTheMainLooper() {
        // init returns the controller, so the addAd calls chain on it.
        AdmobController.getInstance().init(RuntimeEnvironment.getApplication())
                .addAd("unit-1").addAd("unit-2");

        Robolectric.buildActivity(Activity.class).create().start();
        // Creating and starting the activity alone logs no failure; the loads happen only once the
        // main looper is idled.
        assertTrue(failures().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // no fill for the first unit, then the next one is tried; after the last the chain stops
        assertEquals(Arrays.asList("AdmobController: onAdFailedToLoad = 3",
                "AdmobController: onAdFailedToLoad = 3"), failures());
    }

    private static List<String> failures() {
        List<String> failures = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zen")) {
            if (item.msg.startsWith("AdmobController: onAdFailedToLoad")) {
                failures.add(item.msg);
            }
        }
        return failures;
    }
}
