/*
 * Lists the device's music files as LocalAudio tracks, sorted by title, in one load. doLoad
 * queries the MediaStore on a new thread. It then posts either the items or a RequestParams error
 * back to the main thread through a Handler, and the presenter is updated only there. After a
 * successful load the presenter is disabled, so no further page is requested.
 */
package com.prirovik.music.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.prirovik.http.RequestParams;
import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.music.listeners.ListFragmentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The music files on the device, from the MediaStore, in one load. The query runs off the main
 * thread; a failed query is reported as a list error.
 */
public class LocalListLoader extends ListLoader {
    public LocalListLoader(Context context, ListFragmentListener listener) {
        // The presenter keeps the application context, because the background thread holds on to
        // it beyond the caller's lifetime.
        super(new LocalPresenter(context.getApplicationContext()), listener);
    }

    private static class LocalPresenter extends ListPresenter<Audio> {
        private final Context context;
        /**
         * Posting through the main looper keeps every presenter update on the main thread, where
         * the listeners expect them.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        LocalPresenter(Context context) {
            this.context = context;
        }

        @Override
        protected void doLoad() {
            // Each doLoad starts its own thread; nothing stops or joins one that is running.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final List<Audio> audios = query();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Disabled before onLoaded, because the whole device list arrives
                                // at once and no next page exists.
                                disable();
                                onLoaded(audios);
                            }
                        });
                    } catch (final RuntimeException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reported like a request that got no response: the MediaStore URI
                                // stands as the URL, the status is 0, and the message is the
                                // exception's toString.
                                refreshWith(new RequestParams(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), 0, String.valueOf(e)));
                            }
                        });
                    }
                }
            }).start();
        }

        private List<Audio> query() {
            List<Audio> audios = new ArrayList<>();
            // The cursor reads below use indices 0 to 4, in the projection's order: path, title,
            // duration, artist and album. Reordering one side means changing the other. Only rows
            // flagged as music are kept.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM},
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
            // A null cursor yields an empty list rather than an error.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows without a file path are skipped, since LocalAudio uses the path as
                        // both URI and download path.
                        if (!TextUtils.isEmpty(path)) {
                            audios.add(new LocalAudio(path, cursor.getString(1), cursor.getLong(2),
                                    cursor.getString(3), cursor.getString(4)));
                        }
                    }
                } finally {
                    // Closed even when a read throws, and before the exception reaches doLoad's
                    // catch.
                    cursor.close();
                }
            }
            return audios;
        }
    }
}
