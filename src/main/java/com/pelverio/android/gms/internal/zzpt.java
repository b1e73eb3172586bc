/*
 * Declares the custom click callback that zzpu dispatches and zzpv sends, with the ad and an asset
 * name.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzpt extends IInterface {
    void a(zzpj ad, String assetName);
}
