/*
 * Hosts the app's root screen and links it to a background music service, push-message toasts, OCR
 * camera setup and a delayed auto-login. onCreate runs the setup in order: it restores the cached
 * user and schedules a token request, loads MainFragment if none exists, binds the music service,
 * and registers PlaybackStatus for playback broadcasts. PlaybackStatus maps each broadcast action
 * to an update method on the activity. Those methods fan the event out to the MusicStateListener
 * objects that screens register, and onDestroy unregisters the receivers, unbinds the service and
 * drops the listener list.
 */
package com.telvalor.activity.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.main.ui.fragment.MainFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.jpush.LocalBroadcastManager;
import com.telvalor.music.activity.MusicStateListener;
import com.telvalor.music.activity.QuickControlsFragment;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MediaAidlInterface;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends SupportActivity implements ServiceConnection {

	/**
	 * Static flag that is true between onResume and onPause, so other code can ask whether this
	 * screen is showing without holding a reference to it.
	 */
	public static boolean isForeground = false;

	private LocationClient mLocationClient;
	private MyLocationListener mMyLocationListener;

	private String TAG = "BaseActivity";
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_new);
		initUser();
		// The fragment manager may already have restored MainFragment from saved state during
		// super.onCreate. The check keeps a second copy from being stacked on top of it.
		if (findFragment(MainFragment.class) == null) {
			loadRootFragment(R.id.fl_container, MainFragment.newInstance());
		}
		// The returned token is kept so unbindService can release this exact binding. mService
		// stays null until onServiceConnected runs.
		mToken = MusicPlayer.bindToService(this, this);
		mPlaybackStatus = new PlaybackStatus(this);
		IntentFilter f = new IntentFilter();
		f.addAction("com.yc.everydaymeeting.playstatechanged");
		f.addAction("com.yc.everydaymeeting.metachanged");
		f.addAction("com.yc.everydaymeeting.queuechanged");
		f.addAction("com.yc.everydaymeeting.musiccountchanged");
		f.addAction("com.yc.everydaymeeting.prepared");
		f.addAction("com.yc.everydaymeeting.bufferup");
		f.addAction("com.yc.everydaymeeting.emptyplaylist");
		f.addAction("com.yc.everydaymeeting.change_music");
		f.addAction("com.yc.everydaymeeting.updatelrc");
		f.addAction("com.yc.everydaymeeting.playlistcountchanged");
		f.addAction("com.yc.everydaymeeting.loading");
		f.addAction("com.yc.everydaymeeting.trackerror");
		registerReceiver(mPlaybackStatus, new IntentFilter(f));

		// The token request is asynchronous. Camera license setup in initLicense runs only on
		// success, because it reads the license from the OCR instance. On failure the stack trace
		// is printed and nothing else happens.
		OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken result) {

				initLicense();
				// 这里表示成功
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
			}
		}, getApplicationContext(),  "YOUR_OCR_API_KEY",  "YOUR_OCR_SECRET_KEY");


	}

	private void initUser() {
		// If the cached string can't be parsed, the exception is swallowed and su keeps the empty
		// model created above. Auto-login then depends only on isLoggedIn().
		String userStr = MyApplication.getInstance().getSP().getString("user", "[]");
		SysUserModel su = new SysUserModel();
		try {
			su = JSON.parseObject(userStr, SysUserModel.class);
		} catch (Exception e) {
		}
		mUserName = MyApplication.getInstance().getSP().getString("historyusername","");
		mPassword = MyApplication.getInstance().getSP().getString("historypassword","");
		// 如果有缓存数据且不是手动退出登录(isLoggedIn),就自动登录
		if (su != null && DemoHelper.getInstance().isLoggedIn()) {
			final SysUserModel finalUser = su;
			// The Handler is created on the main thread here, so the request starts there 1500 ms
			// after onCreate, not at once.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//获取token
					OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.kBaseGetToken)
							.params("userName", finalUser.getUserName())
							.params("pwd", finalUser.getPwd())
							.execute(new JsonCallback<LzyResponse<UserModel>>() {
								@Override
								public void onError(Response<LzyResponse<UserModel>> response) {
									super.onError(response);
								}

								@Override
								public void onSuccess(Response<LzyResponse<UserModel>> response) {
									// Any failure, such as a null body, is swallowed, so no token
									// is stored and the later steps don't run.
									try {
										String tokenStr = response.body().token;
										MyApplication.getInstance().getSP().edit().putString(MyApplication.token, tokenStr).commit();
										HttpHeaders headers = new HttpHeaders();
										headers.put(MyApplication.token,tokenStr);
										// The token becomes a common header, so every later OkGo
										// request carries it. initService and the version check
										// both run after the header has been added.
										OkGo.getInstance().addCommonHeaders(headers);

										MyHttpService.initService();
										MyUtil.checkVersion(getApplicationContext(), 0);
									} catch (Exception e) {
									}
								}
							});
				}
			},1500);
		}
	}
	private void initLicense() {
		CameraNativeHelper.init(this, OCR.getInstance().getLicense(),
				new CameraNativeHelper.CameraNativeInitCallback() {
					@Override
					public void onError(int errorCode, Throwable e) {
						// 10、11、12：本地so加载、授权、初始化失败
						switch (errorCode) {
							case 10:
							case 11:
							case 12:
								break;
							default:
								// This call only converts the code to a string and discards it, so
								// no error code leads to any action.
								String.valueOf(errorCode);
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				});
	}

	@Override
	public void onBackPressedSupport() {
		// The count is read before super pops an entry. With 2 entries, hasChild is true: super
		// pops one and the method returns. With 1 entry, the home-screen intent is started after
		// super runs, which puts the launcher in front.
		boolean hasChild = getSupportFragmentManager().getBackStackEntryCount() > 1;
		super.onBackPressedSupport();
		if (hasChild) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}

	/**
	 * super is not called, so the framework's saved view state is not restored to this activity's
	 * views.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// 不恢复保存的状态
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unregistering PlaybackStatus is wrapped in try because unregisterReceiver throws if that
		// receiver isn't registered.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		unbindService();
		try {
			unregisterReceiver(mPlaybackStatus);
		} catch (final Throwable e) {
		}
		// Clearing the list drops the activity's references to registered screens once it is
		// destroyed.
		mMusicListener.clear();
		super.onDestroy();
	}

	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		// 设置默认Fragment动画为横向
		return new DefaultHorizontalAnimator();
	}

	public static final String MESSAGE_RECEIVED_ACTION = "com.telvalor.jpush.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	private MessageReceiver mMessageReceiver;

	private void jPushInit() {
		//JPush初始化
		JPushInterface.init(getApplicationContext());
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority 1000 ranks this receiver for the action within the broadcast manager used here.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);

	}



	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
					String messge = intent.getStringExtra(KEY_MESSAGE);
					String extras = intent.getStringExtra(KEY_EXTRAS);
					// For message "hi" and empty extras the text is "message : hi\n". The extras
					// line is added only when extras is non-empty, and the result is shown as a
					// toast.
					StringBuilder showMsg = new StringBuilder();
					showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
					if (!StringUtils.isEmpty(extras)) {
						showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
					}
					setCostomMsg(showMsg.toString());
				}
			} catch (Exception e) {
			}
		}
	}

	private void setCostomMsg(String msg) {
		MyUtil.showToast(msg);
	}

	/**
	 * The controls fragment is created and added to bottom_container only on the first show. Later
	 * calls toggle its visibility. commitAllowingStateLoss lets this run after state is saved
	 * without throwing. Hiding before the first show does nothing.
	 */
	public void showQuickControl(final boolean show) {
		try {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (show) {
				if (fragment == null) {
					fragment = QuickControlsFragment.newInstance();
					ft.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
				} else
					ft.show(fragment).commitAllowingStateLoss();
			} else {
				if (fragment != null)
					ft.hide(fragment).commitAllowingStateLoss();
			}
		} catch (final Exception e) {
			// Ignore
		}
	}

	private QuickControlsFragment fragment;

	/**
	 * 服务相关的操作
	 */
	private MusicPlayer.ServiceToken mToken;
	private PlaybackStatus mPlaybackStatus;
	private String mUserName;
	private String mPassword;
	/**
	 * Proxy to the music service. It is null before connection and after a disconnect, so callers
	 * must check it.
	 */
	private MediaAidlInterface mService;

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder service) {
		mService = MediaAidlInterface.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		mService = null;
	}

	/**
	 * Clearing mToken after unbinding makes a second call a no-op.
	 */
	public void unbindService() {
		if (mToken != null) {
			MusicPlayer.unbindFromService(mToken);
			mToken = null;
		}
	}

	/**
	 * A static nested class holding only a weak reference, so the registered receiver does not
	 * keep the activity reachable. Once the activity is collected, broadcasts are ignored.
	 */
	private static final class PlaybackStatus extends BroadcastReceiver {

		private final WeakReference<MainActivity> mReference;

		public PlaybackStatus(final MainActivity activity) {
			mReference = new WeakReference<MainActivity>(activity);
		}

		@SuppressLint("StringFormatInvalid")
		@Override
		public void onReceive(final Context context, final Intent intent) {
			final String action = intent.getAction();
			final MainActivity activity = mReference.get();
			if (activity != null) {
				// Every matching broadcast posts RELEASE_MUSIC on the event bus before its action
				// is dispatched, whatever the action is.
				EventBus.getDefault().post(new EventCenter<String>(EventCenter.RELEASE_MUSIC));
				if (action.equals("com.yc.everydaymeeting.metachanged")) {
					activity.updateTrackInfo();
				} else if (action.equals("com.yc.everydaymeeting.playstatechanged")) {
					// 播放状态变化时不做处理
				} else if (action.equals("com.yc.everydaymeeting.prepared")) {
					activity.updateTime();
				} else if (action.equals("com.yc.everydaymeeting.bufferup")) {
					activity.updateBuffer(intent.getIntExtra("progress", 0));
				} else if (action.equals("com.yc.everydaymeeting.loading")) {
					activity.loading(intent.getBooleanExtra("isloading", false));
				} else if (action.equals("com.yc.everydaymeeting.refresh")) {
					// 刷新时不做处理
				} else if (action.equals("com.yc.everydaymeeting.musiccountchanged")) {
					activity.refreshUI();
				} else if (action.equals("com.yc.everydaymeeting.playlistcountchanged")) {
					activity.refreshUI();
				} else if (action.equals("com.yc.everydaymeeting.queuechanged")) {
					activity.updateQueue();
				} else if (action.equals("com.yc.everydaymeeting.trackerror")) {
					// The track name from the intent is formatted into the R.string.exit resource
					// and shown as a short toast.
					final String errorMsg = context.getString(R.string.exit, intent.getStringExtra("trackname"));
					Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
				}else if(action.equals("com.yc.everydaymeeting.change_music")){
					activity.updateTrack();
				}else if(action.equals("com.yc.everydaymeeting.updatelrc")){
					activity.updateLrc();
				}
			}
		}

	}

	private ArrayList<MusicStateListener> mMusicListener = new ArrayList<>();

	/**
	 * The activity itself is rejected with an exception, and null is ignored. Duplicates are not
	 * checked, so adding a listener twice makes it receive each event twice. Remove drops one
	 * occurrence per call.
	 */
	public void setMusicStateListenerListener(final MusicStateListener status) {
		if (status == this)
			throw new UnsupportedOperationException("Override the method, don't add a listener");

		if (status != null) {
			mMusicListener.add(status);
		}
	}

	public void removeMusicStateListenerListener(final MusicStateListener status) {
		if (status != null) {
			mMusicListener.remove(status);
		}
	}

	public void loading(boolean state) {

	}

	public void updateBuffer(int progress) {
	}

	public void updateTrackInfo() {
		// A listener must not add or remove listeners from inside these callbacks, because the
		// for-each iterator would throw on the change. For each listener, the adapter is reloaded
		// before the track info is updated.
		for (MusicStateListener listener : mMusicListener) {
			if (listener != null) {
				listener.reloadAdapter();
				listener.updateTrackInfo();
			}
		}
	}

	public void updateTrack() {
	}

	public void updateLrc() {
	}

	public void refreshUI() {
		for (MusicStateListener listener : mMusicListener) {
			if (listener != null) {
				listener.reloadAdapter();
			}
		}
	}

	public void updateQueue() {
	}

	public void updateTime() {
		for (MusicStateListener listener : mMusicListener) {
			if (listener != null) {
				listener.updateTime();
			}
		}
	}

	public void changeTheme() {
		for (MusicStateListener listener : mMusicListener) {
			if (listener != null) {
				listener.changeTheme();
			}
		}
	}

	/**
	 * Stops at once when the location has no city. Otherwise it posts the address and coordinates
	 * to the server as strings, for example latitude 31.2 is sent as "31.2". The response is
	 * ignored, and exceptions such as a null address are swallowed.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			try {
				Log.e("info","city = " + location.getCity());
				if (location.getCity()==null){
					return;
				}
				OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "commandCheckWork/koo.do")
						.params("address", location.getAddress().address)
						.params("lat", location.getLatitude() + "")
						.params("lng", location.getLongitude() + "")
						.execute(new JsonCallback<LzyResponse<String>>() {
							@Override
							public void onSuccess(Response<LzyResponse<String>> response) {
							}
						});
			} catch (Exception e) {

			}
		}

	}
}
