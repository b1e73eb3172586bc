// stand-in for Play services' AdSizeParcel (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

/**
 * Keeps its fields but writes none to a parcel and has a null CREATOR.
 */
public class zziv extends zza {
    public static final Parcelable.Creator<zziv> CREATOR = null;
    public final String a;
    public final int b, c, e, f;
    public final boolean d, h, i, j;
    public final zziv[] g;

    public zziv(String a, int b, int c, boolean d, int e, int f, zziv[] g, boolean h, boolean i, boolean j) {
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
    }

    public void writeToParcel(Parcel p, int flags) { }
}
