// Stand-in for TakePhoto (not served): checks and requests the camera/storage permissions a TakePhoto call needs.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
	public enum TPermissionType {
		GRANTED, DENIED, WAIT, NOT_NEED
	}

	private static final int REQUEST_CODE = 2000;

	/** Calls that pick need storage; capturing needs the camera too. */
	public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
		String name = method.getName();
		if (!name.startsWith("onPick")) return TPermissionType.NOT_NEED;
		List<String> needed = new ArrayList<>();
		needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (name.startsWith("onPickFromCapture")) needed.add(Manifest.permission.CAMERA);
		Activity activity = contextWrap.getActivity();
		List<String> missing = new ArrayList<>();
		for (String permission : needed) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
		}
		if (missing.isEmpty()) return TPermissionType.GRANTED;
		if (contextWrap.getFragment() != null) contextWrap.getFragment().requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
		else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
		return TPermissionType.WAIT;
	}

	public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
		}
		return TPermissionType.GRANTED;
	}

	/** Runs the held-back call once granted; tells the listener when denied. */
	public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
		if (type == TPermissionType.GRANTED && invokeParam != null) {
			try {
				invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
			} catch (Exception e) {
				listener.takeFail(TResult.of(new ArrayList<>()), e.toString());
			}
		} else if (type == TPermissionType.DENIED) {
			listener.takeFail(TResult.of(new ArrayList<>()), "permission denied");
		}
	}
}
