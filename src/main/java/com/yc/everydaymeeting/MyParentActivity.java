/*
 * Base activity that gives every screen a shared shell: a header bar, a content container, a
 * tinted status bar, and registration with AppManager. Subclasses put their own layout into the
 * content area with baseSetContentView, which only works after this onCreate has set the shell
 * layout. The class also offers a lazily created progress HUD, slide animations on start and
 * finish, and broadcast registration that routes intents to handleReceiver. onDestroy undoes this
 * setup: it dismisses the HUD, removes the activity from AppManager, calls MyHttpService.stop and
 * unregisters the receiver. onResume and onPause report page timing to MobclickAgent.
 */
package com.yc.everydaymeeting;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.yc.everydaymeeting.http.MyHttpService;

public class MyParentActivity extends  FragmentActivity implements View.OnClickListener {

	protected MyApplication mApplication ;
	
	protected SystemBarTintManager tintManager;
	
	/** 头部 */
	protected RelativeLayout mTitleLayout;
	protected LinearLayout backLayout;
	/**
	 * Stays null until the first showProgress call, then is reused for every later show and hide.
	 */
	private KProgressHUD mLoadingDialog;
	
	protected TextView backTv;
	protected TextView mTtile;
	protected FrameLayout mFrameLayout;
	protected ImageView mDownButton;
	protected EditText etSearch;
	protected LinearLayout umo_activity;
	protected LinearLayout umo_layout;
	protected TextView mRightBtn;
	private long firstClick = 0; 
	/**
	 * Fixed string, so every subclass is reported to MobclickAgent under this same page name.
	 */
	private final String mPageName = "MyParentActivity";

	public KProgressHUD getmLoadingDialog() {
		return mLoadingDialog;
	}

	public void setmLoadingDialog(KProgressHUD mLoadingDialog) {
		this.mLoadingDialog = mLoadingDialog;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shell layout must be set before the findViewById calls below, since every header and
		// content view is looked up in it.
		setContentView(R.layout.umo_layout);
		mApplication = MyApplication.getInstance();
		AppManager.getAppManager().addActivity(MyParentActivity.this);
				
		 umo_activity = (LinearLayout) findViewById(R.id.umo_activity);
		 mFrameLayout = (FrameLayout) findViewById(R.id.umo_frame_layout);
		 umo_layout = (LinearLayout)findViewById(R.id.umo_layout);
		 
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, which is why setTranslucentStatus
		// carries @TargetApi(19) and is guarded here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus();
		}
		tintManager = new SystemBarTintManager(this);
		// 沉浸式状态栏
		tintManager.setStatusBarTintEnabled(true);
		// 自定义颜色
		tintManager.setStatusBarTintResource(R.color.holo_blue_light);
		
		/** 头部 */
		mTitleLayout = (RelativeLayout) findViewById(R.id.umo_header);
		backLayout = (LinearLayout) findViewById(R.id.main_header_leftlayout);
		backTv = (TextView) findViewById(R.id.main_header_leftTv);
		mDownButton = (ImageView) findViewById(R.id.main_header_lefticon);
		mRightBtn =  (TextView)findViewById(R.id.main_header_righticon);
		// Clicks on mRightBtn reach onClick, which here only reacts to backLayout, so a subclass
		// must override onClick to handle the right button.
		mRightBtn.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		
		mTtile = (TextView) findViewById(R.id.textHeadTitle);
	}
	
	/**
	 * Inflating with a null root drops the layout params of the XML root, so MATCH_PARENT is set
	 * explicitly before the view goes into umo_content.
	 */
	public void baseSetContentView(int sub) {
		LinearLayout llContent = (LinearLayout) findViewById(R.id.umo_content);
		//表示布局管理器
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(sub, null);//表示将sub（一个int数值）转成view对象
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//表示设置它的模式，-1是表示高度和宽度都全屏显示
		llContent.addView(v);//llContent相当于v的一个容器对象通过 llContent.addView(v)这句话将创建的子类对象都加入到父类布局当中,并显示出来
	}
	
    /**
     * 显示进度条
     */
    public void showProgress(boolean isStatic, String desc) {
        if (mLoadingDialog == null) {
        	mLoadingDialog = KProgressHUD.create(this);
        	mLoadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        	mLoadingDialog.setCancellable(true);
        	mLoadingDialog.setAnimationSpeed(2);
        	mLoadingDialog.setDimAmount(0.5f);
        }
        // A null or empty desc falls back to the default loading label, e.g. showProgress()
        // reaches here through showProgress(true) and then showProgress(true, "").
        mLoadingDialog.setLabel(desc == null || desc.length() == 0 ? "加载中..." : desc);
        // Any exception from show() is swallowed, so a failed display never reaches the caller.
        try {
			mLoadingDialog.show();
		} catch (Exception e) {
		}
    }

    public void showProgress(String desc) {
        showProgress(true, desc);
    }

    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean isStatic) {
        showProgress(isStatic, "");
    }

    /**
     * 结束进度条
     */
    public void hideProgress() {
        // Does nothing if no dialog has been created yet; the dialog object is kept so the next
        // showProgress reuses it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLoadingDialog!=null) {
			mLoadingDialog.dismiss();
		}
		AppManager.getAppManager().finishActivity(MyParentActivity.this);
		MyHttpService.stop(this, true);
		System.gc();
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, which happens when registerReceiver was not called; the catch absorbs that.
		try {
			MyApplication.getInstance().unregisterReceiver(internalReceiver);
		} catch (Exception e) {
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Going through finish() rather than the default back handling makes the reverse slide
			// animation play.
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// overridePendingTransition only takes effect when called right after startActivity or
		// finish, so each override calls it immediately after the super call.
		overridePendingTransition(R.anim.new_dync_in_from_right,
				R.anim.new_dync_out_to_left);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.new_dync_in_from_right,
				R.anim.new_dync_out_to_left);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.new_dync_in_from_left,
				R.anim.new_dync_out_to_right);
	}
	
	/**
	 * With false the activity closes with the system default transition instead of the slide-out.
	 */
	public void finish(boolean isAnimation) {
		if (isAnimation) {
			super.finish();
			overridePendingTransition(R.anim.new_dync_in_from_left,
					R.anim.new_dync_out_to_right);
		} else {
			super.finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@TargetApi(19)
	protected void setTranslucentStatus() {
		Window win = getWindow();
		// Passing the same flag as value and mask turns that flag on and leaves the other window
		// flags unchanged.
		win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
	}

	@Override
	public void onClick(View v) {
		if (v == backLayout) {
			finish();
		}
	}
	
	@Override  
	protected void onPause() {  
		super.onPause();  
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(this);  
	}  
	
	@Override  
	protected void onResume() {  
		super.onResume();  
		MobclickAgent.onPageStart(mPageName); //统计页面
		MobclickAgent.onResume(this);  
	}  

	
	/**
	 * Every filter uses the one shared receiver, registered on the application context, so it
	 * lives beyond this activity until onDestroy unregisters it. A null array registers nothing.
	 */
	protected final void registerReceiver(String[] actions) {
		if (null != actions) {
			IntentFilter intentfilter = new IntentFilter();
			for (String action : actions) {
				intentfilter.addAction(action);
			}
			if (internalReceiver == null) {
				internalReceiver = new InternalReceiver();
			}
			MyApplication.getInstance().registerReceiver(internalReceiver, intentfilter);
		}
	}

	/**
	 * Hook for subclasses; it does nothing by default and is only called for intents that have a
	 * non-null action.
	 */
	protected void handleReceiver(Context context, Intent intent) {

	}
	/**
	 * 内部广播监听器类
	 */
	private class InternalReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				handleReceiver(context, intent);
			}
		}
	}
	private InternalReceiver internalReceiver;
	
}
