/*
 * Produces the transitions and encoded segments between consecutive photos: a whole set from one
 * chosen or random transition, a single segment for a given pair, and duration updates that reuse
 * the stored transitions.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

import java.util.List;

public interface TransitionSource {

    void applyTransition(Transition transition, List<Photo> photos);

    void createTransitions(List<Photo> photos, int duration);

    Transition getTransition(int index);

    List<EncodedFrame> getSegments();

    EncodedFrame buildSegment(Transition transition, List<Photo> photos);

    void updateTransitions(List<Photo> photos, int duration);
}
