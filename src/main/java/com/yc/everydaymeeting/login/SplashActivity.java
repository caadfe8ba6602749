/*
 * Startup screen that gathers runtime permissions, then picks the server base URLs and routes to
 * PolicyActivity on a first run or MainActivity otherwise. Phone-state and storage permissions are
 * requested through the platform and gate init. init runs at once when none are missing, or from
 * the permission result when all are granted. Location is requested separately through
 * PermissionsManager and closes the screen if denied.
 */
package com.yc.everydaymeeting.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.tencent.imsdk.TIMManager;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends FragmentActivity {
	
	boolean isFirstIn = false;
	private String TAG = "splashActivity";
	private final int REQUEST_PHONE_PERMISSIONS = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Stays empty below Android 6, where permissions are granted at install time, so init runs
		// straight from onCreate there.
		List<String> permissionList = new ArrayList<>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				permissionList.add(Manifest.permission.READ_PHONE_STATE);
			}
			// 从 Android 13 起写外部存储权限不再授予，申请总被拒
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (permissionList.size() != 0) {
				// The request code routes the reply to the matching case in
				// onRequestPermissionsResult.
				requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PHONE_PERMISSIONS);
			}
		}
		// The location request runs alongside the phone request and does not gate init; only its
		// denial has an effect, which is to finish this screen.
		if (!PermissionsManager.getInstance().hasPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)){
			grantLoactionPermissons();
		}
		// While a request is pending, init waits for onRequestPermissionsResult instead.
		if (permissionList.size() == 0) {
			init();
		}
		Log.e("IMSDK", TIMManager.getInstance().getVersion());
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_PHONE_PERMISSIONS:
				try {
					boolean allGranted = true;
					// One refusal fails the whole request. An empty results array, as when the
					// request is cancelled, leaves allGranted true and proceeds to init.
					for (int result : grantResults) {
						if (result != PackageManager.PERMISSION_GRANTED) {
							allGranted = false;
						}
					}
					if (!allGranted) {
						Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
						finish();
					} else {
						init();
					}
				} catch (Exception e) {
					init();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	private void grantLoactionPermissons() {
		PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionsResultAction() {
			@Override
			public void onGranted() {

			}

			@Override
			public void onDenied(String permission) {
				SplashActivity.this.finish();
			}
		});
	}

	private  void init() {
			// Both settings come from the application's shared preferences. The debug flag
			// defaults to false, so the common URLs are used unless it was set.
			boolean isAppDebug = MyApplication.getInstance().getSP().getBoolean("isAppDebug", false);
			String isAppDebugSetting = MyApplication.getInstance().getSP().getString("isAppDebugSetting", "");
			if (isAppDebug) {
				MyURL.kBaseURL = isAppDebugSetting;
				// The rest URL is the debug base with every 8080 replaced by 8060, so a setting
				// ending in :8080/ yields one ending in :8060/. A setting with no 8080 gives two
				// equal URLs.
				MyURL.kRestURL = isAppDebugSetting.replace("8080", "8060");
			} else {
				MyURL.kBaseURL = MyURL.kBaseCommonURL;
				MyURL.kRestURL = MyURL.kBaseRestCommonURL;
			}
			SharedPreferences preferences = getSharedPreferences("wc_preferences", Context.MODE_PRIVATE);
			// A missing flag counts as a first run, which sends the user to the policy screen.
			isFirstIn = preferences.getBoolean("isFirstIn", true);
			Log.e("xgx", "开始时间：" + Sys.getCtime2());
			if (isFirstIn == false) {
				//使用Intent，从启动页跳转到主页面
				goHome();
			} else {
				goAgreement();
			}
			
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	private void goHome() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
		Log.e("xgx", "结束时间：" + Sys.getCtime2());
	}
	
	private void goGuide() {
		Intent intent = new Intent(this, GuideActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
		finish();
		
	}
	private void goAgreement() {
		Intent intent = new Intent(this, PolicyActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
		finish();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			finish();
			// System.exit ends the whole process after finish, so back on this screen stops the
			// app rather than only closing the activity.
			System.exit(0);
			
			return true;
			
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
