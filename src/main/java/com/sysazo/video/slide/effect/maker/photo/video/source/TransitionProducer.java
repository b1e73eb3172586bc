package com.sysazo.video.slide.effect.maker.photo.video.source;

import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.render.FrameRequest;
import com.prirovik.videorecorder.bitmaprecorder.render.FrameSource;
import com.prirovik.videorecorder.bitmaprecorder.render.RenderItem;
import com.prirovik.videorecorder.bitmaprecorder.render.producer.FrameProducer;

/**
 * Produces one segment of a template: the transition from the first image of the requested range
 * to the second (none when the range holds one image).
 */
public class TransitionProducer extends FrameProducer {

    private Transition transition;

    public TransitionProducer(Transition transition) {
        this.transition = transition;
    }

    @Override
    public EncodedFrame produce(RenderItem item) {
        FrameRequest request = (FrameRequest) item;
        FrameSource source = request.getSource();
        int start = request.getStart();
        BitmapSource from = source.create(source.getName(start));
        BitmapSource to = request.getEnd() - start > 1 ? source.create(source.getName(start + 1)) : null;
        return transition.createTransition(from, to);
    }
}
