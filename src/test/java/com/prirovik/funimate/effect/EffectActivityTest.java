/*
 * Tests EffectActivity under Robolectric over real frames. The @Before step renders a 90-frame
 * mp4, extracts its frames with VideoFrameExtractor, then stores them with an audio track in the
 * EffectState singleton before building the activity. Playback and recording run on other threads
 * in real time. So tests poll with until, let time pass with Thread.sleep, and read pixel rows of
 * the effect bar to see which span was marked. close runs after each test and tears the activity
 * down unless a test already destroyed it.
 */
package com.prirovik.funimate.effect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovik.funimate.effect.state.EffectState;
import com.prirovik.funimate.effect.widget.EffectSeekBar;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.prirovik.videorecorder.bitmaprecorder.effect.VideoFrameExtractor;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.db.DbManager;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.widgets.CommonDialog;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.zentertain.video.medialib.MediaApi;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The effect screen, opened as the trimmer opens it: over the frames of a 3 s clip and its audio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {

    /**
     * Holds the clip, the audio and the extracted frames, all deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<EffectActivity> controller;
    private EffectActivity activity;

    /**
     * Polls for at most 60 s.
     */
    private static void until(BooleanSupplier done) {
        Idle.until(done, 60);
    }

    /** A 3 s clip at 30 fps, dark red for 1.5 s then bright red, cut into frames as TrimActivity does. */
    @Before
    public void openAsTheTrimmerDoes() throws Exception {
        TestFiles.warmUpDecoder();
        // 30 fps and 90 frames make 3 s at 64x48. Channel positions 1 and 2 stay at 20; position 0
        // is 110 for frames 0 to 44 and 240 from frame 45, which is 45/30 = 1.5 s in.
        File video = TestFiles.mp4(tmp.newFile("clip.mp4"), 30, 90, 64, 48, (i, p) -> p % 3 != 0 ? 20 : i < 45 ? 110 : 240);
        File audio = TestFiles.media(tmp.getRoot(), "tone.aac");

        // A one-element array lets the listener, an inner class, set the flag the test waits on.
        final boolean[] extracted = {false};
        VideoFrameExtractor extractor = new VideoFrameExtractor();
        extractor.setListener(new VideoFrameExtractor.ExtractListener() {
            public void onError(Exception e) {
                // Any extraction error fails the test at once, rather than letting until run to
                // its timeout.
                throw new AssertionError(e);
            }

            public void onProgress(double progress) {
            }

            // Size, duration, frames and a 2000 audio length are stored in the singleton before
            // the activity is built below.
            public void onComplete(int width, int height, long duration, List<RecordFrame> frames) {
                EffectState.getInstance().setWidth(width);
                EffectState.getInstance().setHeight(height);
                EffectState.getInstance().setDuration(duration);
                EffectState.getInstance().setFrames(frames);
                EffectState.getInstance().setAudio(new LocalAudio(audio.getPath(), "Tone", 2000, null, null));
                extracted[0] = true;
            }
        });
        extractor.extract(Collections.singletonList(new VideoFrameExtractor.ExtractSegment(video.getPath(), 0, 3)),
                tmp.newFolder("frames").getPath(), 640, 3);
        // Extraction finishes on another thread, so the activity is built only after onComplete.
        until(() -> extracted[0]);
        controller = Robolectric.buildActivity(EffectActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Tests that reopen or destroy the activity have already torn it down; a second destroy is
        // skipped.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private View effectIcon(int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.effect_list);
        // The view holder exists only for laid-out rows, so only positions on screen can be used.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon);
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time 0, y fixed at 5, meta state 0: enough for the icon and seek bar
        // handlers, which use x and the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    /** Waits for the preview to be near its start (it loops), so what follows has the clip ahead of it. */
    private void nearTheStart() throws InterruptedException {
        EffectSeekBar seekBar = (EffectSeekBar) activity.findViewById(R.id.effect_seek_bar);
        // Idling first lets pending UI updates land before the seek bar is polled.
        shadowOf(getMainLooper()).idle();
        until(() -> seekBar.getProgress() < 8);
    }

    private static void press(View icon) throws InterruptedException {
        touch(icon, MotionEvent.ACTION_DOWN, 5);
        // The icon growing past scale 1 is the sign that the press was accepted as a hold.
        until(() -> icon.getScaleX() > 1);
    }

    private static int[] row(View view) {
        // The view is drawn into a bitmap and only its middle row, at height / 2, is copied out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, view.getHeight() / 2, view.getWidth(), 1);
        return pixels;
    }

    /** The first and last x (exclusive) of the one run of colour in the middle row of the view; none gives {-1, -1}. */
    private static int[] run(View view, int color) {
        int[] pixels = row(view);
        int first = -1, last = -1;
        for (int x = 0; x < pixels.length; x++) {
            if (pixels[x] == color) {
                // A match is allowed only if the previous pixel also matched. For example, matches
                // at 3 and 4 then at 7 fail, because last is 5 when x reaches 7.
                assertTrue("one run", first < 0 || last == x);
                first = first < 0 ? x : first;
                last = x + 1;
            }
        }
        return new int[]{first, last};
    }

    /** Red of the middle of the preview. */
    private int previewRed() {
        View preview = activity.getRecorderView();
        // Shifting right 16 bits and masking 0xff takes the red byte of an ARGB pixel, e.g.
        // 0xFFF01414 gives 0xF0 = 240.
        return row(preview)[preview.getWidth() / 2] >> 16 & 0xff;
    }

    @Test
    public void listsTheThirteenEffectsAndATapOnlyTellsToHold() throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.effect_list);
        // The list holds 13 effects; the first four names are checked in order.
        assertEquals(13, list.getAdapter().getItemCount());
        String[] names = {"X-Ray", "Soul Stuff", "Blur Mirror", "Carousel"};
        for (int i = 0; i < names.length; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) item.findViewById(R.id.name)).getText().toString());
        }
        // An immediate down and up is a tap. Its toast uses a custom view, so the text is read
        // from that view.
        touch(effectIcon(0), MotionEvent.ACTION_DOWN, 5);
        touch(effectIcon(0), MotionEvent.ACTION_UP, 5);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.effect_click_tip_text),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aHeldXRayIsRecordedOverItsSpanAndDoneExportsItThereOnly() throws Exception {
        View progress = activity.findViewById(R.id.effect_view);
        // Colour of the x-ray mark on the effect bar, used to find the marked span.
        int color = activity.getResources().getColor(R.color.effect_x_ray_color);
        View icon = effectIcon(0);
        nearTheStart();
        press(icon);
        // The mark grows while the effect is held.
        until(() -> {
            int[] mark = run(progress, color);
            // Waits until the mark covers over a fifth of the bar, e.g. more than 120 px on a 600
            // px bar.
            return mark[1] - mark[0] > progress.getWidth() / 5;
        });
        touch(icon, MotionEvent.ACTION_UP, 5);
        shadowOf(getMainLooper()).idle();
        // The span is read right after release; 300 ms of real time later its end must not have
        // moved.
        int[] span = run(progress, color);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("the mark stops at the release", span[1], run(progress, color)[1]);

        activity.findViewById(R.id.done).performClick();
        // The progress dialog appears first, then the preview is started, and by then the dialog
        // is closed.
        until(() -> ShadowDialog.getLatestDialog() instanceof RecordProgressDialog);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FROM_EFFECT_VIDEO", intent.getStringExtra("FROM"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String path = ((MyVideo) intent.getSerializableExtra("VIDEO")).getVideoFilePath();
        // The exported video keeps the audio set in @Before.
        assertTrue(new MediaApi().getMediaInfo(path).hasAudio());

        // The x-ray negative is grey; the clip is red. Grey frames are exactly those under the mark.
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(path)));
        List<Boolean> grey = new ArrayList<>();
        Picture frame;
        while ((frame = grab.getNativeFrame()) != null) {
            // Each decoded frame's first chroma sample counts as grey when its magnitude is under
            // 20; the red clip's sample is far from it.
            grey.add(Math.abs(frame.getPlaneData(2)[0]) < 20);
        }
        // All 90 source frames are exported, none dropped or added.
        assertEquals(90, grey.size());
        int width = progress.getWidth();
        for (int i = 0; i < 90; i++) {
            // Frame i maps to the centre of its 1/90 slice of the bar, e.g. on 900 px frame 10
            // gives x = 105. Frames within a slice plus 1 px of either span edge are skipped,
            // since the cut can fall either way.
            int x = (int) ((i + 0.5f) * width / 90);
            if (Math.abs(x - span[0]) > width / 90 + 1 && Math.abs(x - span[1]) > width / 90 + 1) {
                assertEquals("frame " + i, x > span[0] && x < span[1], grey.get(i));
            }
        }
        // The first frame stays red.
        assertFalse(grey.get(0));
    }

    @Test
    public void aReleaseJustAfterTheHoldTimeLeavesNoEffectHeld() throws Exception {
        View icon = effectIcon(0);
        touch(icon, MotionEvent.ACTION_DOWN, 5);
        // The hold timer has fired and its long press waits on the main looper when the finger lifts.
        Thread.sleep(400);
        touch(icon, MotionEvent.ACTION_UP, 5);
        shadowOf(getMainLooper()).idle();
        // Scale back at 1 shows the late long press did not leave the icon held.
        assertEquals(1f, icon.getScaleX(), 0);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        int color = activity.getResources().getColor(R.color.effect_x_ray_color);
        // No x-ray mark appears even after 300 ms more.
        assertEquals(-1, run(activity.findViewById(R.id.effect_view), color)[0]);
    }

    /** Waits until what is queued on the app's background thread (an editor's cache clearing) has run. */
    private static void backgroundDone() {
        // The flag is set by a task on the same background thread.
        final boolean[] done = {false};
        ThreadHelper.postToBackground(() -> done[0] = true);
        until(() -> done[0]);
    }

    @Test
    public void aSilentClipWithNoMusicIsExportedToTheVideosFolderAndRecorded() throws Exception {
        // Reopened over the same frames with no audio, as the trimmer opens a clip without sound.
        EffectState state = EffectState.getInstance();
        // Size, duration and frames are copied first because destroying the activity clears the
        // state's frames (the last test asserts this).
        int width = state.getWidth(), height = state.getHeight();
        long duration = state.getDuration();
        List<RecordFrame> frames = new ArrayList<>(state.getFrames());
        close();
        // Waits for the closed editor's background cache clearing to finish before the state is
        // refilled.
        backgroundDone();
        state.setWidth(width);
        state.setHeight(height);
        state.setDuration(duration);
        // Audio is left unset, which gives a clip with no music.
        state.setFrames(frames);
        controller = Robolectric.buildActivity(EffectActivity.class).setup();
        activity = controller.get();

        activity.findViewById(R.id.done).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String path = ((MyVideo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("VIDEO")).getVideoFilePath();
        // The export goes straight into the root media folder.
        assertEquals(MediaFiles.getRootDir(), new File(path).getParentFile());
        assertFalse(new MediaApi().getMediaInfo(path).hasAudio());
        // The export is also recorded in the database under its path.
        assertNotNull(DbManager.getInstance().getDao().queryForId(path));
        close();
        backgroundDone();
        // The file is still there after the editor closes and its cache is cleared.
        assertTrue(new File(path).isFile());
    }

    @Test
    public void aTapPausesAndTheSeekBarMovesThePreview() throws Exception {
        View play = activity.findViewById(R.id.play);
        assertEquals(View.GONE, play.getVisibility());
        nearTheStart();
        // A red above 60 means the preview has drawn the dark part of the clip.
        until(() -> previewRed() > 60);
        activity.getRecorderView().performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        // Paused during the dark part, the preview must not reach the bright 240 frames, so red
        // stays under 160.
        assertTrue(previewRed() < 160);

        View seekBar = activity.findViewById(R.id.seek_bar);
        // 80% of the 3 s clip is 2.4 s, past the switch at 1.5 s. The seek therefore shows bright
        // red and resumes playback, hiding the play button.
        float x = seekBar.getWidth() * 0.8f;
        touch(seekBar, MotionEvent.ACTION_DOWN, x);
        touch(seekBar, MotionEvent.ACTION_UP, x);
        assertEquals(View.GONE, play.getVisibility());
        until(() -> previewRed() > 200);
    }

    @Test
    public void theLockedEffectAsksToRateAndStaysLockedUntilRated() throws Exception {
        ImageView icon = (ImageView) effectIcon(3);
        // The carousel icon uses its lock image while the effect is locked.
        assertEquals(R.mipmap.effect_carousel_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        press(icon);
        // Holding a locked effect opens the unlock dialog instead of recording.
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.effect_unlock_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        touch(icon, MotionEvent.ACTION_UP, 5);
        // After cancel, nothing is marked, the preference stays false and the icon stays locked.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        int color = activity.getResources().getColor(R.color.effect_carousel_color);
        assertEquals(-1, run(activity.findViewById(R.id.effect_view), color)[0]);
        assertFalse(new SlideShowPreferences(activity).isUnlockEffect().getOr(false));
        assertEquals(R.mipmap.effect_carousel_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());

        press(icon);
        touch(icon, MotionEvent.ACTION_UP, 5);
        dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        // OK stores the unlock, then opens a VIEW intent whose data ends with this app's package
        // name.
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(new SlideShowPreferences(activity).isUnlockEffect().getOr(false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(activity.getPackageName()));
    }

    @Test
    public void pauseHoldsThePreviewResumePlaysItOnAndBackReleasesThePlayer() throws Exception {
        EffectSeekBar seekBar = (EffectSeekBar) activity.findViewById(R.id.effect_seek_bar);
        // Waits for playback to advance before pausing.
        until(() -> seekBar.getProgress() > 3);
        controller.pause();
        shadowOf(getMainLooper()).idle();
        int paused = seekBar.getProgress();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // With the activity paused, progress stays frozen through 300 ms of real time.
        assertEquals(paused, seekBar.getProgress());
        controller.resume();
        assertEquals(View.GONE, activity.findViewById(R.id.play).getVisibility());
        until(() -> seekBar.getProgress() != paused);

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        controller.stop().destroy();
        // Destroying the activity clears the shared frames.
        assertNull(EffectState.getInstance().getFrames());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The recorder thread with this name must end within 5 s of destroy.
            if (thread.getName().equals("MockBitmapRecorder")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
