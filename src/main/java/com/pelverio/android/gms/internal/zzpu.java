/*
 * Receives the custom click listener's transaction, code 1, and calls a(zzpj, String) with the ad
 * and asset name read from the request. The static a(IBinder) gives a zzpt. A null binder stays
 * null, a listener in the same process is returned directly, and any other binder gets a zzpv
 * proxy. All other codes report unhandled once zza has declined them.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder stub for the custom click listener.
public abstract class zzpu extends zzee implements zzpt {
    public zzpu() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    public static zzpt a(IBinder binder) {
        zzpt listener;
        if (binder == null) {
            listener = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.IOnCustomClickListener");
            listener = local instanceof zzpt ? (zzpt) local : new zzpv(binder);
        }
        return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (zza(code, data, reply, flags)) {
            handled = true;
        } else if (code == 1) {
            // The ad binder has to be read before the asset name string, because zzpv writes the
            // ad first. Reading them in the other order would misread the request.
            IBinder binder = data.readStrongBinder();
            zzpj ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                // An ad in the same process is cast directly. Any other binder is wrapped in a
                // zzpl proxy.
                ad = local instanceof zzpj ? (zzpj) local : new zzpl(binder);
            }
            a(ad, data.readString());
            reply.writeNoException();
            handled = true;
        } else {
            // Codes other than 1 that zza did not handle return false.
            handled = false;
        }
        return handled;
    }
}
