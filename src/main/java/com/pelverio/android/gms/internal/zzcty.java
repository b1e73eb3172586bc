package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.ConnectionResult;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.pelverio.android.gms.common.internal.zzbr;

/**
 * Rebuilds a zzctx from a parcel. Headers are read up to the end position from SafeParcelReader.a,
 * and their low 16 bits pick the field. Field 1 fills the int, field 2 the ConnectionResult and
 * field 3 the zzbr through their CREATORs, and other ids go to SafeParcelReader.b. Absent fields
 * stay 0 or null, so a parcel without field 3 gives a zzctx whose b() returns null.
 */
public final class zzcty implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.a(parcel);
        ConnectionResult connectionResult = null;
        int value = 0;
        zzbr response = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    value = SafeParcelReader.d(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.a(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    response = SafeParcelReader.a(parcel, header, zzbr.CREATOR);
                    break;
                default:
                    SafeParcelReader.b(parcel, header);
            }
        }
        SafeParcelReader.y(parcel, end);
        // Calls the three-argument constructor, the only one that keeps the zzbr read from the
        // parcel.
        return new zzctx(value, connectionResult, response);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzctx[size];
    }
}
