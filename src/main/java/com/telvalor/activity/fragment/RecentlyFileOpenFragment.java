/*
 * Shows a paged, pull-to-refresh list of cloud storage records from the getDownLoadCloudRecord
 * endpoint, with a header that holds a second list of upload tasks driven by the shared OkUpload
 * instance. initView builds both lists and registers the listeners. initPresenter posts the
 * current page and fills mMultipleFloderList, which mAdapter renders. onRefresh resets page to 1
 * and onLoadMoreRequested advances it; both re-run initPresenter, and the size of the last
 * response decides whether another page is fetched. Tapping a type-2 item opens the local copy
 * under MyURL.SDPATH, or starts a DownloadTask when that copy does not exist.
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

/**    
* @ClassName: RecentlyFileOpenFragment  
* @Description: 用文件打开方式查询
*/
public class RecentlyFileOpenFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,XExecutor.OnAllTaskEndListener{

	@BindView(R.id.lv)
    RecyclerView lv;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	private RecyclerView headRl;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	/**
	 * One-based page number sent with each request. onRefresh resets it to 1, and only
	 * onLoadMoreRequested increments it.
	 */
	private int page=1;
    /**
     * Number of records in the last response; a value below 10 is treated as the final page.
     */
    private int mCurrentCounter;
    /**
     * Set once the first cached response has been shown, so that later cache hits are ignored.
     */
    private boolean isInitCache=false;
    private List<MultipleFloderItem> mMultipleFloderList;
    private MultipleFloderQuickAdapter mAdapter;
    private UploadAdapter uploadadapter;
    /**
     * Wait in milliseconds before a load-more request is sent.
     */
    private long delayMillis = 200L;
    private OkUpload okUpload;
    

	public static RecentlyFileOpenFragment newInstance() {
        Bundle args = new Bundle();
        RecentlyFileOpenFragment fragment = new RecentlyFileOpenFragment();
        fragment.setArguments(args);
        return fragment;
    }
	@Override
    protected void onEventComming(EventCenter eventCenter) {
    }
    /**
     * Must run before initPresenter, whose callbacks write to mMultipleFloderList and mAdapter,
     * both created here.
     */
    @Override
    public void initView() {
        swipeLayout.setOnRefreshListener(this);//刷新
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,android.R.color.holo_orange_light,android.R.color.holo_green_light);
		mMultipleFloderList=new ArrayList<>();
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
 		lv.addItemDecoration(new DividerItemDecoration(getActivity(),1,R.drawable.divide_line));
 		// The list is handed to the adapter once; initPresenter changes it in place and then calls
 		// notifyDataSetChanged.
 		mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
		mAdapter.setOnLoadMoreListener(this, lv);
		lv.setAdapter(mAdapter);
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Only type 2 items react to a tap; records whose getFloderOrFile is "0"
					// became type 1 and are ignored here.
					if(mAdapter.getItem(position).getItemType() == 2){
	        			String fileName = MediaFile.getFileName(
	    						mAdapter.getItem(position).getData().getFilePath());
	        			File file =new File(MyURL.SDPATH+fileName);
	        			// A file already at MyURL.SDPATH plus the name taken from the record's
	        			// path is opened directly; otherwise the record's path and id go to
	        			// DownloadTask.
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
		// Inflated against lv's parent without attaching, so the layout params fit, then installed
		// as mAdapter's header at the end of this method.
		View headerView=LayoutInflater.from(getContext()).inflate(R.layout.base_list_recycle, (ViewGroup) lv.getParent(), false);
		headRl=headerView.findViewById(R.id.recyclerView);
		TextView tv=headerView.findViewById(R.id.rv_title);
		tv.setText("正在上传的任务");
		tv.setVisibility(View.VISIBLE);
		headRl.setLayoutManager(new LinearLayoutManager(getActivity()));
		headRl.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divide_line));
		new ArrayList<>();
		okUpload = OkUpload.getInstance();
		// OkUpload is a singleton, so this core pool size of 3 applies to every upload it runs.
		okUpload.getThreadPool().setCorePoolSize(3);
		uploadadapter = new UploadAdapter(getActivity());
        uploadadapter.updateData(2);
        // Registers this fragment on the singleton; onDestroy removes it so the shared instance
        // stops calling back into a destroyed fragment.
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
		// Page 1 is read from the cache under key recentlyfile first and then requested from the
		// network; later pages skip the cache.
		OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/getDownLoadCloudRecord.do")
        .params("page", page + "")
        .params("userName", LoginInformation.getInstance().getUser().getUserName())
		.params("companyId",Setting.getMyAppSpWithCompany())
		.params("isMine", "1")
        .tag(this)
        .cacheKey("recentlyfile")
        .cacheMode(page == 1 ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
        .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
			@Override
			public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
				List<UinCloudStorage> list=response.body().list;
				// Page 1 replaces the list; any later page is appended after the items already
				// shown.
				if(page==1){
					mMultipleFloderList.clear();
				}
				for (int i = 0; i < list.size(); i++) {
					if(list.get(i).getFloderOrFile().equals("0")){
					 mMultipleFloderList.add(new MultipleFloderItem(1,list.get(i)));
					}else{
					 mMultipleFloderList.add(new MultipleFloderItem(2,list.get(i)));
					}
				}
				mAdapter.notifyDataSetChanged();
				mAdapter.loadMoreComplete();
                // For example, a page of 10 records lets the next load-more fetch page 2, while a
                // page of 7 ends paging.
                mCurrentCounter=list.size();
			}
			@Override
            public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                // The cached page arrives before the network one; the flag lets only the first
                // cache result reach onSuccess in this fragment's lifetime.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }
			@Override
			public void onFinish() {
				super.onFinish();
				// Clears footers and stops the refresh spinner whatever the outcome of the
				// request.
				mAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onRefresh() {
		page=1;
		// Posted to lv so the request starts from the view's message queue, not inside the refresh
		// callback.
		lv.post(new Runnable() {
			@Override
			public void run() {
				initPresenter();
			}
		});
	}
	@Override
	public void onLoadMoreRequested() {
		// Refresh is disabled so it cannot reset page in the middle of this step; it is enabled
		// again once the step has ended paging or scheduled the next request.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
					try {
						if (mCurrentCounter < 10) {
							mAdapter.loadMoreEnd(true);
						} else {
							page++;
							// The next page is requested delayMillis (200 ms) later through a
							// Handler on the current thread.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									initPresenter();
								}
							}, delayMillis);
						}
					} catch (Exception e) {
						// Any exception while deciding marks the load-more as failed in the
						// adapter.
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
	 * Called by OkUpload when all of its upload tasks have ended; shows a toast saying so.
	 */
	@Override
	public void onAllTaskEnd() {
		showToast("所有上传任务已结束");
	}
}
