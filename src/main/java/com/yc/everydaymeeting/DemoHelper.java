/*
 * Holds one app-wide helper that starts the Tencent IM SDK, registers vendor push, logs in to IM
 * and serves locally stored user and group records. init must run first, with an Activity: it
 * keeps the application context, builds a user config carrying the forced-offline and sign-expiry
 * handlers and the event listeners, registers push for the device maker and, if a user name,
 * stored sign and stored password all exist, calls loginTim. loginTim logs in with the stored
 * sign, or first fetches a sign from the server; the helper is itself the login callback, so
 * onSuccess and onError receive the outcome. getUserInfoNew and getGroupInfo read the local DAOs
 * and never return null, and saveNickNameAndIcon fills in missing users in the background.
 */
package com.yc.everydaymeeting;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.GroupDao;
import com.dallavex.bean.GroupInfo;
import com.dallavex.bean.UserDao;
import com.dallavex.bean.UserInfo;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.android.pushagent.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.utils.TimUi;
import com.telvalor.activity.im.ui.customview.DialogActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.PushUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Passed as the callback to LoginBusiness.loginIm, so every login result arrives in onError or
 * onSuccess below.
 */
public class DemoHelper implements TIMCallBack {
  private String TAG = "DemoHelper";
  /**
   * Created on the first getInstance call and never replaced; because getInstance is synchronized,
   * two threads cannot create two instances.
   */
  private static DemoHelper instance;
  /**
   * Set only by init, yet used by the status listeners, onError, initPushMsg and shouldMiInit, so
   * init has to run before any of them.
   */
  private Context appContext;
  private TimUi timUi;
  private TIMOfflinePushSettings settings;


  public synchronized static DemoHelper getInstance() {
    if (instance == null) {
      instance = new DemoHelper();
    }
    return instance;
  }

  /**
   * 判断是否登录
   */
  public boolean isLoggedIn() {
    // Logged in means both the current user name and the stored sign are non-empty; a user name
    // without a sign counts as logged out.
    String isApplySign = MyApplication.getInstance().getSP().getString(MyApplication.appSign, "");
    if (StringUtils.isEmpty(LoginInformation.getInstance().getUser().getUserName()) || StringUtils.isEmpty(isApplySign)) {
      return false;
    }
    return true;
  }

  /**
   * 初始化相关类
   */
  public void init(final Activity context) {
    TimUi.getInstance().init();
    timUi = TimUi.getInstance();
    this.appContext = context.getApplicationContext();

    SharedPreferences pref = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    // The SDK log level is read from the "data" preferences under "loglvl" and defaults to the
    // ordinal of DEBUG, so the SDK logs at debug level until a value is saved.
    int logLevel = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
    InitBusiness.start(context.getApplicationContext(), logLevel);

    //设置刷新监听
    final TIMUserConfig userConfig = new TIMUserConfig()
            .setUserStatusListener(new TIMUserStatusListener() {
              @Override
              public void onForceOffline() {
                // A forced offline and an expired sign both open DialogActivity from the
                // application context, in a new task, with a message asking the user to log in
                // again.
                Intent intent = new Intent(appContext, DialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", "异地登录，需要重新登录");
                appContext.startActivity(intent);
              }

              @Override
              public void onUserSigExpired() {
                Intent intent = new Intent(appContext, DialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", "票据过期，需要重新登录");
                appContext.startActivity(intent);
              }
            })
            .setConnectionListener(new TIMConnListener() {
              @Override
              public void onConnected() {
              }

              @Override
              public void onDisconnected(int code, String desc) {
              }

              @Override
              public void onWifiNeedAuth(String name) {
              }
            });
    // Each event singleton registers its listeners on the config it is given and returns a config;
    // the calls are chained so that the config given to TIMManager carries the friendship, group
    // and message listeners. The result of RefreshEvent's init is not used, and the chain
    // continues from userConfig.
    RefreshEvent.getInstance().init(userConfig);
    TIMUserConfig friendshipConfig = FriendshipEvent.getInstance().init(userConfig);
    TIMUserConfig groupConfig = GroupEvent.getInstance().init(friendshipConfig);
    TIMUserConfig messageConfig = MessageEvent.getInstance().init(groupConfig);
    TIMManager.getInstance().setUserConfig(messageConfig);

    String MANUFACTURER = Build.MANUFACTURER;
    initPushMsg(MANUFACTURER);
    String password = MyApplication.getInstance().getSP().getString("historypassword", "");
    // Auto-login needs isLoggedIn and a non-empty stored history password; when either is missing,
    // init starts no IM login.
    if (getInstance().isLoggedIn() && EmptyUtils.isNotEmpty(password)) {
      loginTim();
    }
  }

  /**
   * 初始化推送
   *
   * @param MANUFACTURER 设备厂商
   */
  private void initPushMsg(String MANUFACTURER) {
    // The match is exact and case-sensitive: only "Xiaomi" and "HUAWEI" register here, and every
    // other maker gets no vendor push. Xiaomi registration also requires shouldMiInit to pass.
    if (MANUFACTURER.equals("Xiaomi")) {
      if (shouldMiInit()) {
        MiPushClient.registerPush(appContext.getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
      }
    } else if (MANUFACTURER.equals("HUAWEI")) {
      PushManager.requestToken(appContext);
    }
  }

  /**
   * 登录
   */
  private void loginTim() {
    try {
      String isApplySign = MyApplication.getInstance().getSP().getString(MyApplication.appSign, "");
      // With a stored sign and user name, log in at once; otherwise post the user name to the sign
      // endpoint, save the returned sign, then log in with it.
      if (Sys.isNotNull(isApplySign) && Sys.isNotNull(LoginInformation.getInstance().getUser().getUserName())) {
        LoginBusiness.loginIm(LoginInformation.getInstance().getUser().getUserName(), isApplySign, DemoHelper.this);
      } else {
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.kGetSign)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                  @Override
                  public void onSuccess(Response<LzyResponse<UserModel>> response) {
                    try {
                      String sign = response.body().sign;
                      // commit writes synchronously, so isLoggedIn sees the new sign as soon as
                      // this line returns; any failure while reading the body is only logged, and
                      // no login happens.
                      MyApplication.getInstance().getSP().edit().putString(MyApplication.appSign, sign).commit();
                      LoginBusiness.loginIm(LoginInformation.getInstance().getUser().getUserName(), sign, DemoHelper.this);
                    } catch (Exception e) {
                      Log.e(TAG, "sign fetch handling failed", e);
                    }
                  }
                });
      }
    } catch (Exception e) {
      Log.e(TAG, "loginTim failed", e);
    }

  }

  @Override
  public void onError(int code, String desc) {
    Log.e(TAG, "login error : code " + code + " " + desc);
    // Codes 6208 and 6200 each get their own message; any other code shows the generic login error
    // string followed by the SDK's description.
    if (code == 6208) {
      Toast.makeText(appContext, "离线状态下被其他终端踢下线", Toast.LENGTH_SHORT).show();
    } else if (code == 6200) {
      Toast.makeText(appContext, appContext.getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(appContext, appContext.getString(R.string.login_error) + "错误：" + desc, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onSuccess() {
    // After a successful login, the push and message singletons are fetched so that they exist, an
    // EventCenter event with QUAN_CONVERSATION is posted on EventBus, and push registration for
    // the device maker runs again.
    PushUtil.getInstance();
    MessageEvent.getInstance();
    EventBus.getDefault().post(new EventCenter<>(EventCenter.QUAN_CONVERSATION));
    initPushMsg(Build.MANUFACTURER);
  }

  /**
   * Returns true only when a running process has this app's pid and a name equal to the package
   * name, that is, in the main process; in a process named, say, package:push it returns false,
   * and Xiaomi push is not registered there.
   */
  private boolean shouldMiInit() {
    ActivityManager am = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE));
    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
    String mainProcessName = appContext.getPackageName();
    int myPid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
      if (info.pid == myPid && mainProcessName.equals(info.processName)) {
        return true;
      }
    }
    return false;
  }


  /**
   * 查询user
   */
  public UserInfo getUserInfoNew(String username) {
    // A user missing from UserDao comes back as an empty UserInfo while saveNickNameAndIcon
    // fetches and stores the record, so a later call can find it; a failed lookup also returns an
    // empty UserInfo, without a fetch.
    UserInfo userInfo = null;
    try {
      userInfo = UserDao.queryUser(username);
      if (userInfo == null) {
        userInfo = new UserInfo();
        saveNickNameAndIcon(username);
      }
    } catch (Exception e) {
      userInfo = new UserInfo();
      Log.e("userInfo", e.getMessage());
    }
    return userInfo;
  }

  /**
   * 查询群组
   */
  public GroupInfo getGroupInfo(String chatId) {
    // Unlike users, a missing group is not fetched: the caller just gets an empty GroupInfo.
    GroupInfo userInfo = null;
    try {
      userInfo = GroupDao.queryGroup(chatId);
      if (userInfo == null) {
        userInfo = new GroupInfo();
      }
    } catch (Exception e) {
      userInfo = new GroupInfo();
      Log.e("userInfo", e.getMessage());
    }
    return userInfo;
  }

  //保存昵称
  public void saveNickNameAndIcon(final String username) {

    // The cache key holds the user name, so each user has its own cached response; with
    // FIRST_CACHE_THEN_REQUEST, a cached copy is delivered first and then the network reply.
    OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "mobile/getUserIconAndNickName.shtml")
            .params("userName", username)
            .cacheKey("mobile/getUserIconAndNickName.shtml" + username)
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .execute(new JsonCallback<LzyResponse<UserModel>>() {
              @Override
              public void onSuccess(Response<LzyResponse<UserModel>> response) {
                try {
                  UserInfo userInfo = new UserInfo();
                  userInfo.setUserName(username);
                  // The id, nick name and icon come from the response body and are written through
                  // UserDao.updateFile; an exception here is logged and the record stays
                  // unchanged.
                  userInfo.setId(response.body().id);
                  userInfo.setNickName(response.body().nickName);
                  userInfo.setIcon(response.body().icon);
                  UserDao.updateFile(userInfo);
                } catch (Exception e) {
                  Log.d("userInfo_dao", e.getMessage());
                }
              }

              @Override
              public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                // Sends the cached response through the same save path, so the DAO is written from
                // the cache and again from the network, and the network reply is written last.
                onSuccess(response);
              }
            });
  }


}
