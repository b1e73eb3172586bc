/*
 * Rebuilds a FaceParcel from a parcel by reading ids 1 to 12: ints for version and id, floats for
 * the geometry, angles and probabilities, and a LandmarkParcel array at id 9 read with
 * LandmarkParcel.CREATOR. Other ids go to a_2.b, and reading stops when the position reaches end.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.a_2;

public final class FaceParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int version = 0;
    int id = 0;
    float centerX = 0.0f;
    float centerY = 0.0f;
    float width = 0.0f;
    float height = 0.0f;
    float eulerY = 0.0f;
    float eulerZ = 0.0f;
    // Without field 9 the array passed on is null, not empty, so code reading FaceParcel.landmarks
    // sees null.
    LandmarkParcel[] landmarks = null;
    float smilingProbability = 0.0f;
    float leftEyeOpenProbability = 0.0f;
    // Any int or float field absent from the parcel stays 0 in the result.
    float rightEyeOpenProbability = 0.0f;
    int end = a_2.a(parcel);
    // Field order in the parcel does not matter because each header selects its own case; if an id
    // repeats, the last value read wins.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          version = a_2.d(parcel, header);
          break;
        case 2:
          id = a_2.d(parcel, header);
          break;
        case 3:
          centerX = a_2.g(parcel, header);
          break;
        case 4:
          centerY = a_2.g(parcel, header);
          break;
        case 5:
          width = a_2.g(parcel, header);
          break;
        case 6:
          height = a_2.g(parcel, header);
          break;
        case 7:
          eulerY = a_2.g(parcel, header);
          break;
        case 8:
          eulerZ = a_2.g(parcel, header);
          break;
        case 9:
          landmarks = a_2
              .b(parcel, header, LandmarkParcel.CREATOR);
          break;
        case 10:
          smilingProbability = a_2.g(parcel, header);
          break;
        case 11:
          leftEyeOpenProbability = a_2
              .g(parcel, header);
          break;
        case 12:
          rightEyeOpenProbability = a_2
              .g(parcel, header);
          break;
        default:
          a_2.b(parcel, header);
          break;
      }
    }
    a_2.y(parcel, end);
    // The arguments are in constructor order, which is also the id order 1 to 12.
    return new FaceParcel(
        version,
        id,
        centerX,
        centerY,
        width,
        height,
        eulerY,
        eulerZ,
        landmarks,
        smilingProbability,
        leftEyeOpenProbability,
        rightEyeOpenProbability);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FaceParcel[size];
  }
}
