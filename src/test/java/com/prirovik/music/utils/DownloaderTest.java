/*
 * Checks that Downloader fetches a track from the local catalogue server, writes it to the track's
 * download path and reports each step through its listener. Each callback is logged as a label in
 * calls. The server starts before each test, and after each test the downloader is released before
 * the server stops.
 */
package com.prirovik.music.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.server.CatalogueServer;
import com.sysazo.video.slide.effect.maker.testing.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final List<String> calls = new ArrayList<>();
    private String base;

    private final Downloader downloader = new Downloader(new Downloader.DownloadListener() {
        @Override
        public void onDownloadStarted() {
            calls.add("started");
        }

        @Override
        public void onDownloadProgress(int progress) {
            calls.add("progress " + progress);
        }

        @Override
        public void onDownloadFailed() {
            calls.add("failed");
        }

        @Override
        public void onDownloadFinished() {
            calls.add("finished");
        }

        @Override
        public void onDownloadCancelled() {
            calls.add("cancelled");
        }
    });

    @Before
    public void startServer() throws Exception {
        base = CatalogueServer.start(0);
    }

    @After
    public void stopServer() {
        downloader.release();
        CatalogueServer.stop();
    }

    /**
     * Builds a track titled "Tone" whose download URL points under the server's files/tone/ path.
     */
    private Audio track(String file) {
        return GsonProvider.getGson().fromJson("{\"title\":\"Tone\",\"downloadUrl\":\"" + base + "files/tone/" + file + "\"}",
                Audio.class);
    }

    @Test
    public void downloadSavesTheTrackAtItsDownloadPathAndPlaysIt() throws Exception {
        Audio audio = track("tone-a.aac");
        downloader.play(audio, true);
        // isDownloading must already be true when play returns, before any idling.
        assertTrue(downloader.isDownloading(audio));
        Idle.until(() -> calls.contains("finished"));

        assertEquals("started", calls.get(0));
        assertTrue(calls.contains("progress 100"));
        assertEquals("finished", calls.get(calls.size() - 1));
        // The saved file must match the stub file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/files/tone-a.aac").toPath()),
                Files.readAllBytes(new File(audio.getDownloadPath()).toPath()));
        assertFalse(downloader.isDownloading(audio));
        // A separately built track with the same URL counts as playing, so the check does not
        // hinge on the Audio instance.
        assertTrue(downloader.isPlaying(track("tone-a.aac")));

        // A saved track is not fetched again.
        calls.clear();
        // With the file already saved, play reports only "finished", at once, with no "started"
        // and no progress.
        downloader.play(audio, true);
        assertEquals("[finished]", calls.toString());
    }

    @Test
    public void aMissingTrackFailsAndLeavesNoFile() {
        Audio audio = track("none.aac");
        downloader.play(audio, true);
        // A URL with no file behind it ends in "failed", with no finished call, no file at the
        // download path and neither state flag left set.
        Idle.until(() -> calls.contains("failed"));

        assertFalse(calls.contains("finished"));
        assertFalse(new File(audio.getDownloadPath()).exists());
        assertFalse(downloader.isDownloading(audio) || downloader.isPlaying(audio));
    }
}
