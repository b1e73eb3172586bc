/*
 * Checks the defaults SlideShowPreferences reads on a fresh install, and that a value put through
 * one instance is read back by a new one. It also reads the backing SharedPreferences file
 * directly.
 */
package com.sysazo.video.slide.effect.maker.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideShowPreferencesTest {

    @Test
    public void freshInstallReadsDefaultsAndPutsSurviveANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        SlideShowPreferences prefs = new SlideShowPreferences(context);
        // Only isFaceFront and isAppFirstOpened default to true, and the open count starts at
        // zero.
        assertTrue(prefs.isFaceFront().get());
        assertTrue(prefs.isAppFirstOpened().get());
        assertFalse(prefs.isEditVideoMusicClicked().get());
        assertFalse(prefs.isAutoShowShare().get());
        assertFalse(prefs.isPickUpClicked().get());
        assertFalse(prefs.isDeleteClicked().get());
        assertFalse(prefs.isRatingShowed().get());
        assertFalse(prefs.isUnlockEffect().get());
        assertEquals(0L, (long) prefs.getOpenAppCount().get());

        prefs.isFaceFront().put(false);
        prefs.getOpenAppCount().put(3L);

        SlideShowPreferences again = new SlideShowPreferences(context);
        // getOr(true) returns true when nothing is stored, so reading false shows the put was
        // kept.
        assertFalse(again.isFaceFront().getOr(true));
        assertEquals(3L, (long) again.getOpenAppCount().get());
        // The raw read also defaults to true, so false shows the value sits under the key
        // isFaceFront in the file SlideshowPreference.
        assertFalse(context.getSharedPreferences("SlideshowPreference", Context.MODE_PRIVATE)
                .getBoolean("isFaceFront", true));
    }
}
