/*
 * Static helpers over the GroupInfoDao from MyApplication.getDaoInstant(). Three lookups select
 * GroupInfo rows by different columns. isContain checks Id and returns whether any row matches.
 * queryGroup checks Username, queryGroupByTx checks TximGroupId, and both return the first match
 * or null. Those two swallow exceptions and return null, while isContain lets exceptions reach the
 * caller.
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupDao {
    /**
     * Writes the whole list in one transaction, replacing any row whose key already exists; an
     * empty list writes nothing.
     */
    public static void insertFile(List<GroupInfo> groupInfos) {
        MyApplication.getDaoInstant().getGroupInfoDao().insertOrReplaceInTx(groupInfos);
    }
    public static void deleteFile(GroupInfo groupInfo) {
        MyApplication.getDaoInstant().getGroupInfoDao().delete(groupInfo);
    }
    public static void updateFile(GroupInfo groupInfo) {
        MyApplication.getDaoInstant().getGroupInfoDao().update(groupInfo);
    }

    public static List<GroupInfo> queryAll() {
        return MyApplication.getDaoInstant().getGroupInfoDao().loadAll();

    }

    public static void deleteAll1() {
        MyApplication.getDaoInstant().getGroupInfoDao().deleteAll();
    }
    public static boolean isContain(String id) {
        QueryBuilder<GroupInfo> qb = MyApplication.getDaoInstant().getGroupInfoDao().queryBuilder();
        qb.where(GroupInfoDao.Properties.Id.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0) {
            return true;
        } else {
            return false;
        }
    }
    public static GroupInfo queryGroup(String username) {
        GroupInfo group = null;
        try {
            QueryBuilder<GroupInfo> qb = MyApplication.getDaoInstant().getGroupInfoDao().queryBuilder();
            qb.where(GroupInfoDao.Properties.Username.eq(username));
            qb.buildCount().count();
            if (qb.buildCount().count() > 0) {
                // When several rows share a username, this returns the first in query order, which
                // no orderBy fixes.
                group = qb.list().get(0);
                return group;
            } else {
                return group;
            }
        } catch (Exception ex) {
            return group;
        }

    }
    public static GroupInfo queryGroupByTx(String gouopId) {
        GroupInfo group = null;
        try {
            QueryBuilder<GroupInfo> qb = MyApplication.getDaoInstant().getGroupInfoDao().queryBuilder();
            qb.where(GroupInfoDao.Properties.TximGroupId.eq(gouopId));
            qb.buildCount().count();
            if (qb.buildCount().count() > 0) {
                group = qb.list().get(0);
                return group;
            } else {
                return group;
            }
        } catch (Exception ex) {
            // Unlike queryGroup, this path prints the stack trace before returning null, so
            // failures show up in the log.
            ex.printStackTrace();
            return group;
        }

    }
}
