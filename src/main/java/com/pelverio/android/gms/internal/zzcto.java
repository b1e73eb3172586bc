package com.pelverio.android.gms.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzctn from a parcel. Headers are read up to the end position from SafeParcelReader.a,
 * and their low 16 bits select the field. Fields 1 and 2 fill the two ints, field 3 fills the
 * Intent through Intent.CREATOR, and other ids go to SafeParcelReader.b. Missing fields stay 0 or
 * null, so an empty object yields first 0 and second 0, and therefore Status.a.
 */
public final class zzcto implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int second = 0;
        int end = SafeParcelReader.a(parcel);
        Intent intent = null;
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    first = SafeParcelReader.d(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.d(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.a(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.y(parcel, end);
        // Uses the three-argument constructor, so field 1 keeps its value from the parcel instead
        // of the fixed 2 set by the public constructor.
        return new zzctn(first, second, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzctn[size];
    }
}
