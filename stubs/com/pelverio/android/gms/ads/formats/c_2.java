// stand-in for Play services' NativeAppInstallAd (obfuscated name)
package com.pelverio.android.gms.ads.formats;

import com.pelverio.android.gms.ads.h;

public abstract class c_2 {
    /** getHeadline */
    public abstract CharSequence b();

    /** getIcon */
    public abstract b_2 e();

    /** getCallToAction */
    public abstract CharSequence f();

    /** getVideoController */
    public abstract h j();

    public interface a_2 {
        void onAppInstallAdLoaded(c_2 ad);
    }
}
