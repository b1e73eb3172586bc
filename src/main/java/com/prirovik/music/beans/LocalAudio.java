package com.prirovik.music.beans;

import android.text.TextUtils;

import com.prirovik.http.beans.TypedData;

/**
 * A track that is a file on this device: its file type is "type.local" and both its URI and its
 * download path are the file's path.
 */
public class LocalAudio extends Audio {
    public static final String TYPE_LOCAL = "type.local";

    private String album;

    public LocalAudio(String filePath, String title, long duration, String artist, String album) {
        TypedData file = new TypedData();
        file.setType(TYPE_LOCAL);
        file.setUri(filePath);
        setAudioFile(file);
        setDownloadPath(filePath);
        setTitle(title);
        setDuration(duration);
        setArtist(artist);
        this.album = album;
    }

    public static boolean isLocal(Audio audio) {
        return audio != null && audio.getAudioFile() != null && TYPE_LOCAL.equals(audio.getAudioFile().getType());
    }

    /**
     * The app's bundled track: local, with no title.
     */
    public static boolean isTemplate(Audio audio) {
        return isLocal(audio) && TextUtils.isEmpty(audio.getTitle());
    }
}
