package com.prirovik.music.beans;

/**
 * A row of a track list that shows an ad instead of a track. The ad object is never stored.
 */
public class AdAudio extends Audio {
    private final String facebookAdId;
    private transient Object ad;

    public AdAudio(String facebookAdId) {
        this.facebookAdId = facebookAdId;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
