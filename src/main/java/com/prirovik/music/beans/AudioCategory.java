package com.prirovik.music.beans;

import java.io.Serializable;

/**
 * A category of the catalogue: {"id":"pop","displayName":"Pop"}. Its tracks are listed at
 * "<section>/categories/<id>/audios".
 */
public class AudioCategory implements Serializable {
    private String id;
    private String displayName;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
