/*
 * Rebuilds a FaceOptionsParcel from a parcel. Ids 2 to 7 are read as the three int modes, the two
 * booleans and minFaceSize, and other ids are passed to a_2.b until the position reaches end.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class FaceOptionsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int mode = 0;
    int landmarkMode = 0;
    int classificationMode = 0;
    boolean trackingEnabled = false;
    boolean allowClassifications = false;
    // A parcel without field 7 yields a minFaceSize of -1.0, while the other options fall back to
    // 0 or false.
    float minFaceSize = -1.0f;
    int end = a_2.a(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 2:
          mode = a_2.d(parcel, header);
          break;
        case 3:
          landmarkMode = a_2.d(parcel, header);
          break;
        case 4:
          classificationMode = a_2.d(parcel, header);
          break;
        case 5:
          trackingEnabled = a_2.c(parcel, header);
          break;
        case 6:
          allowClassifications = a_2
              .c(parcel, header);
          break;
        case 7:
          minFaceSize = a_2.g(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    // The arguments are in constructor order, which matches the id order 2 to 7 used by
    // FaceOptionsParcel.writeToParcel.
    return new FaceOptionsParcel(
        mode, landmarkMode, classificationMode, trackingEnabled, allowClassifications, minFaceSize);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FaceOptionsParcel[size];
  }
}
