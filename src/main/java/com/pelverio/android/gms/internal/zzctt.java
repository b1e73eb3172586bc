package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.pelverio.android.gms.common.internal.zzal;

/**
 * Client proxy for zzcts. Each method starts a parcel with the interface token through q_ and
 * writes its arguments in declaration order. It then sends the parcel through zzed.b with code 7
 * for the int, 9 for accessor, int and flag, and 12 for request and callbacks. zzed.b recycles the
 * data parcel, so each call builds a new one.
 */
public final class zzctt extends zzed implements
        zzcts {
    zzctt(IBinder binder) {
        super(binder, "com.pelverio.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void a(int value) {
        Parcel data = q_();
        data.writeInt(value);
        b(7, data);
    }

    @Override
    public final void a(
            zzal accessor, int value,
            boolean flag) {
        Parcel data = q_();
        xm.a(data, accessor);
        data.writeInt(value);
        xm.a(data, flag);
        b(9, data);
    }

    @Override
    public final void a(zzctv request,
                        zzctq callbacks) {
        Parcel data = q_();
        xm.a(data, request);
        xm.a(data, callbacks);
        b(12, data);
    }
}
