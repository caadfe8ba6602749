/*
 * Shows the user's own cloud upload records as a paged list, with a header list of upload tasks
 * above them. initView builds both lists and registers for upload events, and initPresenter
 * fetches one page. onRefresh and onLoadMoreRequested change the shared page counter and then call
 * initPresenter again. Each reply fills mMultipleFloderList: page 1 replaces it and later pages
 * add to it. The listener registered in initView is removed in onDestroy.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.XExecutor;
import com.telvalor.adapter.MultipleFloderQuickAdapter;
import com.telvalor.adapter.UploadAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MultipleFloderItem;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentlyFileUploadFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, XExecutor.OnAllTaskEndListener {

	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	private UploadAdapter uploadadapter;
	private OkUpload okUpload;
	private RecyclerView headRl;
	private List<MultipleFloderItem> mMultipleFloderList;
	private MultipleFloderQuickAdapter mAdapter;
	/**
	 * Size of the most recently received page; onLoadMoreRequested treats fewer than 10 items as
	 * the end of the data.
	 */
	private int mCurrentCounter;
	/**
	 * One-based page number sent with each request; page 1 also selects cache-first loading and
	 * replaces the list instead of adding to it.
	 */
	private int page = 1;
	/**
	 * Lets a cached response fill the list only once per fragment instance; after that, only
	 * network replies update it.
	 */
	private boolean isInitCache = false;
	/**
	 * Wait in milliseconds before the next page is requested.
	 */
	private long delayMillis = 200;


	public static RecentlyFileUploadFragment newInstance() {
		Bundle args = new Bundle();
		RecentlyFileUploadFragment fragment = new RecentlyFileUploadFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initView() {
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		mMultipleFloderList = new ArrayList<>();
		lv.setLayoutManager(new LinearLayoutManager(getActivity()));
		lv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divide_line));
		mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
		mAdapter.setOnLoadMoreListener(this, lv);
		lv.setAdapter(mAdapter);
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
				// Type 2 marks a file item (see onSuccess), so folder rows of type 1 do nothing on
				// click.
				if (mAdapter.getItem(i).getItemType() == 2) {
					String filename = MediaFile.getFileName(mAdapter.getItem(i).getData().getFilePath());
					// The file is looked up by name under SDPATH: an existing copy is opened,
					// otherwise a DownloadTask fetches it by path and id.
					File file = new File(MyURL.SDPATH + filename);
					if (file.exists()) {
						FileUtil.openFile(file, getActivity());
					} else {
						new DownloadTask(getActivity(), mAdapter.getItem(i).getData().getFilePath(), mAdapter.getItem(i).getData().getId()).execute();
					}
				}
			}
		});

		// The header is inflated with lv's parent only for layout params and is not attached;
		// mAdapter adds it as its header view below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.base_list_recycle, (ViewGroup) lv.getParent(), false);
		headRl = (RecyclerView) view.findViewById(R.id.recyclerView);
		TextView tittle = (TextView) view.findViewById(R.id.rv_title);
		tittle.setText("我上传的文件");
		tittle.setVisibility(View.VISIBLE);
		headRl.setLayoutManager(new LinearLayoutManager(getActivity()));
		headRl.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divide_line));

		okUpload = OkUpload.getInstance();
		// Lets at most three uploads run at once in the shared OkUpload pool.
		okUpload.getThreadPool().setCorePoolSize(3);
		uploadadapter = new UploadAdapter(getActivity());
		uploadadapter.updateData(2);
		// Makes onAllTaskEnd fire for this fragment; onDestroy removes it again.
		okUpload.addOnAllTaskEndListener(this);
		headRl.setAdapter(uploadadapter);

		mAdapter.setHeaderView(view);


	}

	@Override
	public void initPresenter() {
		((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post
				(MyURL.kBaseURL + "cloud/getUploadCloudRecord.do").params("page", "" + page, new boolean[0]))
				.params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]))
				.params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0]))
				.params("isMine", "1", new boolean[0]))
				.tag(this)).cacheKey("recentlyfile1"))
				.cacheMode(page == 1 ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE))
				.execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
					@Override
					public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinCloudStorage>> response) {
						List<UinCloudStorage> list = response.body().list;
						if (page == 1) {
							mMultipleFloderList.clear();
						}
						for (int j = 0; j < list.size(); j++) {

							// A value of "0" becomes a folder item (type 1), and any other value
							// becomes a file item (type 2).
							if (list.get(j).getFloderOrFile().equals("0")) {
								mMultipleFloderList.add(new MultipleFloderItem(1, list.get(j)));
							} else {
								mMultipleFloderList.add(new MultipleFloderItem(2, list.get(j)));
							}
						}
						mAdapter.notifyDataSetChanged();
						mAdapter.loadMoreComplete();
						// Recorded after the list is filled so the next load-more check sees this
						// batch's size.
						mCurrentCounter = list.size();
					}

					@Override
					public void onCacheSuccess(com.lzy.okgo.model.Response<LzyResponse<UinCloudStorage>> response) {
						// For example, on first open the cached page 1 is shown through onSuccess;
						// a cache hit on a later refresh is ignored, and the network reply
						// replaces the list.
						if (!isInitCache) {
							onSuccess(response);
							isInitCache = true;
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish runs whether the request succeeded or failed, so the refresh
						// spinner always stops here.
						mAdapter.removeAllFooterView();
						swipeLayout.setRefreshing(false);
					}
				});
	}


	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return true;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.base_recycle_view;
	}


	@Override
	public void onRefresh() {
		// The page is reset before the request is posted, so the request goes out as page 1 with
		// caching and the reply clears the list.
		page = 1;
		lv.post(new Runnable() {
			@Override
			public void run() {
				initPresenter();
			}
		});
	}

	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is turned off while the next page is being decided, so a refresh cannot
		// reset page during that step.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
				try {
					// For example, a last page of 7 items ends load-more. With 10 items, page goes
					// from 1 to 2 and the request is sent after delayMillis.
					if (mCurrentCounter < 10) {
						mAdapter.loadMoreEnd(true);
					} else {
						page++;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								initPresenter();
							}
						}, delayMillis);
					}
				} catch (Exception e) {
					mAdapter.loadMoreFail();
				}
				// Runs right after the delayed request is scheduled, before that request has
				// finished.
				swipeLayout.setEnabled(true);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from the shared OkUpload instance, which otherwise would keep calling
		// onAllTaskEnd on this destroyed fragment.
		okUpload.removeOnAllTaskEndListener(this);
		uploadadapter.unRegister();
	}

	@Override
	public void onAllTaskEnd() {
		// Called once the upload pool has no tasks left and shows a toast message.
		showToast("所有上传任务已结束");
	}
}
