// stand-in for Play services' NativeContentAd (obfuscated name)
package com.pelverio.android.gms.ads.formats;

public abstract class d_2 {
    public interface a_2 {
        void onContentAdLoaded(d_2 ad);
    }
}
