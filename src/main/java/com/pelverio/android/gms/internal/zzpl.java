/*
 * Forwards zzpj calls to a remote custom template ad through a binder, and acts as the calling
 * side of zzpk. Calls that take a key write it into the request first. Getters read one value from
 * the returned parcel and then recycle it. c(String), d() and f() send with b and read nothing
 * back. Each code matches a case in zzpk.onTransact.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

// Client-side proxy that forwards INativeCustomTemplateAd calls over a remote binder.
public final class zzpl extends zzed implements zzpj {
    zzpl(IBinder binder) {
        super(binder, "com.pelverio.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final String a(String key) {
        Parcel parcel = q_();
        // The key is written before the send with code 1, and zzpk case 1 reads it as the
        // request's first string.
        parcel.writeString(key);
        Parcel reply = a(1, parcel);
        String text = reply.readString();
        reply.recycle();
        return text;
    }

    @Override
    public final List<String> a() {
        Parcel parcel = a(3, q_());
        // zzpk case 3 writes this list with writeStringList.
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.recycle();
        return list;
    }

    @Override
    public final boolean a(IObjectWrapper wrapper) {
        Parcel parcel = q_();
        // The wrapper goes out with code 10, and the boolean comes back in the reply.
        xm.a(parcel, wrapper);
        Parcel reply = a(10, parcel);
        boolean result = xm.a(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper b() {
        Parcel parcel = a(11, q_());
        IObjectWrapper wrapper = IObjectWrapper.zza.a(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final zzos b(String key) {
        Parcel parcel = q_();
        parcel.writeString(key);
        Parcel reply = a(2, parcel);
        IBinder binder = reply.readStrongBinder();
        zzos image;
        // A null binder in the reply gives a null image.
        if (binder == null) {
            image = null;
        } else {
            // An image in the same process is cast and used directly. Otherwise a zzou proxy wraps
            // the binder.
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeAdImage");
            image = local instanceof zzos ? (zzos) local : new zzou(binder);
        }
        reply.recycle();
        return image;
    }

    @Override
    public final zzks c() {
        Parcel parcel = a(7, q_());
        zzks controller = zzkt.a(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }

    @Override
    public final void c(String key) {
        Parcel parcel = q_();
        parcel.writeString(key);
        // Code 5 sends only the key and reads no reply here.
        b(5, parcel);
    }

    @Override
    public final void d() {
        b(6, q_());
    }

    @Override
    public final IObjectWrapper e() {
        Parcel parcel = a(9, q_());
        IObjectWrapper wrapper = IObjectWrapper.zza.a(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void f() {
        b(8, q_());
    }

    @Override
    public final String l() {
        Parcel parcel = a(4, q_());
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }
}
