/*
 * A single OrmLite open helper for the whole process; it creates the video table with the database
 * file and, if that table is absent, on any version upgrade.
 */
package com.sysazo.video.slide.effect.maker.db2;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

import java.sql.SQLException;

/**
 * The app's SQLite database, holding the table of made videos (MyVideo.VideoRecord).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final int VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(String dbName) {
        super(SlideShowApplication.getAppContext(), dbName, null, VERSION);
    }

    /**
     * Only the first call's dbName is used, and later calls get that same helper whatever name
     * they pass; the method is synchronized so two threads cannot build two helpers.
     */
    public static synchronized DatabaseHelper getInstance(String dbName) {
        if (instance == null) {
            instance = new DatabaseHelper(dbName);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // IfNotExists makes this call harmless when onUpgrade runs it on a database that
            // already has the table.
            TableUtils.createTableIfNotExists(connectionSource, MyVideo.VideoRecord.class);
        } catch (SQLException e) {
            // The checked SQLException is wrapped because the overridden method cannot throw it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // An upgrade only adds a missing table and keeps existing rows; the columns of an existing
        // table are left as they are.
        onCreate(database, connectionSource);
    }
}
