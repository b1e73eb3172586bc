/*
 * Receives the app install ad loaded listener's single transaction, code 1, and calls a(zzpb) with
 * the ad decoded from the request. The static a(IBinder) gives a zzpn. A null binder stays null, a
 * listener in the same process is returned directly, and any other binder is wrapped in a zzpp
 * proxy. All other codes report unhandled once zza has declined them.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder stub for the app install ad loaded listener.
public abstract class zzpo extends zzee implements zzpn {
    public zzpo() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    public static zzpn a(IBinder binder) {
        zzpn listener;
        if (binder == null) {
            listener = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
            listener = local instanceof zzpn ? (zzpn) local : new zzpp(binder);
        }
        return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (zza(code, data, reply, flags)) {
            handled = true;
        } else if (code == 1) {
            // The ad arrives as a binder. Null gives a null ad, an object in the same process is
            // cast, and any other binder becomes a zzpd proxy.
            IBinder binder = data.readStrongBinder();
            zzpb ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeAppInstallAd");
                ad = local instanceof zzpb ? (zzpb) local : new zzpd(binder);
            }
            a(ad);
            // The header is written after the callback returns, so the reply is only filled in
            // after the listener has run.
            reply.writeNoException();
            handled = true;
        } else {
            // Any code other than 1 that zza did not handle returns false.
            handled = false;
        }
        return handled;
    }
}
