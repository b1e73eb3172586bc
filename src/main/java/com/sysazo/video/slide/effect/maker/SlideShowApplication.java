package com.sysazo.video.slide.effect.maker;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prirovik.http.UrlResolver;
import com.prirovik.music.utils.MusicPrefs;
import com.prirovik.videos.utils.AppInfo;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;

/**
 * The application: keeps the static instance the app's helpers reach for, and starts the shared
 * services before any screen runs.
 */
public class SlideShowApplication extends Application {

    private static SlideShowApplication instance;

    public static SlideShowApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // The first ThreadHelper call binds its main handler to the calling thread: this one.
        ThreadHelper.getInstance();
        FacebookSdk.sdkInitialize(this);
        // The music picker's settings and the catalogue server's address.
        MusicPrefs.init(this);
        UrlResolver.getInstance().setBaseUrl(getString(R.string.music_catalogue_url));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The folder the app's videos are saved in, listed first by the video picker.
        AppInfo.getInstance().setAppName(getString(R.string.app_name));
    }
}
