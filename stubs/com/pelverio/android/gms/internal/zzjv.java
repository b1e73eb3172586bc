// stand-in for Play services' IAdLoaderBuilder stub (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.PublisherAdViewOptions;

public abstract class zzjv extends zzee {
    public abstract zzjr a();

    public abstract void a(zzon options);

    public abstract void a(PublisherAdViewOptions options);

    public abstract void a(zzjo listener);

    public abstract void a(zzkk listener);

    public abstract void a(zzpn listener);

    public abstract void a(zzpq listener);

    public abstract void a(zzpz listener, zziv size);

    public abstract void a(String templateId, zzpw listener, zzpt clickListener);
}
