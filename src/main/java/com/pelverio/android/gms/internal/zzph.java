/*
 * Forwards INativeContentAd calls to a remote object through the binder given at construction, and
 * so acts as the calling side of zzpg. Each getter sends a fresh request with its transaction
 * code, reads one value from the returned parcel and recycles that parcel. a(Bundle), c(Bundle)
 * and j() send with b and read nothing back. The codes mirror zzpg's switch, for example h() uses
 * 2 and i() uses 9.
 */
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

// Client-side proxy that forwards INativeContentAd calls over a remote binder.
public final class zzph extends zzed implements zzpf {
    zzph(IBinder binder) {
        // This is the same descriptor that zzpg attaches, so both sides name the same interface.
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final String a() {
        Parcel parcel = a(3, q_());
        String text = parcel.readString();
        // Recycling hands the reply parcel back once its value has been read. Reading from it
        // afterwards is not valid.
        parcel.recycle();
        return text;
    }

    @Override
    public final void a(Bundle bundle) {
        Parcel parcel = q_();
        // The Bundle goes into the request before it is sent with code 12. zzpg case 12 reads it
        // back with Bundle.CREATOR.
        xm.a(parcel, bundle);
        b(12, parcel);
    }

    @Override
    public final List b() {
        Parcel parcel = a(4, q_());
        // The list is the one that zzpg case 4 wrote with writeList.
        ArrayList list = xm.b(parcel);
        parcel.recycle();
        return list;
    }

    @Override
    public final boolean b(Bundle bundle) {
        Parcel parcel = q_();
        xm.a(parcel, bundle);
        // For code 13 the reply holds the boolean written by zzpg case 13, so it is read back from
        // the reply.
        Parcel reply = a(13, parcel);
        boolean result = xm.a(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String c() {
        Parcel parcel = a(5, q_());
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }

    @Override
    public final void c(Bundle bundle) {
        Parcel parcel = q_();
        xm.a(parcel, bundle);
        b(14, parcel);
    }

    @Override
    public final zzos d() {
        Parcel parcel = a(6, q_());
        IBinder binder = parcel.readStrongBinder();
        zzos image;
        // A null binder in the reply yields a null image rather than a proxy.
        if (binder == null) {
            image = null;
        } else {
            // An image object that lives in this process is used directly. Otherwise a zzou proxy
            // wraps the binder.
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeAdImage");
            image = local instanceof zzos ? (zzos) local : new zzou(binder);
        }
        parcel.recycle();
        return image;
    }

    @Override
    public final String e() {
        Parcel parcel = a(7, q_());
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }

    @Override
    public final String f() {
        Parcel parcel = a(8, q_());
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }

    @Override
    public final zzks g() {
        Parcel parcel = a(11, q_());
        zzks controller = zzkt.a(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }

    @Override
    public final IObjectWrapper h() {
        Parcel parcel = a(2, q_());
        IObjectWrapper wrapper = IObjectWrapper.zza.a(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final Bundle i() {
        Parcel parcel = a(9, q_());
        Bundle bundle = xm.a(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final void j() {
        // Code 10 carries no arguments and expects no value.
        b(10, q_());
    }
}
