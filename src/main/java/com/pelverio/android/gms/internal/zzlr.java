/*
 * Mostly inert zzacz. It stores the zzadd given to a(zzadd) in field a. It answers a(zzadj) by
 * passing a missing-or-outdated-services message to jb.c and posting a new aby built from this
 * instance through iw.a. Otherwise it does nothing, returning false from b() and null from f().
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzlr extends zzacz {
    /**
     * Holds the last zzadd passed in; the aby posted from a(zzadj) receives this instance and so
     * can reach it.
     */
    zzadd a;

    @Override
    public final void a() {
    }

    @Override
    public final void a(IObjectWrapper wrapper) {
    }

    @Override
    public final void a(zzadd value) {
        this.a = value;
    }

    @Override
    public final void a(zzadj value) {
        jb.c("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        iw.a.post(new aby(this));
    }

    @Override
    public final void a(String text) {
    }

    @Override
    public final void a(boolean flag) {
    }

    @Override
    public final void b(IObjectWrapper wrapper) {
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c(IObjectWrapper wrapper) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final String f() {
        return null;
    }
}
