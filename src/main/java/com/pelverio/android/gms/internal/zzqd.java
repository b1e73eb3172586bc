package com.pelverio.android.gms.internal;

// Adapts the remote app install ad callback to the public listener.
@alz
public final class zzqd extends zzpo {
    private final com.pelverio.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

    public zzqd(com.pelverio.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(zzpb ad) {
        listener.onAppInstallAdLoaded(new aeh(ad));
    }
}
