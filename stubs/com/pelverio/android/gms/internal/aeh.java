// stand-in for Play services' native app install ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.c_2;

public class aeh extends c_2 {
    public aeh(zzpb ad) { }
}
