/*
 * Rebuilds a Barcode.PersonName from a parcel whose string fields carry ids 2 to 8. The loop reads
 * each header, stores the value by its id and hands unknown ids to a_2.b until the position
 * reaches end. Any name part whose field is absent stays null.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class PersonNameCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String first = null;
    String last = null;
    String middle = null;
    String prefixes = null;
    String raw = null;
    String pronunciation = null;
    String suffixes = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        // Ids 2 to 8 follow the constructor's argument order, so first is 2 and raw is 8, even
        // though the locals above are declared in a different order.
        case 2:
          first = a_2.j(parcel, header);
          break;
        case 3:
          last = a_2.j(parcel, header);
          break;
        case 4:
          middle = a_2.j(parcel, header);
          break;
        case 5:
          prefixes = a_2.j(parcel, header);
          break;
        case 6:
          suffixes = a_2.j(parcel, header);
          break;
        case 7:
          pronunciation = a_2.j(parcel, header);
          break;
        case 8:
          raw = a_2.j(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    return new Barcode.PersonName(first, last, middle, prefixes, suffixes, pronunciation, raw);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.PersonName[size];
  }
}
