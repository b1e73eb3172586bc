package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzcav from a parcel. It reads headers until the end position returned by
 * SafeParcelReader.a, takes field 1 as the int and field 2 as the byte array, and sends any other
 * field id to SafeParcelReader.b. A parcel without field 2 leaves bytes null, and the zzcav
 * constructor then throws.
 */
public final class zzcaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.a(parcel);
        int value = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    value = SafeParcelReader.d(parcel, header);
                    break;
                case 2:
                    bytes = SafeParcelReader.m(parcel, header);
                    break;
                default:
                    SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.y(parcel, end);
        return new zzcav(value, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcav[size];
    }
}
