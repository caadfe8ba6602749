// Stand-in for blankj utilcode (support-library versions not served): a short toast, shown on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
	private ToastUtils() {
	}

	public static void showShort(final CharSequence text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
