/*
 * Static helpers that delete, look up and save PushLog rows through the PushLogDao obtained from
 * MyApplication.getDaoInstant().
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PushDao {
    public static void deleteFile(PushLog push){
        MyApplication.getDaoInstant().getPushLogDao().delete(push);
    }

    /**
     * 按名称查询推送记录
     */
    public static PushLog queryPushLogDaoLog(String downLogID){
        PushLog pushLog = null;
        try {
            QueryBuilder<PushLog> qb = MyApplication.getDaoInstant().getPushLogDao().queryBuilder();
            // Compares the given id with the Name property and returns the first match, or null
            // when nothing matches or the query throws.
            qb.where(PushLogDao.Properties.Name.eq(downLogID));
            qb.buildCount().count();
            List<PushLog> list;
            if (qb.buildCount().count() > 0) {
                list = qb.list();
                pushLog = list.get(0);
            }
        } catch (Exception e) {

        }
        return pushLog;
    }

    /**
     * 增加推送记录
     */
    public static void insertPushLogDaoLog(PushLog downLogDao){
        // Replaces any stored row that has the same primary key.
        MyApplication.getDaoInstant().getPushLogDao().insertOrReplace(downLogDao);
    }


}
