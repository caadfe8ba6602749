/*
 * Drives the account flows behind a view: checking a mobile number, requesting a captcha,
 * rebinding the mobile number and logging out. Each public method validates input locally, stops
 * pending HTTP work for the view's context with MyHttpService.stop, then passes a request to the
 * shared IUserDao along with a response handler. That handler hides progress and branches on the
 * JSON "result" field: "000" takes the success path, and any other value shows "resultInfo" as a
 * toast. Logout ends in goLogout, which clears the stored login and restarts at LoginActivity in a
 * fresh task.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.dao.impl.UserDaoImpl;
import com.telvalor.dao.interfaces.IUserDao;
import com.telvalor.presenter.interfaces.IUserPresenter;
import com.telvalor.timutil.model.FriendshipInfo;
import com.telvalor.timutil.model.GroupInfo;
import com.telvalor.util.StringUtil;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.ChangeMobileStepThreeActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.json.JSONObject;

public class UserPresenterImpl extends BasePresenterImpl implements IUserPresenter {
    /**
     * One DAO is created per presenter and shared by all requests; each call supplies its own
     * handler, so no per-request state is kept here.
     */
    IUserDao userDao=new UserDaoImpl();
    @Override
    public void checkMobile(final String mobileNo, final IBaseView view) {
        // The format check runs before any network work, so an invalid number only produces a
        // toast and never shows progress.
        if(StringUtil.isMobileNum(mobileNo)){
            view.showProgress();
            // Stops requests already running for this context before a new one is issued, so a
            // stale response is not handled alongside this one.
            MyHttpService.stop(view.getContext(),true);
            userDao.checkMobile(mobileNo,new MyJsonHttpResponseHandler(view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject object) {
                    super.onSuccess(statusCode, object);
                    view.hideProgress();
                    // optString with a default of "" means a missing result field falls to the
                    // else branch instead of throwing.
                    if ( object.optString("result", "").equals("000")) {
                        // On success the checked number is passed on as the "mobile" extra and the
                        // current screen closes, so going back does not return to this step.
                        Intent intent=new Intent(view.getContext(), ChangeMobileStepThreeActivity.class);
                        intent.putExtra("mobile",mobileNo);
                        view.getContext().startActivity(intent);
                        view.close();
                    } else {
                        MyUtil.showToast(object.optString("resultInfo", ""));
                    }
                }

                // Transport failures here only hide progress; any other feedback comes from the
                // super call in MyJsonHttpResponseHandler.
                @Override
                public void onFailure(int statusCode, Throwable e, JSONObject object) {
                    super.onFailure(statusCode, e, object);
                    view.hideProgress();
                }
            });
        }else
        {
            MyUtil.showToast("手机号码格式错误");
        }
    }

    @Override
    public void getCaptcha(final String mobileNo, final IBaseView view) {
        if (StringUtil.isMobileNum(mobileNo)) {
            MyHttpService.stop(view.getContext(),true);
            userDao.getCaptcha(mobileNo,new MyJsonHttpResponseHandler(view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject object) {
                    super.onSuccess(statusCode, object);
                    view.hideProgress();
                    if ( object.optString("result", "").equals("000")) {
                        MyUtil.showToast("验证码已发送");
                    } else {
                        MyUtil.showToast(object.optString("resultInfo", ""));
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable e, JSONObject object) {
                    super.onFailure(statusCode, e, object);
                    view.hideProgress();
                }
            });
        } else {
            MyUtil.showToast("手机号码格式错误");
        }
    }

    @Override
    public void resetMobileNo(final String mobileNo, final String captcha, final IBaseView view) {
        // An empty captcha is rejected before the number format is checked, so when both are
        // invalid only the captcha toast appears.
        if (Sys.isNull(captcha)){
            MyUtil.showToast("请输入校验码");
            return;
        }
        if (StringUtil.isMobileNum(mobileNo)) {
            MyHttpService.stop(view.getContext(),true);
            userDao.resetMobileNo(mobileNo,captcha,new MyJsonHttpResponseHandler( view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject object) {
                    super.onSuccess(statusCode, object);
                    view.hideProgress();
                    // On success, the broadcast lets receivers registered for that action reload
                    // profile data before this view closes.
                    if ((object.optString("result", "").equals("000"))) {
                        view.getContext().sendBroadcast(new Intent("com.yc.everydaymeeting.mycenter.initMyInfo"));
                        view.close();
                    }
                    // This runs in both outcomes, so the server's resultInfo is shown after
                    // success as well as on error.
                    MyUtil.showToast(object.optString("resultInfo", ""));
                }

                @Override
                public void onFailure(int statusCode, Throwable e, JSONObject object) {
                    super.onFailure(statusCode, e, object);
                    view.hideProgress();
                }
            });
        } else {
            MyUtil.showToast("手机号码格式错误");
        }
    }

    @Override
    public void logout(final IBaseView view) {
        view.showProgress();
        // With no stored user name there is no server session to end, so the local cleanup runs
        // directly without a request.
        if(StringUtils.isEmpty(LoginInformation.getInstance().getUser().getUserName()))
        {
            goLogout(view);
        }else {
            MyHttpService.stop(view.getContext(),true);
            userDao.logout(new MyJsonHttpResponseHandler(view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject object) {
                    super.onSuccess(statusCode, object);
                    view.hideProgress();
                    if ((object.optString("result", "").equals("000"))) {
                        // The IM logout is asynchronous, and its result does not gate the local
                        // cleanup: friend and group caches are cleared and goLogout runs right
                        // away. An IM error only shows its message.
                        TIMManager.getInstance().logout(new TIMCallBack() {

                            @Override
                            public void onError(int i, String s) {
                                view.showToast(s);
                            }

                            @Override
                            public void onSuccess() {}
                        });
                        // 清空好友信息
                        FriendshipInfo.getInstance().clear();
                        // 清空群组信息
                        GroupInfo.getInstance().clear();
                        goLogout(view);
                    } else {
                        MyUtil.showToast(object.optString("resultInfo", ""));
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable e, JSONObject object) {
                    super.onFailure(statusCode, e, object);
                    view.hideProgress();
                }
            });
        }

    }

    /**
     * The logout broadcast goes out first, then the in-memory user is nulled and the persisted
     * login data cleared, all before the view closes.
     */
    private void goLogout(IBaseView view){
        view.getContext().sendBroadcast(new Intent("com.yc.everydaymeeting.logout"));
        LoginInformation.getInstance().setUser(null);
        MyUtil.clearLoginInformation(view.getContext());
        view.close();
        Intent intent=new Intent(view.getContext(), LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards the existing task's activities, so back
        // navigation cannot reach logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        view.getContext().startActivity(intent);
    }
}
