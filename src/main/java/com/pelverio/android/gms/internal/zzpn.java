/*
 * Declares the one callback that zzpo dispatches and zzpp sends, which takes a zzpb.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzpn extends IInterface {
    void a(zzpb ad);
}
