/*
 * Sends the publisher ad view loaded callback to a remote listener as code 1. It writes the zzjz
 * before the wrapper, the order in which zzqa reads them.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

// Client-side proxy for the publisher ad view loaded listener.
public final class zzqb extends zzed implements zzpz {
    zzqb(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }

    @Override
    public final void a(zzjz adView, IObjectWrapper wrapper) {
        Parcel parcel = q_();
        xm.a(parcel, adView);
        xm.a(parcel, wrapper);
        b(1, parcel);
    }
}
