package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzcqn from a parcel. It reads field headers up to the end position given by
 * SafeParcelReader.a and picks a case by the field id in each header's low 16 bits. Field 2 fills
 * the String, field 3 the byte[], fields 4 to 7 and 9 the byte[][] values, and field 8 the int[].
 * Any other id, including 1, goes to SafeParcelReader.b. Fields absent from the parcel reach the
 * zzcqn constructor as null.
 */
public final class zzcqt implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[][] byteArrays9 = null;
        int[] ints = null;
        byte[][] byteArrays7 = null;
        byte[][] byteArrays6 = null;
        byte[][] byteArrays5 = null;
        byte[][] byteArrays4 = null;
        byte[] bytes = null;
        String str = null;
        int end = SafeParcelReader.a(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example, a header of 0x00100008 masks to 8 and fills ints.
            switch (0xFFFF & header) {
                case 2:
                    str = SafeParcelReader.j(parcel, header);
                    break;
                case 3:
                    bytes = SafeParcelReader.m(parcel, header);
                    break;
                case 4:
                    byteArrays4 = SafeParcelReader.n(parcel, header);
                    break;
                case 5:
                    byteArrays5 = SafeParcelReader.n(parcel, header);
                    break;
                case 6:
                    byteArrays6 = SafeParcelReader.n(parcel, header);
                    break;
                case 7:
                    byteArrays7 = SafeParcelReader.n(parcel, header);
                    break;
                case 8:
                    ints = SafeParcelReader.p(parcel, header);
                    break;
                case 9:
                    byteArrays9 = SafeParcelReader.n(parcel, header);
                    break;
                default:
                    SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.y(parcel, end);
        // Arguments follow field order 2 to 9. Fields 4 to 7 and 9 share one type, so reordering
        // them here would swap values without any compile error.
        return new zzcqn(str, bytes, byteArrays4, byteArrays5, byteArrays6, byteArrays7, ints, byteArrays9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcqn[size];
    }
}
