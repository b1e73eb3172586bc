/*
 * Rebuilds a Barcode.Sms from a parcel, reading field 2 as the phone number and field 3 as the
 * message, and passing other ids to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class SmsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String message = null;
    String phoneNumber = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 2:
          phoneNumber = a_2.j(parcel, header);
          break;
        case 3:
          message = a_2.j(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    // The phone number is the first argument, matching field 2 before field 3, although message is
    // declared first; a missing field leaves its value null.
    return new Barcode.Sms(phoneNumber, message);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.Sms[size];
  }
}
