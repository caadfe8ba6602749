/*
 * Lists cloud-storage folders and files for the logged-in user, taken from one of two endpoints
 * chosen by the fragment's title. Results come in pages through OkGo and are stored as
 * MultipleFloderItem entries. Type 1 marks folders and type 2 marks files. Page 1 is served from
 * cache first and then from the network, while later pages skip the cache. Tapping a file opens
 * its local copy under MyURL.SDPATH, or downloads it if there is none. A header above the list
 * shows upload tasks from the shared OkUpload instance, whose listener is registered in initView
 * and removed in onDestroy.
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
import com.telvalor.base.BaseUinFragment;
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

public class RecentlyFileFragment extends BaseUinFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, XExecutor.OnAllTaskEndListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private RecyclerView headRl;
    private String title;
    /**
     * Page number sent to the server. It is reset to 1 on refresh and incremented only by
     * onLoadMoreRequested; at 1 the list is cleared and the cache is used.
     */
    private int page = 1;
    private List<MultipleFloderItem> mMultipleFloderList;
    private MultipleFloderQuickAdapter mAdapter;
    /**
     * Makes sure cached data is shown only once per fragment instance, so a later page-1 refresh
     * waits for the network response instead.
     */
    private boolean isInitCache = false;
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before a load-more request is sent.
     */
    private long delayMillis = 200;
    private OkUpload okUpload;
    private UploadAdapter uploadadapter;
    private String parentId;


    public static RecentlyFileFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        RecentlyFileFragment fm = new RecentlyFileFragment();
        fm.setArguments(args);
        return fm;
    }


    @Override
    public void initView() {
        title = getArguments().getString("title");
        swipeLayout.setOnRefreshListener(this);
        //设置颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mMultipleFloderList = new ArrayList<>();
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divide_line));
        mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item type 2 is a file, 1 is a folder
                if (mAdapter.getItem(position).getItemType() == 2) {
                    // A file counts as already downloaded if a file with the same name as its
                    // remote path exists under MyURL.SDPATH; otherwise DownloadTask is given the
                    // remote path and the record id.
                    String fileName = MediaFile.getFileName(mAdapter.getItem(position).getData().getFilePath());
                    File file = new File(MyURL.SDPATH + fileName);
                    if (file.exists()) {
                        FileUtil.openFile(file, getActivity());
                    } else {
                        new  DownloadTask(getActivity(),mAdapter.getItem(position).getData().getFilePath(),mAdapter.getItem(position).getData().getId()).execute();
                    }
                }

            }
        });
        // The parent is passed only for layout params (attachToRoot is false), because the view is
        // added to the adapter as a header below, so the upload list scrolls with the entries.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.base_list_recycle,
                (ViewGroup)lv.getParent(),false);
        headRl = (RecyclerView) view1.findViewById(R.id.recyclerView);
        TextView title = (TextView) view1.findViewById(R.id.rv_title);
        title.setText("正在上传的任务");
        title.setVisibility(View.VISIBLE);
        headRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        headRl.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divide_line));
        List<UinCloudStorage> list=new ArrayList<>();
        okUpload = OkUpload.getInstance();
        // Sets the core thread count of the shared OkUpload pool to 1 for every caller of the
        // singleton, not just this screen.
        okUpload.getThreadPool().setCorePoolSize(1);
        uploadadapter = new UploadAdapter(getActivity());
        uploadadapter.updateData(2);
        okUpload.addOnAllTaskEndListener(this);
        headRl.setAdapter(uploadadapter);
        mAdapter.setHeaderView(view1);
    }

    @Override
    public void initPresenter() {
        // The endpoint depends on the title; for any other title url stays empty.
        String url="";
        if(title.equals("最近文件")) {
            url= MyURL.kBaseURL + "cloud/getDownLoadCloudRecord.do";
        }else if(title.equals("我的文件")){
            url= MyURL.kBaseURL + "cloud/getMyCreateCloudStorageList.do";
        }
        OkGo.<LzyResponse<UinCloudStorage>>post(url)
                .params("page", page + "")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("floderOrFile","1")
                .tag(this)
                .cacheKey("recentlyfile"+title)
                .cacheMode(page == 1 ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        List<UinCloudStorage> list = response.body().list;
                        // Page 1 replaces the list and later pages are appended. A network page-1
                        // response after a cached one clears the cached entries first, so nothing
                        // is duplicated.
                        if (page == 1)
                            mMultipleFloderList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // A floderOrFile value of "0" becomes a folder item (type 1); every
                            // other value becomes a file item (type 2), which is the only type
                            // that reacts to taps.
                            if (list.get(i).getFloderOrFile().equals("0")) {
                                mMultipleFloderList.add(new MultipleFloderItem(1, list.get(i)));
                            } else {
                                mMultipleFloderList.add(new MultipleFloderItem(2, list.get(i)));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // The size of this page is what onLoadMoreRequested checks against 10 to
                        // decide whether more pages exist.
                        mCurrentCounter = list.size();
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        super.onCacheSuccess(response);
                        // The cached page is handed to onSuccess only the first time, and the
                        // network response that follows then clears and refills the list.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs at the end of each request, so footers, the load-more state and the
                        // refresh spinner are always reset, whatever the result.
                        super.onFinish();
                        mAdapter.removeAllFooterView();
                        mAdapter.loadMoreComplete();
                        swipeLayout.setRefreshing(false);

                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 switches initPresenter to cache-then-request mode and makes
        // onSuccess clear the old entries.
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
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                    try {
                        // For example, a first page of 10 items sets page to 2 and fetches again
                        // after 200 ms, while a page of 7 items ends load-more for good.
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
                    swipeLayout.setEnabled(true);
                }
            });
        }

    @Override
    public void onDestroy() {
        // The listener is removed because the OkUpload instance outlives this fragment and would
        // otherwise keep calling onAllTaskEnd on it.
        super.onDestroy();
        //将监听移除，同时注销适配器
        okUpload.removeOnAllTaskEndListener(this);
        uploadadapter.unRegister();
    }

    @Override
    public void onAllTaskEnd() {
        showToast("所有上传任务已结束");
    }

}
