package com.pelverio.android.gms.vision.face.internal.client;

import com.pelverio.android.gms.internal.zzed;

public final class FaceServiceStub extends zzed implements IFaceService {
  /**
   * The class is final, so this protected constructor is reachable only from this package.
   */
  protected FaceServiceStub() {
    super(null, null);
  }
}
