/*
 * Parcelable snapshot of fourteen values, eleven ints and three strings. They are copied one by
 * one in the package constructor used by zzlu, or from the getters of an a_2 source. writeToParcel
 * stores a through n under ids 2 through 15 in declaration order, and zzlu reads those same ids
 * back.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.ads.search.a_2;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

@alz
public final class zzlt extends zza {
    public static final Parcelable.Creator<zzlt> CREATOR = new zzlu();
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final String i;
    public final int j;
    public final String k;
    public final int l;
    public final int m;
    public final String n;

    zzlt(int a, int b, int c, int d, int e, int f, int g, int h, String i, int j, String k, int l, int m, String n) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /**
     * Calls each of the fourteen getters on source once, so source must be non-null.
     */
    public zzlt(a_2 source) {
        this.a = source.a();
        this.b = source.b();
        this.c = source.c();
        this.d = source.d();
        this.e = source.e();
        this.f = source.f();
        this.g = source.g();
        this.h = source.h();
        this.i = source.i();
        this.j = source.j();
        this.k = source.k();
        this.l = source.l();
        this.m = source.m();
        this.n = source.n();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start value from c_2.a is handed back to c_2.a after the last field, so every field
        // write must sit between these two calls, with ids kept in step with zzlu's switch.
        int start = c_2.a(dest);
        c_2.a(dest, 2, this.a);
        c_2.a(dest, 3, this.b);
        c_2.a(dest, 4, this.c);
        c_2.a(dest, 5, this.d);
        c_2.a(dest, 6, this.e);
        c_2.a(dest, 7, this.f);
        c_2.a(dest, 8, this.g);
        c_2.a(dest, 9, this.h);
        // The strings use ids 10, 12 and 15 and go through the overload with a false flag; the
        // ints use all the other ids.
        c_2.a(dest, 10, this.i, false);
        c_2.a(dest, 11, this.j);
        c_2.a(dest, 12, this.k, false);
        c_2.a(dest, 13, this.l);
        c_2.a(dest, 14, this.m);
        c_2.a(dest, 15, this.n, false);
        c_2.a(dest, start);
    }
}
