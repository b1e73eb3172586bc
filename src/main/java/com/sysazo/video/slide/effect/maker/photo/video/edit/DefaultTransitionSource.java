/*
 * Builds the transition segments between consecutive photos of the slideshow. The constructor sets
 * up a PhotoSource backed by a PreloadingDecodeCache over every photo path, with the scale mode
 * chosen from the aspect ratio. createTransitions and applyTransition fill the parallel
 * transitions and segments lists, one entry per adjacent pair. updateTransitions rebuilds the
 * segments from the stored transitions with a new duration, and buildSegment makes a single
 * segment outside those lists.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.source.PhotoSource;
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.TransitionFactory;
import com.sysazo.video.slide.effect.maker.util.Ratios;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapScaleMode;
import com.prirovik.videorecorder.bitmaprecorder.cache.PreloadingDecodeCache;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

import java.util.ArrayList;
import java.util.List;

public class DefaultTransitionSource implements TransitionSource {

    private PhotoSource bitmapCache;
    /**
     * Entry i matches segments entry i: the transition from photo i to the photo after it.
     */
    private List<Transition> transitions;
    private List<EncodedFrame> segments;
    private PreloadingDecodeCache decodeCache;

    public DefaultTransitionSource(List<Photo> photoList, Ratios.AspectRatio ratio) {
        bitmapCache = new PhotoSource(6553600);
        transitions = new ArrayList<>();
        segments = new ArrayList<>();

        List<String> paths = new ArrayList<>();
        for (Photo photo : photoList) {
            paths.add(photo.getPath());
        }

        // The decode cache is built from the constructor's photo list; photos passed to the other
        // methods are loaded by path through bitmapCache.
        decodeCache = new PreloadingDecodeCache(paths, 640, 640);
        // ORIGINAL fits the whole photo inside the frame with CENTER_INSIDE; every other ratio
        // fills the frame and crops with CENTER_CROP.
        if ( ratio == Ratios.AspectRatio.ORIGINAL){
            decodeCache.setScaleMode(BitmapScaleMode.CENTER_INSIDE);
        }else{
            decodeCache.setScaleMode(BitmapScaleMode.CENTER_CROP);
        }
        bitmapCache.setDecoder(decodeCache);

    }

    @Override
    public Transition getTransition(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list built by the last
        // createTransitions or applyTransition call.
        return transitions.get(index);
    }

    @Override
    public List<EncodedFrame> getSegments() {
        return segments;
    }

    @Override
    public void applyTransition(Transition transition, List<Photo> photoList) {
        // Both lists are rebuilt from scratch so that their indexes stay aligned.
        transitions.clear();
        segments.clear();

        // 创建转场
        for (int i = 0, size = photoList.size(), next; i < size; i++) {
            // A single photo pairs with itself (next = 0) and gives one segment. Otherwise photo i
            // pairs with photo i + 1, so 3 photos give the pairs (0,1) and (1,2), and the loop
            // stops at i = 2 because next = 3 >= size. An empty list gives no segments.
            if (1 == size) {
                next = 0;
            } else {
                next = i + 1;
            }
            if (next >= size) {
                break;
            }
            Photo first = photoList.get(i);
            Photo second = photoList.get(next);

            BitmapSource firstBitmap = bitmapCache.loadPhoto(first.getPath());
            BitmapSource secondBitmap = bitmapCache.loadPhoto(second.getPath());

            // The same Transition instance is stored for every pair, so a later change to it, such
            // as setDuration in updateTransitions, affects all pairs at once.
            transitions.add(transition);

            // 创建 segment
            EncodedFrame segment = transition.createTransition(firstBitmap, secondBitmap);
            segments.add(segment);
        }
    }

    @Override
    public void createTransitions(List<Photo> photoList, int duration) {
        transitions.clear();
        segments.clear();

        // 创建转场
        for (int i = 0, size = photoList.size(), next; i < size; i++) {
            if (1 == size) {
                next = 0;
            } else {
                next = i + 1;
            }
            if (next >= size) {
                break;
            }
            Photo first = photoList.get(i);
            Photo second = photoList.get(next);

            BitmapSource firstBitmap = bitmapCache.loadPhoto(first.getPath());
            BitmapSource secondBitmap = bitmapCache.loadPhoto(second.getPath());

            // Each pair gets its own randomly created Transition, set to the given duration.
            Transition transition = TransitionFactory.createRandom();
            transition.setDuration(duration);
            transitions.add(transition);

            // 创建 segment
            EncodedFrame segment = transition.createTransition(firstBitmap, secondBitmap);
            segments.add(segment);
        }
    }

    @Override
    public EncodedFrame buildSegment(Transition transition, List<Photo> photoList) {
        BitmapSource first = null;
        BitmapSource second = null;
        // An empty list passes two nulls to createTransition, and a single photo passes null as
        // the second bitmap. Photos past index 1 are ignored.
        if (photoList.size() > 0) {
            Photo photo = photoList.get(0);
            first = bitmapCache.loadPhoto(photo.getPath());
        }
        if (photoList.size() > 1) {
            Photo photo = photoList.get(1);
            second = bitmapCache.loadPhoto(photo.getPath());
        }
        return transition.createTransition(first, second);
    }

    @Override
    public void updateTransitions(List<Photo> photoList, int duration) {
        // Only segments are cleared; the stored transitions are kept and reused by index.
        segments.clear();

        // 创建 segment
        for (int i = 0, size = photoList.size(), next; i < size; i++) {
            // Pairs photos the same way as createTransitions.
            if (1 == size) {
                next = 0;
            } else {
                next = i + 1;
            }
            if (next >= size) {
                break;
            }
            Photo first = photoList.get(i);
            Photo second = photoList.get(next);

            BitmapSource firstBitmap = bitmapCache.loadPhoto(first.getPath());
            BitmapSource secondBitmap = bitmapCache.loadPhoto(second.getPath());

            // Relies on transitions already holding an entry for every pair, from an earlier
            // createTransitions or applyTransition call over at least this many photos; otherwise
            // get(i) throws.
            Transition transition = transitions.get(i);
            // If applyTransition filled the list with one shared instance, this sets the duration
            // on that same object once per pair.
            transition.setDuration(duration);

            // 创建 segment
            EncodedFrame segment = transition.createTransition(firstBitmap, secondBitmap);
            segments.add(segment);
        }
    }

}
