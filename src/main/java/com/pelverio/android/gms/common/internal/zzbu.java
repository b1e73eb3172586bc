/*
 * Reads zzbt fields 1 to 4 from a parcel in whatever order they appear. It hands them to zzbt's
 * package-private constructor, which keeps the scope array that the public constructor drops.
 */
package com.pelverio.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.api.Scope;
import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzbu implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Scope[] scopeArr = null;
        int end = a_2.a(parcel);
        // Missing fields stay at their defaults, so a parcel without field 1 yields version code
        // 0, not the 1 that the public zzbt constructor sets.
        int secondValue = 0;
        int firstValue = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The mask keeps the low 16 bits as the field id, and any other id goes to a_2.b.
            switch (65535 & readInt) {
                case 1:
                    versionCode = a_2.d(parcel, readInt);
                    break;
                case 2:
                    firstValue = a_2.d(parcel, readInt);
                    break;
                case 3:
                    secondValue = a_2.d(parcel, readInt);
                    break;
                case 4:
                    scopeArr = a_2.b(parcel, readInt, Scope.CREATOR);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zzbt(versionCode, firstValue, secondValue, scopeArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbt[size];
    }
}
