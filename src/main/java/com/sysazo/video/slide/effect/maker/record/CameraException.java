/*
 * Unchecked exception for camera open and setup failures, built from a message or a cause.
 */
package com.sysazo.video.slide.effect.maker.record;

public class CameraException extends RuntimeException {
    public CameraException(String detailMessage) {
        super(detailMessage);
    }

    public CameraException(Throwable throwable) {
        super(throwable);
    }
}
