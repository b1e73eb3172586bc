package com.sysazo.video.slide.effect.maker.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's MediaStore for tests: external images, video and audio, a table each over SQLite
 * with the columns the app reads and writes. A test registers it with
 * {@code Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY)} and fills it with add.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Adds a row to the table of a content uri: each column name followed by its value. */
    public static void add(Uri uri, Object... row) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < row.length; i += 2) {
            values.putObject((String) row[i], row[i + 1]);
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String type : new String[]{"images", "video", "audio"}) {
            db.execSQL("CREATE TABLE external_" + type + " (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT,"
                    + " _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER,"
                    + " date_added INTEGER, mime_type TEXT, _size INTEGER, duration INTEGER, artist TEXT,"
                    + " album TEXT, is_music INTEGER)");
        }
        return true;
    }

    /** content://media/external/images/media[/id] is the table external_images; other volumes have none. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0) + "_" + uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.getPathSegments().size() == 4) {
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
