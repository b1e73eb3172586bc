// stand-in for Play services' IAdMetadataListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzjl extends IInterface {
}
