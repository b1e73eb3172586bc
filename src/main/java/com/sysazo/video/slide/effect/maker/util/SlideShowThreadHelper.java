/*
 * Lazily creates the single ThreadHelper instance. Building it runs ThreadHelper's constructor,
 * which starts the background HandlerThread and creates the main-thread handler.
 */
package com.sysazo.video.slide.effect.maker.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * SlideShowThreadHelper for application.
 */
public final class SlideShowThreadHelper extends ThreadHelper {
	
	private static SlideShowThreadHelper instance;

	private Context appContext;

	private SlideShowThreadHelper(Context context) {
		this.appContext = context;
	}

	public static SlideShowThreadHelper createInstance(Context context) {
		// Later calls return the existing instance. Only the first call's context is used, reduced
		// to its application context.
		if (instance == null) {
			OnViewChangedNotifier token = OnViewChangedNotifier.replaceNotifier(null);
			instance = new SlideShowThreadHelper(context.getApplicationContext());
			instance.initialize();
			OnViewChangedNotifier.replaceNotifier(token);
		}
		return instance;
	}

	private void initialize() {
	}
}
