/*
 * Shows a red dot on the music entry until the music picker has been opened once, and tracks this
 * in a boolean preference. updateVisibility reflects the stored flag, and openMusicPicker sets the
 * flag, hides the dot and starts MusicActivity.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.app.Activity;
import android.view.View;

import com.sysazo.video.slide.effect.maker.photo.video.views.RedDotView;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.prirovik.music.MusicActivity;

public class MusicPickerHelperImpl implements MusicPickerHelper {

    private RedDotView view;

    public MusicPickerHelperImpl(RedDotView view) {
        this.view = view;
    }

    @Override
    public void updateVisibility(Activity activity) {
        SlideShowPreferences prefs = new SlideShowPreferences(activity);
        org.androidannotations.api.sharedpreferences.BooleanPrefField isMusicClick = prefs.isEditVideoMusicClicked();
        if (isMusicClick.get()) {
            view.setRedDotVisibility(View.GONE);
        } else {
            view.setRedDotVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openMusicPicker(Activity activity) {

        SlideShowPreferences prefs = new SlideShowPreferences(activity);

        org.androidannotations.api.sharedpreferences.BooleanPrefField isMusicClick = prefs.isEditVideoMusicClicked();
        // The flag is written only on the first open, so later opens skip the preference write and
        // the view update.
        if (!isMusicClick.get()) {
            isMusicClick.put(true);

            view.setRedDotVisibility(View.GONE);
        }

        // Request code 1 is the code that MusicPlayerPresenter.onActivityResult handles, so the
        // chosen track arrives there when the host forwards the result.
        MusicActivity.start(activity, 1);
    }

}
