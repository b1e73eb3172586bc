/*
 * Declares the one callback that zzpr dispatches and zzps sends, which takes a zzpf.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzpq extends IInterface {
    void a(zzpf ad);
}
