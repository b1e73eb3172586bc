/*
 * Lazily creates the single DbManager instance from the application context and runs
 * DbManager.init on it, which opens the database.
 */
package com.sysazo.video.slide.effect.maker.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * DbManager for application.
 */
public final class SlideShowDbManager extends DbManager {

    private static SlideShowDbManager instance;
    private Context appContext;

    private SlideShowDbManager(Context context) {
        this.appContext = context;
    }

    public static SlideShowDbManager createInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (instance == null) {
            // The current notifier is replaced with null while the instance is built, and the
            // saved one is put back afterwards.
            OnViewChangedNotifier token = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SlideShowDbManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(token);
        }
        return instance;
    }

    private void initialize() {
        init();
    }
}
