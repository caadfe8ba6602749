/*
 * Both constructors apply the same settings at creation, so the view runs JavaScript, keeps DOM
 * storage and fits wide pages to the screen.
 */
package com.telvalor.activity.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * 发布详情页的网页控件：开启脚本（页面调用 "Android" 接口）、本地存储和缩放
 */
public class X5WebView extends WebView {

	public X5WebView(Context context) {
		super(context);
		initWebViewSettings();
	}

	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebViewSettings();
	}

	private void initWebViewSettings() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		// Pinch and built-in zoom stay enabled, while the on-screen zoom buttons are hidden.
		settings.setDisplayZoomControls(false);
	}
}
