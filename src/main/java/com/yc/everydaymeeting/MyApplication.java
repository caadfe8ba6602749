package com.yc.everydaymeeting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hss01248.dialog.StyledDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dallavex.bean.DaoMaster;
import com.dallavex.bean.DaoSession;
import com.hss01248.dialog.StyledDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okserver.OkDownload;
import com.telvalor.activity.agora.openacall.model.CurrentUserSettings;
import com.telvalor.daemon.service.DaemonService;
import com.telvalor.timutil.Foreground;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 应用入口：保存全局的 SharedPreferences、数据库、定位客户端，并在启动时初始化网络请求（带上保存的 token）。
 */
public class MyApplication extends Application {
	//SharedPreferences 中 token 和 IM 签名的键，也是请求头里 token 的名字
	public static final String token = "token";
	public static final String appSign = "appSign";

	public static Context applicationContext;
	//语音会议的频道设置
	public static final CurrentUserSettings mAudioSettings = new CurrentUserSettings();

	private static MyApplication instance;
	private static DaoSession daoSession;

	//全局定位客户端，各页面注册自己的监听
	public LocationClient mLocationClient;
	private String currentCity = "";

	public static MyApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return applicationContext;
	}

	public static DaoSession getDaoInstant() {
		return daoSession;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		applicationContext = getApplicationContext();

		initOkGo();
		MyHttpService.initService();
		initDao();
		Foreground.init(this);
		StyledDialog.init(this);

		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location != null && Sys.isNotNull(location.getCity())) {
					currentCity = location.getCity();
				}
			}
		});

		startService(new Intent(this, DaemonService.class));
	}

	/**
	 * 网络请求：所有请求都带上保存的 token；下载的文件保存到 SDPATH
	 */
	private void initOkGo() {
		OkGo.getInstance().init(this);
		String tokenStr = getSP().getString(token, "");
		if (Sys.isNotNull(tokenStr)) {
			HttpHeaders headers = new HttpHeaders();
			headers.put(token, tokenStr);
			OkGo.getInstance().addCommonHeaders(headers);
		}
		OkDownload.getInstance().setFolder(MyURL.SDPATH);
	}

	/**
	 * 本地数据库
	 */
	private void initDao() {
		daoSession = DaoMaster.newDevSession(this, "everydaymeeting.db");
	}

	/**
	 * 应用自己的 SharedPreferences（用户、token、各种设置）
	 */
	public SharedPreferences getSP() {
		return getSharedPreferences("everydaymeeting", Context.MODE_PRIVATE);
	}

	/**
	 * 最近一次定位得到的城市，还没定位时为""
	 */
	public String getCurrentCity() {
		return currentCity;
	}
}
