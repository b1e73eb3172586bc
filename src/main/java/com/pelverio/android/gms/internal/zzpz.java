/*
 * Declares the callback that zzqa dispatches and zzqb sends, with a zzjz and an IObjectWrapper.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public interface zzpz extends IInterface {
    void a(zzjz adView, IObjectWrapper wrapper);
}
