package com.pelverio.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Declares the touch-signal API: record a synthetic touch, feed motion events, and produce signal
 * strings for a context or a view.
 */
public abstract interface va {
	public abstract void a(int width, int height, int eventTime);

	public abstract void a(MotionEvent event);

	public abstract String a(Context context);

	public abstract String a(Context context, String adIdentifier, View view);
}
