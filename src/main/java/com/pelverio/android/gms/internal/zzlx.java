/*
 * Parcelable pair of booleans written as ids 2 and 3; the options constructor takes a from
 * options.a() and b from options.b().
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.ads.i;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

@alz
public final class zzlx extends zza {
    public static final Parcelable.Creator<zzlx> CREATOR = new zzly();
    public final boolean a;
    public final boolean b;

    public zzlx(i options) {
        this(options.a(), options.b());
    }

    public zzlx(boolean a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both booleans are written in id order, between the start value from c_2.a and its return
        // to c_2.a.
        int start = c_2.a(dest);
        c_2.a(dest, 2, this.a);
        c_2.a(dest, 3, this.b);
        c_2.a(dest, start);
    }
}
