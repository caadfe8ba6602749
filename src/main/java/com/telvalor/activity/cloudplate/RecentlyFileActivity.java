/*
 * Shows a paged, pull-to-refresh list of cloud storage entries and, in a header above it, the
 * current upload tasks. The title passed in the intent picks the endpoint in initPresenter, so
 * initView must run first. Each response is turned into folder (type 1) or file (type 2) items in
 * mMultipleFloderList, the list mAdapter draws. The fields page, mCurrentCounter and isInitCache
 * are shared between the refresh, load-more and callback code and decide whether a reply replaces
 * the list, is appended or is ignored. The upload listener registered in initView is removed in
 * onDestroy.
 */
package com.telvalor.activity.cloudplate;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.telvalor.base.BaseEventBusActivity;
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
 * Acts as the swipe-refresh listener, the adapter's load-more listener and the OkUpload
 * all-tasks-ended listener.
 */
public class RecentlyFileActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, XExecutor.OnAllTaskEndListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Renders mMultipleFloderList, so a change to that list only shows after a notify call on this
     * adapter.
     */
    private MultipleFloderQuickAdapter mAdapter;
    /**
     * Built in initView and never replaced; onSuccess clears it for page 1 and appends to it for
     * later pages.
     */
    private List<MultipleFloderItem> mMultipleFloderList;
    private String title;
    /**
     * Second RecyclerView inside the header view; it lists upload tasks through uploadadapter.
     */
    private RecyclerView headRl;
    /**
     * Shared upload manager from OkUpload.getInstance(), so its tasks and listeners outlive this
     * screen.
     */
    private OkUpload okUpload;
    private UploadAdapter uploadadapter;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        // Used again in initPresenter to choose the endpoint and to build the cache key.
        title = getIntent().getStringExtra("title");
        setToolbarTitle(title);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mMultipleFloderList = new ArrayList<>();
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divide_line));
        mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
        // Binding to lv lets the adapter call onLoadMoreRequested when the list scrolls to its
        // end.
        mAdapter.setOnLoadMoreListener(this, lv);
        lv.setAdapter(mAdapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // item type 2 is a file; open it locally if already downloaded
                if(mAdapter.getItem(position).getItemType()==2) {
                    // Only the file name of the server path is kept, so the local copy is looked
                    // up directly under MyURL.SDPATH.
                    String string = MediaFile.getFileName(mAdapter.getItem(position).getData().getFilePath());
                    File file1 = new File(MyURL.SDPATH+string);
                    if(file1.exists()){
                        FileUtil.openFile(file1, RecentlyFileActivity.this);
                    }else{
                        // No local copy was found, so the server path and item id go to
                        // DownloadTask.
                        DownloadTask downloadTask = new DownloadTask(RecentlyFileActivity.this, mAdapter.getItem(position).getData().getFilePath(), mAdapter.getItem(position).getData().getId());
                        downloadTask.execute();

                    }
                }
            }
        });

        // The parent is passed only for layout params, with attachToRoot false, because
        // mAdapter.setHeaderView attaches the view later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_list_recycle,
                (ViewGroup) lv.getParent(), false);
         headRl = (RecyclerView) view.findViewById(R.id.recyclerView);
        headRl.setLayoutManager(new LinearLayoutManager(this));
        headRl.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divide_line));

        // startAll starts the tasks OkUpload already holds, and the pool's core size is then set
        // to 3.
        okUpload = OkUpload.getInstance();
        okUpload.startAll();
        okUpload.getThreadPool().setCorePoolSize(3);
        // This screen is told when every upload ends; onDestroy removes it again, because the
        // singleton would otherwise keep a reference to a closed activity.
        okUpload.addOnAllTaskEndListener(this);

            uploadadapter = new UploadAdapter(this);
        uploadadapter.updateData(2);
        headRl.setAdapter(uploadadapter);

        // The header is attached last, once its inner list has its layout manager, divider and
        // adapter.
        mAdapter.setHeaderView(view);
    }

    @Override
    public void initPresenter() {
        // The two known titles pick the recent-downloads or my-created endpoint.
        String url = "";
        if (title.equals("最近文件")) {
            url = MyURL.kBaseURL + "cloud/getDownLoadCloudRecord.do";
        } else if (title.equals("我的文件")) {
            url = MyURL.kBaseURL + "cloud/getMyCreateCloudStorageList.do";
        }
        // tag(this) ties the request to this activity, and the title in cacheKey gives each list
        // its own cache. With FIRST_CACHE_THEN_REQUEST, a cached reply is delivered first and the
        // network reply follows.
        OkGo.<LzyResponse<UinCloudStorage>>post(url)
                .params("page", "" + page)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("isMine", "1")
                .tag(this)
                .cacheKey("recentlyfile" + title)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        List<UinCloudStorage> list = response.body().list;
                        // Page 1, whether from the first load or a refresh, replaces the list;
                        // higher pages append to it.
                        if (page == 1) {
                            mMultipleFloderList.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // A flag of "0" marks a folder (item type 1); any other value becomes
                            // a file item (type 2), which the click handler can open or download.
                            if (list.get(i).getFloderOrFile().equals("0")) {
                                mMultipleFloderList.add(new MultipleFloderItem(
                                        1, list.get(i)));
                            } else {
                                mMultipleFloderList.add(new MultipleFloderItem(
                                        2, list.get(i)));
                            }

                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                        // The size of this page, not the list's total, is what onLoadMoreRequested
                        // compares with 10 to decide whether more pages exist.
                        mCurrentCounter = list.size();
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // The cached reply is rendered only once per activity instance. Later
                        // cache hits, such as on a refresh, are ignored so they can't overwrite or
                        // duplicate what the network reply puts in the list.
                        if (!isInitCache){
                            onSuccess(response);
                            isInitCache =true;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after a success or a failure, so the refresh spinner
                        // always stops here.
                        mAdapter.removeAllFooterView();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes onSuccess clear the list; posting to lv runs the request after the
        // current gesture has been handled.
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
        // Pull-to-refresh is off only while this runnable decides. It is turned back on at its
        // end, before the delayed request runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page means the end was reached. If 7 items came back, loading
                    // stops; if 10 came back, page goes from 1 to 2 and the next request starts
                    // 200 ms later.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        // page advances when the request is scheduled, so a refresh before it
                        // starts resets page back to 1.
                        page++;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initPresenter();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception while scheduling marks the load-more footer as failed, so the
                    // user can retry.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * The 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Item count of the last page received; it starts at 0.
     */
    private int mCurrentCounter;
    /**
     * Delay before a load-more request is sent.
     */
    private long delayMillis = 200;
    /**
     * Set after the first cached reply has been shown, so onCacheSuccess renders cache only once.
     */
    private boolean isInitCache = false;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared OkUpload and lets the upload adapter release its own
        // registrations.
        okUpload.removeOnAllTaskEndListener(this);
        uploadadapter.unRegister();
    }

    /** 监听所有任务结束 */
    @Override
    public void onAllTaskEnd() {
        showToast("所有上传任务已结束");
    }
}
