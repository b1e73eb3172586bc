/*
 * Unchecked error when no camera has the requested facing; it is not a CameraException.
 */
package com.sysazo.video.slide.effect.maker.record;

public class CameraNotFoundException extends RuntimeException {
    public CameraNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
