/*
 * Tests the camera screen with Robolectric's shadow camera, media player and surface view, plus a
 * local catalogue server that serves the track files. setUp registers a front camera with id 0 and
 * a back camera with id 1, gives every media player a fixed length, collects each player that is
 * created, and starts the server; tearDown stops it. track builds download urls from the server's
 * base address. surface calls the camera view's surface callbacks by hand, as the window system
 * would, since nothing here creates a real GL surface. The tests cover recording a downloaded
 * track through to the preview, switching cameras, a missing front camera, a camera that fails to
 * open, the filter picker and cancelling a download.
 */
package com.sysazo.video.slide.effect.maker.record;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.server.CatalogueServer;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.db.DbManager;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The camera screen, started by the host with the "AUDIO" extra; the test plays the window system's surface. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * Ids given to the shadow cameras in setUp; the tests compare them with the id of the last
     * opened camera.
     */
    private static final int FRONT = 0;
    private static final int BACK = 1;
    /**
     * Every MediaPlayer built during a test, in creation order; the last one is read as the
     * track's player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * track appends files/... straight onto this, so it relies on the base address ending with a
     * slash.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Clears any registered cameras first, so the two added below are the only ones.
        ShadowCamera.clearCameraInfo();
        addCamera(FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        // Every player reports a length of 1578 ms with no preparation delay, the same as the
        // duration in the track's JSON.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1578, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        base = CatalogueServer.start(0);
    }

    @After
    public void tearDown() {
        CatalogueServer.stop();
    }

    /**
     * Each camera is reported with the given facing and an orientation of 90.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Builds an Audio from JSON in the shape the catalogue returns; only the file name in
     * downloadUrl changes, so a name the server lacks makes the download fail.
     */
    private Audio track(String file) {
        return GsonProvider.getGson().fromJson("{\"title\":\"Pop Song 1\",\"duration\":1578,\"downloadUrl\":\"" + base
                + "files/pop-1/" + file + "\",\"audioFile\":{\"type\":\"music\",\"id\":\"pop-1\"}}", Audio.class);
    }

    /**
     * A null audio starts the screen without the AUDIO extra; setup() runs the whole lifecycle up
     * to visible.
     */
    private static RecordActivity start(Audio audio) {
        Intent intent = new Intent();
        if (audio != null) {
            intent.putExtra("AUDIO", audio);
        }
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    }

    /** What the window system does to the camera view's GL surface. */
    private static void surface(RecordActivity activity, boolean created) {
        // The camera view is the first child of record_container, and its SurfaceView is the first
        // child of the camera view.
        ViewGroup cameraView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.record_container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) cameraView.getChildAt(0)).getFakeSurfaceHolder();
        // The callbacks are copied first, so any that register or unregister while being called
        // cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
        // Idling runs the work the callbacks posted to the main thread before the test checks
        // anything.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(RecordActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aDownloadedTrackIsRecordedToItsLengthMergedSavedAndPreviewed() throws Exception {
        RecordActivity activity = start(track("tone-b.aac"));
        // The wait bar hides once the track's download has finished.
        Idle.until(() -> !shown(activity, R.id.fun_action_bar_wait_container));
        assertEquals("Pop Song 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        surface(activity, true);
        // The front camera opens first, which matches the preference default checked in
        // SlideShowPreferencesTest.
        assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shown(activity, R.id.record_button));

        // Recording starts the track and its progress bar; idling runs the bar to its end, where the
        // recording stops itself (at 1.578 s) and the track with it.
        activity.findViewById(R.id.record_button).performClick();
        // A single idle runs the progress bar to its end, so the newest player, the track's, is
        // already paused and the countdown view hidden.
        shadowOf(getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(players.size() - 1)).getState());
        assertFalse(shown(activity, R.id.time_lapse));
        // The merge runs off the main thread; peeking ends the wait without taking the intent, so
        // the next line can still read it.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("FROM_RECORD", preview.getStringExtra("FROM"));
        String path = ((MyVideo) preview.getSerializableExtra("VIDEO")).getVideoFilePath();
        // The saved video is moved into the root directory.
        assertEquals(MediaFiles.getRootDir(), new File(path).getParentFile());
        MediaInfo info = new MediaApi().getMediaInfo(path);
        assertTrue(info.hasAudio());
        // About 1.56 s of video against the 1.578 s track; the tolerance accepts anything from
        // 1.51 to 1.61 s.
        assertEquals(1.56, info.getVideoDuration(), 0.05);
        assertEquals("Pop Song 1", DbManager.getInstance().getDao().queryForId(path).extract().getAudio().getTitle());
        // The saved toast shows and the screen finishes once the preview is started.
        assertEquals(activity.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCameraSwitchOpensTheOtherCameraAndKeepsTheChoice() {
        RecordActivity activity = start(null);
        surface(activity, true);
        assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());

        activity.findViewById(R.id.camera_switch).performClick();
        // Hidden and shown again, the view's surface goes and comes back.
        surface(activity, false);
        surface(activity, true);
        // After the surface goes and comes back, the back camera, id 1, is the last one opened,
        // and isFaceFront is stored as false; getOr(true) would give true if nothing were stored.
        assertEquals(BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shown(activity, R.id.record_button));
        assertFalse(new SlideShowPreferences(activity).isFaceFront().getOr(true));
    }

    @Test
    public void withoutAFrontCameraTheBackOneIsUsed() {
        // Only one camera exists here, with id 0 and facing back.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        RecordActivity activity = start(null);
        surface(activity, true);
        surface(activity, false);
        surface(activity, true);
        // After a full surface cycle that single back camera is in use, and the preference records
        // that the front camera is not chosen.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shown(activity, R.id.record_button));
        assertFalse(new SlideShowPreferences(activity).isFaceFront().getOr(true));
    }

    @Test
    @Config(shadows = UnavailableCamera.class)
    public void aCameraThatCannotBeOpenedShowsTheErrorAndCloses() {
        RecordActivity activity = start(null);
        surface(activity, true);
        // The failed open shows the camera_error toast and closes the screen.
        assertEquals(activity.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChosenFilterIsMarkedAndThePickerCloses() {
        RecordActivity activity = start(null);
        surface(activity, true);
        // Opening the picker shows filter_select and hides the record button.
        activity.findViewById(R.id.filter_switch).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity, R.id.filter_select));
        assertFalse(shown(activity, R.id.record_button));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.filter_container);
        // Clicks the third filter; findViewHolderForAdapterPosition returns null for a position
        // that is not laid out, so the first three rows must be on screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Of the first three rows, only the clicked one shows its border.
        for (int position = 0; position < 3; position++) {
            View item = list.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(position == 2, item.findViewById(R.id.border).getVisibility() == View.VISIBLE);
        }
        assertEquals(activity.getString(R.string.filter_name_cinnamon),
                ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_name)).getText().toString());

        // Back while the picker is open closes only the picker, and the activity keeps running.
        activity.onBackPressed();
        assertFalse(shown(activity, R.id.filter_select));
        assertTrue(shown(activity, R.id.record_button));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backDuringTheDownloadCancelsIt() throws Exception {
        // The file is missing: a download that went on would report its error.
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class,
                new Intent().putExtra("AUDIO", track("missing.aac"))).create().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(shown(activity, R.id.fun_action_bar_wait_container));
        // Runs the looper for a fixed second, giving a download that was not cancelled time to
        // post its error toast.
        long end = System.currentTimeMillis() + 1000;
        Idle.until(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getLatestToast());
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class UnavailableCamera extends ShadowCamera {
        /**
         * open(int) always throws, so every open by id fails while this shadow is in use.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }
}
