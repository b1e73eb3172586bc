/*
 * An unchecked exception that carries only a message, so methods that throw it need not declare
 * it.
 */
package com.sysazo.video.slide.effect.maker.exception;

public class SlideShowException extends RuntimeException {
    public SlideShowException(java.lang.String detailMessage) {
        super(detailMessage);
    }
}
