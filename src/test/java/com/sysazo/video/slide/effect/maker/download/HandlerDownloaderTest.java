package com.sysazo.video.slide.effect.maker.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.testing.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandlerDownloaderTest {
    private static final byte[] TRACK = new byte[20000];

    private HttpServer server;
    private final List<String> calls = new ArrayList<>();
    private boolean fileThereOnComplete;

    @Before
    public void startServer() throws IOException {
        for (int i = 0; i < TRACK.length; i++) {
            TRACK[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/files/1.aac");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? TRACK.length : -1);
                OutputStream body = exchange.getResponseBody();
                if (found) {
                    body.write(TRACK);
                }
                body.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private File download(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Audio audio = GsonProvider.getGson().fromJson("{\"downloadUrl\":\"" + url + "\"}", Audio.class);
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
        Idle.until(() -> calls.contains("complete") || calls.contains("error"));
        return saved;
    }

    @Test
    public void audioIsDownloadedIntoTheAudioDirWithProgress() throws IOException {
        File saved = download("/files/1.aac");

        assertEquals("start", calls.get(0));
        assertEquals("progress 100", calls.get(calls.size() - 2));
        assertEquals("complete", calls.get(calls.size() - 1));
        assertTrue(fileThereOnComplete);
        assertArrayEquals(TRACK, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void missingFileReportsFailureAndLeavesNoFile() {
        File saved = download("/files/2.aac");

        assertEquals("error", calls.get(calls.size() - 1));
        assertFalse(calls.contains("complete"));
        assertFalse(saved.exists());
        assertFalse(new File(saved.getPath() + ".temp").exists());
    }
}
