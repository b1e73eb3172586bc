/*
 * Tests the photo picker screen against a media store backed by MediaStoreProvider. setUp
 * registers the provider and adds three real image files in two folders, plus one row whose file
 * is never written. showPicker launches PhotoActivity with earlier picks and waits until the
 * folder list has rows. Tests then click folders, grid cells and the strip's delete button,
 * checking grouping, ordering, selection marks, numbering and the Next counter. tearDown ends the
 * activity through the controller that showPicker stores, so every test has to call showPicker
 * first.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.PhotoEntry;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.MediaStoreProvider;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerPartsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<PhotoActivity> controller;
    private PhotoActivity activity;
    private String camera1, trip1, trip2;

    @Before
    public void setUp() throws Exception {
        // Registration must come before the rows are added and before the activity queries
        // MediaStore.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // DATE_ADDED grows 100, 200, 300. Within Trips, the grid lists t2 before t1, newer first.
        camera1 = addPhoto("DCIM/Camera/c1.jpg", 100);
        trip1 = addPhoto("Pictures/Trips/t1.jpg", 200);
        trip2 = addPhoto("Pictures/Trips/t2.jpg", 300);
        // A row whose file is gone is left out.
        MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA, new File(folder.getRoot(), "Gone/g.jpg").getPath(),
                MediaStore.Images.ImageColumns.DATE_ADDED, 400);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String addPhoto(String name, long added) throws Exception {
        // Writes an 8×8 grey image so the row points at a file that exists, unlike the Gone row.
        String path = TestFiles.photo(new File(folder.getRoot(), name), Color.GRAY, 8, 8);
        MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA, path, MediaStore.Images.ImageColumns.DATE_ADDED, added);
        return path;
    }

    /** The picker screen, with the photos picked earlier; returns its strip of selected photos. */
    private SelectedPhotosFragment showPicker(ArrayList<Photo> pending) {
        // The PHOTO extra carries the earlier picks; null means nothing was picked before.
        controller = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("PHOTO", pending)).setup();
        activity = controller.get();
        // The folder list fills asynchronously, so the helper polls until its adapter has at least
        // one row. Only then do the fragment and lists reflect loaded data.
        Idle.until(() -> categories().getAdapter() != null && categories().getAdapter().getCount() > 0);
        return (SelectedPhotosFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.selected_photos_container);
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
        // Idling first lets pending layout create the child views, and idling afterwards applies
        // anything the click posted. getChildAt(position) matches the adapter position only while
        // the list shows its first row at the top.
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

        // Two folders: the Gone row is dropped because its file does not exist. Camera comes first
        // even though its photo is the oldest, and the grid starts on it.
        assertEquals(2, categories().getAdapter().getCount());
        assertEquals("Camera", ((PhotoEntry) categories().getAdapter().getItem(0)).getKey());
        assertEquals("Trips", ((PhotoEntry) categories().getAdapter().getItem(1)).getKey());
        assertEquals(List.of(camera1), gridPaths());

        click(categories(), 1);
        assertEquals(List.of(trip2, trip1), gridPaths());

        // Coming back to the screen starts the presenter again.
        controller.pause().resume();
        // The restarted presenter loads off the main thread; sleeping and then idling lets its
        // results land. The counts must stay at 2 folders and 2 photos, with no duplicates, and
        // the grid stays on Trips.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, categories().getAdapter().getCount());
        assertEquals(List.of(trip2, trip1), gridPaths());
    }

    @Test
    public void selectingNumbersTheStripAndDeselectingRenumbersAndClearsTheMark() throws Exception {
        // Picked earlier and handed in by the intent: other objects than the grid's.
        ArrayList<Photo> pending = new ArrayList<>();
        // Marked selected with order 1, this pick alone makes the counter read Next(1) before any
        // click.
        pending.add(new Photo().setPath(trip1).setTitle("Trips").setSelected(true).setOrder(1));
        SelectedPhotosFragment strip = showPicker(pending);
        TextView next = (TextView) activity.findViewById(R.id.text);
        assertEquals("Next(1)", next.getText().toString());

        click(categories(), 1);
        // Position 1 is trip1. The grid marks it even though the pending Photo is a different
        // object.
        assertTrue(gridPhoto(1).isSelected());
        // Position 0 is trip2; selecting it appends it to the strip as order 2.
        click(grid(), 0);
        // The same list reference is read again after later clicks and expected to shrink, so
        // getSelectedPhotos must return the strip's live list.
        List<Photo> picked = strip.getSelectedPhotos();
        assertEquals(List.of(trip1, trip2), List.of(picked.get(0).getPath(), picked.get(1).getPath()));
        assertEquals(List.of(1, 2), List.of(picked.get(0).getOrder(), picked.get(1).getOrder()));
        assertEquals("Next(2)", next.getText().toString());

        // Clicking trip1 again deselects it. trip2 is renumbered from 2 to 1 and trip1's border is
        // hidden.
        click(grid(), 1);
        assertEquals(1, picked.size());
        assertEquals(1, picked.get(0).getOrder());
        assertFalse(gridPhoto(1).isSelected());
        assertEquals(View.GONE, grid().getChildAt(1).findViewById(R.id.image_border).getVisibility());
        assertEquals("Next(1)", next.getText().toString());

        // The strip's delete button drops the last pick and clears its mark in the grid.
        RecyclerView stripView = (RecyclerView) activity.findViewById(R.id.selected_photos);
        shadowOf(getMainLooper()).idle();
        // After the deselection, trip2 is the strip's only child.
        stripView.getChildAt(0).findViewById(R.id.delete_photo).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(picked.isEmpty());
        assertFalse(gridPhoto(0).isSelected());
        assertEquals("Next(0)", next.getText().toString());
    }
}
