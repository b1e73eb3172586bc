package com.pelverio.android.gms.internal;

/**
 * Callback stub whose a(zzctx) does nothing; subclasses override it to handle the response.
 */
public class zzctp extends zzctr {
    @Override
    public void a(zzctx response) {
    }
}
