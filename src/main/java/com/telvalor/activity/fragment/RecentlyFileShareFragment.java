/*
 * Shows a paged, pull-to-refresh list of shared cloud storage records from the getShareCloudRecord
 * endpoint, with a header that lists upload tasks from the singleton OkUpload. initView creates
 * mMultipleFloderList and mAdapter. initPresenter then fetches the page in the page field, clears
 * the list on page 1 and appends otherwise. onRefresh sets page to 1 and onLoadMoreRequested
 * increments it before calling initPresenter again; a response shorter than 10 records stops
 * paging. Tapping a type-2 item opens its file from MyURL.SDPATH when present, or hands its path
 * and id to DownloadTask.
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
import com.lzy.okgo.model.Response;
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

public class RecentlyFileShareFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,XExecutor.OnAllTaskEndListener{

	@BindView(R.id.lv)
    RecyclerView lv;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	private RecyclerView headRl;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	/**
	 * Page sent to the server; it starts at 1 and also forms part of the cache key.
	 */
	private int page=1;
    /**
     * Record count of the most recent response; under 10 ends load-more.
     */
    private int mCurrentCounter;
    /**
     * Becomes true after the first cached result is applied and blocks every later one, on any
     * page.
     */
    private boolean isInitCache=false;
    private List<MultipleFloderItem> mMultipleFloderList;
    private MultipleFloderQuickAdapter mAdapter;
    private UploadAdapter uploadadapter;
    private long delayMillis = 200L;
    private OkUpload okUpload;
    

	public static RecentlyFileShareFragment newInstance() {
        Bundle args = new Bundle();
        RecentlyFileShareFragment fragment = new RecentlyFileShareFragment();
        fragment.setArguments(args);
        return fragment;
    }
	@Override
    protected void onEventComming(EventCenter eventCenter) {
    }
    /**
     * Creates the list and adapter that initPresenter's callbacks update, so it must run first.
     */
    @Override
    public void initView() {
        swipeLayout.setOnRefreshListener(this);//刷新
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,android.R.color.holo_orange_light,android.R.color.holo_green_light);
		mMultipleFloderList=new ArrayList<>();
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
 		lv.addItemDecoration(new DividerItemDecoration(getActivity(),1,R.drawable.divide_line));
 		mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
		lv.setAdapter(mAdapter);
		// Load-more here is bound after the adapter is attached to lv.
		mAdapter.setOnLoadMoreListener(this, lv);
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Type 2 comes from records whose getFloderOrFile is not "0"; taps on type 1
					// items do nothing.
					if(mAdapter.getItem(position).getItemType() == 2){
	        			String fileName = MediaFile.getFileName(
	    						mAdapter.getItem(position).getData().getFilePath());
	        			File file =new File(MyURL.SDPATH+fileName);
	        			// The local path is MyURL.SDPATH plus the file name taken from the
	        			// record's path; a missing file is downloaded instead.
	        			if(file.exists()){
	        				FileUtil.openFile(file, getActivity());
	        			}else{
	        				new DownloadTask(getActivity(),
	    						mAdapter.getItem(position).getData().getFilePath(),
	    						mAdapter.getItem(position).getData().getId()).execute();
	        			}
	        			
	        		}
			}
		});
		// Built without attaching to lv's parent, then set as mAdapter's header at the end of this
		// method.
		View headerView=LayoutInflater.from(getContext()).inflate(R.layout.base_list_recycle, (ViewGroup) lv.getParent(), false);
		headRl=headerView.findViewById(R.id.recyclerView);
		TextView tv=headerView.findViewById(R.id.rv_title);
		tv.setText("我上传的文件");
		tv.setVisibility(View.VISIBLE);
		headRl.setLayoutManager(new LinearLayoutManager(getActivity()));
		headRl.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divide_line));
		new ArrayList<>();
		okUpload = OkUpload.getInstance();
		// Changes the pool of the shared OkUpload instance, not a pool owned by this fragment.
		okUpload.getThreadPool().setCorePoolSize(3);
		uploadadapter = new UploadAdapter(getActivity());
		uploadadapter.updateData(2);
		// Paired with the removal in onDestroy, so the singleton holds no listener for a destroyed
		// fragment.
		okUpload.addOnAllTaskEndListener(this);
        headRl.setAdapter(uploadadapter);
		mAdapter.setHeaderView(headerView);
    }
    @Override
	public int getLayoutRes() {
		return R.layout.base_recycle_view;
	}

	@Override
	public boolean isBindEventBusHere() {
		return true;
	}

	@Override
	public void initPresenter() {
		// Each page has its own cache key, for example recentlyfileshare2 for page 2, and every
		// page is read from the cache before the network.
		OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/getShareCloudRecord.do")
        .params("page", page + "")
        .params("userName", LoginInformation.getInstance().getUser().getUserName())
		.params("companyId",Setting.getMyAppSpWithCompany())
		.params("isMine", "1")
        .tag(this)
        .cacheKey("recentlyfileshare" + page)
        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
        .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
			@Override
			public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
				List<UinCloudStorage> list=response.body().list;
				// A refresh to page 1 drops old rows; later pages append to them.
				if(page==1){
					mMultipleFloderList.clear();
				}
				for (int i = 0; i < list.size(); i++) {
					// A getFloderOrFile of "0" gives item type 1; any other value gives type 2.
					if(list.get(i).getFloderOrFile().equals("0")){
					 mMultipleFloderList.add(new MultipleFloderItem(1,list.get(i)));
					}else{
					 mMultipleFloderList.add(new MultipleFloderItem(2,list.get(i)));
					}
				}
				mAdapter.notifyDataSetChanged();
				mAdapter.loadMoreComplete();
               // For example, 10 records let the next load-more request page + 1; 3 records make
               // it call loadMoreEnd.
               mCurrentCounter=list.size();
			}
			@Override
           public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
               // Because the flag is never reset, a cached page 2 or later is not shown once any
               // cache result has been applied.
               if (!isInitCache) {
                   onSuccess(response);
                   isInitCache = true;
               }
           }
			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after the request ends, successful or not, removing footers and stopping
				// the spinner.
				mAdapter.removeAllFooterView();
            swipeLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onRefresh() {
		page=1;
		// Queued on lv so initPresenter runs after the refresh callback returns.
		lv.post(new Runnable() {
			@Override
			public void run() {
				initPresenter();
			}
		});
	}
	@Override
	public void onLoadMoreRequested() {
		// Blocks pull-to-refresh while this step decides, and restores it once paging has ended or
		// the next request is scheduled.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
					try {
						if (mCurrentCounter < 10) {
							mAdapter.loadMoreEnd(true);
						} else {
							page++;
							// Waits delayMillis (200 ms) before fetching the incremented page.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									initPresenter();
								}
							}, delayMillis);
						}
					} catch (Exception e) {
						// An exception in this step is reported to the adapter as a failed load.
						mAdapter.loadMoreFail();
					}
				swipeLayout.setEnabled(true);
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		okUpload.removeOnAllTaskEndListener(this);
		uploadadapter.unRegister();
	}
	/**
	 * OkUpload calls this when all of its upload tasks have finished; a toast reports it.
	 */
	@Override
	public void onAllTaskEnd() {
		showToast("所有上传任务已结束");
	}
}
