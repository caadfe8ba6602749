/*
 * Resets the password for the number passed in the mobile extra. On the button click both password
 * fields must match and be non-empty; then a POST goes to the reset endpoint. A toast reports the
 * outcome, and the screen closes only on success.
 */
package com.yc.everydaymeeting.login;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

public class RestPwdActivity  extends BaseAppCompatActivity {
    String httpType = "";
    @BindView(R.id.resetpwd)
    EditText resetpwd;
    @BindView(R.id.resetpwd2)
    EditText resetpwd2;
    @BindView(R.id.resetpwdbtn)
    Button resetpwdbtn;
    private String mobile;
    private MyJsonHttpResponseHandler jsonHttpResponseHandler;
    
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.resetpwd_activity);
    }
    
    @Override
    public void initView() {
        setToolbarTitle("重置密码");
        // Read once during setup and reused by every reset request; it is null if the caller
        // passed no mobile extra.
        mobile = getIntent().getStringExtra("mobile");


    }
    
    @Override
    public void initPresenter() {
    
    }

    /**
     * Reached through RestPwdActivity_ViewBinding, which attaches this handler to the reset button
     * with a debouncing listener.
     */
    @OnClick(R.id.resetpwdbtn)
    public void onViewClicked() {
        // The equality check runs first, so "a" against "b" fails at once. Two empty fields pass
        // equality but fail the non-empty test, and they get the same mismatch toast.
        if(resetpwd.getText().toString().equals( resetpwd2.getText().toString())  && !"".equals(resetpwd.getText().toString()) && null != resetpwd.getText().toString()){
            // pwd and pwdNew carry the same text, since the guard above has already shown the two
            // fields are equal.
            OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.kResetPwdURL)
                    .params("mobileNo", mobile)
                    .params("pwd", resetpwd.getText().toString())
                    .params("pwdNew", resetpwd2.getText().toString())
                    .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                            MyUtil.showToast("修改密码成功！");
                            RestPwdActivity.this.finish();
                        }

                        @Override
                        public void onError(Response<LzyResponse<UserModel>> response) {
                            // super.onError runs DialogCallback's handling before the failure
                            // toast. The screen stays open so the user can try again.
                            super.onError(response);
                            MyUtil.showToast("修改密码失败！");

                        }
                    });
        }else {
            MyUtil.showToast("密码必须保持一致");
        }

    }
}
