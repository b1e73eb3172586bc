/*
 * Groups photos into categories by each photo's title and drives the category list that feeds the
 * photo grid. Once the subclass has bound listView and called initialize, a PhotoPickPresenter
 * hands photos to onPhotosLoaded, which fills photosByCategory and the ordered categories list,
 * reapplies any pending picks and selects the first category. Selecting a category posts a
 * PhotoListEvent carrying that category's list from the map, so the grid works on the same Photo
 * objects held here. Select events from the grid and strip updates from SelectedPhotosFragment
 * keep the selected flag and order of those objects in step.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter.CategoryAdapter;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.PhotoEntry;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.callback.PhotoPickCallback;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.presenter.PhotoPickPresenter;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.prirovik.events.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CategoryPhotoFragment extends Fragment implements PhotoPickCallback {

    protected ListView listView;

    private PhotoPickPresenter presenter;
    /**
     * Category title mapped to its photos in load order; these lists are handed out by reference
     * through PhotoListEvent.
     */
    private HashMap<String, ArrayList<Photo>> photosByCategory;
    /**
     * One entry per key of photosByCategory, built from the first photo seen with that title; list
     * positions and selectedCategoryIndex index into it.
     */
    private List<PhotoEntry> categories;
    private CategoryAdapter categoryAdapter;
    /**
     * Position in categories of the checked entry, or -1 when none is checked.
     */
    private int selectedCategoryIndex = -1;
    /**
     * Picks handed in before loading; applied only once onPhotosLoaded finds at least one
     * category.
     */
    private List<Photo> pendingPhotos;

    public CategoryPhotoFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is created in initData, which runs from onViewCreated, so it exists by the
        // time the fragment resumes.
        presenter.start();
    }

    @Override
    public void onPhotosLoaded(List<Photo> photos) {
        for (Photo photo : photos) {
            String category = photo.getTitle();
            ArrayList<Photo> categoryPhotos = photosByCategory.get(category);
            if (categoryPhotos == null) {
                categoryPhotos = new ArrayList<>();
                photosByCategory.put(category, categoryPhotos);
                categories.add(new PhotoEntry(category, photo.getPath()));
            }
            categoryPhotos.add(photo);
        }
        // The "Camera" category is always listed first
        Collections.sort(categories, new Comparator<PhotoEntry>() {
            @Override
            public int compare(PhotoEntry o, PhotoEntry o1) {
                return compareEntries(o, o1);
            }

            public int compareEntries(PhotoEntry first, PhotoEntry second) {
                if (first.getKey().equals("Camera")) return -1;
                else if (second.getKey().equals("Camera")) return 1;
                else return 0;
            }
        });
        categoryAdapter.setPhotos(categories);
        // With no photos at all only a toast is shown and no list event is posted, so the grid
        // keeps what it had.
        if (categories.size() <= 0) {
            ToastHelper.showToast(R.string.no_photo_category);
        } else {
            if (pendingPhotos != null) {
                for (Photo photo : pendingPhotos) {
                    // Each pending photo is matched by path inside the category named by its own
                    // title; a title with no loaded category is ignored.
                    markPhotoSelected(photo.getTitle(), photo);
                }
            }
            // If index 0 is already selected from an earlier load, selectCategory does nothing and
            // no new list is posted.
            selectCategory(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.unregisterListener(this);
        // Unregistering stops Bus events reaching a fragment with no view; initData registers
        // again when a new view is built.
        presenter.stop();
    }

    public static CategoryPhotoFragment newInstance() {
        // Returns the CategoryPhotoFragment_ subclass, whose view callback is what assigns
        // listView and calls initialize.
        return CategoryPhotoFragment_.builder().build();
    }

    /**
     * Needs listView already bound by the subclass: the list is configured first, then state,
     * presenter and adapter are created.
     */
    protected void initialize() {
        initListView();
        initData();
    }

    private void initData() {
        photosByCategory = new HashMap<>();
        categories = new ArrayList<>();
        // A new view starts with no category selected, as the list above is new.
        selectedCategoryIndex = -1;
        presenter = new PhotoPickPresenter(getActivity().getApplicationContext(), this);
        presenter.start();
        categoryAdapter = new CategoryAdapter(getActivity());
        listView.setAdapter(categoryAdapter);
        Bus.registerListener(this);
    }

    private void initListView() {
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                selectCategory(pos);
            }
        });
    }

    private void selectCategory(int position) {
        // Reselecting the current position is a no-op, so tapping the checked category again posts
        // nothing.
        if (selectedCategoryIndex != position) {
            if (selectedCategoryIndex >= 0) {
                categories.get(selectedCategoryIndex).setChecked(false);
            }
            PhotoEntry p = categories.get(position);
            p.setChecked(true);
            selectedCategoryIndex = position;
            // Hands the changed checked flags to the adapter before posting the category's photos
            // for the grid.
            categoryAdapter.setPhotos(categories);
            loadCategory(categories.get(position).getKey());
        }
    }

    private void loadCategory(String category) {
        // Posts the map's own list, not a copy; an unknown key posts null, since HashMap.get
        // returns null.
        new PhotoListEvent(photosByCategory.get(category)).post();
    }

    private void markPhotoSelected(String category, Photo photo) {
        List<Photo> photos = photosByCategory.get(category);
        if (photos != null) {
            for (Photo p : photos) {
                // TextUtils.equals compares paths null-safely, and every entry with that path is
                // marked, not only the first.
                if (TextUtils.equals(p.getPath(), photo.getPath())) {
                    p.setSelected(true);
                }
            }
        }
    }

    /**
     * PhotoListFragment posts this on a tap of an unselected photo, with the photo's title as the
     * category.
     */
    public void onEvent(PhotoSelectEvent event) {
        markPhotoSelected(event.getCategory(), event.getPhoto());
    }

    public void onEvent(SelectedPhotosEvent event) {
        for (Photo p : event.getPhotos()) {
            String category = p.getTitle();
            List<Photo> photos = photosByCategory.get(category);
            if (photos == null) {
                continue;
            }
            // indexOf relies on Photo equality to find this category's object for the strip photo;
            // unmatched photos are skipped, and matched ones take the strip's flag and order.
            int position = photos.indexOf(p);
            if (position >= 0) {
                photos.get(position).setSelected(p.isSelected());
                photos.get(position).setOrder(p.getOrder());
            }
        }
        // Reposting the current category's list lets the grid redraw with the copied flags.
        if (selectedCategoryIndex >= 0) {
            loadCategory(categories.get(selectedCategoryIndex).getKey());
        }
    }

    /**
     * PhotoActivity calls this right after committing the fragments, before any photos have
     * loaded.
     */
    public void setPendingPhotos(List<Photo> photos) {
        pendingPhotos = photos;
    }

}
