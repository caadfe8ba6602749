/*
 * Drives the attendance and customer-service screens: each method takes a view, sends one server
 * request, and turns the reply into view calls. The list loaders and savers go through the shared
 * IAttendanceDao with a MyJsonHttpResponseHandler. They judge success by comparing the reply's
 * result field with Setting.resultCode, then either refresh the list, or broadcast a refresh
 * action and close the form; otherwise they toast the server's resultInfo. The detail, statistics
 * and delete calls instead post straight to URLs under MyURL.kBaseURL through OkGo with typed
 * LzyResponse callbacks. Savers check required fields first and send nothing when one is empty.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.ICommentObjView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.bean.UinCheckWorkRest;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.dao.impl.AttendanceDaoImpl;
import com.telvalor.dao.interfaces.IAttendanceDao;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherits the file-upload helpers from BasePresenterImpl. Every method here returns at once and
 * reports its result only through the view passed in, from inside the network callbacks.
 */
public class AttendancePresenterImpl extends BasePresenterImpl implements IAttendancePresenter {
    /**
     * One DAO per presenter instance, used by every load, save and sign method; the detail,
     * statistics and delete methods bypass it and call OkGo directly.
     */
    IAttendanceDao daoI = new AttendanceDaoImpl();

    @Override
    public void getAttendanceClass(int startIndex, final ICommentView<UinCheckWorkClass> view) {
        // List loaders call MyHttpService.stop for the view's context before queuing the new
        // request. They never call showProgress themselves but hide progress in both callbacks, so
        // the caller is expected to have shown it.
        MyHttpService.stop(view.getContext(), true);
        daoI.getAttendanceList(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The base handler runs first and the view work follows, in every handler of this
                // class.
                super.onSuccess(statusCode, response);
                view.hideProgress();
                // A reply counts as success only when its result field equals Setting.resultCode;
                // optString turns a missing field into an empty string, which takes the toast
                // branch and shows resultInfo, or nothing if that is missing too.
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // The items are read from the key list; if that key is absent, parseArray
                    // receives an empty string. fastjson maps fields by name, so reply fields with
                    // no matching property are dropped.
                    List<UinCheckWorkClass> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinCheckWorkClass.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                // A transport failure only clears the progress indicator here; this class shows no
                // message for it.
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void saveAttendanceClass(UinCheckWorkClass uinCheckWorkClass, final IBaseView view) {
        // Unlike the other savers, no field is checked before sending, so the object goes to the
        // DAO exactly as the form filled it.
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        daoI.saveAttendanceClass(uinCheckWorkClass, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // On success the refresh_attendance action is broadcast so any registered
                    // receiver can reload, then the form closes. On rejection the form stays open
                    // with the server's message, so the user can correct it and save again.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });

    }


    @Override
    public void getAttendanceRests(int startIndex, final ICommentView<UinCheckWorkHolidayCommon> view) {
        MyHttpService.stop(view.getContext(), true);
        // Issues the same DAO call as getAttendanceRest; the two methods differ only in the
        // element type each list item is parsed into before reaching the view.
        daoI.getAttendanceRest(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    List<UinCheckWorkHolidayCommon> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinCheckWorkHolidayCommon.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }


    @Override
    public void getAttendanceRest(int startIndex, final ICommentView<UinCheckWorkRest> view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getAttendanceRest(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // Items are parsed as UinCheckWorkRest here, matching the view's type
                    // parameter.
                    List<UinCheckWorkRest> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinCheckWorkRest.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }


    @Override
    public void saveAttendanceRest(UinCheckWorkHolidayCommon rest, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // Validation runs after progress is shown, so each early return has to hide it again. For
        // this record type the name prompt is driven by the remark field.
        if (TextUtils.isEmpty(rest.getRemark())) {
            view.hideProgress();
            view.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(rest.getType() + "")) {
            view.showToast("请输入假日类型");
            return;
        }
        // Both overloads of saveAttendanceRest broadcast the same refresh_attendance_rest action
        // on success, so one action covers both kinds of record.
        daoI.saveAttendanceRest(rest, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance_rest"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }


    @Override
    public void saveAttendanceRest(UinCheckWorkRest rest, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // Checks run in the order name, start date, end date and stop at the first empty one. For
        // example, a rest with a name but no start date gets only the start-date prompt, and no
        // request is sent. TextUtils.isEmpty treats null and zero-length text alike.
        if (TextUtils.isEmpty(rest.getRestName())) {
            view.hideProgress();
            view.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(rest.getStartDate())) {
            view.hideProgress();
            view.showToast("请输入开始时间");
            return;
        }
        if (TextUtils.isEmpty(rest.getEndDate())) {
            view.hideProgress();
            view.showToast("请输入结束时间");
            return;
        }
        daoI.saveAttendanceRest(rest, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance_rest"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getAttendanceGroup(int startIndex, final ICommentView<UinCheckWorkGroup> view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getAttendanceGroup(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // Same parse-then-refreshList path as the other loaders, with
                    // UinCheckWorkGroup as the element type.
                    List<UinCheckWorkGroup> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinCheckWorkGroup.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });

    }

    @Override
    public void saveAttendanceGroup(UinCheckWorkGroup group, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // Only the group name is required before the request is sent.
        if (TextUtils.isEmpty(group.getWorkGroupName())) {
            view.hideProgress();
            view.showToast("请输入名称");
            return;
        }
        daoI.saveAttendanceGroup(group, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // This is the same action deleteAttendanceGroup broadcasts, so saving and
                    // deleting a group raise one refresh signal.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance_group"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getCustomServiceAccount(int startIndex, final ICommentView<UinServiceAccount> view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getCustomServiceAccount(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // Service accounts follow the common loader path, typed as UinServiceAccount.
                    List<UinServiceAccount> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinServiceAccount.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getCustomServiceSeat(int startIndex, final ICommentView<UinServiceSeat> view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getCustomServiceSeat(startIndex, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // Service seats follow the common loader path, typed as UinServiceSeat.
                    List<UinServiceSeat> uinCheckWorkGroups = JSON.parseArray(response.optString("list", ""), UinServiceSeat.class);
                    view.refreshList(uinCheckWorkGroups);
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void saveServiceSeat(UinServiceSeat group, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // Only the seat name is required.
        if (TextUtils.isEmpty(group.getSeatName())) {
            view.hideProgress();
            view.showToast("请输入名称");
            return;
        }
        daoI.saveServiceSeat(group, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // On success refresh_customservice_seat is broadcast before the form closes.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_customservice_seat"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void saveCustomServiceAccount(UinServiceAccount group, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // Type is checked before name, so with both empty the user sees only the type prompt.
        if (TextUtils.isEmpty(group.getServiceType())) {
            view.hideProgress();
            view.showToast("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(group.getServiceName())) {
            view.hideProgress();
            view.showToast("请输入名称");
            return;
        }
        daoI.saveCustomServiceAccount(group, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                    // On success refresh_customservice_account is broadcast before the form
                    // closes.
                    view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_customservice_account"));
                    view.close();
                } else {
                    view.showToast(response.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    /**
     * @param workGroupId id
     * @param day         时间
     * @param time        上午下午 时间
     * @param latitude    纬度
     * @param longitude   经度
     * @param view        view
     */
    @Override
    public void checkWorkSign(String workGroupId, String day, String time, String latitude, String longitude, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        // The group id, day, time and coordinates pass to the DAO unchanged; nothing is validated
        // here.
        daoI.checkWorkSign(workGroupId, day, time, latitude, longitude, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // Any exception raised while updating the view is caught and discarded.
                try {
                    view.hideProgress();
                    if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
                        // Only an accepted sign broadcasts refresh_schedule_sign; unlike the
                        // savers, the view is never closed.
                        view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_schedule_sign"));
                    }
                    // The server message is toasted in both outcomes, through MyUtil rather than
                    // the view.
                    MyUtil.showToast(response.optString(Setting.resultInfo, ""));
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject response) {
                super.onFailure(statusCode, e, response);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getAttendanceGroupInfo(String id, String day, final ICommentObjView<UinCheckWorkGroup> view) {
        // The URL is built on each call from MyURL.kBaseURL.
        String url = MyURL.kBaseURL + "commandCheckWork/getCheckGroupInfo.do";

        // userName is read from the LoginInformation singleton and dereferenced, so a logged-in
        // user must exist. companyId comes from Setting. The empty boolean arrays leave OkGo's
        // default replace behaviour, so each key carries one value.
        OkGo.<LzyResponse<UinCheckWorkGroup>>post(url)
                .params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])
                .params("groupId", id, new boolean[0])
                .params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0])
                .params("day", day, new boolean[0]).execute(new DialogCallback<LzyResponse<UinCheckWorkGroup>>(view.getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCheckWorkGroup>> response) {
                // The group arrives in the model field of LzyResponse. The body is dereferenced
                // without a check, so this relies on the reply having parsed.
                UinCheckWorkGroup model = response.body().model;
                view.refreshInfo(model);
            }

        });
    }

    @Override
    public void getAttendanceStatistics(String groupId, String month, String day, final ICommentObjView<AttendanceStatisticsEntity> view) {
        String url = MyURL.kBaseURL + "commandCheckWork/getMonthCheckSignList.do";
        // Uses JsonCallback, which takes no context, where getAttendanceGroupInfo uses
        // DialogCallback. No companyId is sent, and both month and day are passed through as
        // given.
        OkGo.<LzyResponse<AttendanceStatisticsEntity>>post(url)
                .params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])
                .params("groupId", groupId, new boolean[0])
                .params("day", day, new boolean[0])
                .params("month", month, new boolean[0]).execute(new JsonCallback<LzyResponse<AttendanceStatisticsEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AttendanceStatisticsEntity>> response) {
                // The statistics are read from jsonModel, not from model as in
                // getAttendanceGroupInfo.
                AttendanceStatisticsEntity jsonModel = response.body().jsonModel;
                view.refreshInfo(jsonModel);
            }
        });
    }


    @Override
    public void deleteAttendanceGroup(String id, final IBaseView view, boolean showPregress) {

        // Cancels every OkGo request tagged with this context, then tags the new request the same
        // way. A repeated delete from the same screen therefore replaces an earlier unfinished
        // one, and so does any other request carrying that tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), view.getContext());
        String url = MyURL.kBaseURL + "commandCheckWork/deleteCheckGroup.do";
        OkGo.<LzyResponse>post(url)
                .tag(view.getContext())
                .params("checkGroupId", id, new boolean[0]).execute(new DialogCallback<LzyResponse>(view.getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                // The toast, then the refresh_attendance_group broadcast, then close, in that
                // order, so the broadcast goes out before the screen is closed.
                MyUtil.showToast("删除成功");
                view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance_group"));
                view.close();
            }
        });


    }

    @Override
    public void deleteAttendanceClass(String id, final IBaseView view, boolean showPregress) {

        // Same cancel-then-tag pattern as deleteAttendanceGroup. Here the id is sent under the key
        // id rather than checkGroupId.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), view.getContext());
        String url = MyURL.kBaseURL + "commandCheckWork/deleteCheckClass.do";
        OkGo.<LzyResponse>post(url)
                .tag(view.getContext())
                .params("id", id, new boolean[0]).execute(new DialogCallback<LzyResponse>(view.getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                MyUtil.showToast("删除成功");
                // Broadcasts the same refresh_attendance action that saveAttendanceClass uses on
                // success.
                view.getContext().sendBroadcast(new Intent("com.telvalor.refresh_attendance"));
                view.close();
            }
        });


    }
}
