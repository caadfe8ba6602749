/*
 * Declares matter and examine operations beyond IBaseDao. They cover paged matter, history, target
 * and sub-list queries, examine lists, saving and cancelling matters and examines, and setting a
 * matter's approval status. Every method returns void and reports through the
 * MyJsonHttpResponseHandler it takes last.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;

public interface IMatterDao extends IBaseDao{
    void getMatterDList(int page,int isAdmin,String keyword,String type, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getMatterHistoryList(int page, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getMatterTargetList(int page,String targetId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * Takes the same page, isAdmin, keyword and type arguments as getMatterDList, plus a String
     * accountId.
     */
    void getExminDlist(int page, int isAdmin, String keyword, String type, String accountId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getExamineSonList(int page, String accountId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getExmineHistroyList(int page, MyJsonHttpResponseHandler myJsonHttpResponseHandler);


    void getMatterSonList(int page, String accountId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveExamine(ScheduleExamineEntity scheduleExamine, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    /**
     * The status here is an int, whereas IGoalDaoBaseDao.updateTargetIsApprove passes its type as
     * a String.
     */
    void setMatterIsApprove(String matterId,int status, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void cancelMatter(String matterId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void cancelExamine(String examineId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveMatter(UinMatter uinMatter, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
}
