/*
 * Sends goal (target) requests from the screens to a goal DAO and reports each outcome back to the
 * view passed with the call. Each method checks its required fields and shows a progress dialog
 * where needed. It then gives the DAO a new response handler whose overrides call the base handler
 * first, hide progress, compare the result field with a success code and either parse the payload
 * for the view or toast the server's resultInfo. On success, write operations send broadcast
 * intents so that other screens can refresh. The DAO field is the only state the methods share;
 * the view is captured per call by the anonymous handler.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IGoalCompleteView;
import com.telvalor.activity.view.IGoalView;
import com.telvalor.activity.view.IProfessorView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.GoalSummedEntity;
import com.telvalor.dao.impl.GoalDaoBaseDaoImpl;
import com.telvalor.dao.interfaces.IGoalDaoBaseDao;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.model.UinTargetDetail;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoalCompletePresenterImpl extends BasePresenterImpl implements IGoalCompletePresenter {
    /**
     * One DAO instance, built in the constructor, serves every request, so a new presenter can be
     * used at once and no per-request state lives in the presenter.
     */
    private IGoalDaoBaseDao goalDaoI;

    public GoalCompletePresenterImpl() {
        super();
        goalDaoI = new GoalDaoBaseDaoImpl();
    }

    @Override
    public void complete(final IBaseView view, UinTarget target) {
        // TextUtils.isEmpty treats null and "" alike, so a target without an id stops here with a
        // toast before any progress is shown or any request is sent.
        if (TextUtils.isEmpty(target.getId())) {
            view.showToast("丢失目标");
            return;
        }
        view.showProgress();
        // The handler is built with the view's context, and each override calls super first so the
        // base handler's own processing runs before this presenter touches the view.
        goalDaoI.goalComplete(target, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                // This hideProgress balances the showProgress above; the view stays open after a
                // network failure.
                view.hideProgress();
            }

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                // A missing result field reads as "" through optString's default, so it does not
                // match Setting.resultCode and falls into the else branch.
                if (jsonobj.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    view.showToast("操作成功");
                    view.close();
                    // The "com.telvalor.goal_action" broadcast follows every successful change to a
                    // goal in this class, so that other listeners refresh.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                }else{
                    // The server's message is shown and the view is left open, so the user stays
                    // on the screen.
                    view.showToast(jsonobj.optString(Setting.resultInfo, ""));
                }
            }
        });
    }

    @Override
    public void getGoalInfo(String targetId, final IGoalCompleteView view) {
        view.showProgress("获取详情信息");
        goalDaoI.getGoalInfo(targetId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "")
                        .equals("000")) {
                    // The detail comes from the nested "target" string; if parsing gives null, the
                    // detail view is simply not filled, and progress is already hidden.
                    UinTarget target = JSON.parseObject(jsonobj.optString("target", ""), UinTarget.class);
                    if (target != null) {
                        view.initDetailView(target);
                    }
                } else { // 失败
                    // A server-side failure shows the message and then closes the screen, so no
                    // empty detail page stays open.
                    MyUtil.showToast(jsonobj.optString("resultInfo", ""));
                    view.close();
                }
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.close();
            }

        });
    }

    @Override
    public void getGoalSummedUpList(int type, String targetId, final IGoalCompleteView view, int page) {
        // MyHttpService.stop is called with the view's context before the request is sent; the
        // same call comes before the request in several methods below.
        MyHttpService.stop(view.getContext(), true);
        // type, targetId and page are passed to the DAO unchanged, so paging is decided by the
        // caller and the DAO.
        goalDaoI.getGoalSummedUpList(type, targetId, page, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "")
                        .equals("000")) {
                    // The "list" field is parsed into GoalSummedEntity objects; only a non-null
                    // result reaches the adapter, and only then is refresh_goal_ui broadcast, so
                    // listeners are not told to refresh when nothing was parsed.
                    List<GoalSummedEntity> goals = JSON.parseArray(jsonobj.optString("list", ""), GoalSummedEntity.class);
                    if (goals != null) {
                        view.initAdapter(goals);
                        view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_goal_ui"));
                    }
                } else { // 失败
                    MyUtil.showToast(jsonobj.optString("resultInfo", ""));
                    view.close();
                }
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.close();
            }

        });
    }

    @Override
    public void saveGoalSummedUp(GoalSummedEntity entity, final IBaseView view) {
        // The checks run in order before progress and the request: target id first, then content,
        // so an entity that lacks both reports only the missing target.
        if (TextUtils.isEmpty(entity.getTargetId())) {
            view.showToast("丢失目标");
            return;
        }
        if (TextUtils.isEmpty(entity.getContent())) {
            view.showToast("内容不能为空");
            return;
        }
        MyHttpService.stop(view.getContext(), true);
        view.showProgress("提交中...");
        goalDaoI.saveGoalSummedUp(entity, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.hideProgress();
            }

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    view.showToast("提交成功");
                    view.close();
                    // This success path broadcasts BroadCastContact.COMPELETE_GOAL rather than the
                    // goal_action intent, so a receiver must register for that action to see saved
                    // summaries.
                    view.getContext().sendBroadcast(new Intent(BroadCastContact.COMPELETE_GOAL));
                }else{
                    view.showToast(jsonobj.optString(Setting.resultInfo, ""));
                }
            }
        });
    }


    @Override
    public void createGoal(UinTarget uinTarget, final IBaseView view, String filePackage) {
        // Name is checked before end time; the first missing field ends the method with its own
        // toast, before progress or the network call.
        if (Sys.isNull(uinTarget.getName())) {
            view.showToast("请输入目标名称");
            return;
        }
        if (Sys.isNull(uinTarget.getEndTime())) {
            view.showToast("请选择目标达成日期");
            return;
        }
        view.showProgress("正在加载服务器...");
        MyHttpService.stop(view.getContext(), true);
        // filePackage goes to the DAO along with the target and is not read or checked here.
        goalDaoI.createGoal(uinTarget, filePackage, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                // resultInfo is toasted before the result check, so the server's message appears
                // on success and on failure alike.
                MyUtil.showToast(jsonobj.optString("resultInfo", ""));
                if (jsonobj.optString("result", "").equals("000")) {
                    // On success the SharedPreferences entry under
                    // Setting.getMyAppUserWithCompany() plus "_goal_target" is removed; for a
                    // prefix "u1" the key is "u1_goal_target". commit() writes synchronously, so
                    // the entry is gone before the broadcast and close that follow.
                    SharedPreferences.Editor shareEd = MyApplication
                            .getInstance().getSP().edit();
                    shareEd.remove(Setting.getMyAppUserWithCompany() + "_goal_target");
                    shareEd.commit();
                    view.getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                    view.close();
                }
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.hideProgress();
            }

        });
    }

    @Override
    public void getProfessorInfo(String userId, final IProfessorView view) {
        view.showProgress();
        goalDaoI.getProfessorInfo(userId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "")
                        .equals("000")) {
                    // The "user" field is parsed into a SysUserModel and handed to the view only
                    // when it is not null; a non-success code toasts the message and closes the
                    // screen.
                    SysUserModel user = JSON.parseObject(jsonobj.optString("user", ""), SysUserModel.class);
                    if (user != null) {
                        view.initProfessorUi(user);
                    }
                } else { // 失败
                    MyUtil.showToast(jsonobj.optString("resultInfo", ""));
                    view.close();
                }
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.close();
            }
        });

    }

    @Override
    public void getHistoryGoal(int rtype, final IGoalView view) {
        // This method neither shows nor hides progress; the view's list is refreshed whatever the
        // outcome.
        goalDaoI.getHistoryGoal(rtype, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                // Starting from an empty list means that on a non-"000" code, or when parsing
                // throws and the catch keeps the initial list, refreshListUi still gets a list
                // object.
                List<UinTarget> resultList = new ArrayList<UinTarget>();
                if (jsonobj.optString("result", "")
                        .equals("000")) {
                    try {
                        resultList = JSON.parseArray(jsonobj.optString("list", ""),
                                UinTarget.class);
                    } catch (Exception e) {
                    }
                }
                view.refreshListUi(resultList);
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                List<UinTarget> resultList = new ArrayList<UinTarget>();
                // A transport failure also sends an empty list, so the view gets a refreshListUi
                // call from whichever callback runs.
                view.refreshListUi(resultList);
            }
        });
    }

    @Override
    public void getMyCreateTargetList(int state, int add, String otherUserId, String name, String companyId, String userId, final IGoalView view) {
        // Progress is shown only for state 1; with state 2, for example, the request runs without
        // a dialog, while both callbacks still call hideProgress.
        if (state == 1) {
            view.showProgress();
        }
        // All six filter arguments go to the DAO unchanged; null or empty strings are not checked
        // here.
        goalDaoI.getMyCreateTargetList(state, add, otherUserId, name, companyId, userId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                List<UinTarget> resultList = new ArrayList<UinTarget>();
                if (jsonobj.optString("result", "").equals("000")) {
                    try {
                        resultList = JSON.parseArray(jsonobj.optString("list", ""), UinTarget.class);
                    } catch (Exception e) {
                    }
                }
                view.refreshListUi(resultList);
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                List<UinTarget> resultList = new ArrayList<UinTarget>();
                view.refreshListUi(resultList);
                view.hideProgress();
            }
        });
    }

    @Override
    public void updateTargetIsApprove(String id, String isApprove, final IBaseView view) {
        goalDaoI.updateTargetIsApprove(id, isApprove, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "").equals("000")) {
                    // goal_action is broadcast only on a "000" result.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                }
                // The message is toasted whether or not the code was "000"; optString without a
                // default gives "" for a missing key.
                MyUtil.showToast(jsonobj.optString("resultInfo"));
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.hideProgress();
            }
        });
    }

    @Override
    public void moveScheduleToOther(String targetId, String toTargetId, String userId, final IBaseView view) {
        view.showProgress();
        // Asks the DAO to move schedules from targetId to toTargetId for userId; outcomes are
        // handled as in updateTargetIsApprove, with a broadcast only on "000" and the server's
        // message in both cases.
        goalDaoI.moveScheduleToOther(targetId, toTargetId, userId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "").equals("000")) {
                    view.getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                }
                MyUtil.showToast(jsonobj.optString("resultInfo"));
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getParentTargetList(int requestType, String targetId, String companyId, String userId, final IGoalView view) {
        // requestType, targetId, companyId and userId are forwarded unchanged, and the returned
        // "list" is parsed into UinTarget objects for refreshListUi.
        goalDaoI.getParentTargetList(requestType, targetId, companyId, userId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                List<UinTarget> dataList = new ArrayList<UinTarget>();
                // Any code other than "000", or a parse exception, leaves dataList empty, so the
                // view is still refreshed.
                if (jsonobj.optString("result", "").equals("000")) {
                    try {
                        dataList = JSON.parseArray(jsonobj.optString("list", ""), UinTarget.class);
                    } catch (Exception e) {
                    }
                }
                view.refreshListUi(dataList);
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                List<UinTarget> dataList = new ArrayList<UinTarget>();
                view.refreshListUi(dataList);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getTargetDetailList(int type, String targetId, final ICommentView<UinTargetDetail> view) {
        // The view is an ICommentView of UinTargetDetail, so results go to refreshList rather than
        // refreshListUi.
        MyHttpService.stop(view.getContext(), true);
        goalDaoI.getTargetDetailList(type, targetId, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                // An empty list is sent when the code is not "000", when parsing throws, or on
                // transport failure, so each request ends in one refreshList call from whichever
                // callback runs.
                List<UinTargetDetail> dataList = new ArrayList<UinTargetDetail>();
                if (jsonobj.optString("result", "").equals("000")) {
                    try {
                        dataList = JSON.parseArray(jsonobj.optString("list", ""), UinTargetDetail.class);
                    } catch (Exception e) {
                    }
                }
                view.refreshList(dataList);
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                super.onFailure(httpcode, error, result);
                List<UinTargetDetail> dataList = new ArrayList<UinTargetDetail>();
                view.refreshList(dataList);
                view.hideProgress();
            }
        });
    }

    @Override
    public void saveUinTargetDetail(final UinTargetDetail targetDetail, final IBaseView view) {
        // MyHttpService.stop runs before validation, so it is called even when a missing name or
        // end time ends the method.
        MyHttpService.stop(view.getContext(), true);
        // These validation toasts go through MyUtil.showToast rather than the view, and the end
        // time is checked only after the name passes.
        if (Sys.isNull(targetDetail.getName())) {
            MyUtil.showToast("请输入名称");
            return;
        }
        if (Sys.isNull(targetDetail.getEndTime())) {
            MyUtil.showToast("请输入达成时间");
            return;
        }
        view.showProgress();

        goalDaoI.saveUinTargetDetail(targetDetail, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int httpcode, JSONObject jsonobj) {
                super.onSuccess(httpcode, jsonobj);
                view.hideProgress();
                if (jsonobj.optString("result", "").equals("000")) {
                    // Any exception from the broadcast or close is caught and dropped, so it does
                    // not leave this callback; the broadcast is sent before the view closes.
                    try {
                        view.getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                        view.close();
                    } catch (Exception e) {
                    }
                } else {
                    // On a server-side failure the view stays open and shows the server's message.
                    MyUtil.showToast(jsonobj.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int httpcode, Throwable error, JSONObject result) {
                // The base handler runs on failure, then the spinner is hidden.
                super.onFailure(httpcode, error, result);
                view.hideProgress();
            }
        });
    }
}
