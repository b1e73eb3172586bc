/*
 * Carries a string, a byte array and an int in public final fields and writes them as field ids 2,
 * 3 and 4, which zzc reads back.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;

public class HarmfulAppsData extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<HarmfulAppsData> CREATOR = new zzc();
    public final int c;
    public final String a;
    public final byte[] b;

    /**
     * Argument order is string, bytes, int; the array reference is stored as passed.
     */
    public HarmfulAppsData(String str, byte[] bytes, int i) {
        this.a = str;
        this.b = bytes;
        this.c = i;
    }

    public void writeToParcel(Parcel parcel, int i) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 2, this.a, false);
        c_2.a(parcel, 3, this.b, false);
        c_2.a(parcel, 4, this.c);
        c_2.a(parcel, start);
    }
}
