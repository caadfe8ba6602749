/*
 * Forgot-password screen: the user enters a phone number, requests an SMS code, then submits the
 * number and code for checking. The code button posts to kGetCaptchaURL with getCaptureHandler and
 * starts a one-second Timer. Its ticks reach timerhandler on the main thread and count the button
 * label down until the value 100 re-enables the button. The check button posts to kCheckMobileURL
 * with jsonHttpResponseHandler and shows a progress dialog. A "000" result opens RestPwdActivity
 * with the number and closes this screen.
 */
package com.yc.everydaymeeting.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseAppCompatActivity {

	private EditText fmobile, fcode;
	private Button forcodebtn, forbtn;
	private String utemp;
	private DialogInterface.OnCancelListener cancelListener;
	private TimerTask task;
	/**
	 * Seconds left; decremented on the timer thread and reset to 60 when the countdown ends.
	 */
	private int i = 60;
	private Timer timer;
	private final Handler timerhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// 100 is the end signal, since real counts run from 59 down to 1. For example, the
			// first tick shows "59验证码已发送" and the sixtieth sends 100.
			if (msg.what == 100) {
				cleanSendTimerTask();
				forcodebtn.setEnabled(true);
				forcodebtn.setText("获取验证码");
				i = 60;
			} else
				forcodebtn.setText(msg.what + "验证码已发送");
		}
	};

	private void cleanSendTimerTask() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	// main handler
	private MyJsonHttpResponseHandler jsonHttpResponseHandler;

	String httpType = "";

	private MyJsonHttpResponseHandler getCaptureHandler;

	private void initHttpHandler() {

		jsonHttpResponseHandler = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onFailure(int statusCode, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				// The callbacks skip all UI work when isExist() is false.
				if (!isExist())
					return;
				hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (!isExist())
					return;
				hideProgress();

				// Success is the string "000" in the result field. Calling equals on the literal
				// also handles a missing field without failing.
				if ("000".equals(response.opt("result"))) {// 返回成功
					MyUtil.showToast("验证成功");
					Intent intent = new Intent(ForgetActivity.this,
							RestPwdActivity.class);
					// The number is read from the field at this moment, not the one saved when the
					// code was requested.
					intent.putExtra("mobile", fmobile.getText().toString());
					startActivity(intent);
					ForgetActivity.this.finish();
				} else {// 返回错误信息
					MyUtil.showToast(response.optString("resultInfo"));

				}

			}
		};

		getCaptureHandler = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onFailure(int statusCode, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				if (!isExist())
					return;
				hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (!isExist())
					return;
				try {
					// Any other result shows the server's resultInfo. An exception while handling
					// the response shows a retry message instead.
					if (response.optString("result").equals("000")) {
						MyUtil.showToast("验证码已发送");
					} else {
						Toast.makeText(ForgetActivity.this,
								response.optString("resultInfo"),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyUtil.showToast("验证码发送失败 请重新获取");

				}
			}
		};
	}

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.forgetpwd_activity);
	}

	@Override
	public void initView() {
		// The handlers are created before the listeners are attached, so a click never posts with
		// a null handler.
		initHttpHandler();
		StatusBarUtil.immersive(this);
		StatusBarUtil.setPaddingSmart(this,toolbar);
		setToolbarTitle("忘记密码");
		fmobile = (EditText) findViewById(R.id.formobile);
		fcode = (EditText) findViewById(R.id.forcode);

		forcodebtn = (Button) findViewById(R.id.forcodebtn);
		forbtn = (Button) findViewById(R.id.checkmobile);

		// Clicks from both buttons reach onClick(View) below, which branches on the view id.
		forcodebtn.setOnClickListener(this);
		forbtn.setOnClickListener(this);
	}

	@Override
	public void initPresenter() {

	}

	@Override
	protected void onDestroy() {
		cleanSendTimerTask();
		timerhandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.forcodebtn:
			// Only an exactly empty field is blocked; any other text, including spaces, is sent.
			if (fmobile.getText().toString().equals("")) {
				Toast.makeText(ForgetActivity.this, "请输入11位手机号",
						Toast.LENGTH_SHORT).show();
			} else {
				// utemp keeps the number that the code was sent to.
				utemp = fmobile.getText().toString();
				MyHttpService.stop(ForgetActivity.this, true);
				RequestParams params = new RequestParams();
				params.put("mobileNo", utemp);
				MyHttpService.post(MyURL.kGetCaptchaURL, params,
						getCaptureHandler);
				// Disabling the button until the countdown ends keeps a second timer from being
				// started.
				forcodebtn.setEnabled(false);
				task = new TimerTask() {
					public void run() {
						i--;
						Log.i("timer", i + "");
						Message message = new Message();
						message.what = i;
						if (i == 0)
							message.what = 100;
						timerhandler.sendMessage(message);
					}
				};
				timer = new Timer();
				// The first tick runs at once, then one follows each second.
				timer.schedule(task, 0, 1000);
			}
			break;
		case R.id.checkmobile:

			RequestParams params = new RequestParams();
			params.put("mobileNo", fmobile.getText().toString());
			params.put("captchaCode", fcode.getText().toString());
			MyHttpService.post(MyURL.kCheckMobileURL, params,
					jsonHttpResponseHandler);
			// hideProgress in either handler callback dismisses this dialog.
			showProgress("正在验证");

			break;
		default:
			break;
		}
	}
}
