/*
 * Lists resume applications belonging to the logged-in user. onCreate binds a ListView to an
 * adapter over an empty list, shows a loading label, then calls loadDatas. loadDatas posts the
 * user id. On a response it hides the loading label and either passes the parsed list to the
 * adapter or shows the server's message as a toast. The title gets a down-arrow drawable and this
 * activity as its click listener.
 */
package com.yc.everydaymeeting.quanzi;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.WorkExperienceApplyAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UserResumeApply;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WorkExperienceApplyListActivity extends MyParentActivity {

	private ListView listview;
	private TextView emptyTv;
	private TextView loadingTv;
	private List<UserResumeApply> mlist;
	private WorkExperienceApplyAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.workexperience_apply_layout);
		mTtile.setText("申请列表");
		MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowdown, mTtile);
		mTtile.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.listview);
		emptyTv = (TextView) findViewById(R.id.emptyTv);
		loadingTv = (TextView) findViewById(R.id.loadingTv);
		// Whenever the adapter reports no rows, the ListView hides itself and shows emptyTv
		// instead.
		listview.setEmptyView(emptyTv);
		mlist = new ArrayList<UserResumeApply>();
		adapter = new WorkExperienceApplyAdapter(mlist, this);
		listview.setAdapter(adapter);
		loadingTv.setVisibility(View.VISIBLE);
		loadDatas();
	}

	public void loadDatas() {
		RequestParams params = new RequestParams();
		// Needs a logged-in user, since getUser() is dereferenced with no check.
		params.put("userId", LoginInformation.getInstance().getUser().getId());
		MyHttpService.stop(this, true);
		MyHttpService.post(MyURL.kApplySecretList, params,
				new MyJsonHttpResponseHandler(this) {
					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						loadingTv.setVisibility(View.GONE);
						// Only a result field equal to "000" is treated as data; a missing result
						// defaults to the empty string and falls to the toast branch.
						if (response.optString("result", "").equals("000")) {
							// The field is replaced by the parsed array rather than filled, and
							// the adapter receives the new list through refreshList.
							mlist = JSON.parseArray(
									response.optString("list", ""),
									UserResumeApply.class);
							adapter.refreshList(mlist);
						} else {
							MyUtil.showToast(response.optString("resultInfo", ""));
						}

					}

					@Override
					public void onFailure(int statusCode, Throwable e,
							JSONObject errorResponse) {
						super.onFailure(statusCode, e, errorResponse);
						// Failure only hides the loading label, so the list keeps what it showed
						// before, or the empty view if nothing had loaded.
						loadingTv.setVisibility(View.GONE);
					}
				});
	}
}
