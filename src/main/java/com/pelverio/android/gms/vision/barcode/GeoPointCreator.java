/*
 * Rebuilds a Barcode.GeoPoint from a parcel, reading field headers until the position reaches end:
 * field 2 fills latitude, field 3 fills longitude, and other ids go to a_2.b.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class GeoPointCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A coordinate whose field is missing from the parcel stays 0.
    double latitude = 0;
    double longitude = 0;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        // For example, header 0x00050002 masks to 2, so it sets latitude; the upper 16 bits never
        // affect which case runs.
        case 2:
          latitude = a_2.h(parcel, header);
          break;
        case 3:
          longitude = a_2.h(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    return new Barcode.GeoPoint(latitude, longitude);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.GeoPoint[size];
  }
}
