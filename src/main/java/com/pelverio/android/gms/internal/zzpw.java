/*
 * Declares the callback that zzpx dispatches and zzpy sends, which takes a zzpj.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzpw extends IInterface {
    void a(zzpj ad);
}
