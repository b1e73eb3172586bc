// stand-in for Play services' NativeCustomTemplateAd (obfuscated name)
package com.pelverio.android.gms.ads.formats;

public interface e {
    interface a_2 {
        void a(e ad, String assetName);
    }
}
