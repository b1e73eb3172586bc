// stand-in for Play services' NativeAdOptions
package com.pelverio.android.gms.ads.formats;

import com.pelverio.android.gms.ads.i;

public class NativeAdOptions {
    public boolean a() { return false; }

    public int b() { return 0; }

    public boolean c() { return false; }

    public int d() { return 0; }

    public i e() { return null; }
}
