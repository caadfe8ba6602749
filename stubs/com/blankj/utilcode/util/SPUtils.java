// Stand-in for blankj utilcode (support-library versions not served): the default shared preferences file, by key.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
	private static SPUtils instance;
	private final SharedPreferences sp;

	private SPUtils(String name) {
		sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static synchronized SPUtils getInstance() {
		if (instance == null) instance = new SPUtils("spUtils");
		return instance;
	}

	public void put(String key, String value) {
		sp.edit().putString(key, value).apply();
	}

	public void put(String key, int value) {
		sp.edit().putInt(key, value).apply();
	}

	public String getString(String key, String defaultValue) {
		return sp.getString(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return sp.getInt(key, defaultValue);
	}
}
