/*
 * zziv subclass built by copying all ten fields of a source zziv; its writeToParcel writes only a,
 * b and e, under ids 2, 3 and 6.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;

@alz
public final class zzlv extends zziv {
    public zzlv(zziv source) {
        super(source.a, source.b, source.c, source.d, source.e, source.f, source.g, source.h, source.i, source.j);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = c_2.a(dest);
        c_2.a(dest, 2, this.a, false);
        c_2.a(dest, 3, this.b);
        c_2.a(dest, 6, this.e);
        c_2.a(dest, start);
    }
}
