/*
 * Process-wide holder of the logged-in user's details, reached through getInstance(). Besides
 * plain fields, it keeps a SysUserModel. When that model is absent or has no user name, getUser()
 * restores it from the "user" JSON string in the app's shared preferences.
 */
package com.yc.everydaymeeting.login;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 登录信息并存取
 */
public class LoginInformation {

	private String mUserName;
	private String mPassword;
	private String mToken;
	private String mGender;
	private String mIcon;
	private static LoginInformation instance;

	private SysUserModel user;

	private String location;//地址

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	private LoginInformation() {

	}

	/**
	 * 获得实例
	 */
	public static LoginInformation getInstance() {
		// The second check inside the lock makes two threads racing here create only one instance.
		if (instance == null) {
			synchronized (LoginInformation.class) {
				if (instance == null)
					instance = new LoginInformation();
			}
		}

		return instance;
	}

	public String getmUserName() {
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		this.mUserName = mUserName;
	}

	public String getmPassword() {
		return mPassword;
	}

	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public String getmToken() {
		return mToken;
	}

	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public String getmGender() {
		return mGender;
	}

	public void setmGender(String mGender) {
		this.mGender = mGender;
	}

	public String getmIcon() {
		return mIcon;
	}

	public void setmIcon(String mIcon) {
		this.mIcon = mIcon;
	}

	/**
	 * Replaces the shared instance. Later getInstance calls return this one, or create a fresh one
	 * if null was passed.
	 */
	public static void setInstance(LoginInformation instance) {
		LoginInformation.instance = instance;
	}

	public SysUserModel getUser() {
		if(user == null || Sys.isNull(user.getUserName())) {
			// The "[]" default applies when no user has been saved.
			String str = MyApplication.getInstance().getSP().getString("user", "[]");
			SysUserModel userModel = new SysUserModel();
			try {
				// A parse failure is caught below and leaves user as it was.
				userModel= JSON.parseObject(str,SysUserModel.class);
				LoginInformation.getInstance().setUser(userModel);
				LoginInformation.getInstance().setmUserName(userModel.getUserName());

			} catch (Exception e) {

			}
		}
		// Guarantees a non-null result: callers get an empty model when nothing could be restored.
		if(user ==null){
			user = new SysUserModel();
		}
		return user;
	}

	public void setUser(SysUserModel user) {
		this.user = user;
	}
}
