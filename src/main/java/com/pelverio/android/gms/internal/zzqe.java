package com.pelverio.android.gms.internal;

// Adapts the remote content ad callback to the public listener.
@alz
public final class zzqe extends zzpr {
    private final com.pelverio.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener listener;

    public zzqe(com.pelverio.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(zzpf ad) {
        listener.onContentAdLoaded(new aei(ad));
    }
}
