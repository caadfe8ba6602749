/*
 * Captures the current window's whole view tree into a bitmap and saves it to the device's image
 * gallery under a name built from the current time.
 */
package com.telvalor.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/**
 * 截取当前界面保存到相册
 */
public class ScreenShot {

	public static void shoot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Before the first layout the decor view has no size, and a zero-sized bitmap cannot be
		// created, so the capture is skipped.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "screenshot_" + System.currentTimeMillis(), null);
	}
}
