package com.sysazo.video.slide.effect.maker.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sysazo.video.slide.effect.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunimateAdDialogTest {

    @Test
    public void tappingTheAdOpensTheStorePageOfThePromotedAppWithTheReferrer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunimateAdDialog dialog = new FunimateAdDialog(activity);
        dialog.show();

        assertTrue(dialog.findViewById(R.id.funimate_ad).performClick());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.prirovik.videoeditor.funimate"
                + "&referrer=utm_source%3DSlideshow%26utm_medium%3Ddialog", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(dialog.isShowing());
    }
}
