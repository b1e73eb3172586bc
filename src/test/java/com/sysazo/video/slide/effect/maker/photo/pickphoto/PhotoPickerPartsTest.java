package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.PhotoEntry;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerPartsTest {

    /** The device's image table: a path and the time it was added. */
    public static class MediaProvider extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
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
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private String camera1, trip1, trip2;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        camera1 = addPhoto("DCIM/Camera/c1.jpg", 100);
        trip1 = addPhoto("Pictures/Trips/t1.jpg", 200);
        trip2 = addPhoto("Pictures/Trips/t2.jpg", 300);
        // A row whose file is gone is left out.
        insertRow(new File(folder.getRoot(), "Gone/g.jpg").getPath(), 400);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        MediaProvider.db.close();
    }

    private String addPhoto(String name, long added) throws Exception {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        insertRow(file.getPath(), added);
        return file.getPath();
    }

    private void insertRow(String path, long added) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, path);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, added);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Hosts the three parts as the picker screen does, with the title bar's Next text. */
    private SelectedPhotosFragment showPicker(ArrayList<Photo> pending) throws Exception {
        LinearLayout root = new LinearLayout(activity);
        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setId(R.id.title_bar);
        TextView text = new TextView(activity);
        text.setId(R.id.text);
        titleBar.addView(text);
        root.addView(titleBar);
        for (int id : new int[]{R.id.category_photo_container, R.id.photo_list_container, R.id.selected_photos_container}) {
            FrameLayout container = new FrameLayout(activity);
            container.setId(id);
            root.addView(container, new LinearLayout.LayoutParams(300, 600));
        }
        activity.setContentView(root);
        CategoryPhotoFragment category = CategoryPhotoFragment.newInstance();
        SelectedPhotosFragment selected = SelectedPhotosFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.category_photo_container, category)
                .replace(R.id.selected_photos_container, selected)
                .replace(R.id.photo_list_container, PhotoListFragment.newInstance())
                .commit();
        if (pending != null) {
            category.setPendingPhotos(pending);
            selected.setSelectedPhotos(pending);
        }
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 500 && categories().getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return selected;
    }

    private AbsListView categories() {
        return (AbsListView) activity.findViewById(R.id.category_photo_list);
    }

    private AbsListView grid() {
        return (AbsListView) activity.findViewById(R.id.photo_list);
    }

    private Photo gridPhoto(int position) {
        return (Photo) grid().getAdapter().getItem(position);
    }

    private void click(AbsListView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private List<String> gridPaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            paths.add(gridPhoto(i).getPath());
        }
        return paths;
    }

    @Test
    public void photosAreGroupedByFolderWithCameraFirstAndLoadedOnce() throws Exception {
        showPicker(null);

        assertEquals(2, categories().getAdapter().getCount());
        assertEquals("Camera", ((PhotoEntry) categories().getAdapter().getItem(0)).getKey());
        assertEquals("Trips", ((PhotoEntry) categories().getAdapter().getItem(1)).getKey());
        assertEquals(List.of(camera1), gridPaths());

        click(categories(), 1);
        assertEquals(List.of(trip2, trip1), gridPaths());

        // Coming back to the screen starts the presenter again.
        controller.pause().resume();
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, categories().getAdapter().getCount());
        assertEquals(List.of(trip2, trip1), gridPaths());
    }

    @Test
    public void selectingNumbersTheStripAndDeselectingRenumbersAndClearsTheMark() throws Exception {
        // Picked earlier and handed in by the intent: other objects than the grid's.
        ArrayList<Photo> pending = new ArrayList<>();
        pending.add(new Photo().setPath(trip1).setTitle("Trips").setSelected(true).setOrder(1));
        SelectedPhotosFragment strip = showPicker(pending);
        TextView next = (TextView) activity.findViewById(R.id.text);
        assertEquals("Next(1)", next.getText().toString());

        click(categories(), 1);
        assertTrue(gridPhoto(1).isSelected());
        click(grid(), 0);
        List<Photo> picked = strip.getSelectedPhotos();
        assertEquals(List.of(trip1, trip2), List.of(picked.get(0).getPath(), picked.get(1).getPath()));
        assertEquals(List.of(1, 2), List.of(picked.get(0).getOrder(), picked.get(1).getOrder()));
        assertEquals("Next(2)", next.getText().toString());

        click(grid(), 1);
        assertEquals(1, picked.size());
        assertEquals(1, picked.get(0).getOrder());
        assertFalse(gridPhoto(1).isSelected());
        assertEquals(View.GONE, grid().getChildAt(1).findViewById(R.id.image_border).getVisibility());
        assertEquals("Next(1)", next.getText().toString());

        // The strip's delete button drops the last pick and clears its mark in the grid.
        RecyclerView stripView = (RecyclerView) activity.findViewById(R.id.selected_photos);
        shadowOf(getMainLooper()).idle();
        stripView.getChildAt(0).findViewById(R.id.delete_photo).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(picked.isEmpty());
        assertFalse(gridPhoto(0).isSelected());
        assertEquals("Next(0)", next.getText().toString());
    }
}
