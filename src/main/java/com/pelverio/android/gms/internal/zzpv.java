/*
 * Sends a custom click to a remote listener as code 1. It writes the ad before the asset name, the
 * order in which zzpu reads them.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

// Client-side proxy for the custom click listener.
public final class zzpv extends zzed implements zzpt {
    zzpv(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final void a(zzpj ad, String assetName) {
        Parcel parcel = q_();
        xm.a(parcel, ad);
        parcel.writeString(assetName);
        b(1, parcel);
    }
}
