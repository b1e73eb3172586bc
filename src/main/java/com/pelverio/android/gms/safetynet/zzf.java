/*
 * Wraps one final string written as field id 2, laid out like the safetynet zza; zzg, its CREATOR,
 * reads field 2 back into the constructor.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;

public final class zzf extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzf> CREATOR = new zzg();
    private final String a;

    public zzf(String str) {
        this.a = str;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 2, this.a, false);
        c_2.a(parcel, start);
    }
}
