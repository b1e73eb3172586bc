/*
 * Holds face options as public mutable fields and writes them to a parcel as fields 2 to 7, the
 * same ids FaceOptionsParcelCreator reads back.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public final class FaceOptionsParcel extends zza {
  public static final Parcelable.Creator<FaceOptionsParcel> CREATOR =
      new FaceOptionsParcelCreator();
  public boolean allowClassifications;
  public int classificationMode;
  public int mode;
  public float minFaceSize;
  public int landmarkMode;
  public boolean trackingEnabled;

  /**
   * Leaves every option at its Java default, so minFaceSize is 0.0 here, unlike the -1.0 the
   * creator uses when field 7 is missing.
   */
  public FaceOptionsParcel() {
  }

  public FaceOptionsParcel(
      int mode,
      int landmarkMode,
      int classificationMode,
      boolean trackingEnabled,
      boolean allowClassifications,
      float minFaceSize) {
    this.mode = mode;
    this.landmarkMode = landmarkMode;
    this.classificationMode = classificationMode;
    this.trackingEnabled = trackingEnabled;
    this.allowClassifications = allowClassifications;
    this.minFaceSize = minFaceSize;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int begin = c_2.a(out);
    c_2.a(out, 2, this.mode);
    c_2.a(out, 3, this.landmarkMode);
    c_2.a(out, 4, this.classificationMode);
    c_2.a(out, 5, this.trackingEnabled);
    c_2.a(out, 6, this.allowClassifications);
    c_2.a(out, 7, this.minFaceSize);
    c_2.a(out, begin);
  }
}
