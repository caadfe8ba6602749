package com.yc.everydaymeeting.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class UserAgreementActivity extends BaseAppCompatActivity {
	
	private TextView linkcubeProtocolTv;
	
	boolean isFirstIn = false;
	
	private int type;//0:版权声明，1:隐私保护
	
	@Override
	public void initContentView() {
		baseSetContentView(R.layout.user_agreement_activity);
	}
	
	@Override
	public void initView() {
		// A missing extra defaults to 1, the privacy text; any value other than 0 is treated the
		// same way.
		type = getIntent().getIntExtra("content", 1);
		if (type == 0) {
			setToolbarTitle("版权声明");
		} else {
			setToolbarTitle("隐私保护");
		}
		getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences preferences = getSharedPreferences("wc_preferences", MODE_PRIVATE);
				isFirstIn = preferences.getBoolean("isFirstIn", true);
				if (isFirstIn) {
					goGuide();
				}
				finish();
			}
		});
		
		// Runs after type is set above, because init uses type to choose which raw resource to
		// open.
		init();
	}
	
	private void goGuide() {
		Intent intent = new Intent(this, GuideActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
		finish();
		
	}
	
	private void init() {
		linkcubeProtocolTv = (TextView) findViewById(R.id.protocol_tv);
		InputStream ins = null;
		if (type == 0) {
			ins = getResources().openRawResource(R.raw.banquan_protocol);
		} else {
			ins = getResources().openRawResource(R.raw.yinsi_protocol);
		}
		byte[] buffer = null;
		String text = "";
		try {
			// Relies on available() giving the whole resource length, because the buffer is filled
			// by a single read.
			int size = ins.available();
			// Read the raw resource into a byte buffer.
			buffer = new byte[size];
			ins.read(buffer);
			
			text = EncodingUtils.getString(buffer, "UTF-8");
			
		} catch (IOException ex) {
			
			ThrowableExtension.printStackTrace(ex);
			// On a read error the TextView receives null instead of partial text.
			text = null;
		} finally {
			try {
				// Closed in finally so the stream is released whether reading succeeded or failed.
				ins.close();
			} catch (IOException ex) {
				ThrowableExtension.printStackTrace(ex);
			}
		}
		
		linkcubeProtocolTv.setText(text);
	}
	
	@Override
	public void initPresenter() {
		
	}
}
