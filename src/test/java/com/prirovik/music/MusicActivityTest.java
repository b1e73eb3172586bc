/*
 * Tests the music picker MusicActivity under Robolectric against a CatalogueServer started for
 * each test. The server's URL becomes the UrlResolver base before the activity opens. Each test
 * opens the activity and waits with Idle for the fragment it needs and that fragment's view. It
 * then taps grids, rows and buttons and reads adapters and on-screen labels. Every MediaPlayer
 * made is recorded through a shadow listener, and playing() judges only the most recent one. A
 * chosen track comes back as a serializable Audio under MUSIC in the result intent.
 */
package com.prirovik.music;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirovik.http.UrlResolver;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.music.fragments.DubsCategoryFragment;
import com.prirovik.music.fragments.DubsFragment;
import com.prirovik.music.fragments.LocalFragment;
import com.prirovik.music.fragments.MusicCategoryFragment;
import com.prirovik.music.fragments.MusicFragment;
import com.prirovik.music.fragments.SearchMusicFragment;
import com.prirovik.music.server.CatalogueServer;
import com.prirovik.music.widgets.MusicDownloadProgressDialog;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    /**
     * Shadows of every MediaPlayer made, in creation order; playing() looks only at the last.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Set by open(); find, fragment and label all read it, so open must come first.
     */
    private MusicActivity activity;

    @Before
    public void setUp() throws Exception {
        // The base URL must be set before open so the first catalogue load reaches this server.
        UrlResolver.getInstance().setBaseUrl(CatalogueServer.start(0));
        // Every source reports a duration of 1578 ms and no preparation delay, so a player can be
        // prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1578, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // Stopped after each test; the outage test also stops it itself before opening.
        CatalogueServer.stop();
    }

    private void open() {
        // Runs create, start and resume; fragments attach on later idles, which is why fragment()
        // waits.
        activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Waits until the fragment is attached and has created its view, then looks it up again.
        Idle.until(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Searches only the activity's own fragment list, not child managers; the first instance
        // of the type wins, and null means none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        // Unchecked cast: a wrong type fails with ClassCastException at the caller's assignment.
        return (T) fragment.getView().findViewById(id);
    }

    /** Taps the grid's cell of the index-th category (the hot header fills the first row). */
    private static void tapCategory(AdapterView<?> grid, int index) {
        // Cells 0 to 2 are the hot header row, so category index 1 is position 4; the wait needs
        // the adapter to hold that cell.
        Idle.until(() -> grid.getAdapter().getCount() > 3 + index);
        int position = 3 + index;
        // The clicked view is a fresh cell built by the adapter, and the id passed is 0.
        grid.performItemClick(grid.getAdapter().getView(position, null, (ViewGroup) grid), position, 0);
        Idle.until(() -> true);
    }

    private static ListView filledList(Fragment fragment) {
        ListView list = view(fragment, R.id.music_list_view);
        // Rows arrive after the network load, so wait until any are in.
        Idle.until(() -> adapter(list).getCount() > 0);
        return list;
    }

    private static AudioAdapter adapter(AdapterView<?> list) {
        // A ListView with headers or footers wraps its adapter in HeaderViewListAdapter;
        // unwrapping reaches the AudioAdapter and its getAudio.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return (AudioAdapter) (adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    private static View row(AdapterView<?> list, int position) {
        // Builds a new row view from the adapter, separate from the row on screen; label reads the
        // on-screen one instead.
        return adapter(list).getView(position, null, (ViewGroup) list);
    }

    /** The action label of the position-th row as shown on screen. */
    private static String label(AdapterView<?> list, int position) {
        // Turns the adapter position into a child index by subtracting the first visible position,
        // so the row must be on screen.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.action)).getText()
                .toString();
    }

    private boolean playing() {
        // True only while the newest player is STARTED; with no player made yet it is false.
        return !players.isEmpty() && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void categoriesOpenTheirTracksATapPlaysAndBackReturns() {
        open();
        MusicCategoryFragment categories = fragment(MusicCategoryFragment.class);
        AdapterView<?> grid = view(categories, R.id.category_grid_view);
        // Three header cells plus three categories.
        Idle.until(() -> grid.getAdapter().getCount() == 3 + 3);

        // A hot row's play button plays it.
        AdapterView<?> hot = (AdapterView<?>) ((ViewGroup) grid.getAdapter().getView(0, null, (ViewGroup) grid)).getChildAt(0);
        Idle.until(() -> hot.getAdapter().getCount() == 5);
        row(hot, 0).findViewById(R.id.action).performClick();
        Idle.until(this::playing);
        assertTrue(playing());
        // Slow Waves shares the hot track's tone file but is a track of its own.
        assertEquals("Slow Waves", adapter(hot).getAudio(2).getTitle());
        // Slow Waves, at index 2, still reads the play label while row 0 plays.
        assertEquals(activity.getString(R.string.music_play), label(hot, 2));

        // Opening Rock stops the hot track and shows the track list titled Rock, with three rows.
        tapCategory(grid, 1);
        MusicFragment tracks = fragment(MusicFragment.class);
        assertFalse(playing());
        assertEquals("Rock", ((TextView) view(tracks, R.id.title_bar).findViewById(R.id.title)).getText().toString());
        ListView list = filledList(tracks);
        assertEquals(3, adapter(list).getCount());

        // A row tap plays its track once the looper clock has moved on 100 ms.
        list.performItemClick(row(list, 1), 1, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Idle.until(this::playing);
        assertTrue(playing());
        // The rows on screen, not fresh ones, show the playing label on the playing track alone.
        assertEquals(activity.getString(R.string.music_replay), label(list, 1));
        assertEquals(activity.getString(R.string.music_play), label(list, 0));
        assertEquals(activity.getString(R.string.music_play), label(list, 2));

        // The first Back pops the track list, stops playback and shows the main container again
        // without finishing; the second Back finishes the activity.
        activity.onBackPressed();
        Idle.until(() -> true);
        assertEquals(null, find(MusicFragment.class));
        assertFalse(playing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_container).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dubsHeaderFitsItsHotTracksAndACategoryOpensItsDubs() {
        open();
        DubsCategoryFragment dubs = fragment(DubsCategoryFragment.class);
        ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0).performClick();
        AdapterView<?> grid = view(dubs, R.id.category_grid_view);
        // The dubs tab was picked through indicator child 0; its grid has two categories after the
        // three header cells, and index 1 opens Movie.
        tapCategory(grid, 1);
        assertEquals(3 + 2, grid.getAdapter().getCount());

        View header = ((ViewGroup) grid.getAdapter().getView(0, null, (ViewGroup) grid)).getChildAt(0);
        // The hot header is sized to exactly three list rows: 3 times music_list_item_height
        // pixels.
        assertEquals(3 * activity.getResources().getDimensionPixelSize(R.dimen.music_list_item_height),
                header.getLayoutParams().height);
        DubsFragment movie = fragment(DubsFragment.class);
        // Dubs titles sit in the title bar's text view, not in its title view as on the music
        // side.
        assertEquals("Movie", ((TextView) view(movie, R.id.title_bar).findViewById(R.id.text)).getText().toString());
        AudioAdapter tracks = adapter(filledList(movie));
        assertEquals(2, tracks.getCount());
        // Both Movie tracks load, the first marked as dubs.
        assertTrue(Audio.isDubs(tracks.getAudio(0)));
    }

    @Test
    public void useDownloadsTheTrackWithProgressThenReturnsIt() {
        open();
        // Category 2 lists Slow Waves first.
        tapCategory(view(fragment(MusicCategoryFragment.class), R.id.category_grid_view), 2);
        ListView list = filledList(fragment(MusicFragment.class));
        Audio audio = adapter(list).getAudio(0);

        // The first Use downloads: the progress dialog shows, then the wait lasts until the file
        // exists and the row's label has left downloading. The activity stays open throughout.
        row(list, 0).findViewById(R.id.use).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof MusicDownloadProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MusicDownloadProgressDialog);
        Idle.until(() -> new File(audio.getDownloadPath()).isFile() && !((TextView) row(list, 0).findViewById(R.id.action)).getText().toString()
                .equals(activity.getString(R.string.music_downloading)));
        assertFalse(activity.isFinishing());

        // Once the track is downloaded, Use finishes with RESULT_OK and the Audio under MUSIC, the
        // extra the trimmer test hands to TrimActivity.
        row(list, 0).findViewById(R.id.use).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Audio chosen = (Audio) shadowOf(activity).getResultIntent().getSerializableExtra("MUSIC");
        assertEquals("Slow Waves", chosen.getTitle());
        assertTrue(new File(chosen.getDownloadPath()).isFile());
    }

    @Test
    public void localTabReturnsADeviceTrackWithoutDownload() throws Exception {
        // A tiny file: only its path, title and duration matter to the asserts.
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // One MediaStore audio row flagged IS_MUSIC, with a 2000 ms duration.
        MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA, song.getPath(),
                MediaStore.Audio.Media.TITLE, "My Song", MediaStore.Audio.Media.DURATION, 2000L,
                MediaStore.Audio.Media.ARTIST, "Me", MediaStore.Audio.Media.ALBUM, "Album", MediaStore.Audio.Media.IS_MUSIC, 1);
        open();
        LocalFragment local = fragment(LocalFragment.class);
        ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(2).performClick();
        // Indicator child 2 opened the local tab just before this.
        ListView list = filledList(local);
        // One load brings every device track: no more pages, so the load-more footer goes.
        ListAdapter rows = list.getAdapter();
        // The footer is the wrapped adapter's last row.
        View footer = rows.getView(rows.getCount() - 1, null, list);
        assertEquals(View.GONE, footer.findViewById(R.id.load_more).getVisibility());

        // Use on a local row finishes at once with no download step. The result keeps the file's
        // own path, is local but not a template, and carries the title and duration from
        // MediaStore.
        row(list, 0).findViewById(R.id.use).performClick();
        assertTrue(activity.isFinishing());
        Audio chosen = (Audio) shadowOf(activity).getResultIntent().getSerializableExtra("MUSIC");
        assertTrue(LocalAudio.isLocal(chosen));
        assertFalse(LocalAudio.isTemplate(chosen));
        assertEquals(song.getPath(), chosen.getDownloadPath());
        assertEquals("My Song", chosen.getTitle());
        assertEquals(2000, chosen.getDuration());
    }

    @Test
    public void searchListsMatchingTracksAndAnEmptyQueryNone() {
        open();
        // The title bar's image opens search.
        activity.findViewById(R.id.main_title_bar).findViewById(R.id.image).performClick();
        SearchMusicFragment search = fragment(SearchMusicFragment.class);
        EditText text = view(search, R.id.search_view);

        // The query "a" matches at least ten tracks, with Pop Song 1 first.
        text.setText("a");
        view(search, R.id.search_button).performClick();
        ListView list = filledList(search);
        AudioAdapter adapter = adapter(list);
        assertEquals("Pop Song 1", adapter.getAudio(0).getTitle());
        assertTrue(adapter.getCount() >= 10);

        // A blank query empties the same adapter held from the first search, and the empty view
        // shows.
        text.setText("");
        view(search, R.id.search_button).performClick();
        Idle.until(() -> view(search, R.id.data_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getCount());
        assertEquals(View.VISIBLE, view(search, R.id.data_empty_view).getVisibility());
    }

    @Test
    public void withTheServerDownTheErrorShowsAndRetryLoadsOnceItIsUp() throws Exception {
        // Stopped before open so the first load fails and the error view shows.
        CatalogueServer.stop();
        open();
        MusicCategoryFragment categories = fragment(MusicCategoryFragment.class);
        View error = view(categories, R.id.network_error_view);
        Idle.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // A new server and base URL come first; the error view's last child then reloads the
        // categories.
        UrlResolver.getInstance().setBaseUrl(CatalogueServer.start(0));
        ViewGroup errorView = (ViewGroup) error;
        errorView.getChildAt(errorView.getChildCount() - 1).performClick();
        AdapterView<?> grid = view(categories, R.id.category_grid_view);
        // After the reload the grid holds three cells with Pop first, and the error view is gone.
        Idle.until(() -> grid.getAdapter().getCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("Pop", ((AudioCategory) grid.getAdapter().getItem(0)).getDisplayName());
    }
}
