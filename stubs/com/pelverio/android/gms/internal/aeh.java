// stand-in for Play services' native app install ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.VideoController;
import com.pelverio.android.gms.ads.formats.NativeAd;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Getters give null and a new VideoController each call, ignoring the wrapped ad.
 */
public class aeh extends NativeAppInstallAd {
    public aeh(zzpb ad) { }

    @Override
    public CharSequence getHeadline() { return null; }

    @Override
    public NativeAd.Image getIcon() { return null; }

    @Override
    public CharSequence getCallToAction() { return null; }

    @Override
    public VideoController getVideoController() { return new VideoController(); }
}
