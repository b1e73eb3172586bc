package com.pelverio.android.gms.internal;

import android.content.Context;

/**
 * Gets an or from a new uk client, which waits up to five seconds.
 */
public final class uj {
	public static or a(Context context, String adUnit, String packageName) {
		return new uk(context, adUnit, packageName).b(5000);
	}
}
