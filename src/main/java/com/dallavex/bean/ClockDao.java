/*
 * Static helpers that read and write PunchClock rows through the PunchClockDao held by the session
 * from MyApplication.getDaoInstant(). Most writes go straight to the DAO. updatePunchClock first
 * asks isContain about the entity's uid, then picks UPDATE or INSERT. Both lookups turn any query
 * exception into false or null.
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ClockDao {
    /**
     * insertOrReplace writes by primary key, so saving an entity whose key is already stored
     * overwrites that row instead of failing.
     */
    public static void insertPunchClock(PunchClock groupInfo) {
        MyApplication.getDaoInstant().getPunchClockDao().insertOrReplace(groupInfo);
    }
    public static void deletePunchClock(PunchClock groupInfo) {
        MyApplication.getDaoInstant().getPunchClockDao().delete(groupInfo);
    }
    public static void updatePunchClock(PunchClock groupInfo) {
        // Example: a stored uid "a" makes isContain true and takes the update path. An unknown
        // uid, or a query that throws, gives false and takes the insert path.
        if (isContain(groupInfo.getUid())) {
            MyApplication.getDaoInstant().getPunchClockDao().update(groupInfo);
        }else {
            MyApplication.getDaoInstant().getPunchClockDao().insert(groupInfo);
        }
    }

    public static List<PunchClock> queryAll() {
        return MyApplication.getDaoInstant().getPunchClockDao().loadAll();

    }

    public static void deleteAll1() {
        MyApplication.getDaoInstant().getPunchClockDao().deleteAll();
    }
    public static boolean isContain(String dateTime) {
        try {
            QueryBuilder<PunchClock> qb = MyApplication.getDaoInstant().getPunchClockDao().queryBuilder();
            // Counts rows whose Uid column equals the argument; a count above zero means present.
            qb.where(PunchClockDao.Properties.Uid.eq(dateTime));
            qb.buildCount().count();
            if (qb.buildCount().count() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

    }
    public static PunchClock queryPunchClock(String userName) {
        PunchClock group = null;
        try {
            QueryBuilder<PunchClock> qb = MyApplication.getDaoInstant().getPunchClockDao().queryBuilder();
            qb.where(PunchClockDao.Properties.UserName.eq(userName));
            qb.buildCount().count();
            // When several rows share the userName, qb.list().get(0) returns the first one the
            // query yields, and no ordering is set. No match, or an exception, returns null.
            if (qb.buildCount().count() > 0) {
                group = qb.list().get(0);
                return group;
            } else {
                return group;
            }
        } catch (Exception ex) {
            return group;
        }

    }
}
