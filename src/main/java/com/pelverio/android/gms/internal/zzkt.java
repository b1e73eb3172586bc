/*
 * Server-side Binder stub for the video controller. The constructor registers this object under
 * the interface descriptor, which lets a(IBinder) find it in the same process. onTransact unpacks
 * codes 1 to 10 into calls on the abstract methods that a subclass implements, and results go back
 * in the reply. zzku sends these same codes from the other side.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzkt extends zzee implements zzks {
    public zzkt() {
        attachInterface(this, "com.pelverio.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * A null binder gives null; a binder in this process that already implements zzks is returned
     * as that object, and any other binder is wrapped in a new zzku proxy.
     */
    public static zzks a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.pelverio.android.gms.ads.internal.client.IVideoController");
        return queryLocalInterface instanceof zzks ? (zzks) queryLocalInterface : new zzku(iBinder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean z = true;
        // Codes claimed by the inherited zza are answered there and never reach the switch.
        if (zza(code, data, reply, flags)) {
            return true;
        }
        boolean isMuted;
        switch (code) {
            case 1:
                a();
                reply.writeNoException();
                break;
            case 2:
                b();
                reply.writeNoException();
                break;
            case 3:
                a(xm.a(data));
                reply.writeNoException();
                break;
            case 4:
                isMuted = c();
                // Each case writes the no-exception header before any result, so the reader finds
                // that header first and the value after it.
                reply.writeNoException();
                xm.a(reply, isMuted);
                break;
            case 5:
                int playbackState = d();
                reply.writeNoException();
                reply.writeInt(playbackState);
                break;
            case 6:
                float currentTime = f();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                break;
            case 7:
                float duration = g();
                reply.writeNoException();
                reply.writeFloat(duration);
                break;
            case 8:
                // Code 8 follows the pattern of a(IBinder) for the callback type: a null binder
                // becomes null callbacks, a local zzkv is used as is, and a remote one is wrapped
                // in zzkx.
                IBinder binder = data.readStrongBinder();
                zzkv callbacks;
                if (binder == null) {
                    callbacks = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = localInterface instanceof zzkv ? (zzkv) localInterface : new zzkx(binder);
                }
                a(callbacks);
                reply.writeNoException();
                break;
            case 9:
                float aspectRatio = e();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                break;
            case 10:
                isMuted = h();
                reply.writeNoException();
                xm.a(reply, isMuted);
                break;
            default:
                // Unknown codes return false, so the transaction is reported as not handled.
                return false;
        }
        return z;
    }
}
