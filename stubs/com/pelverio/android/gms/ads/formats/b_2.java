// Stand-in for Mobile Ads' NativeAd.Image (obfuscated name), an ad's image asset.
package com.pelverio.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** getDrawable */
    public abstract Drawable a();
}
