/*
 * Drives the slideshow screens end to end under Robolectric with native graphics. Photos written
 * into a temporary folder are registered with a fake media store, then picked, arranged and opened
 * in the editor. The editor's preview, tabs, stickers, texts and export are checked by sampling
 * drawn pixels or by decoding video frames with jcodec. Every activity opened through start is
 * kept so tearDown can close it after each test. Asynchronous loading, playback and export are
 * awaited through until, which advances the main looper and its clock until a condition holds.
 * Colours are compared per channel with a tolerance, because encoded photos and video frames do
 * not keep exact values.
 */
package com.sysazo.video.slide.effect.maker.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.LocalAudio;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerImageView;
import com.sysazo.video.slide.effect.maker.main.sticker.TextStickerView;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.PhotoActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.sysazo.video.slide.effect.maker.util.Ratios;
import com.sysazo.video.slide.effect.maker.widgets.PhotoPreviewDialog;
import com.sysazo.video.slide.effect.maker.widgets.RatingDialog;
import com.zentertain.video.medialib.MediaApi;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The slideshow path on screen: picker, arrange screen and editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPathTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds every controller made by start, plus the one the empty-editor test builds itself, in
     * creation order. tabsChangeTransitionFrameSpeedAndMusic relies on index 0 being its own
     * editor's controller.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Absolute paths of the three photos written in setUp. Tests pass them to editor or compare
     * picked paths against them.
     */
    private String red, green, blue;

    @Before
    public void setUp() throws Exception {
        // Registers the fake provider under the media store authority, so the picker's image
        // queries reach the rows added below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Two folders give the picker two categories: DCIM/Camera holds one photo and
        // Pictures/Trips holds two. The rising DATE_ADDED values 100, 200 and 300 fix the photos'
        // relative age.
        red = addPhoto("DCIM/Camera/red.jpg", Color.RED, 100);
        green = addPhoto("Pictures/Trips/green.jpg", Color.GREEN, 200);
        blue = addPhoto("Pictures/Trips/blue.jpg", Color.BLUE, 300);
        TestFiles.warmUpDecoder();
    }

    @After
    public void tearDown() {
        // Closes each controller in creation order through pause, stop and destroy, so no activity
        // from one test keeps running into the next.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Writes a 64 x 64 single-colour photo at the given relative path under the temporary folder.
     * It then adds a media store row with that DATA path and DATE_ADDED value and returns the
     * path.
     */
    private String addPhoto(String name, int color, long added) throws Exception {
        String path = TestFiles.photo(new File(folder.getRoot(), name), color, 64, 64);
        MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA, path, MediaStore.Images.ImageColumns.DATE_ADDED, added);
        return path;
    }

    /**
     * Builds the activity through its full launch lifecycle with the given intent and records its
     * controller for tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper, its clock along, until the condition holds (20 s at most). */
    private static void until(BooleanSupplier done) {
        Idle.ticking(done, 20);
    }

    /**
     * Idles the main looper first so the list has laid out its children, then clicks with the
     * position as both index and id. getChildAt(position) matches the adapter position only while
     * the list shows its first item at the top. The second idle runs whatever the click posted.
     */
    private static void click(AbsListView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Renders the laid-out view into an ARGB bitmap of its own size and returns the middle pixel.
     * createBitmap rejects a width of 0, so callers first wait for getWidth() > 0.
     */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * True when red, green and blue each differ by less than 40; alpha is ignored. For example,
     * pure red against (220, 30, 10) passes, but against (200, 0, 0) it fails, because red differs
     * by 55.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /**
     * Reads the text of the TextView with this id. A view of another type throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picksArrangesAndPlaysTheSlideshow() throws Exception {
        // Starts the picker in square mode. Later the editor intent must carry original instead,
        // after the arrange screen's layout button is used.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putExtra("FIT_TYPE", Ratios.AspectRatio.SQUARE);
        final PhotoActivity picker = start(PhotoActivity.class, pick);
        final AbsListView categories = picker.findViewById(R.id.category_photo_list);
        // Waits for the two folder categories to load. The grid then shows the first category,
        // which holds one photo.
        until(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        AbsListView grid = picker.findViewById(R.id.photo_list);
        assertEquals(1, grid.getAdapter().getCount());
        // Picks that photo and then both photos of the second category, so three are chosen. The
        // picker's label has no space before the count, while the arrange screen's label has one.
        click(grid, 0);
        click(categories, 1);
        assertEquals(2, grid.getAdapter().getCount());
        click(grid, 0);
        click(grid, 1);
        assertEquals("Next(3)", text(picker, R.id.text));
        // A long press previews the photo and a tap closes it.
        grid.getChildAt(1).performLongClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo instanceof PhotoPreviewDialog && photo.isShowing());
        ((View) photo.findViewById(R.id.content).getParent()).performClick();
        assertFalse(photo.isShowing());

        // Next records the intent for the arrange screen. The test then starts that screen itself
        // from the recorded intent.
        picker.findViewById(R.id.text).performClick();
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), edit.getComponent().getClassName());
        EditPhotoActivity arrange = start(EditPhotoActivity.class, edit);
        assertEquals("Next (3)", text(arrange, R.id.next));
        AbsListView cells = arrange.findViewById(R.id.grid_view);
        // Idles so the grid has bound its cells before the first cell's views are read.
        shadowOf(getMainLooper()).idle();
        ImageView first = cells.getChildAt(0).findViewById(R.id.photo_view);
        assertEquals(ImageView.ScaleType.CENTER_CROP, first.getScaleType());
        // The original-layout button switches cells from cropped to fitted. The same ImageView is
        // read again after idling.
        arrange.findViewById(R.id.original_layout).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(ImageView.ScaleType.FIT_CENTER, first.getScaleType());
        // Removing cell 0 drops the photo picked first, which leaves two.
        cells.getChildAt(0).findViewById(R.id.remove_view).performClick();
        assertEquals("Next (2)", text(arrange, R.id.next));

        // The editor intent is checked for three things: the single-top flag, so a running editor
        // receives it through onNewIntent; the ratio switched to original; and the order blue then
        // green. That order expects the second category to list blue, the later DATE_ADDED, first.
        arrange.findViewById(R.id.next).performClick();
        Intent editor = shadowOf(arrange).getNextStartedActivity();
        assertTrue((editor.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals(Ratios.AspectRatio.ORIGINAL, editor.getSerializableExtra("FIT_TYPE"));
        List<Photo> order = (List<Photo>) editor.getSerializableExtra("PHOTO");
        assertEquals(List.of(blue, green), List.of(order.get(0).getPath(), order.get(1).getPath()));

        // Opens the editor from the arrange screen's intent, so it receives the same photo list
        // and ratio.
        final MainActivity main = start(MainActivity.class, editor);
        final View preview = main.findViewById(R.id.mock_recorder_view);
        final View play = main.findViewById(R.id.play_button);
        // The screen plays its preview again 100 ms after it shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // Blue is now the first photo, so the preview's middle must turn blue once it is laid out.
        // Play stays hidden while the preview plays, and a tap on the preview pauses it and shows
        // play.
        until(() -> preview.getWidth() > 0 && near(Color.BLUE, centre(preview)));
        assertEquals(View.GONE, play.getVisibility());
        preview.performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        // Paused past the first photo's 2 s, it still shows that photo.
        Thread.sleep(2500);
        // Sleeps 2.5 s of real time, longer than one photo's 2 s, then idles the looper once so
        // anything posted meanwhile runs before the pixel is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(near(Color.BLUE, centre(preview)));
        // A second tap resumes playback, so it moves on to green and play hides again.
        preview.performClick();
        until(() -> near(Color.GREEN, centre(preview)));
        assertEquals(View.GONE, play.getVisibility());
    }

    /**
     * Opens the editor directly, skipping the picker, with one Photo per path in the given order
     * and the square ratio. With no paths it gets an empty list rather than no extra.
     */
    private MainActivity editor(String... paths) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new Photo().setPath(path));
        }
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PHOTO", photos).putExtra("FIT_TYPE", Ratios.AspectRatio.SQUARE));
    }

    /** Taps the tab whose icon has this id. */
    private static void tab(Activity activity, int iconId) {
        ((View) activity.findViewById(iconId).getParent()).performClick();
        // Idles after the click so the tab switch and any toast it posts have happened before the
        // caller checks them.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fetches a RecyclerView item by adapter position through its layout manager, waiting until it
     * is laid out. An item that never gets laid out keeps the wait going up to its 20 s limit.
     */
    private static View item(Activity activity, int listId, int position) {
        final RecyclerView.LayoutManager list = ((RecyclerView) activity.findViewById(listId)).getLayoutManager();
        until(() -> list.findViewByPosition(position) != null);
        return list.findViewByPosition(position);
    }

    @Test
    public void tabsChangeTransitionFrameSpeedAndMusic() throws Exception {
        // Two photos, red then green. The first wait looks for green, so playback has reached the
        // second photo before a transition is picked, and the red that follows shows the restart.
        final MainActivity main = editor(red, green);
        final View preview = main.findViewById(R.id.mock_recorder_view);
        until(() -> preview.getWidth() > 0 && near(Color.GREEN, centre(preview)));
        // A transition choice rebuilds the clips and plays them again from the first photo.
        item(main, R.id.transition_list, 3).performClick();
        until(() -> near(Color.RED, centre(preview)));
        // Only the chosen item shows its border; its neighbour at position 2 must not.
        assertEquals(View.VISIBLE, item(main, R.id.transition_list, 3).findViewById(R.id.border).getVisibility());
        assertEquals(View.GONE, item(main, R.id.transition_list, 2).findViewById(R.id.border).getVisibility());

        tab(main, R.id.frame_icon);
        assertEquals(View.GONE, main.findViewById(R.id.transition_list).getVisibility());
        // Frame 3 has a transparent middle and an opaque edge: pixel (64, 64) has alpha 0 and
        // pixel (2, 64), near the left edge, has alpha 255. Item 0 clears the frame, leaving a
        // BitmapDrawable with no bitmap.
        item(main, R.id.frame_list, 3).performClick();
        ImageView frame = main.findViewById(R.id.frame);
        Bitmap overlay = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(overlay.getPixel(64, 64)));
        assertEquals(255, Color.alpha(overlay.getPixel(2, 64)));
        item(main, R.id.frame_list, 0).performClick();
        assertNull(((BitmapDrawable) frame.getDrawable()).getBitmap());

        // The label starts at the 2 s default, and the assertions expect Total to equal the
        // per-photo time here. Seek bar progress 5 reads as 5 s, so progress maps one to one onto
        // seconds per photo.
        tab(main, R.id.speed_icon);
        assertEquals("Speed: 2s/Pic,  Total: 2s", text(main, R.id.current_speed));
        ((SeekBar) main.findViewById(R.id.speed_seek_bar)).setProgress(5);
        assertEquals("Speed: 5s/Pic,  Total: 5s", text(main, R.id.current_speed));

        tab(main, R.id.music_icon);
        ((ViewGroup) main.findViewById(R.id.music_tab)).getChildAt(1).performClick();
        // The music tab's second child starts the music picker for a result. The result is fed
        // back with a LocalAudio of a real AAC file, whose title the editor must then show.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), pick.intent.getComponent().getClassName());
        File tone = TestFiles.media(folder.getRoot(), "tone.aac");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("MUSIC", new LocalAudio(tone.getPath(), "Tone", 2100, "", "")));
        assertEquals("Tone", text(main, R.id.song_name));

        // Back from the arrange screen with other photos, the preview paused while away ends with its controller.
        ActivityController<?> controller = controllers.get(0);
        // Counts the waiting preview players before the round trip. Pause, stop, restart and
        // start, without a resume, leave the editor started but not resumed, and the wait expects
        // one more paused player. The new intent with one blue photo, followed by resume, must
        // bring the count back down.
        long paused = pausedPreviews();
        controller.pause().stop().restart().start();
        until(() -> pausedPreviews() == paused + 1);
        ArrayList<Photo> photos = new ArrayList<>(List.of(new Photo().setPath(blue)));
        controller.newIntent(new Intent().putExtra("PHOTO", photos).putExtra("FIT_TYPE", Ratios.AspectRatio.SQUARE)).resume();
        assertEquals(paused, pausedPreviews());
    }

    /** Preview players that wait, paused. */
    private static long pausedPreviews() {
        // Scans every live thread's stack and counts those in WAITING state whose frames include
        // MockRecorder.record. Threads in TIMED_WAITING, or waiting elsewhere, are not counted.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getState() == Thread.State.WAITING
                && Arrays.toString(e.getValue()).contains("MockRecorder.record")).count();
    }

    /**
     * Text of the most recent toast, read from its view. If no toast has been shown,
     * getLatestToast gives null and this throws.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Puts the touch at y = 1, one pixel below the view's top. Range drags and the sticker's
     * corner tap use this form.
     */
    private static void touch(View view, int action, float x) {
        touch(view, action, x, 1);
    }

    /**
     * Builds a MotionEvent with down and event times 0 and no meta state, dispatches it through
     * the view's touch handling, and recycles it because obtain draws from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The text dialog's answer. */
    private static void type(String text) {
        // Fills the latest dialog's input and presses OK. An empty string adds no text view, as
        // the first text attempt checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void stickersAndTextsNeedPhotosAndFollowTheirRanges() throws Exception {
        // A plain launch, with no photo extra, opens the empty editor too.
        MainActivity plain = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Without a photo extra the editor shows its empty background, the same state editor()
        // produces with an empty list.
        assertEquals(View.VISIBLE, plain.findViewById(R.id.main_bg).getVisibility());
        // With no photos, the sticker and text tabs each show a tip toast instead of opening, and
        // the sticker container stays gone.
        MainActivity empty = editor();
        tab(empty, R.id.sticker_icon);
        assertEquals(empty.getString(R.string.add_emoji_tip), toast());
        assertEquals(View.GONE, empty.findViewById(R.id.sticker_container).getVisibility());
        tab(empty, R.id.text_icon);
        assertEquals(empty.getString(R.string.add_text_tip), toast());

        final MainActivity main = editor(red, green);
        tab(main, R.id.sticker_icon);
        GridView grid = main.findViewById(R.id.editor_sticker_grid_view);
        // The sticker grid offers 60 items. Clicking item 2 adds a StickerImageView at index 0 of
        // the sticker layer and saves its asset path as the first recent sticker in default
        // preferences.
        assertEquals(60, grid.getAdapter().getCount());
        click(grid, 2);
        ViewGroup stickers = main.findViewById(R.id.editor_main_view);
        final View sticker = stickers.getChildAt(0);
        assertTrue(sticker instanceof StickerImageView);
        assertEquals("images/sticker/s1/s1_3.png", PreferenceManager.getDefaultSharedPreferences(main).getString("recentSticker0", null));
        // Each sticker adds one range row, and the range menu is visible once a row exists.
        ViewGroup rows = main.findViewById(R.id.editor_range_scroll_container_view);
        assertEquals(1, rows.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.editor_range_menu_view).getVisibility());

        // Replayed from the start, then the range's start dragged to its end: the sticker shows
        // during the drag and the playback timer hides it.
        main.findViewById(R.id.button_item_reset).performClick();
        // The hide must come from the timer, because the sticker is still visible right after the
        // drag. Hiding uses INVISIBLE, so the sticker keeps its place in layout.
        drag(rows.getChildAt(0), 0, 1);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        until(() -> sticker.getVisibility() == View.INVISIBLE);

        // Its delete handle takes the row with it.
        touch(sticker, MotionEvent.ACTION_DOWN, 1);
        touch(sticker, MotionEvent.ACTION_UP, 1);
        // The down and up at (1, 1) land on the sticker's top-left corner in its own coordinates.
        // Afterwards the view, its range row and the activity's stickers list are all empty.
        assertEquals(0, stickers.getChildCount());
        assertEquals(0, rows.getChildCount());
        assertTrue(main.stickers.isEmpty());

        tab(main, R.id.text_icon);
        ViewGroup texts = main.findViewById(R.id.text_main_view);
        ((ViewGroup) main.findViewById(R.id.text_menu)).getChildAt(0).performClick();
        // An empty answer adds nothing and leaves the reset button hidden. The second attempt,
        // with Hello, adds the first TextStickerView.
        type("");
        assertEquals(0, texts.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.text_reset).getVisibility());
        ((ViewGroup) main.findViewById(R.id.text_menu)).getChildAt(0).performClick();
        type("Hello");
        final TextStickerView hello = (TextStickerView) texts.getChildAt(0);
        assertEquals("Hello", hello.getText());
        // Its control handle, turned a quarter about the text's centre, turns it a quarter at the same size.
        until(() -> hello.getWidth() > 0);
        // Centre of the text view in its parent's coordinates. dx and dy place the press 80 % of
        // the way from the centre towards the bottom-right corner, kept 2 px inside the edge.
        float cx = hello.getX() + hello.getWidth() / 2f, cy = hello.getY() + hello.getHeight() / 2f;
        float dx = 0.8f * (hello.getWidth() / 2f - 2), dy = 0.8f * (hello.getHeight() / 2f - 2);
        touch(texts, MotionEvent.ACTION_DOWN, cx + dx, cy + dy);
        // The move goes to (cx - dy, cy + dx), which is the vector (dx, dy) turned by 90 degrees
        // with its length kept. Because y grows downwards, that is a clockwise quarter turn,
        // matching a rotation of 90.
        touch(texts, MotionEvent.ACTION_MOVE, cx - dy, cy + dx);
        touch(texts, MotionEvent.ACTION_UP, cx - dy, cy + dx);
        assertEquals(90f, hello.getRotation(), 1f);
        assertEquals(0.8f, hello.getScale(), 0.02f);
        // The text's range row is labelled T1 and carries its own range bar, and the reset button
        // now shows.
        ViewGroup textRows = main.findViewById(R.id.text_range_scroll_container_view);
        assertEquals("T1", ((TextView) textRows.getChildAt(0).findViewById(R.id.item_text_view)).getText().toString());
        assertNotNull(textRows.getChildAt(0).findViewById(R.id.item_sticker_range_seek_bar));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_reset).getVisibility());
    }

    @Test
    public void theRatingDialogShowsOnceFromTheSecondEditorAndOpensTheStore() {
        // The first editor open shows no dialog. The second shows the rating dialog, whose OK
        // starts a view intent for this app's package on the store.
        editor();
        assertNull(ShadowDialog.getLatestDialog());
        editor();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        // A third open adds no dialog, so exactly one has been shown in this test.
        editor();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void photosPickedFromAnEmptyEditorComeBackToItWithItsFrameAndTakeAStickerIntoTheExport() throws Exception {
        // Built by hand rather than through start, so the test can send window focus and a new
        // intent to this controller; it is still registered for tearDown. The photo extra is an
        // empty list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("PHOTO", new ArrayList<Photo>()).putExtra("FIT_TYPE", Ratios.AspectRatio.SQUARE)).setup();
        controllers.add(controller);
        final MainActivity main = controller.get();
        // The window's first focus comes while the editor is empty.
        shadowOf(getMainLooper()).idle();
        // Focus arrives, and a frame is chosen, while no photos are loaded. After the round trip
        // that frame must still be set.
        controller.windowFocusChanged(true);
        tab(main, R.id.frame_icon);
        item(main, R.id.frame_list, 2).performClick();
        ((ViewGroup) main.findViewById(R.id.main_bg)).getChildAt(0).performClick();
        // The empty background's first child starts the picker for a result with request code 2,
        // the same code the start screen uses.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        PhotoActivity picker = start(PhotoActivity.class, pick.intent);
        final AbsListView categories = picker.findViewById(R.id.category_photo_list);
        until(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        click((AbsListView) picker.findViewById(R.id.photo_list), 0);
        picker.findViewById(R.id.text).performClick();
        // The arrange screen's Next intent is delivered to this same editor controller as a new
        // intent, as a single-top launch would be.
        EditPhotoActivity arrange = start(EditPhotoActivity.class, shadowOf(picker).getNextStartedActivity());
        arrange.findViewById(R.id.next).performClick();

        controller.newIntent(shadowOf(arrange).getNextStartedActivity());
        // The record view shows, the frame bitmap chosen while empty remains, and the preview
        // turns red. Red is the one photo picked, the first item of the first category.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_record_view).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.frame)).getDrawable()).getBitmap());
        final View preview = main.findViewById(R.id.mock_recorder_view);
        until(() -> preview.getWidth() > 0 && near(Color.RED, centre(preview)));

        // A sticker's layer is the preview's square, and the export shows the sticker in its middle.
        tab(main, R.id.sticker_icon);
        click((GridView) main.findViewById(R.id.editor_sticker_grid_view), 2);
        View stickers = main.findViewById(R.id.editor_main_view);
        until(() -> stickers.getWidth() > 0);
        assertEquals(Math.min(preview.getWidth(), preview.getHeight()), stickers.getWidth());
        assertEquals(stickers.getWidth(), stickers.getHeight());
        // Clears the starts recorded so far, so the first start seen after Done comes from the
        // export; the wait allows up to 120 s.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.operate).performClick();
        Idle.ticking(() -> shadowOf(main).peekNextStartedActivity() != null, 120);
        String path = ((MyVideo) shadowOf(main).getNextStartedActivity().getSerializableExtra("VIDEO")).getVideoFilePath();
        // Decodes the first frame of the exported file and converts it to RGB. It expects the
        // sticker colour at the centre (320, 320) and red at (160, 160), a quarter of the way in
        // from the corner.
        byte[] first = rgb(FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(path))).getNativeFrame());
        assertTrue(near(0xFFFF3B30, pixel(first, 320, 320)));
        assertTrue(near(Color.RED, pixel(first, 160, 160)));
    }

    /** Drags a range bar's thumb from one fraction of its width to another. */
    private static void drag(View row, float from, float to) {
        final View range = row.findViewById(R.id.item_sticker_range_seek_bar);
        until(() -> range.getWidth() > 0);
        touch(range, MotionEvent.ACTION_DOWN, range.getWidth() * from);
        touch(range, MotionEvent.ACTION_MOVE, range.getWidth() * to);
        touch(range, MotionEvent.ACTION_UP, range.getWidth() * to);
    }

    /**
     * Offset into a packed row-major RGB buffer of a 640-wide frame; for example (320, 320) gives
     * (204,800 + 320) * 3 = 615,360. Adding 128 turns jcodec's signed samples back into 0 to 255,
     * so byte -128 becomes 0 and 127 becomes 255.
     */
    private static int pixel(byte[] rgb, int x, int y) {
        int o = (y * 640 + x) * 3;
        return Color.rgb(rgb[o] + 128, rgb[o + 1] + 128, rgb[o + 2] + 128);
    }

    /** The 640 x 640 frame's RGB bytes. */
    private static byte[] rgb(Picture picture) {
        // Converts a decoded frame from its own colour space into a 640 x 640 RGB picture and
        // returns its single interleaved plane.
        Picture rgb = Picture.create(640, 640, ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        return rgb.getPlaneData(0);
    }

    /** How many pixels are near this colour, and the span of their columns. */
    private static int[] count(byte[] rgb, int color) {
        // Result is {count, leftmost column, rightmost column}, starting at {0, 640, -1} so the
        // first match sets both bounds. With no match it stays {0, 640, -1}. All 409,600 pixels
        // are tested with near.
        int[] found = {0, 640, -1};
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 640; x++) {
                if (near(color, pixel(rgb, x, y))) {
                    found[0]++;
                    found[1] = Math.min(found[1], x);
                    found[2] = Math.max(found[2], x);
                }
            }
        }
        return found;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void doneExportsTheSlideshowWithFrameStickersTextAndMusicThenOpensThePreview() throws Exception {
        // Three photos: red, blue, green. Progress 1 below sets one second per photo.
        final MainActivity main = editor(red, blue, green);
        final View preview = main.findViewById(R.id.mock_recorder_view);
        until(() -> preview.getWidth() > 0);
        // Window focus goes to the editor's own controller, the last one registered.
        controllers.get(controllers.size() - 1).windowFocusChanged(true);
        tab(main, R.id.speed_icon);
        ((SeekBar) main.findViewById(R.id.speed_seek_bar)).setProgress(1);
        tab(main, R.id.frame_icon);
        item(main, R.id.frame_list, 3).performClick();
        tab(main, R.id.music_icon);
        ((ViewGroup) main.findViewById(R.id.music_tab)).getChildAt(1).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        File tone = TestFiles.media(folder.getRoot(), "tone.aac");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("MUSIC", new LocalAudio(tone.getPath(), "Tone", 2100, "", "")));
        // A red sticker over the last 40 % of the video, a white text over its first 40 %.
        tab(main, R.id.sticker_icon);
        click((GridView) main.findViewById(R.id.editor_sticker_grid_view), 2);
        // Moves the start thumb from 0 to 60 %, leaving the sticker on the last 40 %.
        drag(((ViewGroup) main.findViewById(R.id.editor_range_scroll_container_view)).getChildAt(0), 0, 0.6f);
        tab(main, R.id.text_icon);
        ((ViewGroup) main.findViewById(R.id.text_menu)).getChildAt(0).performClick();
        type("Hello");
        // Pulls the end thumb from 100 % to 40 %, so the text covers the first 40 %.
        drag(((ViewGroup) main.findViewById(R.id.text_range_scroll_container_view)).getChildAt(0), 1, 0.4f);
        TextStickerView text = (TextStickerView) ((ViewGroup) main.findViewById(R.id.text_main_view)).getChildAt(0);
        // Scales the text's on-screen width to the 640-px export; for example, a 250-px rect on a
        // 500-px layer gives 320. The integer division rounds down.
        int textWidth = text.getStickerRect().width() * 640 / main.findViewById(R.id.text_main_view).getWidth();

        main.findViewById(R.id.operate).performClick();
        // The progress dialog must appear during the export and be dismissed by the time the
        // preview screen starts.
        until(() -> ShadowDialog.getLatestDialog() instanceof RecordProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        Idle.ticking(() -> shadowOf(main).peekNextStartedActivity() != null, 120);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("FROM_PHOTO_VIDEO", opened.getStringExtra("FROM"));
        String path = ((MyVideo) opened.getSerializableExtra("VIDEO")).getVideoFilePath();
        // MediaApi inspects the output for an audio track, which must come from the chosen tone.
        assertTrue(new MediaApi().getMediaInfo(path).hasAudio());

        // 1 s a photo: a 330 ms still of the first, two 990 ms transitions and a 500 ms fade.
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(path)));
        // Every frame is read in order, and frames 6, 45, 62 and 84 are kept. The text covers
        // frames up to about 0.4 x 85 = 34, and the sticker starts at about 0.6 x 85 = 51. So
        // frame 6 has text only, frame 45 has neither, and frames 62 and 84 have the sticker only.
        assertEquals(85, grab.getVideoTrack().getMeta().getTotalFrames());
        byte[][] frames = new byte[85][];
        for (int i = 0; i < 85; i++) {
            Picture picture = grab.getNativeFrame();
            if (i == 6 || i == 45 || i == 62 || i == 84) {
                frames[i] = rgb(picture);
            }
        }
        // The frame's yellow border is over every frame, the photos show inside it.
        for (int i : new int[]{6, 45, 62, 84}) {
            // Pixel (8, 320) lies on the left border at mid-height.
            assertTrue(near(0xFFFFE436, pixel(frames[i], 8, 320)));
        }
        // Frame 6 falls in the first photo's still, which is red. Frame 62 shows green, the third
        // photo.
        assertTrue(near(Color.RED, pixel(frames[6], 160, 160)));
        assertTrue(near(Color.GREEN, pixel(frames[62], 160, 160)));
        // The text as wide as on screen, each sticker only in its range, which is a share of the whole video.
        int sticker = 0xFFFF3B30;
        int[] white = count(frames[6], Color.WHITE);
        // The white span must exceed 80 % of the scaled text width. Frames 45 and 62 must contain
        // no white pixel at all.
        assertTrue(white[2] - white[1] > textWidth * 0.8);
        assertEquals(0, count(frames[45], Color.WHITE)[0]);
        assertEquals(0, count(frames[45], sticker)[0]);
        assertEquals(0, count(frames[62], Color.WHITE)[0]);
        assertTrue(near(sticker, pixel(frames[62], 320, 320)));
        assertTrue(near(sticker, pixel(frames[84], 320, 320)));
    }

    @Test
    public void aFailedExportShowsTheFailureAndLeavesNoFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // No record folder can be made.
        assertTrue(new File(app.getExternalFilesDir(null), "record").createNewFile());
        // A plain file named record sits in both the external and the internal files directory, so
        // neither place can hold a directory of that name.
        assertTrue(new File(app.getFilesDir(), "record").createNewFile());
        MainActivity main = editor(red);
        main.findViewById(R.id.operate).performClick();
        // The export must end with the failure toast and the progress dialog closed. No screen may
        // be started, and no .mp4 may exist anywhere under the external files directory.
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.photo_photo_video_record_failure), toast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecordProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(Files.walk(app.getExternalFilesDir(null).toPath()).anyMatch(f -> f.toString().endsWith(".mp4")));
    }
}
