/*
 * Completes sign-up for a user who arrives with third-party account details in the launching
 * intent. The user enters an 11-character phone number, requests a verification code, then submits
 * both. Two text watchers keep the next button's style in step with the shared length field. A
 * Timer-driven countdown posts each remaining second to a main-thread Handler, which relabels the
 * send-code view and lets isSend allow requests again when it ends. A successful registration
 * stores the returned token, adds it as a common HTTP header, starts the instant-messaging login
 * with this activity as its callback, saves the login information and opens MainActivity.
 */
package com.telvalor.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dallavex.bean.EventCenter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.necer.ncalendar.R;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.timutil.PushUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.UserAgreementActivity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AuthRegisterActivity extends BaseAppCompatActivity implements TIMCallBack {
    @BindView(com.yc.everydaymeeting.R.id.iv_goBack)
    ImageView ivGoBack;
    @BindView(com.yc.everydaymeeting.R.id.et_phone)
    EditText etPhone;
    @BindView(com.yc.everydaymeeting.R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(com.yc.everydaymeeting.R.id.et_code)
    EditText etCode;
    @BindView(com.yc.everydaymeeting.R.id.sb_next)
    SuperButton sbNext;
    @BindView(com.yc.everydaymeeting.R.id.tv_bq)
    TextView tvBq;
    @BindView(com.yc.everydaymeeting.R.id.tv_ys)
    TextView tvYs;

    @Override
    public void initContentView() {
        this.baseSetContentView(com.yc.everydaymeeting.R.layout.activity_auth_register_layout);
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length and phone are shared with the code watcher and the click handler, so they
                // are refreshed on every edit before the style check below.
                length = s.toString().length();
                phone = s.toString();
                // The next button gets gradient orientation 6 only when the phone has exactly 11
                // characters and the code field is non-empty; any other state sets -1, so deleting
                // one digit switches it back.
                if (length == 11 && !TextUtils.isEmpty(etCode.getText().toString())) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                }

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length field set by the phone watcher instead of etPhone, so both
                // watchers apply one rule: a phone of 11 characters with code "1" gives 6, and an
                // empty code gives -1.
                if (length == 11 && !TextUtils.isEmpty(s.toString())) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({com.yc.everydaymeeting.R.id.iv_goBack, com.yc.everydaymeeting.R.id.tv_bq,
            com.yc.everydaymeeting.R.id.sb_next, com.yc.everydaymeeting.R.id.tv_sendCode,
            com.yc.everydaymeeting.R.id.tv_ys})
    public void onclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case com.yc.everydaymeeting.R.id.iv_goBack:
                finish();
                break;
            case com.yc.everydaymeeting.R.id.tv_bq:
                // Both agreement links open the same screen and differ only in the integer
                // "content" extra, 0 here and 1 below.
                intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("content", 0);
                startActivity(intent);
                break;
            case com.yc.everydaymeeting.R.id.tv_ys:
                intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("content", 1);
                startActivity(intent);
                break;
            case com.yc.everydaymeeting.R.id.tv_sendCode:
                // 发送验证码
                if (isSend) {
                    // isSend is false while a countdown runs, so taps during those 60 seconds are
                    // ignored; phone is the last text seen by the phone watcher and stays null if
                    // nothing was typed.
                    sendCode(phone);
                }
                break;
            case com.yc.everydaymeeting.R.id.sb_next:
                // 下一步
                if (11 == length && !TextUtils.isEmpty(etCode.getText().toString())) {
                    // 清除定时器
                    cleanSendTimerTask();
                    // Resets the countdown state the same way the handler does at zero, so after a
                    // failed registration a new code can be requested at once.
                    tvSendCode.setText("获取验证码");
                    i = 60;
                    isSend = true;
                    // 该方式传入的是资源id
                    tvSendCode.setTextColor(getResources().getColor(R.color.holo_blue_light));
                    registerUser();
                }
                break;
        }
    }

    /**
     * 注册用户
     */
    private void registerUser() {
        // The third-party account values come from the launching intent's string extras;
        // getStringExtra yields null for any key that was not put.
        Intent intent = getIntent();
        // Cancels requests still tagged with this activity, such as a pending code request, so an
        // earlier call does not stay in flight alongside this one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "mobile/authReg.shtml")
                .params("userName", "")//用户名称
                .params("mobileNo", phone)
                .params("captchaCode", etCode.getText().toString())
                .params("auid", intent.getStringExtra("uid"))
                .params("openId", intent.getStringExtra("openId"))
                .params("type", intent.getStringExtra("type"))
                .params("nickName", intent.getStringExtra("nickName"))
                .params("gender", intent.getStringExtra("gender"))
                .params("icon", intent.getStringExtra("icon"));
        request.tag(this).execute(new DialogCallback<LzyResponse<SysUserModel>>(this) {

            @Override
            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                /*
                 * 存token
                 * 添加到Http头中
                 */
                String tokenKeepKeep = response.body().token;
                // The token goes through Sys.isCheckNull before it is stored and used as a header
                // value.
                tokenKeepKeep = Sys.isCheckNull(tokenKeepKeep);
                // commit() writes synchronously, so the token is persisted before the header is
                // installed and the services are reinitialised.
                MyApplication.getInstance().getSP().edit().putString(MyApplication.token, tokenKeepKeep).commit();
                HttpHeaders headers = new HttpHeaders();
                headers.put(MyApplication.token, tokenKeepKeep);
                // Common headers are attached to every later OkGo request, which is how subsequent
                // calls carry the token; MyHttpService.initService is called only after the header
                // is added.
                OkGo.getInstance().addCommonHeaders(headers);
                MyHttpService.initService();
                SysUserModel user = response.body().user;
                MyUtil.showToast("登录成功");
                // loginTm only starts the IM login; its result arrives later through onSuccess or
                // onError of this activity, while the screen switch below happens right away.
                loginTm(user);
                Gson gs = new Gson();
                String mgr = gs.toJson(user);
                // The user is serialised to JSON and saved together with an empty password.
                setLoginInfomation(user.getUserName(), "", mgr);

            }

            @Override
            public void onError(Response<LzyResponse<SysUserModel>> response) {
                super.onError(response);
                // DialogCallback's own error handling runs first, then the exception message is
                // shown.
                MyUtil.showToast(response.getException().getMessage());
            }
        });

    }


    /**
     * Stores the user signature under the appSign key with apply(), which writes asynchronously,
     * then logs into IM with the user name and that signature, reporting to this activity's
     * TIMCallBack methods.
     */
    private void loginTm(SysUserModel user) {
        MyApplication.getInstance().getSP().edit().putString(MyApplication.appSign, user.getUserSig()).apply();
        LoginBusiness.loginIm(user.getUserName(), user.getUserSig(), this);
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void sendCode(String phone) {
        // Uses the same tag cancellation as registerUser, so an earlier request tagged with this
        // activity is cancelled before the new code request is sent.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.kGetCaptchaURL) // 连接地址
                .params("mobileNo", phone);
        request.tag(this).execute(new DialogCallback<LzyResponse<String>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // The countdown starts only after the server accepts the request, so on failure
                // isSend stays true and the label is unchanged.
                MyUtil.showToast("验证码已发送");
                //倒计时
                countDown();
            }
        });
    }

    /**
     * Seconds left in the countdown; decremented on the timer thread and reset to 60 on the main
     * thread.
     */
    private int i = 60;
    private Timer timer;
    private TimerTask task;
    private int length;// 电话号码长度
    /**
     * True when a code may be requested; cleared on each timer tick and set again when the count
     * reaches zero.
     */
    private boolean isSend = true;
    private String phone;

    private void countDown() {
        // Each run executes on the Timer's background thread, so it only updates counters and
        // hands the UI change to timerhandler. With i at 60 the first run, at once, posts 59; the
        // sixtieth run reaches 0 and posts 100 instead, which the handler treats as the end. 100
        // never collides with a real count because i starts at 60 and only goes down.
        task = new TimerTask() {
            @Override
            public void run() {
                i = i - 1;
                Log.i("timer", i + "");
                Message message = new Message();
                message.what = i;
                isSend = false;
                if (i == 0) {
                    message.what = 100;
                    isSend = true;
                }
                timerhandler.sendMessage(message);
            }
        };
        timer = new Timer();
        // Delay 0 and period 1000 ms fire immediately and then every second until cancelled.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread and
     * may touch views.
     */
    private final Handler timerhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // At the end it stops the timer, restores the label and colour and resets i to 60 for
            // the next request; the task has already set isSend back to true.
            if (msg.what == 100) {
                cleanSendTimerTask();
                tvSendCode.setText("获取验证码");
                i = 60;
                // 该方式传入的是资源id
                tvSendCode.setTextColor(getResources().getColor(R.color.holo_blue_light));
            } else {
                // Otherwise what holds the seconds left, shown in gray while requests are blocked.
                tvSendCode.setText("剩余" + msg.what + "秒");
                // 该方式传入的是资源id
                tvSendCode.setTextColor(getResources().getColor(com.yyydjk.library.R.color.gray));
            }
        }
    };

    /**
     * Cancels the task and the timer, purges cancelled tasks and drops both references; the null
     * checks make a call with no countdown running do nothing.
     */
    private void cleanSendTimerTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        cleanSendTimerTask();
        // Pending countdown messages are removed after the timer stops, so none reaches
        // handleMessage once the views are gone.
        timerhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "login error : code " + i + " " + s);
        // Code 6200 shows the login_error_timeout string, 6208 a fixed text, and every other code
        // the generic login_error string.
        switch (i) {
            case 6200:
                Toast.makeText(this, getString(com.yc.everydaymeeting.R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                break;
            case 6208:
                Toast.makeText(this, "离线状态下被其他终端踢下线", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, getString(com.yc.everydaymeeting.R.string.login_error), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess() {
        // After IM login succeeds, obtains the PushUtil and MessageEvent instances, then posts a
        // QUAN_CONVERSATION EventCenter event on the default EventBus.
        PushUtil.getInstance();
        MessageEvent.getInstance();
        String product = Build.MANUFACTURER;
        EventBus.getDefault().post(new EventCenter(EventCenter.QUAN_CONVERSATION));
    }

    /*
	 * 登录成功后修改界面
	 */
    private void setLoginInfomation(String username, String password, String mgr) {
        // Saves the login data, opens MainActivity, broadcasts the com.yc.everydaymeeting.login
        // action and finishes this screen so Back does not return here.
        MyUtil.saveLoginInformation(AuthRegisterActivity.this, username, password, mgr);
        Intent intent = new Intent(AuthRegisterActivity.this, MainActivity.class);
        startActivity(intent);
        sendBroadcast(new Intent("com.yc.everydaymeeting.login")); // 发送登录广播
        finish();
    }
}
