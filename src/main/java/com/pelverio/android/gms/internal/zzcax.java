package com.pelverio.android.gms.internal;

import android.os.IInterface;

/**
 * Interface with a single call: it takes a zzcat request and returns a zzcav response.
 */
public abstract interface zzcax extends IInterface {
    public abstract zzcav a(zzcat request);
}
