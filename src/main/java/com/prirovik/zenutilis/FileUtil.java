/*
 * Provides recursive deletion under several names that all behave the same, plus a block-by-block
 * file copy that logs its failures instead of throwing them.
 */
package com.prirovik.zenutilis;

import com.prirovik.zenutilis.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Deletes everything under path; the folder itself too when deleteRoot is true.
     */
    public static void delete(String path, boolean deleteRoot) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, so those go straight to the root
        // step; children are always deleted, whatever deleteRoot says.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getAbsolutePath(), true);
            }
        }
        if (deleteRoot) {
            // A failed delete is not reported.
            file.delete();
        }
    }

    /**
     * Same as delete, under another name.
     */
    public static void deleteDir(String path, boolean deleteRoot) {
        delete(path, deleteRoot);
    }

    public static void deleteFile(String path, boolean deleteRoot) {
        delete(path, deleteRoot);
    }

    public static void deleteFiles(String path, boolean deleteRoot) {
        delete(path, deleteRoot);
    }

    /**
     * Copies src over dest. A failure is logged; the caller checks that dest exists.
     */
    public static void copyFile(File src, File dest) {
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    // Copies 8 KB blocks until read returns -1 at the end of the file.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // The nested finally blocks close the output and then the input, each one even
                    // when the copy throws.
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // On any I/O failure dest is deleted, even a dest that existed before the call.
            dest.delete();
            LogUtil.logException(e);
        }
    }
}
