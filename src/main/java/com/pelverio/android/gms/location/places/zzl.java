/*
 * Rebuilds a PlaceReport from a Parcel by reading field headers until the parcel position reaches
 * the end value, matching each id to one constructor argument.
 */
package com.pelverio.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class zzl implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        // Fields never seen keep these starting values, so a missing id gives a version of 0 and
        // null strings.
        String source = null;
        int end = a_2.a(parcel);
        int versionCode = 0;
        String tag = null;
        String placeId = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    versionCode = a_2.d(parcel, readInt);
                    break;
                case 2:
                    placeId = a_2.j(parcel, readInt);
                    break;
                case 3:
                    tag = a_2.j(parcel, readInt);
                    break;
                case 4:
                    source = a_2.j(parcel, readInt);
                    break;
                // Any id other than 1 to 4 lands here and sets nothing; a repeated id overwrites
                // the value read earlier.
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new PlaceReport(versionCode, placeId, tag, source);
    }

    public Object[] newArray(int i) {
        return new PlaceReport[i];
    }
}
