// stand-in for Play services' IGmsCallbacks stub (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;

public abstract class zzav {
    public abstract void a(int code, Bundle bundle);

    public abstract void a(int code, IBinder binder, Bundle bundle);
}
