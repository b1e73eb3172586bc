package com.pelverio.android.gms.internal;

// Adapts the remote content ad callback to the public listener.
@alz
public final class zzqe extends zzpr {
    private final com.pelverio.android.gms.ads.formats.d_2.a_2 listener;

    public zzqe(com.pelverio.android.gms.ads.formats.d_2.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void a(zzpf ad) {
        listener.onContentAdLoaded(new aei(ad));
    }
}
