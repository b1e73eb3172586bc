package com.pelverio.android.gms.vision.face.internal.client;

import android.os.IInterface;

/**
 * Declares no methods. It only ties FaceServiceStub to the IInterface type.
 */
public interface IFaceService extends IInterface {
}
