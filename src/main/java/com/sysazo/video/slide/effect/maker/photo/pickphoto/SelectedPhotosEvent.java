/*
 * Posted by SelectedPhotosFragment after renumbering, carrying its live strip list;
 * CategoryPhotoFragment copies each photo's selected flag and order into its category lists.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.events.Event;

import java.util.List;

public class SelectedPhotosEvent extends Event {

    private List<Photo> photos;

    public SelectedPhotosEvent(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Photo> getPhotos() {
        return photos;
    }


}
