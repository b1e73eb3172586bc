/*
 * Rebuilds a zzlx from a safe-parcel stream holding two boolean fields under ids 2 and 3; either
 * one left out of the parcel stays false.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzly
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean secondFlag = false;
    boolean firstFlag = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of each header give the field id, and any other id is passed to
      // skipUnknownField. Id 2 feeds the first constructor argument and id 3 the second, so a
      // parcel holding only id 3 set true gives (false, true).
      switch (0xFFFF & header)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        firstFlag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 3: 
        secondFlag = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzlx(firstFlag, secondFlag);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzlx[size];
  }
}
