// stand-in for Play services' custom rendered ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.doubleclick.CustomRenderedAd;

public class ade implements CustomRenderedAd {
    public ade(zzne ad) { }
}
