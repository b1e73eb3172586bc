// stand-in for Play services' IAccountAccessor (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.IInterface;

public interface zzal extends IInterface {
}
