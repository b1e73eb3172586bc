package com.sysazo.video.slide.effect.maker.util;

import android.content.Context;

import org.a.a.c.c_2;

/**
 * SlideShowThreadHelper for application.
 */
public final class SlideShowThreadHelper extends ThreadHelper {
	
	private static SlideShowThreadHelper instance;

	private Context appContext;

	private SlideShowThreadHelper(Context context) {
		this.appContext = context;
	}

	/**
	 * Creates the single instance on first call; later calls ignore the context.
	 */
	public static SlideShowThreadHelper createInstance(Context context) {
		if (instance == null) {
			c_2 token = c_2.a((c_2) null);
			instance = new SlideShowThreadHelper(context.getApplicationContext());
			instance.initialize();
			c_2.a(token);
		}
		return instance;
	}

	/**
	 * Empty because the superclass constructor already starts the background thread.
	 */
	private void initialize() {
	}
}
