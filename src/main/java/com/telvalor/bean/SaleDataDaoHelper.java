/*
 * Wraps the greenDAO SaleData table from the application's DAO session in static calls: insert or
 * replace, delete one or all, load all, and filtered queries by dataType. Each call fetches the
 * DAO afresh, so no state is kept here. The query methods catch any exception and return false or
 * null instead of throwing.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.MyApplication;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SaleDataDaoHelper {
  /**
   * insertOrReplace overwrites a row whose key already exists instead of failing on the duplicate.
   */
  public static void insertSaleData(SaleData saleData){
      MyApplication.getDaoInstant().getSaleDataDao().insertOrReplace(saleData);
    }

   public static void deleteSaleData(SaleData saleData){

      MyApplication.getDaoInstant().getSaleDataDao().delete(saleData);
      
    }



    public static List<SaleData> queryAll(){
      List<SaleData> namecardModelList=MyApplication.getDaoInstant().getSaleDataDao().loadAll();

        return namecardModelList;
    }
  public static void deleteAll1(){
    MyApplication.getDaoInstant().getSaleDataDao().deleteAll();
  }

  /**
   * The where conditions are joined with AND, so this is true only when a row has this dataType
   * and an Id of 137.
   */
  public static boolean isContain(int dataType) {
    try {
      QueryBuilder<SaleData> qb = MyApplication.getDaoInstant().getSaleDataDao().queryBuilder();
      qb.where( SaleDataDao.Properties.DataType.eq(dataType)
      ,SaleDataDao.Properties.Id.eq(137));
      qb.buildCount().count();

      if(qb.buildCount().count() > 0){
        return true;
      } else {
        return false;
      }

    }catch(Exception e){
      return false;
    }

  }

  /**
   * Returns rows of one dataType whose Type is TYPE_DATA and IsShow is true, sorted by Id and then
   * Pid. A null result means the query threw; an empty list means nothing matched.
   */
  public static List<SaleData> querySaleData(int dataType) {
    try {
      QueryBuilder<SaleData> qb = MyApplication.getDaoInstant().getSaleDataDao().queryBuilder();
      qb.where(SaleDataDao.Properties.Type.eq(SaleData.TYPE_DATA)
              , SaleDataDao.Properties.IsShow.eq(true) ,SaleDataDao.Properties.DataType.eq(dataType));
      qb.orderAsc(SaleDataDao.Properties.Id);
      qb.orderAsc(SaleDataDao.Properties.Pid);
      qb.buildCount().count();

      return qb.list();

    }catch(Exception e){
      return null;
    }

  }

  /**
   * Unlike querySaleData, Type and IsShow are not filtered, so every row of this dataType is
   * returned, sorted by Id.
   */
  public static List<SaleData> queryAllData(int dataType) {
    try {
      QueryBuilder<SaleData> qb = MyApplication.getDaoInstant().getSaleDataDao().queryBuilder();
      qb.where(SaleDataDao.Properties.DataType.eq(dataType));
      qb.orderAsc(SaleDataDao.Properties.Id);
      qb.buildCount().count();

      return qb.list();

    }catch(Exception e){
      return null;
    }

  }

}
