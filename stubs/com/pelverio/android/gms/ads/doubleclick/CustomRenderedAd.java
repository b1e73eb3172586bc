// stand-in for Play services' CustomRenderedAd
package com.pelverio.android.gms.ads.doubleclick;

public interface CustomRenderedAd {
}
