/*
 * Shows a paged list of service products from hp/getProductList.do, filtered by the
 * serviceAccountId and type extras of the launching intent. The first page loads as soon as the
 * adapter is set up. Pull-to-refresh resets the page counter to 1 and reloads after 200 ms, and
 * scroll-to-end fetches the next page unless the last page held fewer than 10 items. getDatas
 * cancels any request still tagged with this activity before sending a new one, so only the newest
 * request can reach refreshUi, which replaces or appends adapter data depending on the page
 * number.
 */
package com.telvalor.activity.contact;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.UMarketingServiceAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

public class UMarketingServiceActivity extends BaseAppCompatActivity implements
		BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;

	private UMarketingServiceAdapter mAdpter;
	/**
	 * Size of the last applied page; a value below 10 means no further pages are requested.
	 */
	private int mCurrentCounter;
	private String categoryId;
	private List<UinServiceProduct> list;
	/**
	 * Next page number to request; unlike in SubscribeListActivity, this counter belongs to each
	 * instance.
	 */
	private int PAGE_SIZE = 1;
	/**
	 * Delay in milliseconds before refresh and load-more requests run.
	 */
	private long delayMillis = 200;

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_u_marketing_service);
	}

	@Override
	public void initView() {
		setToolbarTitle("服务");

		LinearLayoutManager mlm = new LinearLayoutManager(getContext());
		lv.setLayoutManager(mlm);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		initAdapter();
	}

	private void initAdapter() {
		list = new ArrayList<UinServiceProduct>();
		mAdpter = new UMarketingServiceAdapter(list);
		mAdpter.openLoadAnimation();
		lv.setAdapter(mAdpter);
		mAdpter.setOnLoadMoreListener(this, lv);
		// Inflated with the list's parent to get layout params but left unattached; the adapter
		// shows it while the list is empty.
		View empty = LayoutInflater.from(getContext()).inflate(
				R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
		mAdpter.setEmptyView(empty);
		// Row and child clicks are wired up but do nothing beyond the library's default handling.
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(final BaseQuickAdapter adapter,
					View view, int position) {
			}

			@Override
			public void onItemChildClick(final BaseQuickAdapter adapter,
					View view, int position) {
				super.onItemChildClick(adapter, view, position);
			}
		});

		// Loads page 1 immediately, without the delay used by the other paths.
		getDatas();
	}

	private void getDatas() {
		// drop any request still pending from this screen
		OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
		PostRequest request = OkGo.post(MyURL.kBaseURL + "hp/getProductList.do");
		// The page number is sent as a string here.
		request.params("page", PAGE_SIZE + "");
		request.params("serviceAccountId", getIntent().getStringExtra("serviceAccountId"));
		request.params("type", getIntent().getStringExtra("type"));

		// Tagging with this activity is what lets the next call's cancelTag find and cancel this
		// request.
		request.tag(this).execute(
				new JsonCallback<LzyResponse<UinServiceProduct>>() {
					@Override
					public void onSuccess(
							Response<LzyResponse<UinServiceProduct>> response) {
						list = response.body().list;
						refreshUi(list);
					}

					@Override
					public void onError(
							Response<LzyResponse<UinServiceProduct>> response) {
						super.onError(response);
						// A failed first page only stops the refresh spinner, and a failed later
						// page shows the adapter's load-more failure state. PAGE_SIZE is left
						// unchanged, so the next attempt asks for the same page.
						if (PAGE_SIZE == 1) {
							swipeLayout.setRefreshing(false);
						} else {
							mAdpter.loadMoreFail();
						}
					}
				});
	}

	/**
	 * Page 1 replaces the adapter data and re-enables load-more, while later pages are appended;
	 * then the page size is recorded and PAGE_SIZE advances. For example, a page-3 response of 4
	 * items is appended, sets mCurrentCounter to 4 and PAGE_SIZE to 4, and the next load-more ends
	 * paging.
	 */
	private void refreshUi(List<UinServiceProduct> list) {
		try {
			if (PAGE_SIZE == 1) {
				mAdpter.setNewData(list);
				swipeLayout.setRefreshing(false);
				mAdpter.setEnableLoadMore(true);
			} else {
				mAdpter.loadMoreComplete();
				mAdpter.addData(list);
			}
			mCurrentCounter = list.size();
			PAGE_SIZE++;
		} catch (Exception e) {
		}
	}

	@Override
	public void initPresenter() {

	}

	/**
	 * Resets to page 1 immediately, but clears categoryId and fetches only after 200 ms.
	 */
	@Override
	public void onRefresh() {
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				categoryId = null;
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
						mAdpter.loadMoreEnd(true);
					} else {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								getDatas();
							}
						}, delayMillis);
					}
				} catch (Exception e) {
					mAdpter.loadMoreFail();
				}
				swipeLayout.setEnabled(true);
			}
		});
	}

}
