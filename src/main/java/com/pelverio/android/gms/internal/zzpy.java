package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

// Client-side proxy for the custom template ad loaded listener.
public final class zzpy extends zzed implements zzpw {
    zzpy(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final void a(zzpj ad) {
        Parcel parcel = q_();
        xm.a(parcel, ad);
        b(1, parcel);
    }
}
