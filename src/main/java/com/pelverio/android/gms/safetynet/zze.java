/*
 * Rebuilds a zzd from a Parcel, reading headers until the position reaches the end value; id 2
 * fills the long and id 3 the array.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zze implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        // With no field 2 or 3 in the parcel, the result holds 0 and a null array.
        long value = 0;
        HarmfulAppsData[] harmfulAppsDataArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 2:
                    value = a_2.e(parcel, readInt);
                    break;
                case 3:
                    // The array is read with HarmfulAppsData.CREATOR, so each element is built by
                    // zzc.
                    harmfulAppsDataArr = a_2.b(parcel, readInt, HarmfulAppsData.CREATOR);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zzd(value, harmfulAppsDataArr);
    }

    public final Object[] newArray(int i) {
        return new zzd[i];
    }
}
