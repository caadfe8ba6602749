/*
 * Shows a user's work and study histories in two lists: either the signed-in user's own editable
 * records or another user's read-only ones. initView chooses the mode from the "userId" extra and
 * builds both adapters with a matching boolean. getDatas then loads both lists in one request. The
 * activity reloads on the "com.everydaymeeting.workexperience" broadcast. The add buttons open the
 * add screens and are hidden in the read-only mode.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.StudyExperienceAdapter;
import com.yc.everydaymeeting.adapter.WorkExperienceAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.model.UinWorkExperience;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserWorkExperienceActivity extends BaseAppCompatActivity {
	
	private LinearLayout addWorkExperienceBtn;
	private LinearLayout addStudyExperienceBtn;
	private ListView gzListView;
	private ListView xxListView;
	private List<UinWorkExperience> wList;
	private List<UinStudyExperience> sList;
	private String userId;
	private WorkExperienceAdapter wAdapter;
	private StudyExperienceAdapter sAdapter;
	@Override
	public void initContentView() {
		baseSetContentView(R.layout.user_workexploer_layout);
		
	}

	@Override
	public void initView() {
		// Must run first: it finds the views and creates the empty lists that the adapters and
		// visibility calls below depend on.
		setUpViews();
		userId=getIntent().getStringExtra("userId");
		// When Sys.isNull reports no extra, the screen shows the logged-in user's own records, and
		// userId is replaced with that user's id.
		if(Sys.isNull(userId)){
			showProgress("获取列表信息");
			userId=LoginInformation.getInstance().getUser().getId();
			setToolbarTitle("我的经历");	
			// The third adapter argument is true in this branch and false for another user's
			// records.
			wAdapter=new WorkExperienceAdapter(wList, this, true);
			sAdapter=new StudyExperienceAdapter(sList, this, true);
		}else{
			showProgress("获取资料信息");
			setToolbarTitle("圈友隐私资料");	
			addWorkExperienceBtn.setVisibility(View.GONE);
			addStudyExperienceBtn.setVisibility(View.GONE);
			wAdapter=new WorkExperienceAdapter(wList, this, false);
			sAdapter=new StudyExperienceAdapter(sList, this, false);
		}
		
		gzListView.setAdapter(wAdapter);
		xxListView.setAdapter(sAdapter);
		getDatas();
	}

	private void setUpViews() {
		gzListView=(ListView) findViewById(R.id.gzListView);
		xxListView=(ListView) findViewById(R.id.xxListView);
		addWorkExperienceBtn=(LinearLayout) findViewById(R.id.addWorkExperienceBtn);
		addStudyExperienceBtn=(LinearLayout) findViewById(R.id.addStudyExperienceBtn);
		wList=new ArrayList<UinWorkExperience>();
		sList=new ArrayList<UinStudyExperience>();
		// The activity itself is the listener, so taps reach the onClick override below, which
		// calls the base onClick first.
		addWorkExperienceBtn.setOnClickListener(this);
		addStudyExperienceBtn.setOnClickListener(this);
		registerReceiver(new String[]{"com.everydaymeeting.workexperience"});
	}
	
	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		if(intent.getAction().equals("com.everydaymeeting.workexperience")){
			getDatas();
		}
	}

	@Override
	public void initPresenter() {
	}

	
	private void getDatas(){
		RequestParams params=new RequestParams();
		params.put("userId", userId);
		// A single request returns both workList and studyList, so both lists are always refreshed
		// together.
		MyHttpService.post("user/getStudyAndWorkExperienceList.shtml", params,new MyJsonHttpResponseHandler(this){
			public void onSuccess(int statusCode, org.json.JSONObject response) {
				super.onSuccess(statusCode, response);
				hideProgress();
				if(response.optString("result", "").equals("000")){
					// The parsed lists replace the fields and are passed to the adapters, which
					// were built on the original empty lists.
					wList=JSON.parseArray(response.optString("workList",""),UinWorkExperience.class);
					sList=JSON.parseArray(response.optString("studyList", ""),UinStudyExperience.class);
					wAdapter.refreshList(wList);
					sAdapter.refreshList(sList);
					// Height is recomputed after refreshList so it is measured from the new rows.
					MyUtil.reSetListViewHeight(gzListView);
					MyUtil.reSetListViewHeight(xxListView);
				}
				// The resultInfo toast appears for every successful HTTP response, including
				// non-"000" results; it is empty when that field is missing.
				MyUtil.showToast(response.optString("resultInfo", ""));
			}
			public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				// On failure only the progress is hidden; the lists keep their previous rows.
				hideProgress();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The two checks are independent, but a view can equal at most one of the buttons, so at
		// most one screen opens.
		if(v==addWorkExperienceBtn){
			startActivity(new Intent(this,AddUserWorkExperienceActivity.class));
		}
		if(v==addStudyExperienceBtn){
			startActivity(new Intent(this,AddUserStudyExperienceActivity.class));
		}
		
	}

}
