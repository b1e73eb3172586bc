package com.prirovik.music.utils;

import android.text.TextUtils;

import com.prirovik.music.beans.Audio;
import com.prirovik.music.player.AudioPlayer;
import com.prirovik.music.player.PlaybackListener;
import com.sysazo.video.slide.effect.maker.download.DownloadTask;
import com.sysazo.video.slide.effect.maker.download.HandlerDownloader;

import java.io.File;

/**
 * Plays one track at a time for the music picker, downloading it first when asked. A track whose
 * file is there plays from the file; otherwise play(audio, false) streams its URL. All callbacks
 * come on the main thread.
 */
public class Downloader {
    private DownloadListener listener;

    private Audio downloading;
    private HandlerDownloader task;

    private Audio playing;
    private AudioPlayer player;

    public Downloader(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Stops what runs, then plays the track; with download true it first saves it to
     * audio.getDownloadPath(), reporting the progress. A null track, or one with neither a file
     * nor a URL (an ad row), does nothing.
     */
    public void play(final Audio audio, boolean download) {
        stop();
        if (audio == null) {
            return;
        }
        String path = audio.getDownloadPath();
        boolean saved = path != null && new File(path).isFile();
        if (saved) {
            startPlayer(audio, path);
            if (download && listener != null) {
                listener.onDownloadFinished();
            }
        } else if (!TextUtils.isEmpty(audio.getDownloadUrl())) {
            if (download) {
                download(audio);
            } else {
                startPlayer(audio, audio.getDownloadUrl());
            }
        }
    }

    private void download(final Audio audio) {
        downloading = audio;
        task = HandlerDownloader.Builder.forAudio(audio).setListener(new DownloadTask.DownloadListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onDownloadStarted();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onDownloadProgress(progress);
                }
            }

            @Override
            public void onError() {
                downloading = null;
                task = null;
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onComplete() {
                downloading = null;
                task = null;
                startPlayer(audio, audio.getDownloadPath());
                if (listener != null) {
                    listener.onDownloadFinished();
                }
            }
        }).build();
        task.start();
    }

    private void startPlayer(Audio audio, String source) {
        playing = audio;
        player = new AudioPlayer(source);
        player.setListener(new PlaybackListener() {
            @Override
            public void onCompletion() {
                playing = null;
            }
        });
        player.play();
    }

    /**
     * Cancels a running download (reported as cancelled) and stops playback.
     */
    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
            downloading = null;
            if (listener != null) {
                listener.onDownloadCancelled();
            }
        }
        if (player != null) {
            player.release();
            player = null;
        }
        playing = null;
    }

    public boolean isDownloading(Audio audio) {
        return same(downloading, audio);
    }

    public boolean isPlaying(Audio audio) {
        return same(playing, audio);
    }

    public void release() {
        stop();
        listener = null;
    }

    private static boolean same(Audio a, Audio b) {
        return a != null && b != null && (a == b
                || a.getDownloadPath() != null && a.getDownloadPath().equals(b.getDownloadPath()));
    }

    public interface DownloadListener {
        void onDownloadStarted();

        void onDownloadProgress(int progress);

        void onDownloadFailed();

        void onDownloadFinished();

        void onDownloadCancelled();
    }
}
