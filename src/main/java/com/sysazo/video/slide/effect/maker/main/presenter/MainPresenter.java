package com.sysazo.video.slide.effect.maker.main.presenter;

import android.app.Activity;

/**
 * Main-screen actions; showRatingDialog takes the Activity the dialog is shown over.
 */
public interface MainPresenter {
    void markAppOpened();

    void showRatingDialog(Activity activity);

    void markPickUpClicked();

    void recordLaunch();
}
