/*
 * Shows a paged, filterable list of organizations fetched from the server and lets the user apply
 * to join one. Search text, the type and city pickers, pull-to-refresh and a broadcast all reset
 * to page 1 and post the same list query. responseHandler then clears or appends the adapter and
 * advances currentPage. The adapter calls back into join through JoinZuzhiInterface, and a
 * successful application finishes the screen with a result and a broadcast. The list request, its
 * handler and the paging code all share the currentPage counter.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.CompanyListAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyCompanyActivity extends MyParentActivity implements CompanyListAdapter.JoinZuzhiInterface {

	private PullToRefreshListView companylistView;
	private TextView emptyView;
	/**
	 * Holds the most recent page parsed from the server. It starts as the list given to the
	 * adapter in setViews and is replaced on each successful list response.
	 */
	private List<UinCompany> mlist;
	private CompanyListAdapter mAdapter;

	private MyJsonHttpResponseHandler responseHandler;
	private MyJsonHttpResponseHandler joinResponse;
	private ABViewUtil abViewUtil;
	/**
	 * Formats the time shown as the pull-to-refresh "last updated" label, as month, day, hour and
	 * minute.
	 */
	private SimpleDateFormat formater = new SimpleDateFormat("MM月dd日   HH:mm");
	/**
	 * Next page to request, starting at 1. It is incremented only after a successful list
	 * response, so a failed request leaves it pointing at the same page for a retry.
	 */
	private int currentPage = 1;

	private RelativeLayout company_type;
	private TextView company_typeTv;
	private RelativeLayout company_address;
	private TextView company_addressTv;
	private TextView swipeTv;
	private LinearLayout searchLayout;
	private EditText query;
	/**
	 * Read from the "type" intent extra, defaulting to -1, and passed straight to the adapter.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.company_layout);
		type = getIntent().getIntExtra("type", -1);
		inithandler();
		setViews();
		setListeners();
		// Lets other screens force a reload from page 1 by sending this action. handleReceiver
		// below acts on it.
		registerReceiver(new String[] { "com.yc.everydaymeeting.mycenter.initComapnyList" });
		abViewUtil = new ABViewUtil(this);
		currentPage = 1;
		initDatas();
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		if (intent.getAction().equals("com.yc.everydaymeeting.mycenter.initComapnyList")) {
			currentPage = 1;
			initDatas();
		}
	}

	private void inithandler() {
		responseHandler = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				hideProgress();
				// Only the result code "000" updates the list. Any other result just hides the
				// progress indicator.
				if (response.optString("result").equals("000")) {
					try {
						// A missing "list" key parses the empty string, which is why a null result
						// is replaced with an empty list. A parse exception leaves mlist holding
						// the previous value.
						mlist = JSON.parseArray(response.optString("list", ""), UinCompany.class);
						if (mlist == null) {
							mlist = new ArrayList<UinCompany>();
						}
					} catch (Exception e) {
					}
					// Page 1 means a fresh query, so old rows are dropped before the new ones are
					// appended. For example, if page 1 returns 7 items, the list is cleared, 7
					// rows are added and currentPage becomes 2.
					if (currentPage == 1) {
						m_clearListView();
					}
					m_updateListView(mlist);
					currentPage++;
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				hideProgress();
				// Ends the pull animation on failure. currentPage is not touched here.
				companylistView.onRefreshComplete();
			}
		};
		joinResponse = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				hideProgress();
				if (response.optString("result").equals("000")) {
					MyUtil.showToast("已经成功接收到您的申请，请耐心等待审核~");
					// Reports 4003 to the calling activity, finishes, and broadcasts so the
					// personal info screen can reload.
					setResult(4003);
					finish();
					sendBroadcast(new Intent("com.yc.everydaymeeting.mycenter.initMyInfo"));
				} else {
					MyUtil.showToast(response.optString("resultInfo", "申请失败"));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				hideProgress();
			}
		};
	}

	private void setViews() {
		emptyView = (TextView) findViewById(R.id.emptyView);
		companylistView = (PullToRefreshListView) findViewById(R.id.companylistView);
		// Starts in BOTH modes: the header reloads and the footer loads the next page.
		// m_updateListView narrows this once a short page arrives.
		companylistView.setMode(PullToRefreshBase.Mode.BOTH);
		companylistView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("");
		companylistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
		companylistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松手可刷新");
		companylistView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("");
		companylistView.getLoadingLayoutProxy(false, true).setPullLabel("");
		companylistView.getLoadingLayoutProxy(true, true).setRefreshingLabel("正在加载...");
		companylistView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
		companylistView.setEmptyView(emptyView);
		mlist = new ArrayList<UinCompany>();
		mAdapter = new CompanyListAdapter(mlist, this);
		mAdapter.setType(type);
		mAdapter.setJoinZuzhiInterface(this);
		companylistView.setAdapter(mAdapter);

		mTtile.setText(getResources().getString(R.string.zuzhi));
		try {
			mRightBtn.setText(MyApplication.getInstance().getCurrentCity());
		} catch (Exception e) {

		}
		swipeTv = (TextView) findViewById(R.id.swipeTv);
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		company_type = (RelativeLayout) findViewById(R.id.company_type);
		company_typeTv = (TextView) findViewById(R.id.company_typeTv);
		company_address = (RelativeLayout) findViewById(R.id.company_address);
		company_addressTv = (TextView) findViewById(R.id.company_addressTv);

		swipeTv.setVisibility(View.VISIBLE);
		swipeTv.setOnClickListener(this);
		company_address.setOnClickListener(this);
		company_type.setOnClickListener(this);
		query = (EditText) findViewById(R.id.query);
		query.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, so each keystroke starts a new page-1 query. Unlike
				// initDatas, it reads the city from the label's displayed text, not its tag.
				MyHttpService.stop(MyCompanyActivity.this, true);
				currentPage = 1;
				RequestParams params = new RequestParams();
				params.put("companyName", s.toString());
				params.put("page", "" + currentPage);
				params.put("city", company_addressTv.getText().toString());
				params.put("userId", LoginInformation.getInstance().getUser().getId());
				// If the type label shows exactly 不限, an empty companyType is sent.
				params.put("companyType", company_typeTv.getText().toString().replace("不限", ""));
				MyHttpService.post("company/getCompanys.shtml", params, responseHandler);
			}
		});
		// Replaces the city text set above. Clicking this button reruns the page-1 query in
		// onClick.
		mRightBtn.setText("搜索");
	}

	private void setListeners() {
		companylistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				// A header pull restarts at page 1. A footer pull requests currentPage, which the
				// previous success has already advanced to the next page.
				if (refreshView.isHeaderShown()) {
					currentPage = 1;
					initDatas();
				} else {
					initDatas();
				}
			}
		});
	}

	private void initDatas() {
		showProgress("正在获取组织列表");
		MyHttpService.stop(this, true);
		RequestParams params = new RequestParams();
		params.put("companyName", Sys.checkEditText(query));
		params.put("page", "" + currentPage);
		// The city comes from the label's tag, which may be null before a region is picked. In
		// that case an empty string is sent.
		params.put("city", company_addressTv.getTag() == null ? "" : company_addressTv.getTag().toString());
		params.put("userId", LoginInformation.getInstance().getUser().getId());
		params.put("companyType", company_typeTv.getText().toString().replace("不限", ""));
		MyHttpService.post("company/getCompanys.shtml", params, responseHandler);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == company_address) {
			// Opens the region picker bound to the address label. The query is not rerun until the
			// search button or a refresh.
			abViewUtil.showQuyuPop(this, company_addressTv);
		}
		if (v == swipeTv) {
			// Toggles the filter panel and flips the arrow icon to match its new visibility.
			if (searchLayout.getVisibility() == View.GONE) {
				MyUtil.setDrawbleRight(mApplication, R.drawable.iconfont_arrowtop, swipeTv);
				searchLayout.setVisibility(View.VISIBLE);
			} else {
				MyUtil.setDrawbleRight(mApplication, R.drawable.iconfont_arrowdown, swipeTv);
				searchLayout.setVisibility(View.GONE);
			}
		}
		if (v == company_type) {
			ActionSheetDialog dialog = new ActionSheetDialog(this);
			// The chosen type is written into company_typeTv. initDatas reads that text on the
			// next query.
			dialog.addActionItem(Arrays.asList(getResources().getStringArray(R.array.company_type)), company_typeTv);
		}
		if (v == mRightBtn) {
			currentPage = 1;
			initDatas();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes a 10004 result from a child screen, together with its data, straight back to this
		// screen's caller.
		if (requestCode == 10004 && resultCode == 10004) {
			setResult(10004, data);
			finish();
		}
	}

	public void m_updateListView(List<UinCompany> list) {
		mAdapter.upateList(list);
		// currentPage still equals the page just loaded here, so the footer timestamp is set only
		// for pages 2 and up.
		if (currentPage > 1)
			companylistView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(formater.format(new Date()));
		companylistView.onRefreshComplete();
		// A page with fewer than 10 items is treated as the last one: the mode drops to pull-down
		// only, so the footer no longer loads more. A full page restores both modes.
		if (list.size() < 10) {
			companylistView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		} else {
			companylistView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	public void m_clearListView() {
		mAdapter.clearListView();
		// Also resets paging, so a clear always restarts from page 1 and stamps the header time.
		currentPage = 1;
		companylistView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(formater.format(new Date()));
	}

	@Override
	public void join(final String companyid, final String depid) {
		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.builder();
		alertDialog.setTitle("申请理由");
		// Prefills the reason field with the user's nickname. The text the user finally leaves
		// there is sent as applyReason.
		alertDialog.setEt("我是" + LoginInformation.getInstance().getUser().getNickName() + "。");
		alertDialog.setNegativeButton("取消", new View.OnClickListener() {

			// Cancel has an empty handler, so no request is sent.
			@Override
			public void onClick(View v) {

			}
		});
		alertDialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showProgress("正在申请加入...");
				MyHttpService.stop(MyCompanyActivity.this, true);
				RequestParams params = new RequestParams();
				params.put("username", LoginInformation.getInstance().getUser().getUserName());
				params.put("companyId", companyid);
				params.put("depId", depid);
				params.put("applyReason", alertDialog.getEt());
				// The result is handled by joinResponse, which finishes the screen on success or
				// shows the server's resultInfo otherwise.
				MyHttpService.post("company/applyJoinCompany.shtml", params, joinResponse);
			}
		});
		alertDialog.show();
	}
}
