/*
 * Drives the appointment screens. Each method starts a request, mostly through an IAppoinmentDao,
 * and reports the outcome to the view passed in. The DAO-based methods share one pattern: some
 * show progress first, and every one hides it on both success and failure. A JSON "result" of
 * "000" counts as success; otherwise resultInfo is shown. The order-list method instead calls OkGo
 * directly with a typed callback and a cache-first policy, so the view can be refreshed twice,
 * once from cache and once from the network.
 */
package com.telvalor.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.bean.LzyResponse;
import com.telvalor.dao.impl.AppoinmentDaoImpl;
import com.telvalor.dao.interfaces.IAppoinmentDao;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IAppoinmentPresenter;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * The view is not stored in the presenter; each callback captures the view argument of its own
 * call, so one presenter can serve calls for different views.
 */
public class AppoinmentPresenterImpl extends BasePresenterImpl implements IAppoinmentPresenter {
    /**
     * Created once in the constructor; every method except getCreateAppoinmentListByUsername sends
     * its request through it.
     */
    IAppoinmentDao baseDaoI;

    public AppoinmentPresenterImpl() {
        baseDaoI = new AppoinmentDaoImpl();
    }

    /**
     * Unlike the other DAO-based methods, this one never calls showProgress, yet both callbacks
     * call hideProgress.
     */
    @Override
    public void getProfessorList(UinOrder order, int page, IAppoinmentView view) {
        baseDaoI.getProfessorList(order, page, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals("000")) {
                    // Parses the "list" field into SysUserModel objects; a null result leaves the
                    // view as it was.
                    List<SysUserModel> list = JSON.parseArray(response.optString("list", ""), SysUserModel.class);
                    if (list != null) {
                        view.refreshList(list);
                    }
                } else {
                    // A non-"000" result shows resultInfo, or an empty string if the key is
                    // absent.
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getAppoinmentInfo(String uinorderId, IAppoinmentView view) {
        view.showProgress();
        baseDaoI.getAppontmentInfo(uinorderId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals("000")) {
                    UinOrder order = JSON.parseObject(response.optString("order", ""), UinOrder.class);
                    if (order != null) {
                        view.refreshUI(order);
                    }
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getAppoinmentOrderInfo(String userName, String uinorderId, IAppoinmentView view) {
        view.showProgress();
        baseDaoI.getAppoinmentOrderInfo(userName,uinorderId, new MyJsonHttpResponseHandler(view.getContext()){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result","").equals("000")) {
                    UinOrder order = JSON.parseObject(response.optString("order",""),UinOrder.class);
                    if(order!=null){
                        view.refreshUI(order);
                    }
                } else {
                    MyUtil.showToast(response.optString("resultInfo",""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    @Override
    public void watchProfessor(String professorId, IAppoinmentView view) {
        view.showProgress();
        baseDaoI.watchProfessor(professorId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals("000")) {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                    view.refreshUI(new UinOrder());
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    @Override
    public void getCreateAppoinmentListByUsername(String userName, final int PAGE_SIZE, final IBaseCacheView<UinOrder> view) {
        // The userName argument is not sent; both userName and currentUserName come from the
        // logged-in user. PAGE_SIZE is sent as the page number and is part of the cache key. For
        // example, page 2 for user u1 caches under "order/getOrderListByUser.shtml2u1", so each
        // page and user has its own entry.
        OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/getOrderListByUser.shtml")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", PAGE_SIZE)
                .cacheKey("order/getOrderListByUser.shtml" + PAGE_SIZE+LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        // The network result is always passed with false to mark it as fresh data.
                        view.refreshUi(response.body().list, false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinOrder>> response) {
                        super.onCacheSuccess(response);
                        // Cached data is shown only for the first page; later pages wait for the
                        // network reply.
                        if (PAGE_SIZE == 1) {
                            view.refreshUi(response.body().list, true);
                        }
                    }
                });
    }

    @Override
    public void personOrder(String userName, List<ScheduleAppointmentOption> options, IAppoinmentView view) {
        // An empty selection stops before any request, with a prompt to pick a time.
        if (options.size() == 0) {
            view.showToast("请选择预约时间");
            return;
        }
        StringBuilder s = new StringBuilder();
        // Joins option ids with commas, e.g. ids 5, 8, 9 become "5,8,9". The i + 1 check keeps a
        // comma off the end.
        for (int i = 0; i < options.size(); i++) {
            s.append(options.get(i).getId());
            if (i + 1 != options.size()) {
                s.append(",");
            }
        }
        view.showProgress();
        baseDaoI.personOrder(s.toString(), new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals("000")) {
                    // On success the view is closed right after the confirmation is shown.
                    view.showToast("预约成功~");
                    view.close();
                } else {
                    view.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    @Override
    public void cancleWatchProfessor(String professorId, IAppoinmentView view) {
        view.showProgress();
        baseDaoI.cancleWatchProfessor(professorId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals("000")) {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                    view.refreshUI(new UinOrder());
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }


}
