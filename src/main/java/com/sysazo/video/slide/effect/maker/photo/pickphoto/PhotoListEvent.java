/*
 * Carries one category's photo list from CategoryPhotoFragment to PhotoListFragment, holding the
 * same list reference, which is null for an unknown category.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.events.Event;

import java.util.List;

public class PhotoListEvent extends Event {

    private List<Photo> photos;

    public PhotoListEvent(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

}
