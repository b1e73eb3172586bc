// stand-in for Play services' native custom template ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.NativeCustomTemplateAd;

public class aej implements NativeCustomTemplateAd {
    public aej(zzpj ad) { }
}
