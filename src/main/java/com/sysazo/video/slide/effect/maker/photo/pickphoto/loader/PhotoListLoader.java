/*
 * Loads the device's photos on a background thread and stores them through the base loader.
 * loadData starts at most one worker per loader instance, since loadThread is never reset. The
 * worker fetches the list with PhotoLoader, then clears the stored data and adds the new list.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.loader;

import android.content.Context;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.videos.loader.base.BaseLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoListLoader extends BaseLoader<Photo> {
    private Context context;

    public PhotoListLoader(Context context) {
        this.context = context;
    }

    private LoadThread loadThread;

    @Override
    protected void loadData() {
        if (loadThread == null) {
            loadThread = new LoadThread();
            loadThread.start();
        }
    }

    public List<Photo> getPhotos() {
        return getData();
    }

    class LoadThread extends Thread {
        @Override
        public void run() {
            PhotoLoader photoLoader = new PhotoLoader();
            ArrayList<Photo> list = photoLoader.loadPhotos(context);
            // The list is cleared before the new list is added, so the data is replaced rather
            // than appended.
            PhotoListLoader.this.clearData();
            PhotoListLoader.this.addData(list);
        }
    }
}
