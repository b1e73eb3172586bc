/*
 * Downloads one Audio with HandlerDownloader and reports the outcome to a ResultCallback. start
 * builds the downloader, routes its error and completion events to notifyResult, returns the save
 * path and then begins the download. cancel stops a running download. The downloader field is
 * non-null only while a download runs, and it is cleared on completion, error or cancel. A
 * listener must be set before a result arrives, because notifyResult calls it without a check.
 */
package com.sysazo.video.slide.effect.maker.record;

import com.sysazo.video.slide.effect.maker.download.HandlerDownloader;
import com.prirovik.music.beans.Audio;

/**
 * the audio downloader
 */
public class AudioTask {

    private Audio audio;
    private ResultCallback listener;
    private HandlerDownloader downloader;

    public AudioTask(Audio audio) {
        this.audio = audio;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public String start() {
        downloader = HandlerDownloader.Builder.forAudio(audio)
                .setListener(new HandlerDownloader.SimpleDownloadListener() {
                    @Override
                    public void onError() {
                        super.onError();
                        downloader = null;
                        notifyResult(false, audio, null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The path is read before downloader is cleared; after that it cannot be
                        // reached.
                        String path = downloader.getSavePath();
                        downloader = null;
                        notifyResult(true, audio, path);
                    }
                })
                .build();

        // The save path is read before start, so the caller gets it at once; onComplete reads it
        // again from the same downloader for the callback.
        String savePath = downloader.getSavePath();
        downloader.start();
        return savePath;
    }

    /**
     * After completion, an error or an earlier cancel, downloader is null and this does nothing.
     */
    public void cancel() {
        if (downloader != null) {
            downloader.cancel();
            downloader = null;
        }
    }

    private void notifyResult(boolean success, Audio audio, String path) {
        listener.onResult(success, audio, path);
    }

    public interface ResultCallback {
        void onResult(boolean success, Audio audio, String path);
    }
}
