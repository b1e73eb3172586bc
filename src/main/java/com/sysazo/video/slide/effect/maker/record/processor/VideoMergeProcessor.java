/*
 * Combines the video with an audio file into a new MP4 beside the video and reports that file as
 * the new video path. Audio whose extension is not aac or mp4 is first converted to an m4a file in
 * the MediaFiles audio directory, lengthened to the video's duration plus one second. If the audio
 * file does not exist, the inputs pass through unchanged; a failed merge or conversion throws a
 * RuntimeException.
 */
package com.sysazo.video.slide.effect.maker.record.processor;

import android.text.TextUtils;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;
import com.prirovik.zenutilis.Logger;

import java.io.File;

public class VideoMergeProcessor extends VideoProcessor {

    @Override
    public void process(MyVideo video, String audioPath) {
        super.process(video, audioPath);
        File audioFile = new File(audioPath);
        if (audioFile.exists()) {
            String effectivePath = audioPath;
            boolean audioConverted = false;
            if (needsAudioConversion(audioPath)) {
                effectivePath = convertAudio(video.getVideoFilePath(), audioPath);
                audioConverted = true;
            }
            // Example: "/x/clip.mp4" gives "/x/clip.mp4.merge.mp4"; any file already at that path
            // is deleted first.
            String outputPath = video.getVideoFilePath() + ".merge.mp4";
            FileUtils.deleteFile(outputPath);
            while (true) {
                int ret = new MediaApi().mergeVideo(video.getVideoFilePath(),
                        effectivePath,
                        outputPath);
                Logger.info("VideoMergeProcessor processVideo %d", ret);
                if (ret == 0) {
                    MyVideo myVideo = new MyVideo(video);
                    myVideo.setVideoFilePath(outputPath);
                    // Later steps get the merged video and, if conversion happened, the converted
                    // audio path.
                    reportResult(null, myVideo, effectivePath);
                    return;
                }

                // -1 on unconverted audio: convert it and merge again, once
                if (audioConverted || ret != -1) {
                    throw new RuntimeException("Merge failed. " + ret);
                }
                effectivePath = convertAudio(video.getVideoFilePath(), effectivePath);
                audioConverted = true;
            }
        } else {
            reportResult(null, video, audioPath);
        }
    }

    /**
     * Examples: "song.MP3" gives "mp3" and needs conversion, "a.aac" does not, "noext" and "file."
     * do. The last dot of the whole path is used, so "dir.v2/file" yields "v2/file" and needs
     * conversion.
     */
    private static boolean needsAudioConversion(String audioPath) {
        boolean needConvert = false;
        do {
            int idx = audioPath.lastIndexOf('.');
            if (idx == -1) {
                needConvert = true;
                break;
            }
            String ext = audioPath.substring(idx + 1);
            if (TextUtils.isEmpty(ext)) {
                needConvert = true;
                break;
            }
            ext = ext.toLowerCase();
            if ("aac".equals(ext) || "mp4".equals(ext)) {
                break;
            }
            needConvert = true;
        } while (false);
        return needConvert;
    }

    private static String convertAudio(String videoPath, String audioPath) {
        String effectivePath;
        // The output name appends ".m4a" to the full audio file name, e.g. "song.mp3" becomes
        // "song.mp3.m4a".
        String outputPath = new File(MediaFiles.getAudioDir(), new File(audioPath).getName() + ".m4a").getAbsolutePath();
        MediaInfo mediaInfo = new MediaApi().getMediaInfo(videoPath);
        final double videoDuration = mediaInfo != null ? mediaInfo.getVideoDuration() : 0.0;
        // Example: a 12.5 s video gives a target of 13.5 s; missing media info or a duration of
        // zero or less passes -1.0 instead.
        final double targetDuration = videoDuration > 0.0 ? videoDuration + 1.0 : -1.0;
        int ret = new MediaApi().toMP4(audioPath, outputPath, targetDuration);
        Logger.info("AudioConverterProcessor processVideo %d", ret);
        if (ret == 0) {
            effectivePath = outputPath;
        } else {
            throw new RuntimeException("audio convert to mp4 failed. " + ret);
        }
        return effectivePath;
    }

}
