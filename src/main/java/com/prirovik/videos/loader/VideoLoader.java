package com.prirovik.videos.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prirovik.videos.loader.base.BaseLoader;
import com.prirovik.videos.model.VideoItem;
import com.prirovik.videos.scanner.VideoFolderScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the device's videos on a thread of its own and hands them over on the main thread, group
 * after group, so the items of each folder stay together under its header. Empty groups add nothing.
 */
public class VideoLoader extends BaseLoader<VideoItem> {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VideoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoItem> items = new ArrayList<>();
                for (List<VideoItem> group : new VideoFolderScanner().loadFolders(context)) {
                    items.addAll(group);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        clearData();
                        addData(items);
                    }
                });
            }
        }, "VideoLoader").start();
    }
}
