/*
 * Shows company teams in a paged RecyclerView with pull-to-refresh and load-more. PAGE_SIZE holds
 * the current page number: initPresenter and onRefresh reset it to 1, and load-more increments it,
 * each then scheduling getDatas after delayMillis. refreshUI takes the result, replacing the
 * adapter data for page 1 and appending for later pages. It records the batch size in
 * mCurrentCounter, and a batch under 10 ends further loading. The floating button opens
 * CreateFlowControlAcitivity.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.control.CreateFlowControlAcitivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.IControlTeamView;
import com.telvalor.adapter.ControlTeamAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ControlTeamFragment extends BaseUinFragment implements IControlTeamView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Bundle keys: newInstance writes ARG_PAGE and ARG_TITLE and initView reads them back.
	 */
	public static final String ARG_PAGE = "ARG_PAGE";
	public static final String ARG_USERNAME = "ARG_USERNAME";
	public static final String ARG_TITLE = "ARG_TITLE";
	IControlCenterPresenter presenter;
	/**
	 * Holds the page number to fetch despite its name. refreshUI compares it with 1 to choose
	 * between replacing and appending.
	 */
	private int PAGE_SIZE = 1;
	/**
	 * Delay in milliseconds before each scheduled fetch.
	 */
	private int delayMillis = 500;
	private int mPage;
	private String mTitle;
	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.fab_button_group)
	BadgeFloatingActionButton fabButtonGroup;
	private ControlTeamAdapter adapter;
	/**
	 * Size of the last list passed to refreshUI. It starts at 0, so a load-more request before any
	 * data arrives ends loading.
	 */
	private int mCurrentCounter;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	private ArrayList<UinCompanyTeam> orders;
	private View notLoadingView;

	/**
	 * Puts page and title in the arguments Bundle so initView can read them even after the
	 * fragment is recreated.
	 */
	public static ControlTeamFragment newInstance(int page, String title) {
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, page);
		args.putString(ARG_TITLE, title);
		ControlTeamFragment fragment = new ControlTeamFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_l_page;
	}

	@Override
	public void initView() {
		//设置请求参数
		mPage = getArguments().getInt(ARG_PAGE);
		mTitle = getArguments().getString(ARG_TITLE);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		lv.setLayoutManager(layoutManager);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

		// Created before initAdapter because the adapter is built on this list.
		orders = new ArrayList<>();

		// Must run before setEmptyView, since the adapter is null until initAdapter assigns it.
		initAdapter();
		// Inflates with the RecyclerView's parent for layout params but does not attach, because
		// the adapter places the empty view itself.
		View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
		ImageView icon = (ImageView) empty.findViewById(R.id.icon);
		icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.z_no));
		adapter.setEmptyView(empty);
	}

	/**
	 * 初始化adapter
	 */
	private void initAdapter() {
		adapter = new ControlTeamAdapter(orders);
		adapter.openLoadAnimation();
		lv.setAdapter(adapter);
		// The adapter calls onLoadMoreRequested when lv is scrolled to its end.
		adapter.setOnLoadMoreListener(this, lv);
	}

	@Override
	public void initPresenter() {
		presenter = new ControlCenterPresenterImpl();
		// Resetting to page 1 makes the first result replace the list rather than append to it.
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}

	@Override
	public void onRefresh() {
		//下拉刷新
		PAGE_SIZE = 1;
		// Posted through a new Handler, so the fetch runs delayMillis (500 ms) later on this
		// thread's looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}

	@Override
	public void onLoadMoreRequested() {
		// Turned off while the load-more decision runs so a pull-to-refresh cannot reset the page
		// at the same time; it is turned back on at the end of the posted runnable.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
				try {
					// If page 1 returned 7 items, 7 < 10 ends loading with the end view hidden. If
					// it returned 10, PAGE_SIZE goes from 1 to 2 and the next page is fetched.
					if (mCurrentCounter < 10) {
						adapter.loadMoreEnd(true);
						adapter.loadMoreComplete();
					} else {
						PAGE_SIZE++;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								getDatas();
							}
						}, delayMillis);
					}
				} catch (Exception e) {
					// Any exception in the decision shows the adapter's load-more failure state.
					adapter.loadMoreFail();
				}
				swipeLayout.setEnabled(true);
			}
		});
	}

	@OnClick(R.id.fab_button_group)
	public void onFabClick() {
		startActivity(new Intent(getContext(),CreateFlowControlAcitivity.class));
	}

	@Override
	public void refreshUI(List<UinCompanyTeam> list) {
		try {
			// Page 1 replaces the data, stops the refresh spinner and re-enables load-more for the
			// next scroll to the end.
			if (PAGE_SIZE == 1) {
				adapter.setNewData(list);
				swipeLayout.setRefreshing(false);
				adapter.setEnableLoadMore(true);
			} else {
				// Later pages finish the pending load-more and append to the existing rows.
				adapter.loadMoreComplete();
				adapter.addData(list);
			}
			// onLoadMoreRequested reads this to decide whether another page exists.
			mCurrentCounter = list.size();
		} catch (Exception e) {
		}
	}

	private void getDatas() {
	}
}
