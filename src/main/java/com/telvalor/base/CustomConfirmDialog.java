/*
 * Builds an AlertDialog once in the constructor. Its cancel button only closes it, and its confirm
 * button calls the given click listener; show() displays it.
 */
package com.telvalor.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认对话框：显示 msg，点"确定"时调用 onClickListener
 */
public class CustomConfirmDialog {

	private final AlertDialog dialog;

	public CustomConfirmDialog(Context context, String msg, final View.OnClickListener onClickListener) {
		dialog = new AlertDialog.Builder(context)
				.setMessage(msg)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (onClickListener != null) {
							// The listener is passed null rather than a View, so it must not use
							// its argument.
							onClickListener.onClick(null);
						}
					}
				})
				.create();
	}

	public void show() {
		dialog.show();
	}
}
