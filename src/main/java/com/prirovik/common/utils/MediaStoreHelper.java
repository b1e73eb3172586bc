package com.prirovik.common.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images;

import com.prirovik.zenutilis.log.LogUtil;
import com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images through the MediaStore (albums = buckets), decodes them at a bounded
 * size, and adds saved images to it.
 */
public class MediaStoreHelper {

    /** Side of the square that prepareBitmap makes for the blurred background. */
    private static final int BACKGROUND_SIDE = 480;

    private static final MediaStoreHelper instance = new MediaStoreHelper();

    public static MediaStoreHelper getInstance() {
        return instance;
    }

    /** One image bucket of the MediaStore; cover is its newest image. */
    public static class Album {
        public int albumId;
        public String title;
        public Uri cover;

        Album(int albumId, String title, Uri cover) {
            this.albumId = albumId;
            this.title = title;
            this.cover = cover;
        }
    }

    /** Albums, the one holding the newest image first; empty when the MediaStore gives nothing. */
    public List<Album> getAlbums(Context context) {
        Map<Integer, Album> albums = new LinkedHashMap<Integer, Album>();
        Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{Images.Media._ID, Images.Media.BUCKET_ID, Images.Media.BUCKET_DISPLAY_NAME},
                null, null, Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int bucket = cursor.getInt(1);
                    if (!albums.containsKey(bucket)) {
                        albums.put(bucket, new Album(bucket, cursor.getString(2), ContentUris
                                .withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<Album>(albums.values());
    }

    /** The album's images, newest first. */
    public List<Uri> getAlbumImages(Context context, int albumId) {
        List<Uri> images = new ArrayList<Uri>();
        Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{Images.Media._ID}, Images.Media.BUCKET_ID + " = ?",
                new String[]{String.valueOf(albumId)}, Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    images.add(ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                }
            } finally {
                cursor.close();
            }
        }
        return images;
    }

    /** File path of a file:// or MediaStore uri, or null. */
    public String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{Images.Media.DATA},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Decodes the image with the smallest power-of-two reduction that keeps it within maxPixels. */
    public Bitmap decodeBitmap(Context context, Uri uri, int maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        options.inSampleSize = 1;
        while ((long) options.outWidth * options.outHeight
                / options.inSampleSize / options.inSampleSize > maxPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(context, uri, options);
    }

    /** The image reduced to 1/sampleSize (rounded to a power of two by the decoder). */
    public Bitmap getThumbnail(Context context, Uri uri, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decode(context, uri, options);
    }

    public Bitmap loadAssetBitmap(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtil.logException(e);
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    /** The centre square of src, scaled to BACKGROUND_SIDE, as the source of the blurred background. */
    public Bitmap prepareBitmap(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2,
                (src.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, BACKGROUND_SIDE, BACKGROUND_SIDE, true);
    }

    /**
     * Writes source as a JPEG file directory/filename and adds it to the MediaStore (jpegData is
     * unused: the caller passes null). Returns its content uri, or null when it could not be written.
     */
    public Uri insertImage(Context context, ContentResolver resolver, String title, long dateTaken,
                           String directory, String filename, Bitmap source, byte[] jpegData) {
        File file = new File(directory, filename);
        OutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.logException(e);
            return null;
        } finally {
            FileUtils.closeQuietly(out);
        }
        ContentValues values = new ContentValues();
        values.put(Images.Media.TITLE, title);
        values.put(Images.Media.DISPLAY_NAME, filename);
        values.put(Images.Media.DATE_TAKEN, dateTaken);
        values.put(Images.Media.MIME_TYPE, "image/jpeg");
        values.put(Images.Media.DATA, file.getPath());
        values.put(Images.Media.SIZE, file.length());
        return resolver.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtil.logException(e);
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
