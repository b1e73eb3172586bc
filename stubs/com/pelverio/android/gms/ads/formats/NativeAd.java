// Stand-in for Mobile Ads' NativeAd, here only its Image, an ad's image asset.
package com.pelverio.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
