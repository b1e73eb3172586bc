/*
 * Builder-style zzjv that keeps only the zzjo passed to a(zzjo) and ignores every other setting;
 * a() passes this instance, with the last stored zzjo, to a new abv.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.PublisherAdViewOptions;

public final class zzlj extends zzjv {
    zzjo a;

    @Override
    public final zzjr a() {
        return new abv(this);
    }

    @Override
    public final void a(zzon value) {
    }

    @Override
    public final void a(PublisherAdViewOptions publisherAdViewOptions) {
    }

    @Override
    public final void a(zzjo value) {
        this.a = value;
    }

    @Override
    public final void a(zzkk value) {
    }

    @Override
    public final void a(zzpn value) {
    }

    @Override
    public final void a(zzpq value) {
    }

    @Override
    public final void a(zzpz first, zziv second) {
    }

    @Override
    public final void a(String text, zzpw first, zzpt second) {
    }
}
