/*
 * Helpers for copying an asset into a file, building a timestamped record path with its folder in
 * place, and closing streams without throwing. copyAsset uses closeQuietly to release both of its
 * streams on every path.
 */
package com.sysazo.video.slide.effect.maker.photo.video.utils;

import android.content.res.AssetManager;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 拷贝assets文件到指定文件
     * @param assetsFile
     * @param destFile
     * @param am
     */
    public static void copyAsset(String assetsFile, File destFile, AssetManager am) {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = am.open(assetsFile);
            os = new FileOutputStream(destFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream. Each write uses
            // the count actually read, so a short final chunk is written without padding.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (IOException e) {
            // Errors are printed and not rethrown; a part-written destFile is removed, so the
            // caller finds no file rather than a truncated one.
            e.printStackTrace();
            destFile.delete();
        } finally {
            // Either stream may still be null if opening the asset or the output file failed;
            // closeQuietly skips nulls.
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    public static String getCacheFilePath() {
        String path = "";
        try {
            path = MediaFiles.getRecordPath(MediaFiles.getTimestamp());
        } catch (SlideShowException e) {
            LogUtil.logError(e);
            // If the record path cannot be built, the error is logged, the empty string is
            // returned and no folder is created.
            return path;
        }
        File file = new File(path);
        File parentDir = file.getParentFile();
        // Creates any missing parent folders so the caller can write to the returned path straight
        // away.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        return path;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
