// stand-in for Play services' INativeAdImage proxy (obfuscated name): returns nothing
package com.pelverio.android.gms.internal;

import android.net.Uri;
import android.os.IBinder;
import com.pelverio.android.gms.dynamic.IObjectWrapper;

public class zzou extends zzed implements zzos {
    zzou(IBinder binder) { super(binder, null); }

    public IObjectWrapper a() { return null; }

    public Uri b() { return null; }

    public double c() { return 0; }
}
