package com.prirovik.music.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.prirovik.http.RequestParams;
import com.prirovik.http.UrlResolver;
import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.Idle;
import com.prirovik.music.adapters.DubsCategoryAdapter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.data.CategoryListResult;
import com.prirovik.music.listeners.CategoryFragmentListener;
import com.prirovik.music.listeners.ListFragmentListener;
import com.prirovik.music.server.CatalogueServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicLoadersTest {
    private final List<String> calls = new ArrayList<>();
    private AudioListResult result;
    private String base;

    private final ListFragmentListener listener = new ListFragmentListener() {
        @Override
        public void onHotListLoaded(AudioListResult listResult) {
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

    private static AudioCategory category(String id) {
        return GsonProvider.getGson().fromJson("{\"id\":\"" + id + "\"}", AudioCategory.class);
    }

    @Test
    public void categoryTracksArePagedUntilTheNextUrlIsEmpty() {
        ListLoader loader = new MusicListLoader(category("pop"), listener);
        loader.load();
        Idle.until(() -> calls.contains("result 10"));
        assertTrue(loader.hasMore());
        Audio first = (Audio) result.getList().get(0);
        assertEquals("Pop Song 1", first.getTitle());
        assertTrue(first.getDownloadUrl().startsWith(base + "files/"));
        assertFalse(Audio.isDubs(first) || LocalAudio.isLocal(first));

        loader.load();
        Idle.until(() -> calls.contains("result 12"));
        assertFalse(loader.hasMore());
        loader.load();
        Idle.until(() -> true);

        assertEquals(Arrays.asList("start", "result 10", "start", "result 12"), calls);
        assertEquals("Pop Song 12", ((Audio) result.getList().get(11)).getTitle());
    }

    @Test
    public void aFailedLoadIsReportedAndReloadLoadsAgain() throws Exception {
        CatalogueServer.stop();
        ListLoader loader = new MusicHotLoader(listener);
        loader.load();
        Idle.until(() -> calls.contains("error"));

        UrlResolver.getInstance().setBaseUrl(CatalogueServer.start(0));
        loader.reload();
        Idle.until(() -> calls.contains("result 5"));

        assertEquals(Arrays.asList("start", "error", "start", "result 5"), calls);
    }

    @Test
    public void dubsCategoriesFillTheAdapterAndTheirTracksAreDubs() {
        final DubsCategoryAdapter adapter = new DubsCategoryAdapter(RuntimeEnvironment.getApplication());
        new DubsCategoryLoader(new CategoryFragmentListener() {
            @Override
            public void onCategoryListLoaded(CategoryListResult listResult) {
                adapter.setData(listResult);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void onCategoryListResult(CategoryListResult listResult) {
                calls.add("categories");
            }

            @Override
            public void onCategoryListError(CategoryListResult listResult, RequestParams requestParams) {
                calls.add("error");
            }
        }).load();
        Idle.until(() -> calls.contains("categories"));
        assertEquals(2, adapter.getCount());
        assertEquals("Movie", adapter.getCategory(1).getDisplayName());

        new DubsListLoader(adapter.getCategory(1), listener).load();
        Idle.until(() -> calls.contains("result 2"));
        assertTrue(Audio.isDubs((Audio) result.getList().get(0)));
    }

    @Test
    public void localLoaderListsMediaStoreMusic() {
        final MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM});
        cursor.addRow(new Object[]{"/sdcard/Music/song.mp3", "Song", 2000L, "Singer", "Album"});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? cursor : null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        ListLoader loader = new LocalListLoader(RuntimeEnvironment.getApplication(), listener);
        loader.load();
        Idle.until(() -> calls.contains("result 1"));

        Audio song = (Audio) result.getList().get(0);
        assertTrue(LocalAudio.isLocal(song));
        assertFalse(LocalAudio.isTemplate(song));
        assertEquals("/sdcard/Music/song.mp3", song.getDownloadPath());
        assertEquals("Song", song.getTitle());
        assertEquals(2000, song.getDuration());
        assertFalse(loader.hasMore());
    }
}
