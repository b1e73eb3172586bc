/*
 * Receives the photo list once loading finishes, as delivered by PhotoPickPresenter.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.callback;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;

import java.util.List;

public interface PhotoPickCallback {

    void onPhotosLoaded(List<Photo> photoList);

}
