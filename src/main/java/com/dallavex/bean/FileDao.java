/*
 * Static helpers over the FileInfoDao from MyApplication.getDaoInstant(), where a file's fileName
 * is its primary key. insertFile overwrites any row with the same fileName, and isContain counts
 * matching rows. Unlike the lookups in ClockDao, isContain has no try block, so query exceptions
 * reach the caller.
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileDao {
    public static void insertFile(FileInfo groupInfo) {
        MyApplication.getDaoInstant().getFileInfoDao().insertOrReplace(groupInfo);
    }
    public static void deleteFile(FileInfo groupInfo) {
        MyApplication.getDaoInstant().getFileInfoDao().delete(groupInfo);
    }
    public static void updateFile(FileInfo groupInfo) {
        MyApplication.getDaoInstant().getFileInfoDao().update(groupInfo);
    }

    public static List<FileInfo> queryAll() {
        return MyApplication.getDaoInstant().getFileInfoDao().loadAll();

    }

    public static void deleteAll1() {
        MyApplication.getDaoInstant().getFileInfoDao().deleteAll();
    }
    public static boolean isContain(String fileName) {
        QueryBuilder<FileInfo> qb = MyApplication.getDaoInstant().getFileInfoDao().queryBuilder();
        qb.where(FileInfoDao.Properties.FileName.eq(fileName));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
