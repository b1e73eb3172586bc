package com.prirovik.music.beans;

import java.io.Serializable;

/**
 * A music track; read from the catalogue's JSON and stored as JSON with a made video.
 */
public class Audio implements Serializable {
    private String title;
    private String downloadUrl;

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
