/*
 * Checks where the start screen's buttons lead, under Robolectric. Buttons are found by their
 * visible text and clicked, and each test inspects the intents the activity starts. Results are
 * fed back with receiveResult to follow multi-step flows. Request codes 2, 4 and 5 tie results
 * from the photo picker, the video list and the trimmer to the right next step. Only the theme
 * test registers the fake media store, since it alone goes on into the photo picker.
 */
package com.sysazo.video.slide.effect.maker.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;

import com.prirovik.funimate.trim.TrimActivity;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.videos.VideosActivity;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.PhotoActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoActivity;
import com.sysazo.video.slide.effect.maker.record.RecordActivity;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The start screen: the ad slot and its fallback, the five buttons and the promo. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Store URI with a URL-encoded referrer. Both the ad fallback and the promo dialog must open
     * exactly this string.
     */
    private static final String STORE = "market://details?id=com.prirovik.videoeditor.funimate"
            + "&referrer=utm_source%3DSlideshow%26utm_medium%3Ddialog";

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, and the
     * first match in tree order is clicked. No match throws IndexOutOfBoundsException. The
     * assertion fails when the view has no click listener, since performClick then returns false.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).performClick());
    }

    @Test
    public void theAdSlotSpinsUntilTheAdFailsThenThePromoShowsAndOpensTheStore() {
        // Only create has run, so the slot shows the loading spinner, with the banner invisible
        // and the fallback gone. Idling the main looper lets the ad load fail, which hides both
        // and shows the fallback.
        ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).create();
        LoadActivity activity = controller.get();
        View loading = activity.findViewById(R.id.ad_loading);
        View error = activity.findViewById(R.id.ad_error);
        View banner = activity.findViewById(R.id.load_ad_layout);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());

        // Tapping the fallback opens the store page.
        assertTrue(error.performClick());
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachButtonStartsItsScreen() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Slideshow starts the photo picker for a result with code 2. Photo Video plainly starts
        // the collage screen. Edit Video starts the video list for a result with code 4.
        click(activity, "Slideshow");
        ShadowActivity.IntentForResult photos = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), photos.intent.getComponent().getClassName());
        assertEquals(2, photos.requestCode);

        click(activity, "Photo Video");
        assertEquals(com.prirovik.collage.MainActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        click(activity, "Edit Video");
        ShadowActivity.IntentForResult videos = shadow.getNextStartedActivityForResult();
        assertEquals(VideosActivity.class.getName(), videos.intent.getComponent().getClassName());
        assertEquals(4, videos.requestCode);
    }

    @Test
    public void aPickedVideoGoesToTheTrimmerAndBackFromItThePickerOpensAgain() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        click(activity, "Edit Video");
        Intent videos = shadow.getNextStartedActivityForResult().intent;

        // A cancelled video pick starts nothing. A result with VIDEO_PATH starts the trimmer with
        // code 5, with the path wrapped in a MyVideo under MY_VIDEO.
        shadow.receiveResult(videos, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        shadow.receiveResult(videos, Activity.RESULT_OK, new Intent().putExtra("VIDEO_PATH", "/sdcard/clip.mp4"));
        ShadowActivity.IntentForResult trim = shadow.getNextStartedActivityForResult();
        assertEquals(TrimActivity.class.getName(), trim.intent.getComponent().getClassName());
        assertEquals(5, trim.requestCode);
        assertEquals("/sdcard/clip.mp4", ((MyVideo) trim.intent.getSerializableExtra("MY_VIDEO")).getVideoFilePath());

        // Cancelling the trimmer reopens the video list with code 4.
        shadow.receiveResult(trim.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult again = shadow.getNextStartedActivityForResult();
        assertEquals(VideosActivity.class.getName(), again.intent.getComponent().getClassName());
        assertEquals(4, again.requestCode);
    }

    @Test
    public void recordPicksATrackThenOpensTheCameraWithIt() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Record asks for a track first. A cancelled pick starts nothing, while a picked track
        // starts the record screen with it as AUDIO, checked through its title.
        click(activity, "Record");
        Intent music = shadow.getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());

        shadow.receiveResult(music, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        LocalAudio track = new LocalAudio("/sdcard/tone.aac", "Tone", 2000, "", "");
        shadow.receiveResult(music, Activity.RESULT_OK, new Intent().putExtra("MUSIC", track));
        Intent record = shadow.getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("Tone", ((Audio) record.getSerializableExtra("AUDIO")).getTitle());
    }

    @Test
    public void themePicksPhotosThenOpensTheThemeScreenWithThem() throws Exception {
        // Two 32 x 32 red photos in one folder give the picker exactly two grid items.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (int i = 0; i < 2; i++) {
            String path = TestFiles.photo(new File(folder.getRoot(), i + ".jpg"), Color.RED, 32, 32);
            MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.ImageColumns.DATA, path, MediaStore.Images.ImageColumns.DATE_ADDED, (long) i);
        }
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        click(activity, "Theme");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), pick.getComponent().getClassName());

        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class, pick).setup().get();
        AbsListView grid = picker.findViewById(R.id.photo_list);
        Idle.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        shadowOf(getMainLooper()).idle();
        // Next with nothing picked starts nothing. After both items are clicked, it starts the
        // theme screen with both photos as a parcelable list under PHOTO_LIST.
        picker.findViewById(R.id.text).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        for (int i = 0; i < 2; i++) {
            // Clicks with the position as both index and id, relying on child index matching
            // adapter position after the idle above.
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.text).performClick();
        Intent theme = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoVideoActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(2, theme.<Photo>getParcelableArrayListExtra("PHOTO_LIST").size());
    }

    @Test
    public void thePromoDialogsTapOpensTheStore() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // FX opens the promo dialog. Its ad view starts the store as a new task, and the dialog
        // stays open afterwards.
        click(activity, "FX");
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.findViewById(R.id.funimate_ad).performClick());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(promo.isShowing());
    }
}
