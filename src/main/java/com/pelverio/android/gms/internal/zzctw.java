package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.pelverio.android.gms.common.internal.zzbp;

/**
 * Rebuilds a zzctv from a parcel. It reads headers until the end position from SafeParcelReader.a
 * and picks a case by the field id in each header's low 16 bits. Field 1 sets the int, field 2 the
 * zzbp through zzbp.CREATOR, and other ids go to SafeParcelReader.b. Absent fields leave 0 and
 * null, which the constructor stores as given.
 */
public final class zzctw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.a(parcel);
        int value = 0;
        zzbp request = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    value = SafeParcelReader.d(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.a(parcel, header, zzbp.CREATOR);
                    break;
                default:
                    SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.y(parcel, end);
        return new zzctv(value, request);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzctv[size];
    }
}
