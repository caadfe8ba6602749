/*
 * Static helpers that store and look up punch-clock log entries. Each call gets
 * PunchClockInfoLogDao from the session returned by MyApplication.getDaoInstant(), and no state is
 * kept in this class.
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PunchClockLogDao {

    public static void insertPunchClockInfoLog(PunchClockInfoLog info){
        // USER_NAME is the primary key, so this overwrites any stored entry for the same user.
        MyApplication.getDaoInstant().getPunchClockInfoLogDao().insertOrReplace(info);
    }

    public static void deletePunchClockInfoLog(PunchClockInfoLog info){
        MyApplication.getDaoInstant().getPunchClockInfoLogDao().delete(info);
    }

    public static void updatePunchClockInfoLog(PunchClockInfoLog info) {
        // If a row with this user name exists it is updated in place; otherwise a new row is
        // inserted.
        if (isContain(info.getUserName())) {
            // 如果保存过，就更新数据库
            MyApplication.getDaoInstant().getPunchClockInfoLogDao().update(info);
        } else {
            // 否则
            MyApplication.getDaoInstant().getPunchClockInfoLogDao().insert(info);
        }
    }

    public static List<PunchClockInfoLog> queryAll(){
        return MyApplication.getDaoInstant().getPunchClockInfoLogDao().loadAll();
    }

    public static void deleteAll1(){
        MyApplication.getDaoInstant().getPunchClockInfoLogDao().deleteAll();
    }

    // 根据主键，判断该实体在数据库中是否存在
    public static boolean isContain(String userName) {
        boolean isSave = false;
        try {
            QueryBuilder<PunchClockInfoLog> qb = MyApplication.getDaoInstant().getPunchClockInfoLogDao().queryBuilder();
            qb.where(PunchClockInfoLogDao.Properties.UserName.eq(userName));
            qb.buildCount().count();
            // Any exception from the query leaves the result false, so a failed lookup counts as
            // absent.
            if (qb.buildCount().count() > 0) {
                isSave = true;
            }
        } catch (Exception e) {

        }
        return isSave;
    }

    public static PunchClockInfoLog queryPunchClockInfoLog(String userName,String date){
        PunchClockInfoLog info = null;
        try {
            QueryBuilder<PunchClockInfoLog> qb = MyApplication.getDaoInstant().getPunchClockInfoLogDao().queryBuilder();
            // Both conditions must hold. The user name is the key, so at most one row can match,
            // and a stored entry for this user with a different date gives null.
            qb.where(PunchClockInfoLogDao.Properties.UserName.eq(userName),PunchClockInfoLogDao.Properties.Date.eq(date));
            qb.buildCount().count();
            List<PunchClockInfoLog> list;
            if (qb.buildCount().count() > 0) {
                list = qb.list();
                info = list.get(0);
            }
        } catch (Exception e) {

        }
        return info;
    }

}
