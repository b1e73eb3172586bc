/*
 * Rebuilds a safetynet zza from a Parcel, reading headers until the position reaches the end value
 * and keeping only field id 2.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzb implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 2:
                    str = a_2.j(parcel, readInt);
                    break;
                // Every other id, including 1, sets nothing, so a parcel without field 2 yields a
                // zza holding null.
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zza(str);
    }

    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
