package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

// Client-side proxy for the app install ad loaded listener.
public final class zzpp extends zzed implements zzpn {
    zzpp(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    public final void a(zzpb ad) {
        Parcel parcel = q_();
        xm.a(parcel, ad);
        b(1, parcel);
    }
}
