/*
 * Holds one video's file path, the Audio track used with it and an optional thumbnail path. The
 * nested VideoRecord is the ORMLite row for the "videos" table. A record keeps the path as its
 * key, the Audio as a Gson JSON string and a creation timestamp. extract() turns a stored row back
 * into a MyVideo.
 */
package com.sysazo.video.slide.effect.maker.api.beans;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;

import java.io.Serializable;

public class MyVideo implements Serializable {
    private String videoFilePath;
    private Audio audio;
    private String thumbnail;

    public MyVideo() {
        // no-op
    }

    public MyVideo(String videoFilePath, Audio audio) {
        this.videoFilePath = videoFilePath;
        this.audio = audio;
    }

    /**
     * Copies the three references, so the new video shares the same Audio instance as the source.
     */
    public MyVideo(MyVideo video) {
        this.videoFilePath = video.videoFilePath;
        this.audio = video.audio;
        this.thumbnail = video.thumbnail;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @DatabaseTable(tableName = "videos")
    public static class VideoRecord {
        /**
         * The video file path is the row's primary key; there is no separate numeric id column.
         */
        @DatabaseField(columnName = "videoFilePath", id = true)
        private String videoFilePath;

        @DatabaseField(columnName = "audioJson", canBeNull = true)
        private String audioJson;

        public static final String CREATE_TIME = "createTime";
        @DatabaseField(columnName = CREATE_TIME, canBeNull = false)
        private long createTime;

        public VideoRecord() {
            //no-op
        }

        /**
         * This constructor leaves audioJson null and createTime at 0.
         */
        public VideoRecord(String videoFilePath) {
            this.videoFilePath = videoFilePath;
        }

        /**
         * Only this constructor stamps the creation time and serialises the Audio to JSON with the
         * shared Gson instance.
         */
        public VideoRecord(String videoFilePath, Audio audio) {
            this.videoFilePath = videoFilePath;
            this.audioJson = GsonProvider.getGson().toJson(audio);
            this.createTime = System.currentTimeMillis();
        }

        public String getVideoFilePath() {
            return videoFilePath;
        }

        /**
         * A null or empty audioJson gives a null Audio without any parsing. The thumbnail is not a
         * column, so the rebuilt video's thumbnail is always null.
         */
        public MyVideo extract() {
            Audio audio = !TextUtils.isEmpty(audioJson) ? GsonProvider.getGson().fromJson(audioJson, Audio.class)
                    : null;
            return new MyVideo(videoFilePath, audio);
        }
    }
}
