/*
 * Hosts the photo picking screen: a category list, a grid of the chosen category's photos and a
 * strip of picked photos, each in its own container of activity_photo. The fragments talk to each
 * other through Bus events; the activity only seeds them from its intent and reads the strip when
 * the title bar's text is tapped. start launches it for a result with the current picks and an
 * AspectRatio, and onNextClicked forwards the strip's list to PhotoVideoActivity or to
 * EditPhotoActivity.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.main.EditPhotoActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoActivity;
import com.sysazo.video.slide.effect.maker.util.Ratios.AspectRatio;
import com.sysazo.video.slide.effect.maker.widgets.titlebar.BackTitleTextTitleBar;
import com.prirovik.events.Bus;

import java.util.ArrayList;

public class PhotoActivity extends BaseAppCompatActivity {

    private CategoryPhotoFragment categoryFragment;
    private SelectedPhotosFragment selectedPhotosFragment;
    private PhotoListFragment photoListFragment;
    private BackTitleTextTitleBar titleBar;
    /**
     * Aspect ratio from the caller, forwarded unchanged to EditPhotoActivity; null when the extra
     * is absent.
     */
    private AspectRatio fitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp();
    }

    private void setUp() {
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_photo);

        titleBar = (BackTitleTextTitleBar)findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.main_pick_photo_title);
        titleBar.setText(R.string.photo_pick_photo_next);
        titleBar.setBackClickListener(new BackTitleTextTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        titleBar.setTextClickListener(new BackTitleTextTitleBar.TextClickListener() {
            @Override
            public void onTextClick(View v) {
                onNextClicked();
            }
        });

        categoryFragment =CategoryPhotoFragment.newInstance();
        selectedPhotosFragment = SelectedPhotosFragment.newInstance();
        photoListFragment = PhotoListFragment.newInstance();
        // commit only schedules the transaction, so the fragments have no views yet when the
        // setters below run; they keep the values for their initialize step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.category_photo_container, categoryFragment)
                .replace(R.id.selected_photos_container, selectedPhotosFragment)
                .replace(R.id.photo_list_container, photoListFragment)
                .commit();
        // The same list object becomes the strip's list and the category fragment's pending picks,
        // so strip edits change it in place.
        ArrayList<Photo> pendingPhotos = (ArrayList<Photo>) getIntent().getSerializableExtra("PHOTO");
        if (pendingPhotos != null) {
            categoryFragment.setPendingPhotos(pendingPhotos);
            selectedPhotosFragment.setSelectedPhotos(pendingPhotos);
        }
        fitType = (AspectRatio) getIntent().getSerializableExtra("FIT_TYPE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.unregisterListener(this);
    }

    /**
     * The picks travel as a Serializable extra and are read back in initViews; requestCode goes to
     * startActivityForResult unchanged.
     */
    public static void start(Activity activity, int requestCode, ArrayList<Photo> selectedPhotos, AspectRatio fitType) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("PHOTO", selectedPhotos);
        intent.putExtra("FIT_TYPE", fitType);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onNextClicked() {
        // The start screen's theme route takes the picked photos, if any, to the theme slideshow instead.
        if (getIntent().getBooleanExtra("THEME", false)) {
            // With nothing picked on this route, the tap does nothing.
            if (!selectedPhotosFragment.getSelectedPhotos().isEmpty()) {
                startActivity(new Intent(this, PhotoVideoActivity.class)
                        .putParcelableArrayListExtra("PHOTO_LIST", selectedPhotosFragment.getSelectedPhotos()));
            }
            return;
        }
        // Unlike the theme route, this runs even when no photo is picked; the strip's live list is
        // passed as is.
        EditPhotoActivity.startEditPhoto(this, selectedPhotosFragment.getSelectedPhotos(), fitType, 3);
    }

}
