/*
 * Rebuilds zzky by walking headers until end: field 2 supplies the int, any other id goes to
 * a_2.b, and a parcel without field 2 leaves the value at 0.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzkz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (0xffff & readInt) {
                case 2:
                    value = a_2.d(parcel, readInt);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zzky(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzky[size];
    }
}
