/*
 * Ties a TakePhoto instance to the fragment's lifecycle. It is created on first use and fed
 * onCreate, saved state and activity results. Results come back through takeSuccess, takeFail and
 * takeCancel, which only log here. Permission checks run through invoke: when the library must
 * wait for the user, the pending call is stored and passed on in onRequestPermissionsResult. The
 * host activity is kept in mActivity from onAttach.
 */
package com.telvalor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telvalor.activity.main.base.BaseFragment;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 应用中各页面 Fragment 的基类：在 BaseFragment 之上提供所在的界面（mActivity / getBaseActivity()）
 * 和拍照选图（getTakePhoto()，结果回到 takeSuccess / takeFail / takeCancel）
 */
public abstract class BaseUinFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

	private static final String TAG = "BaseUinFragment";

	protected Activity mActivity;
	private TakePhoto takePhoto;
	/**
	 * 等待权限结果的拍照调用
	 */
	private InvokeParam invokeParam;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast fails with ClassCastException for any context that is not an Activity;
		// getBaseActivity narrows it further to BaseAppCompatActivity.
		mActivity = (Activity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Going through getTakePhoto creates the instance here, so it can restore its saved state
		// and the same instance serves every later call.
		getTakePhoto().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 所在的界面
	 */
	public BaseAppCompatActivity getBaseActivity() {
		return (BaseAppCompatActivity) mActivity;
	}

	/**
	 * 拍照、选图，调用前先检查权限
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			// Wrapped by TakePhotoInvocationHandler so calls first pass through invoke below for a
			// permission check. The fragment is both the context and the result listener.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		return takePhoto;
	}

	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
		// Only WAIT keeps the call, meaning the user has not yet answered the permission request;
		// the stored invokeParam is what handlePermissionsResult receives when the answer arrives.
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			this.invokeParam = invokeParam;
		}
		return type;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// invokeParam is null here if no call was waiting.
		PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Lets TakePhoto store its own pending state in the same Bundle.
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera and gallery results go to TakePhoto first, which reports them through
		// takeSuccess, takeFail or takeCancel.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void takeSuccess(TResult result) {
		// Only logs; a subclass that takes photos overrides this to use the result.
		Log.i(TAG, "takeSuccess");
	}

	@Override
	public void takeFail(TResult result, String msg) {
		Log.i(TAG, "takeFail: " + msg);
	}

	@Override
	public void takeCancel() {
		Log.i(TAG, "takeCancel");
	}
}
