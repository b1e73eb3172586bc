package com.pelverio.android.gms.internal;

// Adapts the remote custom click callback to the public listener.
@alz
public final class zzqf extends zzpu {
    private final com.pelverio.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomClickListener listener;

    public zzqf(com.pelverio.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(zzpj ad, String assetName) {
        listener.onCustomClick(new aej(ad), assetName);
    }
}
