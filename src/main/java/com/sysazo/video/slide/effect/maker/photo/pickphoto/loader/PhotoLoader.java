/*
 * Queries MediaStore for external images, newest first by date added, and makes a Photo from each
 * row whose file and parent directory still exist. Each Photo holds the file path and uses the
 * parent folder's name as its title. Rows with an empty path, a missing file or a missing parent
 * are skipped. An exception is logged and the photos collected so far are returned, and the method
 * never returns null.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoLoader {
    public PhotoLoader() {

    }

    public ArrayList<Photo> loadPhotos(Context context) {
        ArrayList<Photo> datas = new ArrayList<>();
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, and with no selection every image in the table is
            // returned.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null) {
                // A null cursor gives an empty list; the finally block still runs but has no
                // cursor to close.
                return datas;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        File parentFile = file.getParentFile();
                        if (parentFile != null && parentFile.exists()) {
                            // The title is the folder name; for example, /sdcard/DCIM/Camera/a.jpg
                            // gets the title "Camera".
                            Photo photo = new Photo().setPath(path).setTitle(parentFile.getName());
                            datas.add(photo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

}
