/*
 * Lets the signed-in user change their password. Clicking the button reads all three fields and
 * requires each to be 6 to 20 characters long, with the new and confirm values equal.
 * changePassword then posts the username and all three values to mobile/alterPwd.shtml through the
 * handler built in initHttpHandler. A "000" result clears LoginInformation, opens LoginActivity
 * and closes this screen; any other result shows a failure toast. Focus changes swap each field's
 * icon between a checked and an unchecked drawable.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseAppCompatActivity
		implements View.OnFocusChangeListener {

	//图片
	private ImageView mOldPassword_pic;
	private ImageView mNewPassword_pic;
	private ImageView mConfrimPassword_pic;
	//负责滚动的布局对象
	private View mScrollView;

	//密码的EditText
	private EditText mOldPasswordEditText;
	private EditText mNewPasswordEditText;
	private EditText mConfrimPasswordEditText;

	//密码
	private String mOldPassword;
	private String mNewPassword;
	private String mConfirmPassword;

	private Button   mChangePasswordButton;
	/**
	 * Created once in initView, before the button gets its listener, and reused for every request
	 * changePassword sends.
	 */
	private MyJsonHttpResponseHandler jsonHttpResponseHandler;
	private DialogInterface.OnCancelListener cancelListener;
	private SharedPreferences sf;
	/**
	 * Read from the logged-in user in initView and sent as the mobileNo parameter.
	 */
	private String username;
	private void initHttpHandler() {
		jsonHttpResponseHandler = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				// Returns early when isExist() is false, so no progress dialog or navigation is
				// touched for that response.
				if (!isExist()) {
					return;
				}
				hideProgress();
				String restule = response.optString("result", "");
				if (restule.equals("000")) {
					MyUtil.showToast(R.string.setting_selfinfo_changepassword_success);
					// Clearing the stored login forces the user to sign in again with the new
					// password.
					LoginInformation.setInstance(null);
					// 登陆界面
					Intent intent = new Intent(ChangePasswordActivity.this,LoginActivity.class);
					startActivity(intent);
					// Finishing removes this screen, so Back from the login screen does not come
					// back here.
					finish();
				}
				else {
					MyUtil.showToast(R.string.setting_selfinfo_changepassword_fail);
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable throwable,
								  JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				if (!isExist()) {
					return;
				}
				hideProgress();
			}
		};

	}


	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		username = LoginInformation.getInstance().getUser().getUserName();
		initHttpHandler();
		setToolbarTitle("修改密码");

		mChangePasswordButton = (Button)findViewById(R.id.setting_selfinfo_changepassword);
		mScrollView = findViewById(R.id.setting_selfinfo_changepassword_scrollview);

		mOldPasswordEditText = (EditText)findViewById(R.id.setting_selfinfo_oldpassword_edittext);
		mNewPasswordEditText = (EditText)findViewById(R.id.setting_selfinfo_newpassword_edittext);
		mConfrimPasswordEditText = (EditText)findViewById(R.id.setting_selfinfo_confirmpassword_edittext);

		mOldPassword_pic = (ImageView)findViewById(R.id.selfinfo_oldpassword_pic);
		mNewPassword_pic = (ImageView)findViewById(R.id.selfinfo_newpassword_pic);
		mConfrimPassword_pic = (ImageView)findViewById(R.id.selfinfo_confirmpassword_pic);


		mChangePasswordButton.setOnClickListener(this);
		mOldPasswordEditText.setOnFocusChangeListener(this);
		mNewPasswordEditText.setOnFocusChangeListener(this);
		mConfrimPasswordEditText.setOnFocusChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mChangePasswordButton) {
			mOldPassword = mOldPasswordEditText.getText().toString();
			mNewPassword = mNewPasswordEditText.getText().toString();
			mConfirmPassword = mConfrimPasswordEditText.getText().toString();

			// "^.{6,20}$" accepts 6 to 20 characters of any kind except line terminators. For
			// example, "abc12" (5 characters) fails, while "abcdef" passes. All three fields must
			// pass before the equality check runs.
			if (!(Pattern.matches("^.{6,20}$", mOldPassword) &&
					Pattern.matches("^.{6,20}$", mNewPassword) &&
					Pattern.matches("^.{6,20}$", mConfirmPassword))) {
					//都是6到20位的密码
				MyUtil.showToast(this,R.string.password_invalid);
				return;
			}
			// Only the new and confirm values are compared; the old password may equal the new
			// one.
			if(!mNewPassword.equals(mConfirmPassword)){
				MyUtil.showToast(this,R.string.password_different);
				return ;
			}
			changePassword();
		}
	}

	private void changePassword() {
		// The call to MyHttpService.stop comes before the progress dialog is shown and the new
		// request is posted.
		MyHttpService.stop(this,true);
		showProgress(getResources().getString(R.string.loading_press));
		RequestParams params = new RequestParams();
		params.put("mobileNo", Sys.isCheckNull(username));
		params.put("oldPwd", mOldPassword);
		params.put("pwd", mNewPassword);
		// Both the new value and its confirmation are sent, as pwd and pwdNew.
		params.put("pwdNew", mConfirmPassword);
		MyHttpService.post("mobile/alterPwd.shtml",params,jsonHttpResponseHandler);
	}

	//EditText焦点变化时切换对应的图标
	@Override
	public void onFocusChange(View view, boolean  focus) {
		// The cast holds because only the three password EditTexts register this listener.
		EditText editText = (EditText)view;
		String   string   = editText.getText().toString();

		if (view == mOldPasswordEditText) {
			if (focus) {
				mOldPassword_pic.setBackgroundResource(R.drawable.password_checked);
			}
			else {
				mOldPassword_pic.setBackgroundResource(R.drawable.password_unchecked);
			}
			if (focus || string == null) {
				return;
			}
		}
		else if (view == mNewPasswordEditText) {
			if (focus) {
				mNewPassword_pic.setBackgroundResource(R.drawable.password_checked);
			}
			else {
				mNewPassword_pic.setBackgroundResource(R.drawable.password_unchecked);
			}
		}
		else if (view == mConfrimPasswordEditText) {
			if (focus) {
				mConfrimPassword_pic.setBackgroundResource(R.drawable.password_checked);
			}
			else {
				mConfrimPassword_pic.setBackgroundResource(R.drawable.password_unchecked);
			}
		}
	}

	@Override
	public void initContentView() {
		// Called by the base class to supply this screen's layout.
		baseSetContentView(R.layout.setting_changepasswordactivity_layout);
	}
}
