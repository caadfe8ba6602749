/*
 * Shows the activity detail screen by setting its title and inflating a fixed layout into the
 * parent's content area.
 */
package com.yc.everydaymeeting.quanzi;

import android.os.Bundle;

import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;

/**
 * 活动详情
 */
public class QuanHuoDongDetailActivity extends MyParentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTtile.setText("活动详情");
		baseSetContentView(R.layout.quan_huodong_detail_layout);
	}
	
}
