package com.sysazo.video.slide.effect.maker.record;

import com.sysazo.video.slide.effect.maker.download.HandlerDownloader;
import com.prirovik.music.beans.Audio;

/**
 * the audio downloader
 */
public class AudioTask {

    private Audio audio;
    private ResultCallback listener;
    private HandlerDownloader recorder;

    public AudioTask(Audio audio) {
        this.audio = audio;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds and starts the download, then returns the save path, which is known before it
     * finishes. setListener must be called first, because notifyResult does not check for null.
     */
    public String start() {
        recorder = HandlerDownloader.Builder.forAudio(audio)
                .setListener(new HandlerDownloader.SimpleDownloadListener() {
                    @Override
                    public void onError() {
                        super.onError();
                        recorder = null;
                        notifyResult(false, audio, null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The path is read before recorder is cleared; after that it cannot be
                        // reached.
                        String path = recorder.getSavePath();
                        recorder = null;
                        notifyResult(true, audio, path);
                    }
                })
                .build();

        String savePath = recorder.getSavePath();
        recorder.start();
        return savePath;
    }

    /**
     * After completion, an error or an earlier cancel, recorder is null and this does nothing.
     */
    public void cancel() {
        if (recorder != null) {
            recorder.cancel();
            recorder = null;
        }
    }

    private void notifyResult(boolean success, Audio audio, String path) {
        listener.onResult(success, audio, path);
    }

    public interface ResultCallback {
        void onResult(boolean success, Audio key, String path);
    }
}
