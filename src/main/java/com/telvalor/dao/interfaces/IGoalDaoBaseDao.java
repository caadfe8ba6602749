/*
 * Declares goal and target operations beyond IBaseDao. They cover paged target, detail and history
 * lists, goal creation, completion and approval, summaries, and moving a daily task between
 * targets. Every method returns void and takes a MyJsonHttpResponseHandler last, so results come
 * back only through it.
 */
package com.telvalor.dao.interfaces;

import com.telvalor.bean.GoalSummedEntity;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.model.UinTargetDetail;

public interface IGoalDaoBaseDao extends IBaseDao {
    void getParentTargetList(int page,String keyword, String startDate, String endDate, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveUinTargetDetail(UinTargetDetail target, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getTargetDetailList(int page, String targetId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getProfessorInfo(String isSearch, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void goalComplete(UinTarget uinTarget, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getGoalInfo(String targetId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * All three ids are Strings: the two target ids and the daily task id.
     */
    void moveScheduleToOther(String from_target_id, String to_target_id, String daily_task_id, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getHistoryGoal(int page, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * The widest filter in this interface: a page, an int status, a date range, a keyword and a
     * String isAll.
     */
    void getMyCreateTargetList(int page,int status, String startDate, String endDate,String keyword,String isAll, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void updateTargetIsApprove(String targetId, String type, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getGoalSummedUpList(int page,String targetId,int isTeam, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void saveGoalSummedUp(GoalSummedEntity uinTargetSummarize, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * teamId is passed beside the UinTarget bean rather than inside it.
     */
    void createGoal(UinTarget uinTarget,String teamId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

}
