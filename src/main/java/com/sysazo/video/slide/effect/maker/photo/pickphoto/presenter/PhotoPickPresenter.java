/*
 * Drives a PhotoListLoader and hands its result to a PhotoPickCallback. The presenter registers
 * itself as the loader's listener, and start and stop just forward to the loader. On completion,
 * the photo list is reposted to the thread that built the presenter.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.presenter;

import android.content.Context;
import android.os.Handler;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.callback.PhotoPickCallback;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.loader.PhotoListLoader;
import com.prirovik.videos.loader.base.BaseLoader;

public class PhotoPickPresenter implements BaseLoader.Listener {

    private PhotoPickCallback callback;
    private PhotoListLoader photoLoader;
    private Handler handler;

    public PhotoPickPresenter(Context context, PhotoPickCallback callback) {
        this.callback = callback;
        this.photoLoader = new PhotoListLoader(context);
        this.photoLoader.setListener(this);
        // new Handler() binds to the constructing thread's Looper, so the presenter must be built
        // on a thread that has one.
        this.handler = new Handler();
    }

    public void start() {
        photoLoader.start();
    }

    public void stop() {
        photoLoader.stop();
    }

    @Override
    public void onStart(BaseLoader loader) {

    }

    @Override
    public void onStop(BaseLoader loader) {

    }

    @Override
    public void onComplete(BaseLoader loader) {
        // Posting makes onPhotosLoaded run on the handler's thread rather than on whichever thread
        // reported completion. The list is read when the Runnable runs, not when it is posted.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPhotosLoaded(photoLoader.getPhotos());
            }
        });
    }
}
