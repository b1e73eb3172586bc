// stand-in for Play services' IPlayStorePurchaseListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzxo extends IInterface {
}
