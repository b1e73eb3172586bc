// stand-in for Play services' OnCustomRenderedAdLoadedListener
package com.pelverio.android.gms.ads.doubleclick;

public interface OnCustomRenderedAdLoadedListener {
    void onCustomRenderedAdLoaded(CustomRenderedAd ad);
}
