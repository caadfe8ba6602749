/*
 * Declares examine and matter operations: paged current and history lists, child lists, approval
 * state, saves, cancels and arrange saves. Each reports through a callback view.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IExmineView;
import com.telvalor.activity.view.IMatterView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinArrange;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;

public interface IMatterPresenter extends IBasePresenter {

    /**
     * Uses the same page, menu, userId, filterUserId order as getMatterDList and adds
     * filterDecideId before the view.
     */
    void getExminDlist(int page, int menu, String userId, String filterUserId, String filterDecideId, IExmineView examineView);

    void getMatterDList(int page, int menu, String userId, String filterUserId, IMatterView matterView);

    void getExmineHistroyList(int page, IExmineView examineView);

    void getMatterHistoryList(int page, IMatterView matterView);

    void getExamineSonList(int page, String id, ICommentView<ScheduleExamineEntity> commentView);

    /**
     * approveState is an int here, whereas IGoalCompletePresenter.updateTargetIsApprove takes it
     * as a String.
     */
    void setMatterIsApprove(String matterId, int approveState, IBaseView callback);

    void getMatterTargetList(int page, String entityProcessId, ICommentView<UinMatter> callBack);

    void getMatterSonList(int page, String entityProcessId, ICommentView<UinMatter> callBack);

    void saveExamine(ScheduleExamineEntity examineEntity, IBaseView callBack);

    void saveMatter( UinMatter matter, IBaseView callBack);

    /**
     * Both cancel methods take the id named scheduleId.
     */
    void cancelExamine(String scheduleId, IBaseView callBack);

    void cancelMatter(String scheduleId, IBaseView callBack);

    void saveArrange( UinArrange arrange, IBaseView callBack);
}
