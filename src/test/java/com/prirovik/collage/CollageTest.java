/*
 * Drives the collage maker in MainActivity under Robolectric with native graphics. Each test
 * starts from a fake MediaStore holding three single-colour photos in two albums, then walks the
 * real screens by clicking views and adapter items. After each action, idle runs the main looper
 * 400 ms ahead, and await keeps idling while decoding, blurring and saving finish on other
 * threads. makeCollage is the shared path the editor tests build on. Colours are compared through
 * nearest because the photos are JPEGs, whose pixels drift from pure values.
 */
package com.prirovik.collage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovik.collage.fragment.EditorShareFragment;
import com.prirovik.collage.fragment.GalleryAlbumFragment;
import com.prirovik.collage.fragment.GalleryFragment;
import com.prirovik.collage.fragment.GridFragment;
import com.prirovik.common.ui.CutImageView;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.LocalAudio;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerImageView;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The collage maker, from its template grid to the saved image and video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /**
     * Holds the generated photos and audio for one test and is deleted after it, so tests never
     * share media files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Writes a 200x100 JPEG of one colour and registers it with its path, album bucket and date
     * taken. Albums group by bucket id, and the test comments treat a higher date as newer.
     */
    private void addPhoto(String name, int color, int bucket, String album, long date) throws Exception {
        MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "_data", TestFiles.photo(new File(tmp.getRoot(), name), color, 200, 100),
                "bucket_id", bucket, "bucket_display_name", album, "datetaken", date);
    }

    @Before
    public void setUp() throws Exception {
        TestFiles.warmUpDecoder();
        // Granted before the activity is built, so the gallery can query media at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered before the activity exists, so every media query reaches the fake provider
        // and not an empty one.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Camera (bucket 1) gets red at date 1 and blue at date 2, Screens (bucket 2) gets green,
        // giving two albums of two and one photos.
        addPhoto("red.jpg", Color.RED, 1, "Camera", 1);
        addPhoto("blue.jpg", Color.BLUE, 1, "Camera", 2);
        addPhoto("green.jpg", Color.GREEN, 2, "Screens", 3);
        idle();
    }

    @After
    public void tearDown() {
        // ImageLoader is a process-wide singleton; destroying it stops its work and drops its
        // configuration so the next test starts from a fresh one.
        ImageLoader.getInstance().destroy();
    }

    /** Runs the main looper, its clock included, until work on other threads is done (40 s at most). */
    private static void await(BooleanSupplier done) {
        Idle.ticking(done, 40);
    }

    private static void idle() {
        // Advances the paused looper clock by 400 ms, so runnables posted with short delays also
        // run, not just those due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // performItemClick needs an item view, so one is built from the adapter for that position,
        // with the id equal to the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private CutImageView cell(int slot) {
        // Slots map to child indexes of the cell container, so slot 1 is the second cell.
        return (CutImageView) ((ViewGroup) view(R.id.editor_cut_image_container)).getChildAt(slot);
    }

    /** Template 1_0 (two cells), both photos of the Camera album, then OK. */
    private void makeCollage() throws Exception {
        clickItem((AdapterView<?>) view(R.id.grid_view), 5);
        // Index 1 of the album list is Camera; the first test shows index 0 is Screens.
        clickItem((AdapterView<?>) view(R.id.gallery_album_list_view), 1);
        AdapterView<?> photos = (AdapterView<?>) view(R.id.gallery_grid);
        clickItem(photos, 0);
        clickItem(photos, 1);
        // Waits until slot 1 is decoded. OK with no photo only shows an error (see the first
        // test).
        await(() -> activity.slotBitmaps[1] != null);
        // The count view accepts the selection like gallery_button_ok.
        click(R.id.preview_image_count_view);
    }

    @Test
    public void aTemplateAnAlbumAndItsPhotosFillTheCellsOfTheEditor() throws Exception {
        assertTrue(activity.currentFragment instanceof GridFragment);
        // The grid offers 31 templates.
        assertEquals(31, ((AdapterView<?>) view(R.id.grid_view)).getCount());
        // A rebuilt grid view lists each template once.
        Fragment grid = activity.currentFragment;
        // Detaching and attaching rebuilds the fragment's view; the second count proves the
        // rebuilt adapter is not filled twice, which would show 62.
        activity.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();
        assertEquals(31, ((AdapterView<?>) view(R.id.grid_view)).getCount());
        clickItem((AdapterView<?>) view(R.id.grid_view), 5);
        assertEquals(1, activity.selectedTemplate.group);
        assertTrue(activity.currentFragment instanceof GalleryAlbumFragment);
        // The label reads selected/capacity: none picked of the template's two cells.
        assertEquals("0/2", text(R.id.preview_image_text_view));

        // OK with no photo stays in the picker.
        click(R.id.preview_image_count_view);
        assertEquals(activity.getString(R.string.error_no_image_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentFragment instanceof GalleryAlbumFragment);

        AdapterView<?> albums = (AdapterView<?>) view(R.id.gallery_album_list_view);
        assertEquals(2, albums.getCount());
        // Screens comes first in the album list even though its bucket id is higher.
        clickItem(albums, 0);
        assertEquals("Screens", text(R.id.gallery_top_text_view));
        // Screens holds only the green photo.
        assertEquals(1, ((AdapterView<?>) view(R.id.gallery_grid)).getCount());
        click(R.id.gallery_button_back);
        clickItem((AdapterView<?>) view(R.id.gallery_album_list_view), 1);
        assertTrue(activity.currentFragment instanceof GalleryFragment);
        AdapterView<?> photos = (AdapterView<?>) view(R.id.gallery_grid);
        assertEquals(2, photos.getCount());

        // Newest first: blue fills slot 0, then red slot 1.
        clickItem(photos, 0);
        clickItem(photos, 1);
        await(() -> activity.slotBitmaps[1] != null);
        assertEquals("2/2", text(R.id.preview_image_text_view));
        // (100, 50) is the centre of a 200x100 photo, away from any edge artefacts.
        assertEquals(Color.BLUE, nearest(activity.slotBitmaps[0].getPixel(100, 50)));
        assertEquals(Color.RED, nearest(activity.slotBitmaps[1].getPixel(100, 50)));

        click(R.id.gallery_button_ok);
        // After OK no fragment is current and the container is hidden, leaving the editor visible.
        assertNull(activity.currentFragment);
        assertEquals(View.GONE, activity.fragmentContainer.getVisibility());
        assertEquals(2, ((ViewGroup) view(R.id.editor_cut_image_container)).getChildCount());
        // The cell shows the very bitmap held in slot 1, not a copy.
        assertEquals(activity.slotBitmaps[1], ((BitmapDrawable) cell(1).getDrawable()).getBitmap());
        // The background is slot 0's photo, blurred.
        await(() -> view(R.id.main_blur_progress_wheel).getVisibility() == View.GONE);
        Bitmap background = ((BitmapDrawable) ((ImageView) view(R.id.editor_bg_image_view)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, nearest(background.getPixel(240, 240)));
    }

    @Test
    public void anOpenAlbumKeepsItsTitleAndPhotosWhenTheScreenIsRecreated() {
        clickItem((AdapterView<?>) view(R.id.grid_view), 5);
        clickItem((AdapterView<?>) view(R.id.gallery_album_list_view), 1);
        // recreate destroys and rebuilds the activity. The gallery fragment is looked up among the
        // restored fragments, because the new activity instance is not yet pointing at it.
        activity = controller.recreate().get();
        idle();
        View gallery = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GalleryFragment) gallery = f.getView();
        }
        assertEquals("Camera", ((TextView) gallery.findViewById(R.id.gallery_top_text_view)).getText().toString());
        assertEquals(2, ((AdapterView<?>) gallery.findViewById(R.id.gallery_grid)).getCount());
    }

    /** The pure colour (of black, white, red, green, blue) a JPEG pixel stands for. */
    private static int nearest(int pixel) {
        // Each channel rounds at 127, e.g. a JPEG pixel (230, 12, 40) becomes (255, 0, 0), pure
        // red.
        int r = Color.red(pixel) > 127 ? 255 : 0, g = Color.green(pixel) > 127 ? 255 : 0, b = Color.blue(pixel) > 127 ? 255 : 0;
        return Color.rgb(r, g, b);
    }

    /** A touch event with one pointer for each (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // One pointer per (x, y) pair, so four floats give two pointers with ids 0 and 1.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; precision 1, and zero for meta state, button
        // state, device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, ids.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The image point that cell shows at its centre. */
    private static float[] centre(CutImageView cell) {
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back into image coordinates, so the view centre
        // becomes the image point shown there.
        cell.getImageMatrix().invert(inverse);
        float[] point = {cell.getWidth() / 2f, cell.getHeight() / 2f};
        inverse.mapPoints(point);
        return point;
    }

    @Test
    public void aPinchZoomsACellAboutItsCentreAndATappedCellOffersDeleteWhichEmptiesIt() throws Exception {
        makeCollage();
        CutImageView pinched = cell(1);
        float[] before = centre(pinched);
        // mapRadius(1) gives the matrix's scale factor, e.g. 2 for an image drawn at twice its
        // size.
        float scale = pinched.getImageMatrix().mapRadius(1);
        float x = pinched.getWidth() / 2f, y = pinched.getHeight() / 2f;
        // The two fingers start 40 px apart around the centre and spread to 120 px, a threefold
        // spread, while the assertion asks only for more than 1.1 times.
        pinched.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x - 20, y));
        pinched.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_2_DOWN, x - 20, y, x + 20, y));
        pinched.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - 60, y, x + 60, y));
        pinched.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_2_UP, x - 60, y, x + 60, y));
        pinched.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - 60, y));
        idle();
        float[] after = centre(pinched);
        assertTrue(pinched.getImageMatrix().mapRadius(1) > scale * 1.1f);
        // The image point at the view centre must stay within 1 px, which shows the zoom pivots on
        // the centre.
        assertEquals(before[0], after[0], 1);
        assertEquals(before[1], after[1], 1);

        long now = SystemClock.uptimeMillis();
        // Down and up at (20, 20) only 50 ms apart count as a tap on cell 0.
        cell(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        cell(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
        assertEquals(View.VISIBLE, view(R.id.main_pop_menu).getVisibility());
        // Edit is hidden for this cell while delete stays available.
        assertEquals(View.GONE, view(R.id.main_popup_button_edit).getVisibility());
        click(R.id.main_popup_button_delete);
        assertEquals(View.GONE, view(R.id.main_pop_menu).getVisibility());
        assertNull(activity.slotBitmaps[0]);
        assertNull(activity.slotUris[0]);
        // The emptied cell falls back to the shared emptyBitmap, compared by identity.
        assertEquals(MainActivity.emptyBitmap, ((BitmapDrawable) cell(0).getDrawable()).getBitmap());
    }

    @Test
    public void aBackgroundFromTheListIsBlurredIntoTheEditor() throws Exception {
        makeCollage();
        ImageView background = (ImageView) view(R.id.editor_bg_image_view);
        // Waits for the photo blur to finish, so photoBackground is the final drawable and not one
        // still loading.
        await(() -> view(R.id.main_blur_progress_wheel).getVisibility() == View.GONE);
        Object photoBackground = background.getDrawable();
        click(R.id.button_change_bg);
        assertEquals(View.VISIBLE, view(R.id.main_bg_image_scroll_view).getVisibility());
        ((ViewGroup) view(R.id.main_bg_image_scroll_container_view)).getChildAt(1).performClick();
        // Both conditions are needed: the drawable must have changed and the blur of the new one
        // must be done.
        await(() -> background.getDrawable() != photoBackground
                && view(R.id.main_blur_progress_wheel).getVisibility() == View.GONE);
        // bg_2 is a disc on white: blurred, the white just outside the disc takes on its colour.
        Bitmap blurred = ((BitmapDrawable) background.getDrawable()).getBitmap();
        int middle = blurred.getPixel(240, 240), outside = blurred.getPixel(70, 240);
        // diff sums channel differences from 0 to 765, e.g. (200, 200, 200) against white gives
        // 165. Over 200 at the centre means the disc's colour; over 60 at x=70 shows the blur has
        // spread into the white.
        assertTrue(diff(middle, Color.WHITE) > 200);
        assertTrue(diff(outside, Color.WHITE) > 60);
    }

    private static int diff(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void aStickerIsAddedAndTheTextPanelSetsTheWatermark() throws Exception {
        makeCollage();
        click(R.id.button_sticker);
        assertEquals(View.VISIBLE, view(R.id.main_sticker_root_view).getVisibility());
        AdapterView<?> stickers = (AdapterView<?>) view(R.id.editor_sticker_grid_view);
        // The sticker grid lists 20 stickers.
        assertEquals(20, stickers.getCount());
        clickItem(stickers, 3);
        // The panel closes as INVISIBLE, not GONE, after a sticker is chosen.
        assertEquals(View.INVISIBLE, view(R.id.main_sticker_root_view).getVisibility());
        ViewGroup editor = (ViewGroup) view(R.id.main_editor_view);
        // The new sticker is added as the editor's top child.
        assertTrue(editor.getChildAt(editor.getChildCount() - 1) instanceof StickerImageView);

        click(R.id.button_text);
        assertEquals(View.VISIBLE, view(R.id.main_text_root_view).getVisibility());
        EditText edit = (EditText) view(R.id.editor_edit_text);
        edit.setText("Hello");
        ((ViewGroup) view(R.id.editor_text_color_scroll_container_view)).getChildAt(2).performClick();
        // Font button 1 is kept so its Typeface can be compared by identity.
        Button serif = (Button) ((ViewGroup) view(R.id.editor_text_font_scroll_container_view)).getChildAt(1);
        serif.performClick();
        click(R.id.button_text_ok);
        TextView watermark = (TextView) view(R.id.editor_watermark_text_view);
        assertEquals("Hello", watermark.getText().toString());
        assertEquals(Color.parseColor("#E5404F"), watermark.getCurrentTextColor());
        assertEquals(serif.getTypeface(), watermark.getTypeface());

        // Back leaves the watermark as it was.
        click(R.id.button_text);
        edit.setText("Gone");
        // Back discards the edit, so "Gone" never reaches the watermark.
        click(R.id.button_text_back);
        assertEquals("Hello", watermark.getText().toString());
    }

    @Test
    public void saveWritesTheCollageIntoTheMediaStoreAndSharesIt() throws Exception {
        makeCollage();
        click(R.id.main_button_save);
        // Saving is asynchronous, so the test waits for the share fragment to become current.
        await(() -> activity.currentFragment instanceof EditorShareFragment);
        String path = text(R.id.editor_share_image_path_text_view);
        assertTrue(path, path.startsWith(com.prirovik.common.AppConstants.SAVE_FOLDER + "/"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved collage is 1024x1024, whatever the screen size.
        assertEquals(1024, saved.getWidth());
        assertEquals(1024, saved.getHeight());
        // The MediaStore row is found by its file path, and its MIME type must be JPEG.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"mime_type"}, "_data = ?", new String[]{path}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(0));
        }
        // No full-screen ad view is shown after saving.
        assertEquals(View.GONE, view(R.id.fullscreen_load_ad_view).getVisibility());
    }

    @Test
    public void withMusicSaveAlsoMakesASevenSecondVideoAndPreviewsIt() throws Exception {
        makeCollage();
        click(R.id.button_music);
        click(R.id.music_selector);
        // The music selector launches MusicActivity for a result; the reply carries a LocalAudio
        // under the "MUSIC" key.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), picker.getComponent().getClassName());
        File tone = TestFiles.media(tmp.getRoot(), "tone.aac");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("MUSIC", new LocalAudio(tone.getPath(), "Tone", 2100, null, null)));
        assertEquals("Tone", text(R.id.music_name));

        click(R.id.main_button_save);
        // Saving with music runs in the background and ends by starting PreviewActivity, so the
        // test waits for that intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // "FROM_COLLAGE_VIDEO" is the source tag PreviewActivity passes to analytics.
        assertEquals("FROM_COLLAGE_VIDEO", preview.getStringExtra("FROM"));
        MediaInfo info = new MediaApi().getMediaInfo(((MyVideo) preview.getSerializableExtra("VIDEO")).getVideoFilePath());
        // The exported video lasts 7.0 s, give or take 0.05 s, and carries the chosen audio.
        assertEquals(7.0, info.getVideoDuration(), 0.05);
        assertTrue(info.hasAudio());
        assertEquals(View.GONE, view(R.id.fullscreen_load_ad_view).getVisibility());
    }
}
