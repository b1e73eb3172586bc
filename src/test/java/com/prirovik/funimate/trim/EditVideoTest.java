/*
 * Drives the trimming screen end to end under Robolectric with native graphics. Each test builds a
 * real 40-frame clip in a temporary folder and starts TrimActivity through its own startForResult.
 * It then works the screen by dragging the trim handles and pressing its buttons. Drags become
 * touch events on the trim view, and the duration label is read back. Next must show a dialog and
 * then start EffectActivity, leaving frames, duration and audio in the EffectState singleton for
 * the tests to read. Every activity opened goes into one list so that the @After method can
 * destroy whatever is still alive.
 */
package com.prirovik.funimate.trim;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prirovik.funimate.effect.EffectActivity;
import com.prirovik.funimate.effect.state.EffectState;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.prirovik.videos.VideosActivity;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.zentertain.video.medialib.MediaApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit Video: a device video is picked, trimmed and taken on to the effects. The clip is 40 s at one
 * frame a second; frame i has a black top quarter over the colour (40 + 5i, 160, 60), which the
 * encoder keeps within about 16.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditVideoTest {

    /**
     * A fresh folder per test, so the clip and any copied or merged files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt before every test; the trimmer tests hand its path straight to TrimActivity.
     */
    private File clip;
    /**
     * Every controller made through open, in order, so close can tear each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void makeTheClip() throws Exception {
        TestFiles.warmUpDecoder();
        // Arguments as in the class comment: one frame a second, 40 frames, 64 by 48. The lambda
        // gives byte p of frame i: the first 64 * 12 * 3 bytes, twelve rows of three-byte pixels,
        // are 0, the black top quarter. After that p % 3 picks red 40 + 5i, green 160 or blue 60,
        // so frame 10 has red 90 and frame 39 red 235. The folder name Clips is the header the
        // picker test expects.
        clip = TestFiles.mp4(new File(tmp.newFolder("Clips"), "clip.mp4"), 1, 40, 64, 48,
                (i, p) -> p < 64 * 12 * 3 ? 0 : p % 3 == 0 ? 40 + 5 * i : p % 3 == 1 ? 160 : 60);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Activities already finished and destroyed during the test are skipped, so their
            // lifecycle is not run a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the returned activity already has its content
        // views for findViewById.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The trimmer, started for a video as the launcher starts it. */
    private TrimActivity trim(String path) {
        // A plain Activity launches the trimmer so that startForResult, with request code 5, packs
        // the video into the intent itself; the recorded intent then starts TrimActivity.
        Activity launcher = open(Activity.class, null);
        MyVideo video = new MyVideo();
        video.setVideoFilePath(path);
        TrimActivity.startForResult(launcher, video, 5);
        return open(TrimActivity.class, shadowOf(launcher).getNextStartedActivity());
    }

    /**
     * Draws the view into a bitmap of its own size and reads the red of the centre pixel; the view
     * must already have a non-zero size, or createBitmap throws. The playback and preview tests
     * poll this until a frame appears.
     */
    private static int centreRed(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.red(bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    /**
     * Reads a TextView's current text; the duration label is checked this way after each drag.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the start or end handle from the fraction from of the trim view's track to to. */
    private static void drag(Activity activity, boolean end, double from, double to) {
        View trim = activity.findViewById(R.id.video_interception);
        int handle = activity.findViewById(R.id.trim_start).getWidth();
        // The track is the trim view's width less both handle widths, h each. x = 0.5h + f * track
        // hits the start handle's centre at fraction f, and the end handle sits one handle further
        // right, so fraction 1 presses it at width - 0.5h. Fractions map onto the 40 s clip, so
        // 0.3125 is 12.5 s.
        int track = trim.getWidth() - 2 * handle;
        float offset = handle * (end ? 1.5f : 0.5f);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A down at from, then a move and an up at to, all at y 5 and time 0. The main looper is
        // idled afterwards so the duration label has updated before the caller reads it.
        for (int i = 0; i < 3; i++) {
            float x = offset + (float) ((i == 0 ? from : to) * track);
            trim.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x, 5, 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Presses Next and waits for the effect screen to be started. */
    private Intent next(Activity trim) {
        trim.findViewById(R.id.next).performClick();
        // The progress dialog must show at once and be gone by the time the effect screen is
        // started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Idle.until(() -> shadowOf(trim).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity consumes the intent, so a second Next in the same test sees only
        // its own start.
        Intent intent = shadowOf(trim).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads column 32, row 40 of a saved frame, below the twelve black rows, so its red gives the
     * source frame: 40 + 5i.
     */
    private static int red(RecordFrame frame) {
        return Color.red(BitmapFactory.decodeFile(frame.getPath()).getPixel(32, 40));
    }

    @Test
    public void thePickerListsVideosUnderTheirFolderHeadersAndReturnsThePathTapped() throws Exception {
        // A copy in a Camera folder makes a second folder; both files then go into the MediaStore
        // rows with path, name and DATE_ADDED.
        File camera = new File(tmp.newFolder("Camera"), "cam.mp4");
        Files.copy(clip.toPath(), camera.toPath());
        // Registers the test provider under the MediaStore authority so the picker's video query
        // reads these rows.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (File file : new File[]{clip, camera}) {
            MediaStoreProvider.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, file.getPath(),
                    MediaStore.Video.Media.DISPLAY_NAME, file.getName(), MediaStore.Video.Media.DATE_ADDED, file == clip ? 2 : 1);
        }
        Activity launcher = open(Activity.class, null);
        VideosActivity.startForResult(launcher, 4);
        VideosActivity videos = open(VideosActivity.class, shadowOf(launcher).getNextStartedActivity());
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) videos.findViewById(R.id.videos_grid);
        // The grid fills asynchronously.
        Idle.until(() -> grid.getChildCount() > 0);

        // Camera first, then the other folders; in two columns a header takes a row of its own.
        assertEquals("Camera", ((TextView) grid.getHeaderAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Clips", ((TextView) grid.getHeaderAt(4).findViewById(R.id.name)).getText().toString());
        // With two cells a row, positions 0–1 are the Camera header, 2–3 its one video and a blank
        // cell, and 4–5 the Clips header. Position 6 is therefore clip.mp4, whose path must come
        // back under VIDEO_PATH.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        assertEquals(clip.getPath(), shadowOf(videos).getResultIntent().getStringExtra("VIDEO_PATH"));
    }

    @Test
    public void theTrimmerShowsTheBlurredThumbnailAndHoldsTheRangeTo30sThenNextTakesItsFrames() throws Exception {
        TrimActivity trim = trim(clip.getPath());
        Bitmap background = ((BitmapDrawable) trim.findViewById(R.id.main_bg).getBackground()).getBitmap();
        // The top corner is black in the frame; the blur brings in the colour below it.
        int green = Color.green(background.getPixel(0, 0));
        // Black alone gives green 0 and the colour below gives 160, so a value strictly between
        // shows a blend rather than either raw pixel.
        assertTrue(green > 10 && green < 150);
        // The range starts at 0 s with its end held at 30 s, three quarters of the 40 s track.
        assertEquals("TOTAL: 30S", text(trim, R.id.durationText));

        // Moving the end to 40 s would make the range 40 s, over the 30 s limit, so the label
        // keeps 30S.
        drag(trim, true, 0.75, 1);
        assertEquals("40 s is refused", "TOTAL: 30S", text(trim, R.id.durationText));
        // Start to 0.3125 * 40 = 12.5 s gives 30 - 12.5 = 17.5 s, shown as 17S. The end then moves
        // to 40 s, giving 27.5 s, within the limit, shown as 27S.
        drag(trim, false, 0, 0.3125);
        assertEquals("TOTAL: 17S", text(trim, R.id.durationText));
        drag(trim, true, 0.75, 1);
        assertEquals("TOTAL: 27S", text(trim, R.id.durationText));

        next(trim);
        // The clip has no sound and no music was chosen: the frames from 12.5 s to 40 s go on alone,
        // the first being the one shown at 12.5 s.
        List<RecordFrame> frames = EffectState.getInstance().getFrames();
        // Frames 12 to 39 inclusive are 28 frames, and the duration is the exact 27.5 s range in
        // milliseconds.
        assertEquals(28, frames.size());
        assertEquals(27500, EffectState.getInstance().getDuration());
        // Red 100 for frame 12 and 235 for frame 39, each within the encoder's 16.
        assertEquals(40 + 5 * 12, red(frames.get(0)), 16);
        assertEquals(40 + 5 * 39, red(frames.get(27)), 16);
        assertNull(EffectState.getInstance().getAudio());
    }

    @Test
    public void theTrimmerPlaysTheRangeThenShowsThePlayIcon() throws Exception {
        TrimActivity trim = trim(clip.getPath());
        View playView = trim.findViewById(R.id.play_view);
        View play = trim.findViewById(R.id.play);
        // Playback begins on its own; poll until the view draws a non-black centre.
        Idle.until(() -> centreRed(playView) > 0);
        assertEquals("playback starts with the screen", View.GONE, play.getVisibility());

        // Start to 20 s gives a range of 20–30 s, and end to 40 s gives 20–40 s, which is allowed.
        // Start to 0.9125 * 40 = 36.5 s then leaves 3.5 s, shown as 3S. After these drags the play
        // icon shows.
        drag(trim, false, 0, 0.5);
        drag(trim, true, 0.75, 1);
        drag(trim, false, 0.5, 0.9125);
        assertEquals("TOTAL: 3S", text(trim, R.id.durationText));
        assertEquals(View.VISIBLE, play.getVisibility());
        playView.performClick();
        assertEquals(View.GONE, play.getVisibility());
        // Wait for frame 36 or later, red at least 40 + 180 - 16 = 204; once the range has played,
        // the icon returns.
        Idle.until(() -> centreRed(playView) >= 40 + 5 * 36 - 16);
        Idle.until(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void chosenMusicIsShownAndGoesWithTheFramesToTheEffectPreview() throws Exception {
        File tone = TestFiles.media(tmp.getRoot(), "tone.aac");
        TrimActivity trim = trim(clip.getPath());
        trim.findViewById(R.id.music).performClick();
        Intent picker = shadowOf(trim).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), picker.getComponent().getClassName());
        // Returns RESULT_OK with a LocalAudio under MUSIC, the same extra MusicActivity puts in
        // its result.
        shadowOf(trim).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("MUSIC", new LocalAudio(tone.getPath(), "Tone", 2100, null, null)));
        assertEquals("Tone", text(trim, R.id.music_title));

        // Start to 10 s with the end at 30 s keeps frames 10 to 29, twenty of them, and the chosen
        // tone becomes the audio.
        drag(trim, false, 0, 0.25);
        Intent effects = next(trim);
        assertEquals(20, EffectState.getInstance().getFrames().size());
        assertEquals(tone.getPath(), EffectState.getInstance().getAudio().getDownloadPath());

        // The effect screen opens with the captured intent, and its recorder view is polled until
        // it draws.
        EffectActivity effect = open(EffectActivity.class, effects);
        Idle.until(() -> centreRed(effect.getRecorderView()) > 0);
        // The preview starts at the range's first frame, from 10 s.
        assertEquals(40 + 5 * 10, centreRed(effect.getRecorderView()), 20);
    }

    @Test
    public void withoutMusicEachNextCutsTheClipsOwnSoundToItsRange() throws Exception {
        MediaApi api = new MediaApi();
        File sound = new File(tmp.getRoot(), "sound.mp4"), voiced = new File(tmp.getRoot(), "voiced.mp4");
        // Builds a clip with sound: the tone goes into sound.mp4, which is then merged with the
        // silent clip; each call must return 0.
        assertEquals(0, api.toMP4(TestFiles.media(tmp.getRoot(), "tone.aac").getPath(), sound.getPath(), 40));
        assertEquals(0, api.mergeVideo(clip.getPath(), sound.getPath(), voiced.getPath()));
        TrimActivity trim = trim(voiced.getPath());
        // The first Next, with the untouched range 0–30 s, must give 30 s of the clip's own audio,
        // within 0.5 s.
        next(trim);
        assertEquals(30, api.getMediaDuration(EffectState.getInstance().getAudio().getDownloadPath()), 0.5);

        // Start to 20 s leaves 10 s; a second Next cuts again and the audio shrinks to match.
        drag(trim, false, 0, 0.5);
        assertEquals("TOTAL: 10S", text(trim, R.id.durationText));
        next(trim);
        assertEquals(10, api.getMediaDuration(EffectState.getInstance().getAudio().getDownloadPath()), 0.5);
    }

    @Test
    public void aFileThatIsNoVideoShowsTheErrorAndStays() throws Exception {
        File text = tmp.newFile("notes.mp4");
        // Text bytes under an .mp4 name.
        Files.write(text.toPath(), "not a video".getBytes());
        TrimActivity trim = trim(text.getPath());
        trim.findViewById(R.id.next).performClick();
        shadowOf(getMainLooper()).idle();
        // The duration error toast appears, the screen stays open and nothing is started.
        assertEquals(trim.getString(R.string.trim_video_duration_error), ShadowToast.getTextOfLatestToast());
        assertFalse(trim.isFinishing());
        assertNull(shadowOf(trim).getNextStartedActivity());
    }
}
