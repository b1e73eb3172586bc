package com.prirovik.funimate.effect.recorder;

/**
 * The effect screen as its effect list provider holds it.
 */
public interface RecordView {
}
