/*
 * Rebuilds zzlt by reading headers until end and dispatching on the field id. Ids 10, 12 and 15
 * are read as strings with a_2.j, the other ids from 2 to 14 as ints with a_2.d, and any other id
 * goes to a_2.b. Each local fieldN holds id N and is passed to the constructor in id order.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzlu implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids missing from the parcel keep these defaults, 0 for ints and null for strings; the
        // locals are declared in no set order, so only the constructor call fixes which value
        // lands in which field.
        String field15 = null;
        int end = a_2.a(parcel);
        int field14 = 0;
        int field13 = 0;
        int field11 = 0;
        int field9 = 0;
        int field8 = 0;
        int field7 = 0;
        int field6 = 0;
        int field5 = 0;
        String field12 = null;
        int field4 = 0;
        String field10 = null;
        int field3 = 0;
        int field2 = 0;
        // Example: a parcel carrying only id 3 with value 7 yields a zzlt with b = 7, every other
        // int 0 and every string null; a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (0xffff & readInt) {
                case 2:
                    field2 = a_2.d(parcel, readInt);
                    break;
                case 3:
                    field3 = a_2.d(parcel, readInt);
                    break;
                case 4:
                    field4 = a_2.d(parcel, readInt);
                    break;
                case 5:
                    field5 = a_2.d(parcel, readInt);
                    break;
                case 6:
                    field6 = a_2.d(parcel, readInt);
                    break;
                case 7:
                    field7 = a_2.d(parcel, readInt);
                    break;
                case 8:
                    field8 = a_2.d(parcel, readInt);
                    break;
                case 9:
                    field9 = a_2.d(parcel, readInt);
                    break;
                case 10:
                    field10 = a_2.j(parcel, readInt);
                    break;
                case 11:
                    field11 = a_2.d(parcel, readInt);
                    break;
                case 12:
                    field12 = a_2.j(parcel, readInt);
                    break;
                case 13:
                    field13 = a_2.d(parcel, readInt);
                    break;
                case 14:
                    field14 = a_2.d(parcel, readInt);
                    break;
                case 15:
                    field15 = a_2.j(parcel, readInt);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        // The argument order must follow zzlt's constructor: field2 goes to a, field3 to b, and so
        // on up to field15 for n.
        return new zzlt(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzlt[size];
    }
}
