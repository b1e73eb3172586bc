// stand-in for Play services' native content ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.NativeContentAd;

public class aei extends NativeContentAd {
    public aei(zzpf ad) { }
}
