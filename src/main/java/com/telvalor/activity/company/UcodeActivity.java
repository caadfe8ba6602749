/*
 * Shows an image fetched from the server for the logged-in user. initPresenter calls getData,
 * which posts the user's user name and the company value from Setting. On success, the response's
 * icon is loaded into ivCode. The view fields are bound with ButterKnife in onCreate after the
 * base class has run.
 */
package com.telvalor.activity.company;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

public class UcodeActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_showMsg)
    TextView tvShowMsg;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_u_code);
    }

    @Override
    public void initView() {
        setToolbarTitle("U服账户");
    }

    @Override
    public void initPresenter() {
        getData();
    }

    private void getData() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Cancelling by this activity's tag first means that calling getData again drops any
        // earlier request; the new request uses the same tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);

        OkGo.<LzyResponse>post(MyURL.kBaseURL + "order/getMyPayCode.shtml")
                .params("htmlSource", user.getUserName())
                .params("companyId" , Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // Only the icon field of the response body is used.
                        LzyResponse lzyResponse = response.body();

                        MyUtil.loadImageDymic(lzyResponse.icon, ivCode, 0);
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // Errors are left to DialogCallback's handling.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
