/*
 * Rebuilds a Barcode.UrlBookmark from a parcel, reading field 2 as the title and field 3 as the
 * url, and passing other ids to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class UrlBookmarkCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Either string stays null when its field is missing from the parcel.
    String title = null;
    String url = null;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 2:
          title = a_2.j(parcel, header);
          break;
        case 3:
          url = a_2.j(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    return new Barcode.UrlBookmark(title, url);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Barcode.UrlBookmark[size];
  }
}
