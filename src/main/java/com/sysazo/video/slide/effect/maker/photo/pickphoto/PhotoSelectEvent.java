/*
 * Posted by PhotoListFragment when an unselected photo is tapped, with the photo's title as
 * category; SelectedPhotosFragment adds the photo to the strip and CategoryPhotoFragment marks the
 * photos with that path in that category.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.events.Event;

public class PhotoSelectEvent extends Event {

    private Photo photo;
    private String category;

    public PhotoSelectEvent(Photo photo, String category) {
        this.photo = photo;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public Photo getPhoto() {
        return photo;
    }

}
