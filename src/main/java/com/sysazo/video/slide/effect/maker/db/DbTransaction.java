/*
 * A unit of work that DbManager.runInTransaction runs inside one SQLite transaction.
 */
package com.sysazo.video.slide.effect.maker.db;

public interface DbTransaction {

    /**
     * 在一个事务中操作数据库
     */
    boolean execute(DbManager dbManager);
}
