/*
 * Tests PreviewPresenter.createVideo, which merges a track into a silent video, together with the
 * preview screen that shows the result. create runs the presenter with a listener that stores
 * onClose and onVideoChanged in fields, then waits until created is set. The three tests cover a
 * merged AAC, an MP3 that is first wrapped, and a broken audio file. The first test also starts
 * PreviewActivity from a plain activity with one sharing package installed, and goes through
 * playback, sharing and back.
 */
package com.sysazo.video.slide.effect.maker.preview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirovik.music.beans.LocalAudio;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.db.DbManager;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.preview.presenter.PreviewPresenter;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/** The makers' last step: PreviewPresenter.createVideo, then the preview screen. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Holds the copied audio files and the broken file; the silent video is written to the app's
     * record folder instead.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private boolean closed;
    /**
     * A Boolean, so that null means onVideoChanged has not come yet; JUnit makes a new instance
     * for each test, so these fields start unset every time.
     */
    private Boolean created;
    private MyVideo made;

    /** A silent H.264 video of 1 s (25 frames at 25 fps) in the record folder, as the makers write it. */
    private String silentVideo() throws Exception {
        // Named from a fresh timestamp, so each call gets its own path in the record folder.
        File file = new File(MediaFiles.getRecordPath(MediaFiles.getTimestamp()));
        return TestFiles.mp4(file, 25, 25, 64, 64, (i, p) -> i * 8 + 28).getPath();
    }

    /**
     * Copies a bundled media resource into the temporary folder and returns the path of the copy.
     */
    private String copy(String resource) throws Exception {
        return TestFiles.media(tmp.getRoot(), resource).getPath();
    }

    /**
     * Passes a LocalAudio with the given path and the title Tone, and the video wrapped in a
     * MyVideo. Idle.until then waits up to its default 20 s for onVideoChanged, which may come
     * from background work.
     */
    private void create(String video, String audioPath) throws Exception {
        new PreviewPresenter(new VideoListener() {
            @Override
            public void onClose() {
                closed = true;
            }

            @Override
            public void onVideoChanged(boolean createNew, MyVideo myVideo) {
                created = createNew;
                made = myVideo;
            }
        }).createVideo(new LocalAudio(audioPath, "Tone", 2000, null, null), new MyVideo(video, null));
        Idle.until(() -> created != null);
    }

    @Test
    public void aacIsMergedMovedRecordedAndThePreviewPlaysAndSharesIt() throws Exception {
        create(silentVideo(), copy("tone.aac"));
        assertTrue(closed);
        assertTrue(created);
        String path = made.getVideoFilePath();
        // The merged file ends up in the root directory, not in the record folder where the source
        // was written.
        assertEquals(MediaFiles.getRootDir(), new File(path).getParentFile());
        MediaInfo info = new MediaApi().getMediaInfo(path);
        assertTrue(info.hasAudio());
        // The video stream and the whole file both keep the silent video's 1 s length, so the
        // merged audio does not extend the file.
        assertEquals(1.0, info.getVideoDuration(), 0.001);
        assertEquals(1.0, info.getDuration(), 0.001);
        // The database row keyed by the new path stores the track's title.
        assertEquals("Tone", DbManager.getInstance().getDao().queryForId(path).extract().getAudio().getTitle());

        // The maker opens the preview.
        Activity maker = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered with the shadow package manager so that the preview finds this package
        // installed when it builds its share choices.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(maker.getPackageManager()).installPackage(whatsApp);
        // start only records an intent on the maker; the test takes that intent back and builds
        // the real PreviewActivity from it.
        PreviewActivity.start(maker, made, "FROM_RECORD");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(maker).getNextStartedActivity()).setup().get();

        VideoView videoView = (VideoView) preview.findViewById(R.id.video_view);
        // The video view is given the merged file and is already playing after setup.
        assertEquals(path, shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        assertEquals("Tone", ((TextView) preview.findViewById(R.id.music_name)).getText().toString());
        View title = preview.findViewById(R.id.title_bar);
        // The title bar shows only the file name, without its directory.
        assertEquals(new File(path).getName(), ((TextView) title.findViewById(R.id.text)).getText().toString());

        // Offered: Facebook, WhatsApp (installed) and the chooser.
        GridView grid = (GridView) preview.findViewById(R.id.share_grid);
        // Counts the laid-out children, so all three cells must fit in the grid after setup().
        assertEquals(3, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent send = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.parse("file://" + path), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cell 0 gives the share_failed toast and starts nothing; idling the main looper lets the
        // toast post before it is read.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(preview.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());

        title.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void mp3IsWrappedToTheVideoLengthPlusOneSecondThenMerged() throws Exception {
        create(silentVideo(), copy("tone.mp3"));
        assertTrue(created);
        assertTrue(new MediaApi().getMediaInfo(made.getVideoFilePath()).hasAudio());
        double wrapped = new MediaApi().getAudioInfo(new File(MediaFiles.getAudioDir(), "tone.mp3.m4a").getPath()).getDuration();
        assertTrue(String.valueOf(wrapped), wrapped > 1.9 && wrapped <= 2.0);
    }

    @Test
    public void aBrokenAudioFailsTheMergeAndKeepsTheSilentVideo() throws Exception {
        String video = silentVideo();
        // A text file with an .aac name that holds no media makes the merge fail.
        File broken = tmp.newFile("broken.aac");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("no media at all");
        }
        create(video, broken.getPath());
        // The failure arrives as onVideoChanged(false, null), followed by the
        // record_process_failed toast.
        assertFalse(created);
        assertNull(made);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.record_process_failed),
                ShadowToast.getTextOfLatestToast());
        // The silent source is kept, and nothing is written to the root directory.
        assertTrue(new File(video).exists());
        assertEquals(0, MediaFiles.getRootDir().list().length);
    }
}
