package com.pelverio.android.gms.internal;

import android.os.IInterface;

/**
 * Callback interface whose single method receives a zzctx response; zzctr calls it for transaction
 * code 8.
 */
public abstract interface zzctq extends IInterface {
    public abstract void a(zzctx response);
}
