/*
 * Keeps the ordered list of picked photos, shows it as a horizontal strip and writes the count
 * into the title bar's text. Picks arrive as PhotoSelectEvent and PhotoDeselectEvent from the
 * grid, or as a tap on a strip thumbnail; each change renumbers the selected photos, posts a
 * SelectedPhotosEvent so CategoryPhotoFragment can mirror flags and order, and refreshes the strip
 * and title. PhotoActivity may replace the list through setSelectedPhotos before the view is built
 * and reads it back through getSelectedPhotos.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter.SelectedPhotoAdapter;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.events.Bus;

import java.util.ArrayList;

public class SelectedPhotosFragment  extends Fragment {

    protected RecyclerView recyclerView;

    private SelectedPhotoAdapter adapter;
    /**
     * Insertion order is pick order; getSelectedPhotos returns this live list, not a copy.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    private TextView titleText;
    private String nextText;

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
        setUpLayoutManager();
        setUpViews();
    }

    private void setUpLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setUpViews() {
        // The text view belongs to the activity's title bar, not to this fragment's view.
        titleText = (TextView) getActivity().findViewById(R.id.title_bar).findViewById(R.id.text);
        adapter = new SelectedPhotoAdapter(getActivity());
        adapter.setOnPhotoClickListener(new SelectedPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(View view, Photo photo) {
                // Same order of steps as deselectPhoto: the flag is cleared and the event posted
                // while the photo is still in the list.
                photo.setSelected(false);
                renumberSelection();
                selectedPhotos.remove(photo);
                updateTitle();
            }
        });
        recyclerView.setAdapter(adapter);
        nextText = getResources().getString(R.string.photo_pick_photo_next);
        Bus.registerListener(this);
        // Shows photos handed in through setSelectedPhotos before the view existed.
        if (selectedPhotos != null) {
            adapter.setPhotos(selectedPhotos);
            updateTitle();
        }
    }

    /**
     * Numbers the selected entries 1, 2, 3 in list order, while unselected ones keep their old
     * number. Example: A, B, C picked, then B deselected while still listed gives A=1, C=2. The
     * posted event and the adapter both get the live list.
     */
    private void renumberSelection() {
        int index = 1;
        for (int i = 0; i < selectedPhotos.size(); i++) {
            Photo photo = selectedPhotos.get(i);
            if (photo.isSelected()) {
                photo.setOrder(index++);
            }
        }
        new SelectedPhotosEvent(selectedPhotos).post();
        adapter.setPhotos(selectedPhotos);
    }

    private void updateTitle() {
        titleText.setEnabled(true);
        // Appends the count in parentheses to nextText, so three picks add (3).
        titleText.setText(nextText + "(" + String.valueOf(selectedPhotos.size()) + ")");
    }

    private void selectPhoto(Photo photo) {
        photo.setSelected(true);
        selectedPhotos.add(photo);
        renumberSelection();
        updateTitle();
        // The newest pick is always last, so this scrolls to it.
        recyclerView.scrollToPosition(selectedPhotos.size() - 1);
    }

    private void deselectPhoto(Photo photo) {
        photo.setSelected(false);
        // The strip may hold another object for this path (photos handed in by the intent).
        int index = selectedPhotos.indexOf(photo);
        if (index >= 0) {
            selectedPhotos.get(index).setSelected(false);
        }
        // Renumbering before the removal means the list handed to SelectedPhotosEvent still holds
        // the photo, now unselected, so CategoryPhotoFragment can clear its flag too.
        renumberSelection();
        selectedPhotos.remove(photo);
        updateTitle();
    }

    public SelectedPhotosFragment() {
        // Required empty public constructor
    }

    public static SelectedPhotosFragment newInstance() {
        return SelectedPhotosFragment_.builder().build();
    }

    public void onEvent(PhotoSelectEvent event) {
        selectPhoto(event.getPhoto());
    }

    public void onEvent(PhotoDeselectEvent event) {
        deselectPhoto(event.getPhoto());
    }

    public void setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        // null keeps the current list; otherwise the caller's list is used as is and later edited
        // in place. It must be set before setUpViews runs to be shown.
        if (selectedPhotos != null) {
            this.selectedPhotos = selectedPhotos;
        }
    }

}
