/*
 * Shows a paged, searchable list of orders from order/getSubscribeList.do and lets the user mark
 * an order as published. Each reload path (startup, pull-to-refresh, a search text change and a
 * CREATE_CENTER_MATTER broadcast) sets the static page counter back to 1 and calls getDatas after
 * 500 ms. Scrolling to the end calls getDatas for the next page instead. getDatas numbers each
 * request so that only the response to the most recently issued one changes the adapter. Tapping a
 * row opens AppoinmentDetailActivity, and tapping a child view asks for confirmation before
 * posting a status update.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.adapter.OrderListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListActivity extends BaseAppCompatActivity implements
		IAppoinmentView, SwipeRefreshLayout.OnRefreshListener,
		BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.titleTv)
	TextView titleTv;
	@BindView(R.id.jumperView)
	ImageView jumperView;
	@BindView(R.id.headerLayout)
	LinearLayout headerLayout;
	@BindView(R.id.container)
	FrameLayout container;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	@BindView(R.id.query)
	TextInputEditText query;

	private OrderListAdapter adapter;
	private String mTitle;
	private View notLoadingView;
	/**
	 * Backing list handed to the adapter when it is built; each response replaces this reference
	 * with that page's list rather than adding to it.
	 */
	private List<UinOrder> orders;
	/**
	 * Item count of the most recently applied page; onLoadMoreRequested stops paging once this
	 * drops below 10.
	 */
	private int mCurrentCounter;
	/**
	 * Incremented by every getDatas call; a response whose captured number no longer matches this
	 * value is dropped.
	 */
	private int mRequestSeq;
	/**
	 * Number of the next page to request, starting at 1. It is static, so every instance of this
	 * activity shares one counter; each reload path resets it to 1 and each applied response
	 * advances it.
	 */
	private static int PAGE_SIZE = 1;
	/**
	 * Delay in milliseconds before any scheduled getDatas call runs.
	 */
	private long delayMillis = 500;

	/**
	 * Left empty: this screen loads its own data and does not use the IAppoinmentView callbacks.
	 */
	@Override
	public void refreshList(List<SysUserModel> list) {

	}

	@Override
	public void refreshUI(UinOrder model) {

	}

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activty_subscribe_list);
	}

	@Override
	public void initView() {
		setToolbarTitle("大咖预约");

		LinearLayoutManager mlm = new LinearLayoutManager(getContext());
		lv.setLayoutManager(mlm);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		orders = new ArrayList<UinOrder>();
		initAdapter();

		// Subscribes to CREATE_CENTER_MATTER so that handleReceiver can reload the list when that
		// broadcast arrives.
		registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER});

		query.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 进行搜索联想
				PAGE_SIZE = 1;
				// Every edit schedules its own request, so typing three characters quickly issues
				// three requests; the sequence check in getDatas applies only the third one's
				// result.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getDatas();
					}
				}, delayMillis);
			}
		});
	}

	@Override
	public void initPresenter() {
		// Loads the first page shortly after startup.
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();

			}
		}, delayMillis);

	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		// Within this override, only the CREATE_CENTER_MATTER action reloads the list from page 1.
		if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)) {
			PAGE_SIZE = 1;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					getDatas();
				}
			}, delayMillis);
		}
	}

	/**
	 * Creates the adapter over the orders list, routes load-more requests to this activity, and
	 * installs row and child-view click handling.
	 */
	private void initAdapter() {
		adapter = new OrderListAdapter(orders);
		adapter.openLoadAnimation();
		lv.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this, lv);
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(final BaseQuickAdapter adapter,
					View view, int position) {
				Intent intent;
				intent = new Intent(SubscribeListActivity.this,
						AppoinmentDetailActivity.class);
				// Passes the tapped order's id, plus a from value of 2, to the detail screen.
				intent.putExtra("id",
						((UinOrder) adapter.getItem(position)).getId());
				intent.putExtra("from", 2);
				startActivity(intent);
			}

			@Override
			public void onItemChildClick(final BaseQuickAdapter adapter,
					View view, int position) {
				super.onItemChildClick(adapter, view, position);
				// Captured as final so that the dialog's positive button updates the same order
				// object the adapter displays.
				final UinOrder model = (UinOrder) adapter.getItem(position);
				final AlertDialog dialog = new AlertDialog(getContext());
				dialog.builder();
				dialog.setTitle("请注意！");
				dialog.setMsg("确认发布吗");
				dialog.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});

				// Only confirming sends the status update; the negative button's handler does
				// nothing.
				dialog.setPositiveButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						updataStatus(model);
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Posts the order id to order/updateStatus.do. On success it sets the local model's status to
	 * 1 and redraws the whole list, leaving the order where it is. This callback overrides only
	 * onSuccess.
	 */
	private void updataStatus(final UinOrder model) {
		PostRequest request = OkGo.post(MyURL.kBaseURL + "order/updateStatus.do");
		request.params("id", model.getId());
		request.execute(new JsonCallback<LzyResponse<UinOrder>>() {

			@Override
			public void onSuccess(Response<LzyResponse<UinOrder>> response) {
				model.setStatus(1);
				adapter.notifyDataSetChanged();
				MyUtil.showToast("发布成功");
			}
		});
	}

	/**
	 * Requests page PAGE_SIZE filtered by the current search text, with type fixed at 0 and
	 * serviceAccountId taken from the launching intent.
	 */
	private void getDatas() {
		PostRequest request = OkGo.post(MyURL.kBaseURL + "order/getSubscribeList.do");
		request.params("serviceAccountId",
				getIntent().getStringExtra("serviceAccountId"));
		request.params("type", 0);
		request.params("orderName", query.getText().toString());
		request.params("page", PAGE_SIZE);
		// Captures this request's number; any later getDatas call raises mRequestSeq, which makes
		// this response stale.
		final int seq = ++mRequestSeq;
		request.execute(new JsonCallback<LzyResponse<UinOrder>>() {
			@Override
			public void onSuccess(Response<LzyResponse<UinOrder>> response) {
				try {
					if (seq != mRequestSeq) {
						return;
					}
					orders = response.body().list;
					// Page 1 replaces the adapter's data and re-enables load-more; later pages are
					// appended. For example, after a refresh the page-1 response moves PAGE_SIZE
					// to 2, so the next load-more asks for page 2.
					if (PAGE_SIZE == 1) {
						adapter.setNewData(orders);
						swipeLayout.setRefreshing(false);
						adapter.setEnableLoadMore(true);
					} else {
						adapter.loadMoreComplete();
						adapter.addData(orders);
					}
					// Recorded before the page advances so that onLoadMoreRequested can tell
					// whether this was a full page.
					mCurrentCounter = response.body().list.size();
					PAGE_SIZE++;
					Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());

				} catch (Exception e) {
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				adapter.loadMoreComplete();
				swipeLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onRefresh() {
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);

	}

	@Override
	public void onLoadMoreRequested() {
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (mCurrentCounter < 10) {
						adapter.loadMoreEnd(true);
					} else {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								getDatas();
							}
						}, delayMillis);
					}
				} catch (Exception e) {
					adapter.loadMoreFail();
				}
				swipeLayout.setEnabled(true);
			}
		});
	}

	@OnClick(R.id.headerLayout)
	public void onClick() {
		if (container.getVisibility() == View.VISIBLE) {
			jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(),
					R.drawable.f_down));
			container.setVisibility(View.GONE);
		} else {
			jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(),
					R.drawable.f_upward));
			container.setVisibility(View.VISIBLE);
		}
	}
}
