/*
 * Declares goal operations: creation, completion, summaries, target details, parent and own target
 * lists, professor info, history and moving schedules between targets. Each reports through a
 * callback view.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IGoalCompleteView;
import com.telvalor.activity.view.IGoalView;
import com.telvalor.activity.view.IProfessorView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.GoalSummedEntity;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.model.UinTargetDetail;

public interface IGoalCompletePresenter extends IBasePresenter {

    /**
     * createGoal, complete and getGoalSummedUpList do not put the view last, so the argument order
     * must be checked for each of these methods.
     */
    void createGoal(UinTarget target, IBaseView callBack, String parentId);

    void getGoalInfo(String id ,IGoalCompleteView callBack);

    void complete(IBaseView callback, UinTarget uinTarget);

    void getGoalSummedUpList(int type , String id , IGoalCompleteView callBack, int page);

    void saveGoalSummedUp(GoalSummedEntity sumEntity, IBaseView callBack);

    void getTargetDetailList(int page ,String id, ICommentView<UinTargetDetail> commentView);

    void saveUinTargetDetail(UinTargetDetail targetDetail, IBaseView iBaseView);

    void getParentTargetList(int page,String username,String topTargetId,String filterTargetId,IGoalView iGoalView);

    /**
     * After the two ints come four Strings in a row (username, topTargetId, filterTargetId,
     * orderDate), so the compiler cannot catch them being swapped.
     */
    void getMyCreateTargetList(int page,int type,String username,String topTargetId,String filterTargetId,String orderDate,IGoalView iGoalView);

    void getProfessorInfo(String id ,IProfessorView callBack);

    void getHistoryGoal(int page, IGoalView callBack);

    /**
     * Takes three String ids in a row: the current target, the next target and the schedule.
     */
    void moveScheduleToOther(String currentTargetId, String nextTargetId, String scheduleId, IBaseView callback);

    void updateTargetIsApprove(String userId, String approveState, IBaseView callback);
}
