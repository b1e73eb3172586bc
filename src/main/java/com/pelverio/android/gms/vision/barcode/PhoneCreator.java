/*
 * Rebuilds a Barcode.Phone from a parcel, taking field 2 as the int type and field 3 as the number
 * string, and passing other field ids to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class PhoneCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Without field 2 the type stays 0, and without field 3 the number stays null.
    int type = 0;
    String number = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 2:
          type = a_2.d(parcel, header);
          break;
        case 3:
          number = a_2.j(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    return new Barcode.Phone(type, number);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.Phone[size];
  }
}
