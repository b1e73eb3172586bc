// stand-in for Play services' NativeAppInstallAd
package com.pelverio.android.gms.ads.formats;

import com.pelverio.android.gms.ads.VideoController;

public abstract class NativeAppInstallAd {
    public abstract CharSequence getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getCallToAction();

    public abstract VideoController getVideoController();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
