/*
 * The screen requests a code for the phone it was given, then checks the typed code with the
 * server before moving on. Both sendCode and checkCode post the phone as mobileNo. The send button
 * stays disabled from the request until a 60-second countdown ends or the request fails. The
 * countdown timer is state shared across callbacks and is cancelled in onDestroy.
 */
package com.telvalor.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * 注册第二步：向手机号（extra "phone"）发验证码并校验，通过后带着手机号、验证码和上一步的名片信息
 * （"job"、"name"、"email"、"address"、"ora"、"webUrl"）进入完善资料
 */
public class RegisterValiActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These string extras are copied unchanged from the incoming intent to PerfectDataActivity; a
     * key that is absent is forwarded as null.
     */
    private static final String[] PASSED_EXTRAS = {"job", "name", "email", "address", "ora", "webUrl"};

    private String phone;
    private EditText codeEt;
    private TextView sendCodeTv;
    private CountDownTimer countDownTimer;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_register_vali);
    }

    @Override
    public void initView() {
        setToolbarTitle("验证手机号");
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送到 " + phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        sendCodeTv = (TextView) findViewById(R.id.tv_sendCode);
        sendCodeTv.setOnClickListener(this);
        findViewById(R.id.sb_next).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // A code is requested without a tap, as soon as the base class runs this hook.
        sendCode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sendCode) {
            sendCode();
        } else if (v.getId() == R.id.sb_next) {
            checkCode();
        }
    }

    private void sendCode() {
        // The button is disabled before posting, so a second tap can't send another request while
        // one is in flight or while the countdown runs.
        sendCodeTv.setEnabled(false);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.kGetCaptchaURL)
                .tag(this)
                .params("mobileNo", phone)
                .execute(new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("验证码已发送");
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates: with 59,400 ms left, the text reads
                                // 59秒后重发.
                                sendCodeTv.setText(millisUntilFinished / 1000 + "秒后重发");
                            }

                            @Override
                            public void onFinish() {
                                sendCodeTv.setText("重新发送");
                                // The button is re-enabled only when the countdown ends, so after
                                // a successful send a new code can be requested at most once per
                                // 60 seconds.
                                sendCodeTv.setEnabled(true);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        // A failed send re-enables the button at once, so the user can retry
                        // without waiting.
                        sendCodeTv.setEnabled(true);
                    }
                });
    }

    private void checkCode() {
        final String code = codeEt.getText().toString().trim();
        // An empty or whitespace-only entry stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            MyUtil.showToast("请输入验证码");
            return;
        }
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.kCheckMobileURL)
                .tag(this)
                .params("mobileNo", phone)
                .params("captchaCode", code)
                .execute(new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        Intent intent = new Intent(RegisterValiActivity.this, PerfectDataActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        // The type extra is an int that defaults to 1 when the caller sent none.
                        intent.putExtra("type", getIntent().getIntExtra("type", 1));
                        for (String key : PASSED_EXTRAS) {
                            intent.putExtra(key, getIntent().getStringExtra(key));
                        }
                        startActivity(intent);
                        // Closes this step so that pressing Back from PerfectDataActivity doesn't
                        // return to it.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer is null until a send has succeeded; cancelling it stops onTick from updating
        // the view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
