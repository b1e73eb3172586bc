/*
 * Checks that HandlerDownloader saves audio fetched over HTTP into MediaFiles' audio dir.
 * download() builds the track, starts the download, waits until it completes or fails and returns
 * the file it should have written. Every listener call is logged in calls and must run on the main
 * looper. The cases are a stub file from the catalogue server, a missing file, and bodies of
 * unknown or zero length served by a local JDK HttpServer.
 */
package com.sysazo.video.slide.effect.maker.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.server.CatalogueServer;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandlerDownloaderTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Set in onComplete to whether the file existed at that moment, because the file must be in
     * place before completion is reported.
     */
    private boolean fileThereOnComplete;
    private String base;

    @Before
    public void startServer() throws IOException {
        base = CatalogueServer.start(0);
    }

    @After
    public void stopServer() {
        CatalogueServer.stop();
    }

    private File download(String url) {
        Audio audio = GsonProvider.getGson().fromJson("{\"downloadUrl\":\"" + url + "\"}", Audio.class);
        // The expected name is the hash of the URL plus ".aac", so each URL maps to its own file.
        final File saved = new File(MediaFiles.getAudioDir(), MediaFiles.hashString(url) + ".aac");
        HandlerDownloader.Builder.forAudio(audio).setListener(new DownloadTask.DownloadListener() {
            private void record(String call) {
                assertTrue(Looper.myLooper() == getMainLooper());
                calls.add(call);
            }

            @Override
            public void onStart() {
                record("start");
            }

            @Override
            public void onProgress(int progress) {
                record("progress " + progress);
            }

            @Override
            public void onError() {
                record("error");
            }

            @Override
            public void onComplete() {
                fileThereOnComplete = saved.exists();
                record("complete");
            }
        }).build().start();
        // Waits for either end state, so the failure test returns just as the success tests do.
        Idle.until(() -> calls.contains("complete") || calls.contains("error"));
        return saved;
    }

    @Test
    public void audioIsDownloadedIntoTheAudioDirWithProgress() throws IOException {
        File saved = download(base + "files/tone/tone-a.aac");

        assertEquals("start", calls.get(0));
        // Progress must reach 100 as the last call before completion.
        assertEquals("progress 100", calls.get(calls.size() - 2));
        assertEquals("complete", calls.get(calls.size() - 1));
        assertTrue(fileThereOnComplete);
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/files/tone-a.aac").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void missingFileReportsFailureAndLeavesNoFile() {
        File saved = download(base + "files/tone/none.aac");

        assertEquals("error", calls.get(calls.size() - 1));
        assertFalse(calls.contains("complete"));
        assertFalse(saved.exists());
        // No partial file may remain after the failure, neither the final name nor the ".temp" one
        // beside it.
        assertFalse(new File(saved.getPath() + ".temp").exists());
    }

    @Test
    public void bodiesOfUnknownOrNoLengthAreSavedWhole() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length 0 sends the body chunked (unknown length), -1 sends an empty one.
            byte[] body = exchange.getRequestURI().getPath().endsWith("chunked") ? new byte[]{1, 2, 3} : new byte[0];
            exchange.sendResponseHeaders(200, body.length > 0 ? 0 : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            assertEquals(3, download(url + "chunked").length());
            // With no length known in advance, no progress call is expected, only start and
            // complete.
            assertEquals(List.of("start", "complete"), calls);
            calls.clear();
            // "empty" hashes to a different file than "chunked", and the saved length must be 0.
            assertEquals(0, download(url + "empty").length());
            assertEquals(List.of("start", "complete"), calls);
        } finally {
            // stop(0) shuts the server down without waiting, even when an assertion has failed.
            server.stop(0);
        }
    }
}
