/*
 * Opens the parent's web page screen and then replaces the toolbar title with the "title" extra,
 * passed through Sys.isCheckNull.
 */
package com.telvalor.activity.publish;

import android.os.Bundle;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 组织服务介绍页：用网页页面打开传入的 "url"（应用内的价格页），标题为 "title"
 */
public class X5CompanyServerWebViewActivity extends X5WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.toolbar_title)).setText(Sys.isCheckNull(getIntent().getStringExtra("title")));
	}
}
