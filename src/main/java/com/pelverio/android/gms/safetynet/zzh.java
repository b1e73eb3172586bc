/*
 * Rebuilds a SafeBrowsingData from a Parcel, reading headers until the position reaches the end
 * value; id 2 fills the string and id 3 the DataHolder.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.data.DataHolder;
import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzh implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        DataHolder dataHolder = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 2:
                    str = a_2.j(parcel, readInt);
                    break;
                case 3:
                    // The DataHolder is read with DataHolder.CREATOR passed in, as zze does for
                    // its array elements.
                    dataHolder = a_2.a(parcel, readInt, DataHolder.CREATOR);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        // Missing fields reach the constructor as null; the argument order is string, then
        // DataHolder.
        return new SafeBrowsingData(str, dataHolder);
    }

    public final Object[] newArray(int i) {
        return new SafeBrowsingData[i];
    }
}
