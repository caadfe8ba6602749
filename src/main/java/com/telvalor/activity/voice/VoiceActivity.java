/*
 * Menu screen with four text entries. It sets its layout through baseSetContentView. Butter
 * Knife's @OnClick binds one handler to all four views. tv_fabu opens RecognizeActivityDataCont,
 * tv_mpj opens RecognizeActivityData, tv_wp opens RecognizeActivityCont, and tv_jl does nothing.
 */
package com.telvalor.activity.voice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class VoiceActivity extends BaseAppCompatActivity {

	@BindView(R.id.tv_fabu)
	TextView tvFabu;
	@BindView(R.id.tv_jl)
	TextView tvJl;
	@BindView(R.id.tv_mpj)
	TextView tvMpj;
	@BindView(R.id.tv_wp)
	TextView tvWp;

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_voice);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initPresenter() {

	}

	@OnClick({ R.id.tv_fabu, R.id.tv_jl, R.id.tv_mpj, R.id.tv_wp })
	public void onViewClicked(View view) {
		// One explicit Intent serves all cases, and each case sets its target class. The tv_jl
		// case never sets a class, so it starts nothing.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.tv_fabu:
			intent.setClass(this, RecognizeActivityDataCont.class);
			startActivity(intent);
			break;
		case R.id.tv_jl:
			break;
		case R.id.tv_mpj:
			intent.setClass(this, RecognizeActivityData.class);
			startActivity(intent);
			break;
		case R.id.tv_wp:
			intent.setClass(this, RecognizeActivityCont.class);
			startActivity(intent);
			break;
		}
	}
}
