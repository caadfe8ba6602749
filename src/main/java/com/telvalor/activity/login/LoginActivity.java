/*
 * Drives the login screen, where a user signs in with a name and password, with a mobile number
 * and a six-digit SMS code, or through a third-party platform via the share API. Text watchers
 * keep isLogin in step with the two input fields. The shared static LOGINSTATUS decides which form
 * the fields take, which endpoint Login posts to, and whether the SMS receiver fills in a code.
 * Before each network call the activity's tagged requests are cancelled; on success the token is
 * stored and added as a common header, the instant-messaging login starts with this activity as
 * its callback, and the user is saved as JSON before MainActivity opens and this screen finishes.
 * Sending a code starts a one-second Timer whose ticks reach a main-thread Handler that updates
 * the send-code label.
 */
package com.telvalor.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.telvalor.util.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.ForgetActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.login.PolicyActivity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆界面
 */

public class LoginActivity extends BaseAppCompatActivity implements TIMCallBack {
    private String TAG = "LoginActivity";

    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(com.yc.everydaymeeting.R.id.tv_registration)
    TextView tvRegistration;
    @BindView(com.yc.everydaymeeting.R.id.et_userName)
    EditText etUserName;
    @BindView(com.yc.everydaymeeting.R.id.et_password)
    EditText etPassword;
    @BindView(com.yc.everydaymeeting.R.id.tv_codeLogin)
    TextView tvCodeLogin;
    @BindView(com.yc.everydaymeeting.R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(com.yc.everydaymeeting.R.id.sb_login)
    SuperButton sbLogin;
    @BindView(com.yc.everydaymeeting.R.id.share_qq_btn)
    ImageButton shareQqBtn;
    @BindView(com.yc.everydaymeeting.R.id.share_weixin_btn)
    ImageButton shareWeixinBtn;
    private String userName;
    private String password;
    /**
     * Set only by the two text watchers: true when both cached userName and password are
     * non-empty. onClick uses it to choose between calling Login and telling the user which field
     * is missing.
     */
    private boolean isLogin; //判断按钮是否可以选中
    /**
     * Request code used when asking for RECEIVE_SMS; onRequestPermissionsResult matches on it
     * before registering the SMS receiver.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    private static int PASSWORDLOGIN = 0;//登录状态：密码登录
    private static int CODELOGIN = 1;//登录状态：验证码登录
    /**
     * Static, so the mode is shared by every instance and read by the SMS receiver. initView
     * resets it to password login, and tv_codeLogin toggles it.
     */
    private static int LOGINSTATUS = PASSWORDLOGIN;//登录状态：密码登录
    /**
     * 定时器
     */
    private Timer timer;
    /**
     * Task and timer are replaced together by countDown and released together by
     * cleanSendTimerTask, and both are null while no countdown runs.
     */
    private TimerTask task;
    /**
     * Created as a field on the main thread, so messages sent from the Timer's background thread
     * are handled where the label may be changed. msg.what carries the seconds left, except 100,
     * which countDown sends once the count reaches zero.
     */
    private final Handler timerhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On the final tick the timer is torn down, the label text and colour return to their
            // idle state, and secondsLeft goes back to 60 so the next countDown starts from a full
            // minute.
            if (msg.what == 100) {
                cleanSendTimerTask();
                tvSendCode.setText("获取验证码");
                secondsLeft = 60;
                tvSendCode.setTextColor(getResources().getColor(R.color.holo_blue_light));
            } else {
                // Example: the first tick after a send carries 59 and shows 59 seconds remaining
                // in grey.
                tvSendCode.setText("剩余" + msg.what + "秒");
                tvSendCode.setTextColor(getResources().getColor(com.yyydjk.library.R.color.gray));
            }
        }
    };

    /**
     * 剩余时间
     */
    private int secondsLeft = 60;
    /**
     * Written by each timer tick: false while counting, true on the tick that reaches zero.
     */
    private boolean isSend = false;
    private IntentFilter intentFilter;
    /**
     * Copies the code that the receiver stored in smsContent into the password field, which holds
     * the verification code in code-login mode. The what value 1 sent by the receiver is not read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            etPassword.setText(smsContent);
        }
    };
    /**
     * Last code taken from an incoming SMS, written by the receiver just before it messages
     * handler.
     */
    private String smsContent;
    /**
     * Matches exactly six digits with no digit on either side. In "code 482915, valid 5 min" it
     * finds 482915, while a run of seven digits such as 1234567 gives no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    /**
     * Registered for SMS_RECEIVED in initPresenter or onRequestPermissionsResult and unregistered
     * in onDestroy. It rebuilds each message from the raw PDUs in the extras and skips any message
     * without an originating address. Only while LOGINSTATUS is CODELOGIN does it hand the code it
     * finds to handler. Any exception, such as missing extras, is caught and ignored, so a
     * malformed broadcast does nothing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle b = intent.getExtras();
                Object[] objArray = (Object[]) b.get("pdus");
                String format = intent.getStringExtra("format");
                if (format != null) Log.e("format", format);

                for (Object objItem : objArray) {
                    byte[] byteItem = (byte[]) objItem;
                    SmsMessage sms;
                    // From API 23 the two-argument createFromPdu takes the format extra; older
                    // levels only offer the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        sms = SmsMessage.createFromPdu(byteItem, format);
                    } else {
                        sms = SmsMessage.createFromPdu(byteItem);
                    }
                    String smsBody = sms.getMessageBody();//短信内容
                    Log.e("logo", "message     " + smsBody);
                    String address = sms.getOriginatingAddress();//短信息来源
                    Log.e("logo", "from     " + address);
                    // 判断短信是否有发件人
                    if (TextUtils.isEmpty(address)) continue;

                    // With several PDUs, each match overwrites smsContent and posts again, and
                    // handler reads the field when it runs, so the field ends up with the last
                    // code found.
                    String code = patternCode(smsBody);

                    if (!TextUtils.isEmpty(code) && LOGINSTATUS == CODELOGIN) {
                        smsContent = code;
                        handler.sendEmptyMessage(1);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(com.yc.everydaymeeting.R.layout.activity_login_layout);
    }

    /**
     * Places the content under a transparent status bar, hides the toolbar, wires the watchers,
     * resets the mode, and refills both fields from the history keys in SharedPreferences.
     */
    @Override
    public void initView() {
        // 透明状态栏
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        getToolbar().setVisibility(View.GONE);

        // Both watchers cache their field's text and recompute isLogin from both caches, so
        // whichever field changed last decides. The two watchers differ only in the button styling
        // they apply.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userName = editable.toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(userName)) {
                    // Only restyles the button. It stays clickable in both states, and the real
                    // check is isLogin in onClick.
                    sbLogin.setShapeGradientOrientation(6).setUseShape();
                    isLogin = true;
                } else {
                    sbLogin.setShapeGradientOrientation(-1).setUseShape();
                    isLogin = false;
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(userName)) {
                    // Besides the gradient, the password watcher also sets a pressed-state colour.
                    sbLogin.setShapeGradientOrientation(6)
                            .setShapeUseSelector(true)
                            .setShapeSelectorPressedColor(getResources().getColor(com.yc.everydaymeeting.R.color.sGradientEndColor))
                            .setUseShape();
                    isLogin = true;
                } else {
                    sbLogin.setShapeGradientOrientation(-1).setUseShape();
                    isLogin = false;
                }
            }
        });

        // Reset because the static value outlives the activity and could still hold CODELOGIN from
        // an earlier instance.
        LOGINSTATUS = PASSWORDLOGIN;

        // setText fires the watchers, so a stored name and password leave isLogin true and the
        // button styled at once.
        etUserName.setText(MyApplication.getInstance().getSP().getString("historyusername", ""));
        etPassword.setText(MyApplication.getInstance().getSP().getString("historypassword", ""));
    }

    /**
     * From API 23 the app asks for RECEIVE_SMS and leaves registration to
     * onRequestPermissionsResult. Below that level the receiver is registered here at once with a
     * maximum-priority filter.
     */
    @Override
    public void initPresenter() {
        //动态注册广播接收者
        //android6.0之后   初始化广播接收者
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 API level 是大于等于 23(Android 6.0) 时
            // 判断是否具有权限
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
            // 接收者在权限回调中注册
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, REQUEST_CODE_ASK_CALL_PHONE);
        } else {
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            intentFilter.setPriority(Integer.MAX_VALUE);
            registerReceiver(receiver, intentFilter);
        }
    }

    @OnClick({com.yc.everydaymeeting.R.id.sb_login, com.yc.everydaymeeting.R.id.tv_registration, com.yc.everydaymeeting.R.id.tv_codeLogin, com.yc.everydaymeeting.R.id.tv_sendCode, R.id.tv_forgetPwd, com.yc.everydaymeeting.R.id.share_weixin_btn, com.yc.everydaymeeting.R.id.share_qq_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.yc.everydaymeeting.R.id.tv_registration://注册
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("userName", etUserName.getText().toString());
                startActivity(intent);

                break;

            case com.yc.everydaymeeting.R.id.sb_login://登录
                // With isLogin true, Login is called. Otherwise the fields are reread only to
                // report which one is empty, and nothing is sent.
                if (isLogin) {
                    Login();
                } else {
                    userName = etUserName.getText().toString();
                    password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        MyUtil.showToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        MyUtil.showToast("请输入密码");
                        return;
                    }
                }

                break;

            case com.yc.everydaymeeting.R.id.tv_codeLogin://登陆方式改变
                // Every switch empties the second field, so a password never carries over into the
                // code field or the reverse.
                etPassword.setText("");
                // Code mode limits both fields to digits and shows the send-code label. The else
                // branch restores text input and a masked password, and hides the label.
                if (LOGINSTATUS == PASSWORDLOGIN) {
                    //密码登录状态变为验证码登陆
                    etUserName.setHint("手机号");
                    etUserName.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etPassword.setHint("验证码");
                    etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvSendCode.setVisibility(View.VISIBLE);
                    tvCodeLogin.setText("账号登录");
                    LOGINSTATUS = CODELOGIN;
                } else {
                    //验证码登录状态变为密码登陆
                    etUserName.setHint("用户名/手机号");
                    etUserName.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPassword.setHint("密码");
                    tvCodeLogin.setText("验证码登录");
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tvSendCode.setVisibility(View.INVISIBLE);
                    LOGINSTATUS = PASSWORDLOGIN;
                }
                break;
            case com.yc.everydaymeeting.R.id.tv_sendCode://发送验证码
                String mobileNo = etUserName.getText().toString();
                // Only the length is checked: a ten-character entry such as 1380013800 is refused
                // with a toast, and any 11 characters are sent.
                if (11 != mobileNo.length()) {
                    MyUtil.showToast("手机号不正确");
                    return;
                }

                sendCode(mobileNo);
                break;
            case R.id.tv_forgetPwd://忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case com.yc.everydaymeeting.R.id.share_qq_btn:
                // Clears any stored authorization for the platform, then asks for its user info.
                // The deletion's callback only logs, so the second call does not wait for it.
                umengDeleteOauth(SHARE_MEDIA.QQ);
                shareLoginUmeng(LoginActivity.this, SHARE_MEDIA.QQ);
                break;
            case com.yc.everydaymeeting.R.id.share_weixin_btn:
                umengDeleteOauth(SHARE_MEDIA.WEIXIN);
                shareLoginUmeng(LoginActivity.this, SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the share API for the platform user. On completion, uid, openid, name, gender and
     * iconurl from the result map go to login, with the platform enum's string as the type. Errors
     * and cancels only show a toast.
     */
    public void shareLoginUmeng(Activity activity, SHARE_MEDIA share_media) {
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                String uid = map.get("uid");
                String openId = map.get("openid");
                String unionid = map.get("unionid");
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String nickName = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                login(uid, openId, share_media.toString(), nickName, gender, iconUrl);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(activity, "授权失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(activity, "授权取消", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the platform uid, openId and type to the auth-login endpoint. A null user in the reply
     * sends the platform profile to AuthRegisterActivity and leaves this screen open. Otherwise
     * the same token, IM and save steps as Login run, with an empty password saved.
     */
    private void login(String uid, String openId, String type, String name, String gender, String iconurl) {
        // Cancelling by this activity's tag drops any earlier request still in flight, and
        // tag(this) makes the new request cancellable the same way.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<SysUserModel>> request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + MyURL.loginAuth)
                .params("uid", uid)
                .params("openId", openId)
                .params("type", type).tag(this);
        request.execute(new DialogCallback<LzyResponse<SysUserModel>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                SysUserModel user = response.body().user;
                if (user == null) {
                    Intent intent = new Intent(LoginActivity.this, AuthRegisterActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("openId", openId);
                    intent.putExtra("type", type);
                    intent.putExtra("nickName", name);
                    intent.putExtra("gender", gender);
                    intent.putExtra("gender", gender);
                    intent.putExtra("icon", iconurl);
                    startActivity(intent);
                } else {

                    // commit writes the token synchronously before it is added as a common header,
                    // so every later OkGo request carries it. MyHttpService is reinitialised after
                    // that.
                    String token = Sys.isCheckNull(response.body().token);
                    MyApplication.getInstance().getSP().edit().putString(MyApplication.token, token).commit();
                    HttpHeaders headers1 = new HttpHeaders();
                    headers1.put(MyApplication.token, token);
                    OkGo.getInstance().addCommonHeaders(headers1);
                    MyHttpService.initService();
                    MyUtil.showToast("登录成功");
                    // The result of loginTm comes back through this activity's onSuccess or
                    // onError.
                    loginTm(user);
                    Gson gson = new Gson();
                    String userJson = gson.toJson(user);
                    setLoginInfomation(user.getUserName(), "", userJson);

                }
            }

            @Override
            public void onError(Response<LzyResponse<SysUserModel>> response) {
                super.onError(response);
                MyUtil.showToast(response.getException().getMessage());
            }
        });

    }



    /**
     * Removes the share API's stored authorization for the given platform; every callback only
     * logs.
     */
    private void umengDeleteOauth(SHARE_MEDIA media) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.deleteOauth(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e(TAG, "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e(TAG, "onComplete: ");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e(TAG, "onError: ");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e(TAG, "onCancel: ");
            }
        });
    }

    /**
     * 调用登录接口(密码登录||验证码登录)
     */
    private void Login() {
        // Code mode rereads both fields and posts them as mobileNo and captchaCode. Password mode
        // posts the cached userName and pwd. Both modes send LoginInformation's location as
        // mapLocation and MyApplication's current city as mapCoordinate.
        if (LOGINSTATUS == CODELOGIN) {
            //验证码登录
            userName = etUserName.getText().toString();
            password = etPassword.getText().toString();
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            PostRequest<LzyResponse<SysUserModel>> request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + MyURL.KLoginByVerCode)
                    .params("mobileNo", userName)
                    .params("captchaCode", password)
                    .params("mapLocation", LoginInformation.getInstance().getLocation())
                    .params("mapCoordinate", MyApplication.getInstance().getCurrentCity()).tag(this);
            request.execute(new DialogCallback<LzyResponse<SysUserModel>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {

                    String token = Sys.isCheckNull(response.body().token);
                    MyApplication.getInstance().getSP().edit().putString(MyApplication.token, token).commit();
                    HttpHeaders headers1 = new HttpHeaders();
                    headers1.put(MyApplication.token, token);
                    OkGo.getInstance().addCommonHeaders(headers1);
                    MyHttpService.initService();


                    SysUserModel user = response.body().user;
                    MyUtil.showToast("登录成功");
                    loginTm(user);
                    Gson gson = new Gson();
                    String userJson = gson.toJson(user);
                    // An empty password is passed here, while the password branch passes the typed
                    // one.
                    setLoginInfomation(user.getUserName(), "", userJson);
                }

                @Override
                public void onError(Response<LzyResponse<SysUserModel>> response) {
                    super.onError(response);
                    MyUtil.showToast(response.getException().getMessage());
                }
            });
        } else {
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            // This branch relies on userName and password as cached by the text watchers, which
            // isLogin already showed to be non-empty.
            PostRequest<LzyResponse<SysUserModel>> request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "mobile/login.shtml")
                    .params("userName", userName)
                    .params("pwd", password)
                    .params("mapLocation", LoginInformation.getInstance().getLocation())
                    .params("mapCoordinate", MyApplication.getInstance().getCurrentCity()).tag(this);
            request.execute(new DialogCallback<LzyResponse<SysUserModel>>(LoginActivity.this) {
                @Override
                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                    String token = Sys.isCheckNull(response.body().token);
                    MyApplication.getInstance().getSP().edit().putString(MyApplication.token, token).commit();
                    HttpHeaders headers1 = new HttpHeaders();
                    headers1.put(MyApplication.token, token);
                    OkGo.getInstance().addCommonHeaders(headers1);
                    MyHttpService.initService();
                    SysUserModel user = response.body().user;
                    MyUtil.showToast("登录成功");
                    loginTm(user);
                    Gson gson = new Gson();
                    String userJson = gson.toJson(user);
                    setLoginInfomation(user.getUserName(), LoginActivity.this.password, userJson);
                }

                @Override
                public void onError(Response<LzyResponse<SysUserModel>> response) {
                    // Unlike the code branch, this branch shows the toast before the base
                    // callback's onError runs.
                    MyUtil.showToast(LoginActivity.this.getContext(), response.getException().getMessage());
                    super.onError(response);
                }
            });
        }

    }

    /**
     * Stores the user's signature under the appSign key with apply, which writes in the
     * background. It then logs into the instant-messaging SDK with the user name and that
     * signature, with this activity as the TIMCallBack.
     */
    private void loginTm(SysUserModel user) {
        MyApplication.getInstance().getSP().edit().putString(MyApplication.appSign, user.getUserSig()).apply();
        LoginBusiness.loginIm(user.getUserName(), user.getUserSig(), this);
    }

    /**
     * 发送验证码
     */
    private void sendCode(String mobileNo) {
        // Posts the number to the code endpoint. Only on success is the server's resultInfo shown
        // and the countdown started, so a failed send leaves the label idle.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.getLoginvercode)
                .params("mobileNo", mobileNo).tag(this);
        request.execute(new DialogCallback<LzyResponse<String>>(LoginActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                MyUtil.showToast(response.body().resultInfo);
                countDown();
            }
        });
    }

    /**
     * 清除计时器
     */
    private void cleanSendTimerTask() {
        // Cancels the task and the timer, purges the timer's queue, and nulls both. With nothing
        // running it does nothing, so countDown and onDestroy call it without checks.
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

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // Any running countdown stops first, so only one timer at a time decrements secondsLeft.
        cleanSendTimerTask();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so it only updates the counter and passes the value
                // to timerhandler. With delay 0 and period 1000 ms the first tick is immediate: 60
                // becomes 59, and the sixtieth tick reaches 0 and sends 100 instead.
                secondsLeft = secondsLeft - 1;
                Log.i("timer", secondsLeft + "");
                Message msg = new Message();
                msg.what = secondsLeft;
                isSend = false;
                if (secondsLeft == 0) {
                    msg.what = 100;
                    isSend = true;
                }
                timerhandler.sendMessage(msg);
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 1000);
    }

    /**
     * For the RECEIVE_SMS request, the receiver is registered whether permission was granted or
     * denied, with a toast added on denial. Other codes go to the superclass. An empty
     * grantResults makes the index throw, the catch ignores it, and no receiver is registered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            if (requestCode == REQUEST_CODE_ASK_CALL_PHONE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intentFilter = new IntentFilter();
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    intentFilter.setPriority(Integer.MAX_VALUE);
                    registerReceiver(receiver, intentFilter);
                } else {
                    // Permission Denied
                    intentFilter = new IntentFilter();
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    intentFilter.setPriority(Integer.MAX_VALUE);
                    registerReceiver(receiver, intentFilter);

                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {

        }
    }

    /**
     * @param message 验证码所在的短信内容
     */
    private String patternCode(String message) {
        // Returns the first match of patternCoder, or null when nothing matches or the text is
        // null or empty. The pattern is compiled again on each call.
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        // 模式
        Pattern p = Pattern.compile(patternCoder);

        Matcher matcher = p.matcher(message);

        // 查找符合验证码规则的数字
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and queued handler messages are dropped before the views go away,
        // so no late tick touches tvSendCode.
        cleanSendTimerTask();
        timerhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for example when no
        // permission result came back. The catch absorbs that.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * TIMCallBack failure from loginIm. The code is logged and mapped to a toast: 6200 to the
     * timeout string, 6208 to a message about being pushed offline by another device, anything
     * else to the general error string.
     */
    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "login error : code " + i + " " + s);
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

    /**
     * TIMCallBack success. getInstance is called on PushUtil and MessageEvent with the results
     * discarded, then a QUAN_CONVERSATION EventCenter is posted on the default EventBus.
     */
    @Override
    public void onSuccess() {
        // 推送
        PushUtil.getInstance();
        MessageEvent.getInstance();
        String manufacturer = Build.MANUFACTURER;//获取手机厂商

        EventBus.getDefault().post(new EventCenter<>(EventCenter.QUAN_CONVERSATION));
    }

    //保存登录后的用户信息并进入主界面
    private void setLoginInfomation(String userName, String password, String userJson) {
        // Saves name, password and user JSON through MyUtil, opens MainActivity, sends the app's
        // login broadcast, and finishes, so going back from the main screen does not return here.
        MyUtil.saveLoginInformation(LoginActivity.this, userName, password, userJson);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        sendBroadcast(new Intent("com.yc.everydaymeeting.login"));
        finish();
    }

    /**
     * Opens PolicyActivity with type 1 when the protocol text is tapped.
     */
    @OnClick(com.yc.everydaymeeting.R.id.tv_protocol)
    public void onClick1() {
        Intent intent = new Intent(LoginActivity.this, PolicyActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
