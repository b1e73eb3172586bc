/*
 * A DownloadTask that delivers the caller's callbacks on the thread whose Looper was current when
 * it was built, or on the main thread if that thread has none. A relay listener installed in the
 * constructor posts each base-class callback to a Handler on that Looper. The relay drops the
 * callback if cancel() has been called by the time it runs. Builder collects the URL, target path,
 * overwrite flag and listener; forAudio fills them in for an Audio track's download.
 */
package com.sysazo.video.slide.effect.maker.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.prirovik.music.beans.Audio;

import java.io.File;

public class HandlerDownloader extends DownloadTask {

    public static class Builder {
        private String url;
        private String savePath;
        private DownloadListener listener;
        private boolean overwrite;
        private String savePathDir;
        private String fileName;

        /**
         * Never overwrites, so a track already saved at its hashed path completes at once without
         * a network request.
         */
        public static Builder forAudio(Audio audio) {
            return new Builder()
                    .setOverwrite(false)
                    .setSavePath(buildSavePath(audio))
                    .setUrl(audio.getDownloadUrl());
        }

        /**
         * The file name is the hash of the download URL plus ".aac", so the same URL always maps
         * to the same file in the audio directory.
         */
        public static String buildSavePath(Audio audio) {
            String saveDir = MediaFiles.getInstance().getAudioDir();
            String saveFile = MediaFiles.hashString(audio.getDownloadUrl()) + ".aac";
            return saveDir + File.separator + saveFile;
        }

        public Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public HandlerDownloader build() {
            // Needs a URL, plus either a full save path or a directory.
            if (TextUtils.isEmpty(this.url)
                    || (TextUtils.isEmpty(this.savePath)
                    && TextUtils.isEmpty(this.savePathDir))) {
                throw new RuntimeException("Missing parameter.");
            }
            // With no full path, the file goes into savePathDir, named fileName or, when that is
            // empty, the hash of the URL.
            if (TextUtils.isEmpty(this.savePath)) {
                if (TextUtils.isEmpty(this.fileName)) {
                    this.fileName = MediaFiles.hashString(this.url);
                }
                File file = new File(new File(this.savePathDir), this.fileName);
                this.savePath = file.getAbsolutePath();
            }
            return new HandlerDownloader(url, overwrite, savePath, listener);
        }
    }

    private DownloadListener callerListener;

    private Handler handler;

    private final boolean overwrite;

    private boolean cancelled;

    protected HandlerDownloader(String url, boolean overwrite, String savePath, DownloadListener listener) {
        setUrl(url);
        setSavePath(savePath);
        this.overwrite = overwrite;
        this.callerListener = listener;
        // Captured here, so callbacks go to the thread that constructed the task, not the thread
        // that calls start().
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper);
        // Replaces the base-class listener with the relay; calling setListener later would bypass
        // the Handler and the cancelled check.
        installRelayListener();
    }

    @Override
    protected boolean shouldOverwrite(File saveFile) {
        return overwrite;
    }

    @Override
    public void cancel() {
        // The flag is set before the base cancel, so callbacks already posted but not yet run are
        // dropped.
        cancelled = true;
        super.cancel();
    }

    private void installRelayListener() {
        setListener(new DownloadListener() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, not when it is posted, so an event
                        // queued just before cancel() is also dropped.
                        if (!cancelled) {
                            if (callerListener != null) {
                                callerListener.onStart();
                            }
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            if (callerListener != null) {
                                callerListener.onProgress(progress);
                            }
                        }
                    }
                });

            }

            @Override
            public void onError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            if (callerListener != null) {
                                callerListener.onError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onComplete() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            if (callerListener != null) {
                                callerListener.onComplete();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * A listener whose four methods do nothing, for callers that don't need every callback.
     */
    public static class EmptyListener implements DownloadTask.DownloadListener {

        @Override
        public void onStart() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    /**
     * Adds nothing to EmptyListener; subclasses override only the callbacks they need.
     */
    public static class SimpleDownloadListener extends HandlerDownloader.EmptyListener {
    }
}
