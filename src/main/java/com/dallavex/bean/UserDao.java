/*
 * Static helpers over two dao objects taken from MyApplication.getDaoInstant(): one for UserInfo
 * records and one for UinGoalType records. Each update method first counts rows with the given id,
 * then calls update or insert. Each query method turns any exception into false or null.
 */
package com.dallavex.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserDao {
    public static void insertFile(UserInfo user){
        // Runs an insert-or-replace of this single user inside a transaction.
        MyApplication.getDaoInstant().getUserInfoDao().insertOrReplaceInTx(user);
    }

    public static void deleteFile(UserInfo user){
        MyApplication.getDaoInstant().getUserInfoDao().delete(user);
    }

    public static void updateFile(UserInfo user) {
        // Checks by id: a stored user with that id is updated, otherwise the user is inserted.
        if (isContain(user.getId())) {
            // 如果保存过，就更新数据库
            MyApplication.getDaoInstant().getUserInfoDao().update(user);
        } else {
            // 否则
            MyApplication.getDaoInstant().getUserInfoDao().insert(user);
        }
    }

    public static List<UserInfo> queryAll(){
        return MyApplication.getDaoInstant().getUserInfoDao().loadAll();
    }

    public static void deleteAll1(){
        MyApplication.getDaoInstant().getUserInfoDao().deleteAll();
    }

    // 根据Id，判断该实体在数据库中是否存在
    public static boolean isContain(String id) {
        boolean isSave = false;
        try {
            QueryBuilder<UserInfo> qb = MyApplication.getDaoInstant().getUserInfoDao().queryBuilder();
            qb.where(UserInfoDao.Properties.Id.eq(id));
            qb.buildCount().count();
            if (qb.buildCount().count() > 0) {
                isSave = true;
            }
        } catch (Exception e) {

        }
        return isSave;
    }

    /**
     * Returns the first user whose UserName equals the argument, or null when none match or the
     * query throws.
     */
    public static UserInfo queryUser(String userName){
        UserInfo userInfo = null;
        try {
            QueryBuilder<UserInfo> qb = MyApplication.getDaoInstant().getUserInfoDao().queryBuilder();
            qb.where(UserInfoDao.Properties.UserName.eq(userName));
            qb.buildCount().count();
            List<UserInfo> list;
            if (qb.buildCount().count() > 0) {
                list = qb.list();
                userInfo = list.get(0);
            }
        } catch (Exception e) {

        }

        return userInfo;
    }


    public static List<UserInfo>  queryUserByCommon(){
        try {
            QueryBuilder<UserInfo> qb = MyApplication.getDaoInstant().getUserInfoDao().queryBuilder();
            // Keeps only users whose UserType is the text "6". The list may be empty, and null is
            // returned only when the query throws.
            qb.where(UserInfoDao.Properties.UserType.eq("6"));
            qb.buildCount().count();
            return qb.list();
        } catch (Exception e) {

            return null;
        }
    }

    //公共目标类型
    public static  List<UinGoalType> queryUinGoalTypeByCommon(String userName,String compayId){
        try {
            QueryBuilder<UinGoalType> qb = MyApplication.getDaoInstant().getUinGoalTypeDao().queryBuilder();
            // The two conditions are combined with AND, so only this user's types within this
            // company are returned.
            qb.where(UinGoalTypeDao.Properties.UserName.eq(userName),
                    UinGoalTypeDao.Properties.CompanyId.eq(compayId));
            qb.buildCount().count();
            return qb.list();
        } catch (Exception e) {
            return null;
        }
    }



    // 根据Id，判断该实体在数据库中是否存在
    public static boolean isUinGoalTypeContain(String id) {
        boolean isSave = false;
        try {
            QueryBuilder<UinGoalType> qb = MyApplication.getDaoInstant().getUinGoalTypeDao().queryBuilder();
            // Counts goal types with this id, and an exception also gives false.
            qb.where(UinGoalTypeDao.Properties.Id.eq(id));
            qb.buildCount().count();
            if (qb.buildCount().count() > 0) {
                isSave = true;
            }
        } catch (Exception e) {

        }
        return isSave;
    }

    public static void updateUinGoalType(UinGoalType uinGoalType){
        // Uses the same update-or-insert choice as updateFile, keyed on the goal type id.
        if (isUinGoalTypeContain(uinGoalType.getId())) {
            // 如果保存过，就更新数据库
            MyApplication.getDaoInstant().getUinGoalTypeDao().update(uinGoalType);
        } else {
            // 否则
            MyApplication.getDaoInstant().getUinGoalTypeDao().insert(uinGoalType);
        } 
    }
}
