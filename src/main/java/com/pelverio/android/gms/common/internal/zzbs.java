/*
 * Rebuilds a zzbr from a parcel. The loop reads field headers until the end position from a_2.a,
 * routes each one by field id into a local, and passes the five collected values to the zzbr
 * constructor in id order. Fields absent from the parcel keep their initial 0, null or false.
 */
package com.pelverio.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.ConnectionResult;
import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzbs implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean secondFlag = false;
        int end = a_2.a(parcel);
        int firstValue = 0;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field, so a header of 0x00050003
            // selects field 3. Ids outside 1 to 5 are handed to a_2.b together with their header.
            switch (65535 & readInt) {
                case 1:
                    firstValue = a_2.d(parcel, readInt);
                    break;
                case 2:
                    iBinder = a_2.k(parcel, readInt);
                    break;
                case 3:
                    connectionResult = a_2.a(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    firstFlag = a_2.c(parcel, readInt);
                    break;
                case 5:
                    secondFlag = a_2.c(parcel, readInt);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zzbr(firstValue, iBinder, connectionResult, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbr[size];
    }
}
