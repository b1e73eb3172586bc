/*
 * Opens "slideShow.db" through DatabaseHelper and registers the object with Bus, both during init.
 * It keeps a RuntimeExceptionDao for MyVideo.VideoRecord rows keyed by String. getInstance goes
 * through SlideShowDbManager's lazily created instance, so init has run before getDao is reached
 * that way. Work wrapped in a DbTransaction runs inside one SQLite transaction, called either
 * directly or through onEventBackgroundThread.
 */
package com.sysazo.video.slide.effect.maker.db;

import android.database.sqlite.SQLiteDatabase;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.db2.DatabaseHelper;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.prirovik.events.Bus;
import com.prirovik.zenutilis.Logger;
import com.prirovik.zenutilis.log.LogUtil;

/**
 * 数据库
 */
public class DbManager {

    /**
     * @return the application's DbManager instance
     */
    public static SlideShowDbManager getInstance() {
        // Returns the subclass singleton. The first call builds it from the application context
        // and runs init.
        return SlideShowDbManager.createInstance(SlideShowApplication.getAppContext());
    }

    private static int counter = 0;
    private String dbName;
    private DatabaseHelper databaseHelper;
    private RuntimeExceptionDao<MyVideo.VideoRecord, String> dao;

    protected DbManager() {
    }

    protected void init() {
        Bus.registerListener(this);
        openDatabase("slideShow.db");
    }

    private void openDatabase(String dbName) {
        this.dbName = dbName;
        Logger.i("db name is %d, %s", 1, dbName);
        this.databaseHelper = DatabaseHelper.getInstance(dbName);
        // dao stays null until openDatabase runs, which happens only from init.
        this.dao = databaseHelper.getRuntimeExceptionDao(MyVideo.VideoRecord.class);
        Logger.i("databaseHelper name is %s", databaseHelper.getDatabaseName());
    }

    public RuntimeExceptionDao<MyVideo.VideoRecord, String> getDao() {
        return dao;
    }

    public void onEventBackgroundThread(DbTransaction dbTransaction) {
        runInTransaction(dbTransaction);
    }

    /**
     * runs in transaction
     */
    public void runInTransaction(DbTransaction dbTransaction) {
        // Any exception, whether from opening the database or from execute, is logged and
        // swallowed, so callers get no sign that it failed.
        try {
            SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                dbTransaction.execute(this);
                // This is reached only if execute returns without throwing, and execute's boolean
                // result is ignored. If this line is skipped, the transaction is never marked
                // successful and endTransaction rolls it back.
                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
