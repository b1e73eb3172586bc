package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.auth.api.signin.GoogleSignInAccount;
import com.pelverio.android.gms.common.ConnectionResult;
import com.pelverio.android.gms.common.api.Status;

/**
 * Binder stub for the callbacks passed in zzctt's code-12 call. The constructor attaches the
 * descriptor, and onTransact lets zzee.zza deal with system codes and the token check. It then
 * decodes a zzctx for code 8 and passes it to a(zzctx), and reads the payloads of codes 3, 4, 6
 * and 7. Each handled code writes a no-exception header to the reply before returning true;
 * unknown codes return false.
 */
public abstract class zzctr extends zzee implements
        zzctq {
    public zzctr() {
        attachInterface(this, "com.pelverio.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data,
                              Parcel reply,
                              int flags) throws RemoteException {
        if (zza(code, data, reply, flags))
            return true;
        switch (code) {
            default:
                return false;
            case 8:
                zzctx response = xm.a(data, zzctx.CREATOR);
                a(response);
                break;
            // The payloads of the following calls are read but not handled.
            case 3:
                xm.a(data, ConnectionResult.CREATOR);
                xm.a(data, zzctn.CREATOR);
                break;
            case 7:
                xm.a(data, Status.CREATOR);
                xm.a(data, GoogleSignInAccount.CREATOR);
                break;
            case 6:
                xm.a(data, Status.CREATOR);
                break;
            case 4:
                xm.a(data, Status.CREATOR);
                break;
        }
        // A caller that runs readException on this reply therefore sees success.
        reply.writeNoException();
        return true;
    }
}
