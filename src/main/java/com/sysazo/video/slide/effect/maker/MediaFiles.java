package com.sysazo.video.slide.effect.maker;

import android.content.Context;
import android.os.Environment;

import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.sysazo.video.slide.effect.maker.util.HashUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files: finished videos in a public Movies folder named after the app,
 * the record cache, audio and thumbnails in the app's own storage (external when writable).
 */
public class MediaFiles {
    private static final MediaFiles instance = new MediaFiles();
    private static long lastTimestamp;

    public static MediaFiles getInstance() {
        return instance;
    }

    /**
     * The folder of finished videos.
     */
    public static File getRootDir() {
        Context context = SlideShowApplication.getAppContext();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return makeDir(new File(movies, context.getString(R.string.app_name)));
    }

    /**
     * The temporary record folder, emptied when an editor closes. Every caller passes null.
     */
    public static File getRecordDir(String sub) {
        return appDir("record");
    }

    public static String getRecordPath(String name) {
        return new File(getRecordDir(null), name + ".mp4").getAbsolutePath();
    }

    public static String getAudioDir() {
        return appDir("audio").getAbsolutePath();
    }

    public static String getThumbPath(String videoPath) {
        return new File(appDir("thumb"), hashString(videoPath) + ".jpg").getAbsolutePath();
    }

    /**
     * A file stem from the current time, never the same twice.
     */
    public static synchronized String getTimestamp() {
        long time = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        lastTimestamp = time;
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(time));
    }

    public static String hashString(String text) {
        return HashUtils.md5(text);
    }

    private static File appDir(String name) {
        Context context = SlideShowApplication.getAppContext();
        File base = context.getExternalFilesDir(null);
        File dir = base == null ? null : new File(base, name);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = new File(context.getFilesDir(), name);
        }
        return makeDir(dir);
    }

    private static File makeDir(File dir) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SlideShowException("Can't create " + dir);
        }
        return dir;
    }
}
