// stand-in for Play services' native custom template ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.e;

public class aej implements e {
    public aej(zzpj ad) { }
}
