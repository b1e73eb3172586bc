// stand-in for Play services' IAdManager stub (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IBinder;

public abstract class zzka extends zzee implements zzjz {
    public static zzjz a(IBinder binder) { return null; }
}
