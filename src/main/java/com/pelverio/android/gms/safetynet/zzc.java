/*
 * Rebuilds a HarmfulAppsData from a Parcel: headers are read until the position reaches the end
 * value, and ids 2, 3 and 4 fill the string, byte array and int.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzc implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        String str = null;
        byte[] bytes = null;
        // Absent fields leave null, null and 0; for example, a parcel holding only field 4 gives a
        // null string and a null array.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 2:
                    str = a_2.j(parcel, readInt);
                    break;
                case 3:
                    bytes = a_2.m(parcel, readInt);
                    break;
                case 4:
                    i = a_2.d(parcel, readInt);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        // Arguments follow the constructor order string, bytes, int.
        return new HarmfulAppsData(str, bytes, i);
    }

    public final Object[] newArray(int i) {
        return new HarmfulAppsData[i];
    }
}
