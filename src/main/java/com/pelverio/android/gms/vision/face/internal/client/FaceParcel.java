/*
 * Carries one face record: a version, an id, a center, a size, two Euler angles, an array of
 * LandmarkParcel and three probabilities. writeToParcel stores these as ids 1 to 12 in constructor
 * order, and FaceParcelCreator reads the same ids back into a new instance. The class is annotated
 * UsedByNative.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.apps.common.proguard.UsedByNative;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

@UsedByNative("wrapper.cc")
public class FaceParcel extends zza {
  public static final Parcelable.Creator<FaceParcel> CREATOR = new FaceParcelCreator();
  public final float centerX;
  public final float centerY;
  public final float eulerY;
  public final float eulerZ;
  public final int id;
  public final float height;
  public final float leftEyeOpenProbability;
  /**
   * The constructor stores the caller's array itself, not a copy, so later changes the caller
   * makes to that array show up here.
   */
  public final LandmarkParcel[] landmarks;
  public final float rightEyeOpenProbability;
  public final float smilingProbability;
  public final float width;
  /**
   * The version is private and has no accessor in this class, so it is visible only through the
   * parcel.
   */
  private int version;

  public FaceParcel(
      int version,
      int id,
      float centerX,
      float centerY,
      float width,
      float height,
      float eulerY,
      float eulerZ,
      LandmarkParcel[] landmarks,
      float smilingProbability,
      float leftEyeOpenProbability,
      float rightEyeOpenProbability) {
    this.version = version;
    this.id = id;
    this.centerX = centerX;
    this.centerY = centerY;
    this.width = width;
    this.height = height;
    this.eulerY = eulerY;
    this.eulerZ = eulerZ;
    this.landmarks = landmarks;
    this.smilingProbability = smilingProbability;
    this.leftEyeOpenProbability = leftEyeOpenProbability;
    this.rightEyeOpenProbability = rightEyeOpenProbability;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int begin = c_2.a(out);
    c_2.a(out, 1, this.version);
    c_2.a(out, 2, this.id);
    c_2.a(out, 3, this.centerX);
    c_2.a(out, 4, this.centerY);
    c_2.a(out, 5, this.width);
    c_2.a(out, 6, this.height);
    c_2.a(out, 7, this.eulerY);
    c_2.a(out, 8, this.eulerZ);
    // Id 9 carries the landmark array and is the only field written with the caller's flags;
    // FaceParcelCreator rebuilds it with LandmarkParcel.CREATOR.
    c_2.a(out, 9, this.landmarks, flags, false);
    c_2.a(out, 10, this.smilingProbability);
    c_2.a(out, 11, this.leftEyeOpenProbability);
    c_2.a(out, 12, this.rightEyeOpenProbability);
    c_2.a(out, begin);
  }
}
