/*
 * Shows the stores that belong to the saved company in a pull-to-refresh list and lets the user
 * make one of them the current store. initView sets up the list and the adapter, and initPresenter
 * starts the first fetch through getDatas. getDatas posts the saved company id and swaps the
 * adapter's data for the list the server returns. A refresh gesture repeats that fetch after a
 * short delay. Tapping a row's layout saves that store's id in settings and posts a store-change
 * event on the default EventBus, and the toolbar menu opens CreateStoreActivity.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.SaleStoreAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinStore;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleStoreListActivity extends BaseEventBusActivity implements  SwipeRefreshLayout.OnRefreshListener,Toolbar.OnMenuItemClickListener {
	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	/**
	 * Time in milliseconds between a refresh gesture and the fetch it schedules.
	 */
	private long delayMillis = 500;
	/**
	 * Holds the delayed refresh runnables so that onDestroy can drop any that are still pending.
	 */
	private final Handler mHandler = new Handler();
	private static int PAGE_SIZE = 1;
	/**
	 * Starts as the empty list handed to the adapter; onSuccess later points it at the list from
	 * the server.
	 */
	private List<UinStore> list;

	SaleStoreAdapter mAdapter;
	@Override
	protected void onEventComming(EventCenter eventCenter) {
		switch (eventCenter.getEventCode()){
			case EventCenter.MARKET_SALE_UPDATA:

				break;
		}
	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_sale_center);
	}


	@Override
	public void initView() {
		setToolbarTitle("店铺列表");
		// The activity handles the toolbar's menu clicks itself; see onMenuItemClick.
		getToolbar().setOnMenuItemClickListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		lv.setLayoutManager(manager);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);

		initAdapter();
	}

	private void initAdapter() {
		list = new ArrayList<UinStore>();
		mAdapter = new SaleStoreAdapter(list);
		mAdapter.openLoadAnimation();
		lv.setAdapter(mAdapter);
		// Clicks come through an item touch listener, and child clicks arrive with the id of the
		// view that was tapped.
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildClick(adapter, view,position);
				UinStore item = (UinStore) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.list_itease_layout:
						// Saves the tapped store's id as the current store, redraws every row, and
						// posts MARKET_SALE_STORECHANGE to any EventBus subscriber.
						Setting.setMyAppSpWithStoreId(item.getId());
						adapter.notifyDataSetChanged();
						showToast("切换成功");
						EventBus.getDefault().post(new EventCenter(EventCenter.MARKET_SALE_STORECHANGE));
						break;
				}
			}

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});

	}

	@Override
	public void initPresenter() {
		getDatas();
	}

	@Override
	public void onRefresh() {
		// Resets the shared static counter; the store request below sends no page parameter.
		PAGE_SIZE = 1;
		// The fetch runs delayMillis (500 ms) after the gesture, and onDestroy clears any run
		// still pending on mHandler.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}
	private void getDatas() {

		// Cancels any request in flight that carries this activity's tag, so only the newest
		// response updates the list; the post below uses the same tag.
		OkGo.<LzyResponse<UinStore>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
		// Sends the saved company id under the key conpanyId, with no paging, so the whole store
		// list comes back in one response.
		OkGo.<LzyResponse<UinStore>>post(MyURL.kBaseURL+ "shop/getStoreByCompanyId.do")
				.params("conpanyId", Setting.getMyAppSpWithCompany())
				.tag(this)
				.execute(new JsonCallback<LzyResponse<UinStore>>()  {
					@Override
					public void onSuccess(Response<LzyResponse<UinStore>> response) {

						list = response.body().list;
						// 第一次加载数据
						try {
							// setNewData replaces the list rather than appending to it, so a
							// refresh shows exactly the stores that were returned.
							mAdapter.setNewData(list);
							// 隐藏刷新图标
							swipeLayout.setRefreshing(false);
							// 设置加载更多监听使能
							mAdapter.setEnableLoadMore(true);

						} catch (Exception e) {
						}
					}

					@Override
					public void onError(Response<LzyResponse<UinStore>> response) {
						super.onError(response);
						// Stops the spinner on failure as well, so the user can pull to try again.
						swipeLayout.setRefreshing(false);
						showToast("加载失败");
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Removes every pending delayed fetch so that none runs after the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		int id = menuItem.getItemId();
		// Only action_save does anything, and it opens the create-store screen; returning false
		// leaves the click unconsumed.
		if(id == R.id.action_save){
			startActivity(new Intent(this, CreateStoreActivity.class));

		}
		return false;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.save_menu, menu);
		// Renames the first item of save_menu, so that menu must contain at least one item.
		menu.getItem(0).setTitle("新建");
		return true;
	}

}
