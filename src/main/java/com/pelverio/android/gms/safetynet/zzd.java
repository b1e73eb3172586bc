/*
 * Holds a long and an array of HarmfulAppsData in public final fields, written as field ids 2 and
 * 3, with the flags argument passed along for the array; zze reads them back.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;

public final class zzd extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzd> CREATOR = new zze();
    public final HarmfulAppsData[] b;
    public final long a;

    public zzd(long value, HarmfulAppsData[] harmfulAppsDataArr) {
        this.a = value;
        this.b = harmfulAppsDataArr;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 2, this.a);
        c_2.a(parcel, 3, this.b, i, false);
        c_2.a(parcel, start);
    }
}
