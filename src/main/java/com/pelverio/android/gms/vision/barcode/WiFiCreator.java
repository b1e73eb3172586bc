/*
 * Rebuilds a Barcode.WiFi from a parcel: field 2 gives the ssid, field 3 the password and field 4
 * the int encryption type. Other ids go to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class WiFiCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int encryptionType = 0;
    String ssid = null;
    String password = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 2:
          ssid = a_2.j(parcel, header);
          break;
        case 3:
          password = a_2.j(parcel, header);
          break;
        case 4:
          encryptionType = a_2.d(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    // The encryption type is the last argument even though it is declared first; it stays 0 if
    // field 4 is absent, just as the strings stay null.
    return new Barcode.WiFi(ssid, password, encryptionType);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.WiFi[size];
  }
}
