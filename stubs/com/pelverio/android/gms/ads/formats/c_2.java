// stand-in for Play services' NativeAppInstallAd (obfuscated name)
package com.pelverio.android.gms.ads.formats;

public abstract class c_2 {
    public interface a_2 {
        void onAppInstallAdLoaded(c_2 ad);
    }
}
