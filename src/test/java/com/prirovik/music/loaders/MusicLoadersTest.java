/*
 * Drives the music list loaders against a local catalogue server and checks the order of their
 * listener callbacks. Before each test the server is started and its base URL is handed to the
 * shared UrlResolver, and after each test it is stopped. The listener adds a label to calls for
 * each start, result and error, and keeps the last loaded list in result, so each test compares
 * calls with the exact sequence it expects.
 */
package com.prirovik.music.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirovik.http.RequestParams;
import com.prirovik.http.UrlResolver;
import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.listeners.ListFragmentListener;
import com.prirovik.music.server.CatalogueServer;
import com.sysazo.video.slide.effect.maker.testing.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicLoadersTest {
    /**
     * Labels in callback order; "result N" carries the list's count at the moment of that call.
     */
    private final List<String> calls = new ArrayList<>();
    private AudioListResult result;
    private String base;

    private final ListFragmentListener listener = new ListFragmentListener() {
        @Override
        public void onListLoaded(AudioListResult listResult) {
            result = listResult;
        }

        @Override
        public void onListLoadStarted() {
            calls.add("start");
        }

        @Override
        public void onListResult(AudioListResult listResult) {
            calls.add("result " + listResult.getCount());
        }

        @Override
        public void onListError(AudioListResult listResult, RequestParams requestParams) {
            calls.add("error");
        }
    };

    @Before
    public void startServer() throws Exception {
        base = CatalogueServer.start(0);
        UrlResolver.getInstance().setBaseUrl(base);
    }

    @After
    public void stopServer() {
        CatalogueServer.stop();
    }

    /**
     * Builds a category from JSON with only its id set.
     */
    private static AudioCategory category(String id) {
        return GsonProvider.getGson().fromJson("{\"id\":\"" + id + "\"}", AudioCategory.class);
    }

    @Test
    public void categoryTracksArePagedUntilTheNextUrlIsEmpty() {
        ListLoader loader = new MusicListLoader(category("pop"), listener);
        loader.load();
        // The first page holds 10 tracks, and hasMore must still be true after it.
        Idle.until(() -> calls.contains("result 10"));
        assertTrue(loader.hasMore());
        Audio first = (Audio) result.getList().get(0);
        assertEquals("Pop Song 1", first.getTitle());
        assertTrue(first.getDownloadUrl().startsWith(base + "files/"));
        assertFalse(Audio.isDubs(first) || LocalAudio.isLocal(first));

        loader.load();
        // The count is cumulative: the second page brings the list to 12, so item 11 is "Pop Song
        // 12", and hasMore turns false.
        Idle.until(() -> calls.contains("result 12"));
        assertFalse(loader.hasMore());
        // A load once no page is left must start nothing, which is why the expected call list
        // below has no third "start".
        loader.load();
        Idle.until(() -> true);

        assertEquals(Arrays.asList("start", "result 10", "start", "result 12"), calls);
        assertEquals("Pop Song 12", ((Audio) result.getList().get(11)).getTitle());
    }

    @Test
    public void aFailedLoadIsReportedAndReloadLoadsAgain() throws Exception {
        // Stopping the server first makes the hot loader's request fail, so the listener sees
        // "error" after "start".
        CatalogueServer.stop();
        ListLoader loader = new MusicHotLoader(listener);
        loader.load();
        Idle.until(() -> calls.contains("error"));

        // The restarted server's base URL is handed to the resolver again before reload asks for
        // the list.
        UrlResolver.getInstance().setBaseUrl(CatalogueServer.start(0));
        loader.reload();
        Idle.until(() -> calls.contains("result 5"));

        assertEquals(Arrays.asList("start", "error", "start", "result 5"), calls);
    }
}
