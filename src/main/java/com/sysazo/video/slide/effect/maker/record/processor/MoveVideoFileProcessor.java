/*
 * Moves the recorded video into the MediaFiles root directory under a name not yet taken there,
 * then reports success with a copy of the MyVideo pointing at the new path and the unchanged audio
 * path. A rename is tried first; when File.renameTo returns false, as it does for example across
 * file systems, the file is copied to the same destination instead.
 */
package com.sysazo.video.slide.effect.maker.record.processor;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.Logger;

import java.io.File;

public class MoveVideoFileProcessor extends VideoProcessor {

    @Override
    public void process(MyVideo video, String audioPath) {
        super.process(video, audioPath);
        File rootDir = MediaFiles.getRootDir();
        File srcFile = new File(video.getVideoFilePath());
        // The name is cut at its first dot, so "rec.v2.mp4" gives the prefix "rec".
        String prefixName = stripExtension(srcFile.getName());
        File destFile = uniqueFile(rootDir, prefixName, new File(rootDir, prefixName + ".mp4"));

        if (srcFile.renameTo(destFile)) {
            Logger.debug("MoveVideoFileProcessor rename file successful.");
            finishWithPath(video, audioPath, destFile.getAbsolutePath());
        } else {
            Logger.debug("MoveVideoFileProcessor rename file failed, try to copy file.");
            String destPath = destFile.getAbsolutePath();
            copyFile(video.getVideoFilePath(), destPath);
            finishWithPath(video, audioPath, destPath);
        }
    }

    /**
     * If "rec.mp4" exists, this tries "rec-1.mp4", "rec-2.mp4" and so on, returning the first that
     * does not exist.
     */
    private static File uniqueFile(File dir, String prefixName, File destFile) {
        if (destFile.exists()) {
            int num = 1;
            File f;
            do {
                f = new File(dir, prefixName + "-" + num + ".mp4");
                ++num;
            } while (f.exists());
            destFile = f;
        }
        return destFile;
    }

    private void finishWithPath(MyVideo video, String audioPath, String destPath) {
        // The new path goes on a new MyVideo object, which is what gets reported.
        MyVideo myVideo = new MyVideo(video);
        myVideo.setVideoFilePath(destPath);
        reportResult(null, myVideo, audioPath);
    }

    private static String stripExtension(String name) {
        int idx = name.indexOf('.');
        if (idx != -1) return name.substring(0, idx);
        return name;
    }

    private static void copyFile(String src, String dest) {
        File destFile = new File(dest);
        File srcFile = new File(src);
        FileUtil.copyFile(srcFile, destFile);
        // The copy counts as done only if the destination exists afterwards; otherwise the
        // RuntimeException leaves process, and a ProcessorChain turns it into an error result.
        if (!destFile.exists()) {
            throw new RuntimeException("copy file failed.");
        }
    }
}
