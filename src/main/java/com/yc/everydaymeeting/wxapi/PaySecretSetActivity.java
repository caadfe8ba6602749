/*
 * Lets the user set a payment password, or change it when one already exists. initView picks the
 * mode from whether the logged-in user has a pay password, and shows the old-password row only in
 * change mode. On commit, the two new entries must be non-empty and equal. The request then sends
 * the new password, the old password and the user name. A 000 result broadcasts UPDATE_USERINFO
 * and closes the screen.
 */
package com.yc.everydaymeeting.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.gridpasswordview.GridPasswordView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.json.JSONObject;

public class PaySecretSetActivity extends BaseAppCompatActivity {
    private GridPasswordView gpv_normal;
    private GridPasswordView gpv_normal1;
    private Button commitBtn;
    private GridPasswordView gpv_normal_old;
    private LinearLayout old_layout;
    private boolean hasPayPassword;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.pay_secret_set_layout);
    }

    @Override
    public void initView() {
        // hasPayPassword is read once here. It only drives the title and the visibility of the
        // old-password row, not the validation in onClick.
        hasPayPassword = Sys.isNotNull(LoginInformation.getInstance().getUser().getPayPwd());

        gpv_normal = findViewById(R.id.gpv_normal);
        old_layout = findViewById(R.id.old_layout);
        gpv_normal1 = findViewById(R.id.gpv_normal1);
        gpv_normal_old = findViewById(R.id.gpv_normal_old);
        commitBtn = findViewById(R.id.commitBtn);

        gpv_normal.getPassWord();
        if (hasPayPassword) {
            this.setToolbarTitle("重置密码");
            old_layout.setVisibility(View.VISIBLE);
        } else {
            this.setToolbarTitle("设置新密码");
            old_layout.setVisibility(View.GONE);
        }

        // The activity itself is the listener, which works because the base activity implements
        // the click handler that onClick below overrides.
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == commitBtn) {
            String firstTemp = gpv_normal.getPassWord();
            // The old password is read even when its row is hidden, and it is sent as is.
            String oldTemp = gpv_normal_old.getPassWord();
            String secondTemp = gpv_normal1.getPassWord();
            // Checks run in order: empty first entry, empty second entry, then mismatch. Each
            // failure shows a toast and stops, so entering 123456 and 123465 stops at the mismatch
            // check.
            if (Sys.isNull(firstTemp)) {
                MyUtil.showToast("请输入密码");
                return;
            }
            if (Sys.isNull(secondTemp)) {
                MyUtil.showToast("请再次输入密码");
                return;
            }

            if (!firstTemp.equals(secondTemp)) {
                MyUtil.showToast("两次密码不一致");
                return;
            }
            // MyHttpService.stop is called for this context before the progress dialog and the new
            // request.
            MyHttpService.stop(this, true);
            showProgress("设置密码中...");

            RequestParams params = new RequestParams();
            params.put("payPwd", firstTemp);
            params.put("oldpayPwd", oldTemp);
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());
            MyHttpService.post(MyURL.kPayPwdSet, params, new MyJsonHttpResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    super.onSuccess(statusCode, response);
                    hideProgress();
                    // The server's resultInfo is shown on every successful response, whether or
                    // not the save worked.
                    MyUtil.showToast(response.optString("resultInfo", ""));
                    // Only a 000 result broadcasts UPDATE_USERINFO, which also closes an open
                    // PayActivity, and finishes this screen.
                    if (response.optString("result", "").equals("000")) {
                        sendBroadcast(new Intent(BroadCastContact.UPDATE_USERINFO));
                        finish();
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, throwable, errorResponse);
                    // A failed request only hides the progress dialog, so the entered passwords
                    // stay and the user can tap commit again.
                    hideProgress();
                }
            });
        }
    }
}
