/*
 * Writes a VideoRecord for the video's path and audio through a DbManager transaction, then
 * reports success, passing the video and audio path on unchanged.
 */
package com.sysazo.video.slide.effect.maker.record.processor;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.db.DbManager;
import com.sysazo.video.slide.effect.maker.db.DbTransaction;
import com.prirovik.music.beans.Audio;

public class RecordProcessor extends VideoProcessor {
    @Override
    public void process(final MyVideo video, final String audioPath) {
        super.process(video, audioPath);

        DbManager dbManager = DbManager.getInstance();
        dbManager.runInTransaction(new RecordTask(video.getAudio(), video.getVideoFilePath()));

        reportResult(null, video, audioPath);
    }

    /**
     * Captures the audio and path when built; execute saves them with createOrUpdate, so a record
     * with the same id is updated rather than added twice.
     */
    public static class RecordTask implements DbTransaction {
        private final Audio audio;
        private final String videoPath;

        public RecordTask(Audio audio, String videoPath) {
            this.audio = audio;
            this.videoPath = videoPath;
        }

        @Override
        public boolean execute(DbManager dbManager) {
            dbManager.getDao().createOrUpdate(new MyVideo.VideoRecord(videoPath, audio));
            return false;
        }
    }
}
