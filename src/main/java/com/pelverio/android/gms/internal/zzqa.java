/*
 * Receives the publisher ad view loaded listener's transaction, code 1, and calls a(zzjz,
 * IObjectWrapper) with two binders read from the request. The static a(IBinder) gives a zzpz. A
 * null binder stays null, a listener in the same process is returned directly, and any other
 * binder gets a zzqb proxy. handled starts as true and is cleared only for unknown codes.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

// Binder stub for the publisher ad view loaded listener.
public abstract class zzqa extends zzee implements zzpz {
    public zzqa() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }

    public static zzpz a(IBinder binder) {
        zzpz listener;
        if (binder == null) {
            listener = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
            listener = local instanceof zzpz ? (zzpz) local : new zzqb(binder);
        }
        return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        if (!zza(code, data, reply, flags)) {
            if (code == 1) {
                // The two binders are read in the order zzqb writes them, the zzjz first and the
                // wrapper second. Java evaluates arguments left to right, so this order holds.
                a(zzka.a(data.readStrongBinder()), IObjectWrapper.zza.a(data.readStrongBinder()));
                reply.writeNoException();
            } else {
                // Any code other than 1 that zza did not handle leaves handled false.
                handled = false;
            }
        }
        return handled;
    }
}
