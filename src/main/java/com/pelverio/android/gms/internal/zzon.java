/*
 * Parcelable form of NativeAdOptions. The second constructor copies four values from the options,
 * tags version 3 and converts the nested options object into a zzlx. writeToParcel writes all six
 * fields under ids 1 to 6, which zzoo reads back.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.ads.formats.NativeAdOptions;
import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;

@alz
public final class zzon
extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzon> CREATOR = new zzoo();
  public final zzlx f;
  public final boolean d;
  public final boolean b;
  public final int c;
  public final int e;
  public final int a;
  
  public zzon(int version, boolean firstFlag, int firstValue, boolean secondFlag, int secondValue, zzlx optionsParcel)
  {
    a = version;
    b = firstFlag;
    c = firstValue;
    d = secondFlag;
    e = secondValue;
    f = optionsParcel;
  }
  
  public zzon(NativeAdOptions options)
  {
    // A null options.e() becomes a null zzlx. writeParcelable is then called with false as its
    // last argument, so field 6 is left out and zzoo keeps its default of null.
    this(3, options.a(), options.b(), options.c(), options.d(), options.e() != null ? new zzlx(options.e()) : null);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // beginObjectHeader reserves a length slot that finishObjectHeader fills after the last field.
    // zzoo's validateObjectHeader reads that length to find where the object ends.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, a);
    SafeParcelWriter.writeBoolean(parcel, 2, b);
    SafeParcelWriter.writeInt(parcel, 3, c);
    SafeParcelWriter.writeBoolean(parcel, 4, d);
    SafeParcelWriter.writeInt(parcel, 5, e);
    SafeParcelWriter.writeParcelable(parcel, 6, f, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
