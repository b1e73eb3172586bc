/*
 * Asks the media scanner to index a file, deletes a path unless it ends in a protected root, and
 * converts dp to pixels.
 */
package com.sysazo.video.slide.effect.maker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileUtils {
    public static void scanMediaFile(Context context, String photoPath) {
        File file = new File(photoPath);
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static boolean deleteFile(String path) {
        boolean result = false;
        if (canDelete(path)) {
            File dir = new File(path);
            if (dir.exists()) {
                result = dir.delete();
            }
        }
        return result;
    }

    public static boolean canDelete(String path) {
        boolean result = true;
        // Only the "/" check ignores case. "/mnt/sdcard" is refused, while "/mnt/sdcard/a.mp4" and
        // ".../dcim" pass. A null path throws.
        if (path.equalsIgnoreCase("/")
                || path.endsWith("sdcard/") || path.endsWith("sdcard")
                || path.endsWith("DCIM") || path.endsWith("DCIM/")) {
            result = false;
        }
        return result;
    }


    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5px.
        return (int) (dp * scale + 0.5f);
    }
}
