/*
 * Posted by PhotoListFragment when an already selected photo is tapped, carrying that photo and
 * its title as category; SelectedPhotosFragment handles it by taking the photo out of the strip.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.events.Event;

public class PhotoDeselectEvent extends Event {

    private Photo photo;
    private String category;

    public PhotoDeselectEvent(Photo photo, String category) {
        this.photo = photo;
        this.category = category;
    }

    public Photo getPhoto() {
        return photo;
    }

}
