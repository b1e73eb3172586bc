/*
 * Binder stub for video lifecycle callbacks, implemented by subclasses such as zzlw: codes 1 to 4
 * call a, b, c and d, and code 5 reads one boolean for a(boolean).
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzkw extends zzee implements zzkv {
    public zzkw() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The inherited zza gets the first claim on each code; unknown codes fall to the default
        // and return false, and each handled case writes the no-exception header into the reply.
        if (zza(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                a();
                reply.writeNoException();
                return true;
            case 2:
                b();
                reply.writeNoException();
                return true;
            case 3:
                c();
                reply.writeNoException();
                return true;
            case 4:
                d();
                reply.writeNoException();
                return true;
            case 5:
                a(xm.a(data));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
