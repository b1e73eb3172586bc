package com.sysazo.video.slide.effect.maker.main.presenter;

import android.app.Activity;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.main.LaunchMarker;
import com.sysazo.video.slide.effect.maker.main.RatingPrompter;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;

/**
 * Routes main-screen actions to preferences and the RatingPrompter; the stored LaunchMarker is
 * never read in this class.
 */
public class MainPresenterImpl implements MainPresenter {

    private RatingPrompter delegate;

    private LaunchMarker view;

    public MainPresenterImpl(LaunchMarker launchMarker) {
        delegate = new RatingPrompter();
        view = launchMarker;
    }

    @Override
    public void disableFeature() {
        // A fresh SlideShowPreferences is built on the application context on every call.
        BooleanPrefField isAppFirstOpened = new SlideShowPreferences(SlideShowApplication.getAppContext()).isAppFirstOpened();
        if ( isAppFirstOpened.get()){
            isAppFirstOpened.put( false);
        }
    }

    @Override
    public void enableFeature() {
        BooleanPrefField stringPreference = new SlideShowPreferences(SlideShowApplication.getAppContext()).isPickUpClicked();
        if (!stringPreference.get()){
            stringPreference.put(true);
        }
    }

    @Override
    public void release() {
        // Only records a launch with the RatingPrompter; nothing else is freed here.
        delegate.recordLaunch();
    }

    @Override
    public void bind(Activity activity) {
        // The Activity is passed through per call and never kept.
        delegate.showRatingDialog(activity);
    }
}
