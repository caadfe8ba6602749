/*
 * Adds a 64dp round image button, centred horizontally near the bottom of the activity's content
 * frame and drawn above the existing content. Call build before getFloatingActionButton, which
 * returns null until then.
 */
package com.telvalor.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * 悬浮在界面底部中间的圆形按钮（加在界面内容之上）
 */
public class FloatingActionWidget {

	private final Activity activity;
	private ImageButton floatingActionButton;

	public FloatingActionWidget(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 创建按钮并加到界面上
	 */
	public void build() {
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, activity.getResources().getDisplayMetrics());
		floatingActionButton = new ImageButton(activity);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// The gap under the button is half its size, which is 32dp.
		lp.bottomMargin = size / 2;
		// The activity's content container is expected to be a FrameLayout, so the gravity-based
		// layout params apply.
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		content.addView(floatingActionButton, lp);
	}

	public ImageButton getFloatingActionButton() {
		return floatingActionButton;
	}
}
