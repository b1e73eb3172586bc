/*
 * Implements the main-screen presenter. The two flag methods each build a fresh
 * SlideShowPreferences on the application context and flip one stored boolean. Launch recording
 * and the rating dialog are passed straight to the RatingPrompter created in the constructor.
 */
package com.sysazo.video.slide.effect.maker.main.presenter;

import android.app.Activity;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.main.LaunchMarker;
import com.sysazo.video.slide.effect.maker.main.RatingPrompter;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;

public class MainPresenterImpl implements MainPresenter {

    private RatingPrompter ratingPrompter;

    private LaunchMarker view;

    public MainPresenterImpl(LaunchMarker launchMarker) {
        ratingPrompter = new RatingPrompter();
        view = launchMarker;
    }

    @Override
    public void markAppOpened() {
        BooleanPrefField isAppFirstOpened = new SlideShowPreferences(SlideShowApplication.getAppContext()).isAppFirstOpened();
        // Writes only on the first call that sees true; once the flag is false, later calls read
        // it and write nothing.
        if ( isAppFirstOpened.get()){
            isAppFirstOpened.put( false);
        }
    }

    @Override
    public void markPickUpClicked() {
        BooleanPrefField isPickUpClicked = new SlideShowPreferences(SlideShowApplication.getAppContext()).isPickUpClicked();
        // Same one-way switch in the other direction: false becomes true once, and repeated clicks
        // only read the preference.
        if (!isPickUpClicked.get()){
            isPickUpClicked.put(true);
        }
    }

    @Override
    public void recordLaunch() {
        ratingPrompter.recordLaunch();
    }

    @Override
    public void showRatingDialog(Activity activity) {
        ratingPrompter.showRatingDialog(activity);
    }
}
