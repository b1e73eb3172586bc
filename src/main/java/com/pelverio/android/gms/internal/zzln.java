/*
 * Mostly inert zzka whose methods do nothing or return null or false, with two exceptions. a(zzjo)
 * stores its argument in field a. a(zzir) passes a message saying the required services are
 * missing or out of date to jb.c, posts a new abx built from this instance through iw.a, and
 * returns false.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzln extends zzka {
    /**
     * Holds the last value given to a(zzjo); it is null until then and is replaced on each call.
     */
    zzjo a;

    @Override
    public final void A() {
    }

    @Override
    public final String a() {
        return null;
    }

    @Override
    public final void a(zzadd value) {
    }

    @Override
    public final void a(zziv value) {
    }

    @Override
    public final void a(zzjl value) {
    }

    @Override
    public final void a(zzjo value) {
        this.a = value;
    }

    @Override
    public final void a(zzke value) {
    }

    @Override
    public final void a(zzkk value) {
    }

    @Override
    public final void a(zzky value) {
    }

    @Override
    public final void a(zzlx value) {
    }

    @Override
    public final void a(zznh value) {
    }

    @Override
    public final void a(zzxg value) {
    }

    @Override
    public final void a(zzxo value, String text) {
    }

    @Override
    public final void a(String text) {
    }

    @Override
    public final void a(boolean flag) {
    }

    @Override
    public final boolean a(zzir value) {
        jb.c("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The abx task receives this instance, so a zzjo stored through a(zzjo) beforehand can be
        // reached from it through field a.
        iw.a.post(new abx(this));
        return false;
    }

    @Override
    public final void b(boolean flag) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final zziv h() {
        return null;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final String k_() {
        return null;
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final IObjectWrapper m_() {
        return null;
    }

    @Override
    public final boolean n() {
        return false;
    }

    /**
     * Returns null instead of a video controller, so callers of o() must handle a null zzks.
     */
    @Override
    public final zzks o() {
        return null;
    }

    @Override
    public final String x() {
        return null;
    }

    @Override
    public final zzke y() {
        return null;
    }

    @Override
    public final zzjo z() {
        return null;
    }
}
