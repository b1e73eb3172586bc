/*
 * Receives the content ad loaded listener's transaction, code 1, and calls a(zzpf) with the ad
 * decoded from the request. The static a(IBinder) gives a zzpq. A null binder stays null, a
 * listener in the same process is returned directly, and any other binder is wrapped in a zzps
 * proxy. All other codes report unhandled once zza has declined them.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder stub for the content ad loaded listener.
public abstract class zzpr extends zzee implements zzpq {
    public zzpr() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    public static zzpq a(IBinder binder) {
        zzpq listener;
        if (binder == null) {
            listener = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
            listener = local instanceof zzpq ? (zzpq) local : new zzps(binder);
        }
        return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (zza(code, data, reply, flags)) {
            handled = true;
        } else if (code == 1) {
            // The ad binder may be null, which gives a null ad. An object in the same process is
            // cast, and any other binder is wrapped in a zzph proxy.
            IBinder binder = data.readStrongBinder();
            zzpf ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeContentAd");
                ad = local instanceof zzpf ? (zzpf) local : new zzph(binder);
            }
            a(ad);
            // The reply gets only the header, because the callback has no result.
            reply.writeNoException();
            handled = true;
        } else {
            // Codes other than 1 that zza did not handle return false.
            handled = false;
        }
        return handled;
    }
}
