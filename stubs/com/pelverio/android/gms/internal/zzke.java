// stand-in for Play services' IAdClickListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzke extends IInterface {
}
