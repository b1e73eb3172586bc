package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client proxy for zzcax. a() writes the request after the interface token, runs transaction code
 * 1 through zzed.a and reads a zzcav from the reply.
 */
public final class zzcay extends zzed implements zzcax {
    zzcay(IBinder binder) {
        super(binder, "com.pelverio.android.gms.gass.internal.IGassService");
    }

    @Override
    public final zzcav a(zzcat request) {
        Parcel data = q_();
        xm.a(data, request);
        Parcel reply = a(1, data);
        zzcav response = xm.a(reply, zzcav.CREATOR);
        // zzed.a hands the reply back without recycling it, so this method must recycle it once
        // the response has been read.
        reply.recycle();
        return response;
    }
}
