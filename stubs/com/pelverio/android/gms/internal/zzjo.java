// stand-in for Play services' IAdListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzjo extends IInterface {
}
