/*
 * Sends the content ad loaded callback to a remote listener as code 1, the only code that zzpr
 * handles, with the ad written into the request.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

// Client-side proxy for the content ad loaded listener.
public final class zzps extends zzed implements zzpq {
    zzps(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    @Override
    public final void a(zzpf ad) {
        Parcel parcel = q_();
        xm.a(parcel, ad);
        b(1, parcel);
    }
}
