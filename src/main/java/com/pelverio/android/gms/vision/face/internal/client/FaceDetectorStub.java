/*
 * Provides a concrete IFaceDetector whose protected constructor passes two nulls to zzed.
 */
package com.pelverio.android.gms.vision.face.internal.client;

import com.pelverio.android.gms.internal.zzed;

public final class FaceDetectorStub extends zzed implements IFaceDetector {
  protected FaceDetectorStub() {
    super(null, null);
  }
}
