/*
 * Drives the theme slideshow screen under Robolectric with native graphics, so drawing the
 * recorder view into a bitmap gives real pixels. start writes three solid-colour photos into a
 * temporary folder, passes them in the PHOTO_LIST extra and sets the activity up. snapshot, shows
 * and centre then read what the preview is drawing at that moment. One test follows the preview
 * through play, pause and resume by watching the play button and the colour at the view's centre.
 * The other picks music, sends a result back through the shadow activity, and checks the exported
 * file and its database row; both tests wait on background work with Idle.until.
 */
package com.sysazo.video.slide.effect.maker.photo.video.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.LocalAudio;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.db.DbManager;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The theme slideshow screen, started by the host with three photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoVideoActivityTest {

    /**
     * One colour per photo, in order; the tests expect the preview to show them in this same
     * order, so red comes first and blue last.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * A fresh folder for each test holds the generated photos and the copied media, and JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept so the second test can drive lifecycle steps such as pause, stop, restart and resume
     * after setup.
     */
    private ActivityController<PhotoVideoActivity> controller;
    private PhotoVideoActivity activity;

    /**
     * Wraps the path of each generated PNG, named after the colour's int value, in a Photo, and
     * hands all three to the activity in the extra named PHOTO_LIST.
     */
    private PhotoVideoActivity start() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        for (int color : COLORS) {
            photos.add(new Photo().setPath(TestFiles.photo(new File(tmp.getRoot(), color + ".png"), color, 80, 40)));
        }
        TestFiles.warmUpDecoder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoActivity.class)
                .putParcelableArrayListExtra("PHOTO_LIST", photos);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before any snapshot is drawn.
        controller = Robolectric.buildActivity(PhotoVideoActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Draws the recorder view at its current size into a new ARGB_8888 bitmap; the view must
     * already be laid out, because createBitmap throws on a zero width or height.
     */
    private Bitmap snapshot() {
        View view = activity.getRecorderView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns true as soon as one pixel matches the colour exactly, alpha included; a blended or
     * scaled pixel that is only close to the colour does not count.
     */
    private static boolean shows(Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            if (pixel == color) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the single middle pixel of a fresh snapshot, for example (50, 25) in a 100 by 50 view;
     * a frame caught mid-transition gives a colour that matches none of the three.
     */
    private int centre() {
        Bitmap bitmap = snapshot();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void theThemeRestartsThePreviewWhichPlaysThePhotosAndATapPausesAndResumesIt() throws Exception {
        start();
        View play = activity.findViewById(R.id.play_button);
        RecyclerView themes = activity.findViewById(R.id.theme_list);
        // Only one theme is listed; getChildAt(0) below relies on setup() having laid that row
        // out.
        assertEquals(1, themes.getAdapter().getItemCount());
        View row = themes.getChildAt(0);
        assertEquals("Custom", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The visible border shows the theme as selected before anything is tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.border).getVisibility());

        // Tapping the theme plays from the first photo.
        row.performClick();
        // Waits up to 20 s for playback to start and for red, the first photo, to appear anywhere
        // in the view.
        Idle.until(() -> play.getVisibility() == View.GONE && shows(snapshot(), Color.RED), 20);
        // A tap on the recorder view pauses playback, and the play button shows at once without
        // any waiting.
        activity.getRecorderView().performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        // The first sleep lets a frame already in flight land before the reference snapshot; the
        // view must then stay pixel-identical for a whole second, which a running preview would
        // break.
        Thread.sleep(200);
        Bitmap paused = snapshot();
        Thread.sleep(1000);
        assertTrue(paused.sameAs(snapshot()));

        // Resumed, it plays on through the other photos, in order, to its end.
        activity.getRecorderView().performClick();
        // Resuming hides the play button at once.
        assertEquals(View.GONE, play.getVisibility());
        // Records green and blue once each, in the order they first reach the centre; red and
        // in-between colours are ignored.
        List<Integer> seen = new ArrayList<>();
        Idle.until(() -> {
            int colour = centre();
            if (!seen.contains(colour) && (colour == Color.GREEN || colour == Color.BLUE)) {
                seen.add(colour);
            }
            // Polling ends when the play button returns, which marks the end of playback; the
            // limit is 15 s.
            return play.getVisibility() == View.VISIBLE;
        }, 15);
        // Exactly green, then blue: a skipped or reordered photo fails here.
        assertEquals(List.of(Color.GREEN, Color.BLUE), seen);
        // After the end the last frame stays on screen, with blue at the centre.
        assertEquals(Color.BLUE, centre());
    }

    @Test
    public void pickedMusicIsShownAndMergedIntoTheExportThenThePreviewOpensAndThisScreenCloses()
            throws Exception {
        start();
        View redDot = activity.findViewById(R.id.red_dot);
        View play = activity.findViewById(R.id.play_button);
        // The red dot shows until music is first added; the click hides it and records this in the
        // preferences, which outlive the activity.
        assertEquals(View.VISIBLE, redDot.getVisibility());
        activity.findViewById(R.id.add_music).performClick();
        assertEquals(View.GONE, redDot.getVisibility());
        assertTrue(new SlideShowPreferences(activity).isEditVideoMusicClicked().get());
        // The click starts the music picker for a result; its request is kept so that the result
        // below can answer it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picker covers this screen, which pauses; it returns a track: its name shows and the
        // preview plays again.
        controller.pause().stop();
        assertEquals(View.VISIBLE, play.getVisibility());
        File tone = TestFiles.media(tmp.getRoot(), "tone.aac");
        // The returned LocalAudio points at a real AAC file copied into the temporary folder, so
        // the export has a track to merge.
        Intent result = new Intent().putExtra("MUSIC", new LocalAudio(tone.getPath(), "Tone", 2100, "", ""));
        // Delivers RESULT_OK with the track to the activity, matched to the picker by its intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        TextView name = activity.findViewById(R.id.music_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Tone", name.getText().toString());
        // Playback starts again before the lifecycle comes back; the controller is restarted and
        // resumed only after that.
        Idle.until(() -> play.getVisibility() == View.GONE, 20);
        controller.restart().resume();

        // Done: the export pauses the preview, is merged with the track and shown in the preview.
        activity.findViewById(R.id.text).performClick();
        // Tapping Done pauses the preview at once.
        assertEquals(View.VISIBLE, play.getVisibility());
        // The export, the merge and the start of the preview run in the background; the activity
        // finishing within 120 s marks that they are done.
        Idle.until(activity::isFinishing, 120);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FROM_PHOTO_VIDEO", next.getStringExtra("FROM"));
        // If a progress dialog was made, it must be dismissed before this screen closes.
        assertFalse(activity.getProgressDialog() != null && activity.getProgressDialog().isShowing());
        // The file named in the VIDEO extra is probed for an audio stream and for the length of
        // its video.
        String path = ((MyVideo) next.getSerializableExtra("VIDEO")).getVideoFilePath();
        MediaInfo info = new MediaApi().getMediaInfo(path);
        assertTrue(info.hasAudio());
        // Two 1980 ms transitions (59 frames each) and the 500 ms fade (15 frames) at 30 fps.
        assertEquals(133 / 30.0, info.getVideoDuration(), 0.01);
        // The database row keyed by the file path keeps the picked track's title.
        assertEquals("Tone", DbManager.getInstance().getDao().queryForId(path).extract().getAudio().getTitle());
    }
}
