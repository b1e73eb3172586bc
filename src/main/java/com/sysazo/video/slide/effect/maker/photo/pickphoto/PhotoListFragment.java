/*
 * Shows the current category's photos in a grid and turns taps into selection requests. It never
 * changes a photo's selected flag itself: a tap posts PhotoSelectEvent or PhotoDeselectEvent based
 * on that flag, SelectedPhotosFragment updates the flag and the strip, and the resulting
 * SelectedPhotosEvent makes CategoryPhotoFragment repost the list, which reaches onEvent here and
 * refreshes the adapter. A long press opens a preview of the photo's path.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter.PhotoGridAdapter;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.widgets.PhotoPreviewDialog;
import com.prirovik.events.Bus;

import java.util.List;

public class PhotoListFragment extends Fragment {

    protected GridView gridView;

    private PhotoGridAdapter adapter;
    /**
     * The list from the last PhotoListEvent; grid positions index into it.
     */
    private List<Photo> photos;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.unregisterListener(this);
    }

    protected void initialize() {
        setUpItemListeners();
        setUpAdapter();
    }

    private void setUpItemListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Photo photo = photos.get(position);
                // A second tap on the same cell toggles back, because SelectedPhotosFragment flips
                // the flag in between.
                if (photo.isSelected()) {
                    new PhotoDeselectEvent(photo, photo.getTitle()).post();
                } else {
                    new PhotoSelectEvent(photo, photo.getTitle()).post();
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Photo photo = photos.get(position);
                PhotoPreviewDialog previewDialog = new PhotoPreviewDialog(getContext());
                previewDialog.loadImage(photo.getPath());
                previewDialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    private void setUpAdapter() {
        adapter = new PhotoGridAdapter(getActivity());
        gridView.setAdapter(adapter);
        Bus.registerListener(this);
    }

    public static PhotoListFragment newInstance() {
        return PhotoListFragment_.builder().build();
    }

    public void onEvent(PhotoListEvent event) {
        // Replaces the shown list and jumps to the first cell; an empty list leaves the scroll
        // position alone.
        photos = event.getPhotos();
        adapter.setPhotos(photos);
        if (photos.size() > 0) {
            gridView.setSelection(0);
        }
    }

}
