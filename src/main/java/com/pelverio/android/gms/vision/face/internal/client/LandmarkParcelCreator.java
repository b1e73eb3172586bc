/*
 * Rebuilds a LandmarkParcel from a parcel: id 1 is the version, id 4 the type, and ids 2 and 3 the
 * two coordinates. Other ids go to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class LandmarkParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    float y = 0.0f;
    float x = 0.0f;
    int end = a_2.a(parcel);
    int type = 0;
    int version = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          version = a_2.d(parcel, header);
          break;
        case 2:
          x = a_2.g(parcel, header);
          break;
        case 3:
          y = a_2.g(parcel, header);
          break;
        case 4:
          type = a_2.d(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    // Field 2, which LandmarkParcel writes from y, goes into the local x and is passed as the
    // constructor's y argument, so y and x keep their values across the round trip.
    return new LandmarkParcel(version, x, y, type);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LandmarkParcel[size];
  }
}
