package com.pelverio.android.gms.vision.face.internal.client;

import android.os.IInterface;

/**
 * Declares no methods. It only ties FaceDetectorStub to the IInterface type.
 */
public interface IFaceDetector extends IInterface {
}
