// stand-in for Play services' IAccountAccessor proxy (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.IBinder;
import com.pelverio.android.gms.internal.zzed;

public class zzan extends zzed implements zzal {
    zzan(IBinder binder) { super(binder, null); }
}
