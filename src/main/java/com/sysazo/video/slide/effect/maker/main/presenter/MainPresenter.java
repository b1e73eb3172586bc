package com.sysazo.video.slide.effect.maker.main.presenter;

import android.app.Activity;

/**
 * Main-screen actions; bind supplies the Activity needed for any dialog shown.
 */
public interface MainPresenter {
    void disableFeature();

    void bind(Activity activity);

    void enableFeature();

    void release();
}
