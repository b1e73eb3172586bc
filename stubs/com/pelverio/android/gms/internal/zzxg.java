// stand-in for Play services' IInAppPurchaseListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzxg extends IInterface {
}
