package com.pelverio.android.gms.internal;

import android.os.IInterface;

import com.pelverio.android.gms.common.internal.zzal;

/**
 * Service interface with three calls, which zzctt sends as transaction codes 7, 9 and 12.
 */
public abstract interface zzcts extends IInterface {
    public abstract void a(int value);

    public abstract void a(
            zzal accessor, int value,
            boolean flag);

    public abstract void a(zzctv request,
                           zzctq callbacks);
}
