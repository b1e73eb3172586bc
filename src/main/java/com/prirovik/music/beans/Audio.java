package com.prirovik.music.beans;

import com.prirovik.http.beans.TypedData;
import com.sysazo.video.slide.effect.maker.download.HandlerDownloader;

import java.io.Serializable;

/**
 * A music track; read from the catalogue's JSON and stored as JSON with a made video.
 */
public class Audio implements Serializable {
    private String title;
    private String artist;
    private long duration;
    private String downloadUrl;
    private TypedData audioFile;
    private String downloadPath;

    /**
     * Catalogue tracks of the dubs section carry this file type.
     */
    public static boolean isDubs(Audio audio) {
        return audio != null && audio.audioFile != null && "dubs".equals(audio.audioFile.getType());
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    protected void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    protected void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public TypedData getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(TypedData audioFile) {
        this.audioFile = audioFile;
    }

    /**
     * The file of this track. Unless a path was set, it is where HandlerDownloader.Builder.forAudio
     * saves the download.
     */
    public String getDownloadPath() {
        if (downloadPath == null && downloadUrl != null) {
            return HandlerDownloader.Builder.buildSavePath(this);
        }
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
