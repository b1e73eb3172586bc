/*
 * Proxy for the setting manager creator: sends the wrapped context and the int under code 1
 * through the inherited a, which yields a reply parcel, and returns the binder read from that
 * reply.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzkr extends zzed implements zzkq {
    zzkr(IBinder iBinder) {
        super(iBinder, "com.pelverio.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    @Override
    public final IBinder a(IObjectWrapper appContext, int clientJarVersion) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, appContext);
        obtainAndWriteInterfaceToken.writeInt(clientJarVersion);
        Parcel transactForReply = a(1, obtainAndWriteInterfaceToken);
        // The binder is read before recycle, because a recycled parcel must not be read; a null
        // binder in the reply is returned as null.
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        transactForReply.recycle();
        return readStrongBinder;
    }
}
