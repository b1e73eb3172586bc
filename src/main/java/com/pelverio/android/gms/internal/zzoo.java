/*
 * Reads a zzon back from the safe-parcel layout that zzon.writeToParcel writes. Ids 1 to 6 map
 * onto the version, two flags, two ints and the nested zzlx.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzoo
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean firstFlag = false;
    boolean secondFlag = false;
    zzlx optionsParcel = null;
    int secondValue = 0;
    int firstValue = 0;
    // Fields missing from the parcel keep these defaults. For example, a parcel with only ids 1
    // and 6 gives both flags false and both ints 0, with the version and zzlx as written.
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header are the field id, and any id outside 1 to 6 is skipped so
      // the loop still reaches end.
      switch (0xFFFF & header)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        firstFlag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 3: 
        firstValue = SafeParcelReader.readInt(parcel, header);
        break;
      case 4: 
        secondFlag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 5: 
        secondValue = SafeParcelReader.readInt(parcel, header);
        break;
      case 6: 
        optionsParcel = SafeParcelReader.createParcelable(parcel, header, zzlx.CREATOR);
      }
    }
    // Checks that reading stopped exactly at the end position taken from the header, so a field
    // that overran the declared length is reported.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzon(version, firstFlag, firstValue, secondFlag, secondValue, optionsParcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzon[size];
  }
}
