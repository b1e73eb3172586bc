// stand-in for Play services' native content ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.d_2;

public class aei extends d_2 {
    public aei(zzpf ad) { }
}
