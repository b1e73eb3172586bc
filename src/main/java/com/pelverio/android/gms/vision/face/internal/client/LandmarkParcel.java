/*
 * Holds one landmark point with a type, an x, a y and a private version. It writes version, y, x
 * and type as ids 1 to 4, and LandmarkParcelCreator reads those ids back.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.apps.common.proguard.UsedByNative;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

@UsedByNative("wrapper.cc")
public final class LandmarkParcel extends zza {
  public static final Parcelable.Creator<LandmarkParcel> CREATOR = new LandmarkParcelCreator();
  public final int type;
  public final float x;
  public final float y;
  private int version;

  /**
   * The constructor takes y before x, matching writeToParcel, which uses id 2 for y and id 3 for
   * x.
   */
  public LandmarkParcel(int version, float y, float x, int type) {
    this.version = version;
    this.y = y;
    this.x = x;
    this.type = type;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int begin = c_2.a(out);
    c_2.a(out, 1, this.version);
    c_2.a(out, 2, this.y);
    c_2.a(out, 3, this.x);
    c_2.a(out, 4, this.type);
    c_2.a(out, begin);
  }
}
