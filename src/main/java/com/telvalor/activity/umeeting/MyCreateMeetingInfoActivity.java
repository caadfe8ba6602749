/*
 * Shows a paged, searchable list of the logged-in user's meetings. When a row's icon or middle
 * area is tapped, it returns that meeting's name and id to the caller and closes. initView builds
 * the list, adapter and listeners, and it must run before initPresenter, because fetching reads
 * the search box and fills the adapter. Editing the search text or refreshing resets page to 1 and
 * refetches, while reaching the end of the list asks for the next page. The fields page and
 * mCurrentCounter carry paging state between the network callback and the load-more handler.
 */
package com.telvalor.activity.umeeting;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.UmeetingListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class MyCreateMeetingInfoActivity extends BaseAppCompatActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Next page number to request. It is reset to 1 for new searches and refreshes, and it
     * advances only after a network reply (not a cached one) has been applied.
     */
    private int page = 1;
    /**
     * Set by the first cached response, so every later cached response is ignored for the rest of
     * this activity's life.
     */
    private boolean isInitCache = false;
    @BindView(R.id.lv)
    RecyclerView lv;
    private UmeetingListAdapter adapter;
    /**
     * Item count of the last applied reply; onLoadMoreRequested compares it with 10 to decide
     * whether more pages remain.
     */
    private int mCurrentCounter = 0;
    private List<UinMeetingsEntity> mlists;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择会议");
        searchLayout.setVisibility(View.VISIBLE);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        mlists = new ArrayList<>();
        adapter = new UmeetingListAdapter(mlists);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(MyCreateMeetingInfoActivity.this.adapter, view, position);
                // Taps from a logged-out user open the login screen instead of returning a
                // meeting.
                if (!DemoHelper.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                UinMeetingsEntity entity = MyCreateMeetingInfoActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.meetingicon:
                    case R.id.midlayout: {
                        // The result reuses the intent this activity was started with, adds
                        // meetingName and meetingId to it, and returns it with result code 1001
                        // before the screen closes.
                        Intent intent = MyCreateMeetingInfoActivity.this.getIntent();
                        intent.putExtra("meetingName", MyCreateMeetingInfoActivity.this.adapter.getItem(position).getMeetingName());
                        intent.putExtra("meetingId", MyCreateMeetingInfoActivity.this.adapter.getItem(position).getId());
                        MyCreateMeetingInfoActivity.this.setResult(1001, intent);
                        finish();
                    }
                    break;
                }
            }
        });


        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // a new search starts again from the first page
                page = 1;
                // Runs on every edit, so each keystroke sends a request; onSuccess drops stale
                // replies by comparing search text.
                initPresenter();
            }
        });
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    /**
     * 获取本地的或者网络的数据
     */
    private void getDatas() {
        // The cache key holds the user name, page and search text, so each page and search has
        // its own cached entry.
        final int requestPage = page;
        // Page and search text are captured now, so the callback judges the reply against the
        // values it was requested with, even if the user keeps typing.
        final String requestName = query.getText().toString();
        // With FIRST_CACHE_THEN_REQUEST, OkGo first delivers any cached copy through
        // onCacheSuccess and then the network reply through onSuccess.
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + MyURL.kMeetingsByUserAndCompany)
                .params("page", requestPage + "")
                .params("meetingName", query.getText().toString())
                .params("userName",LoginInformation.getInstance().getUser().getUserName())
                .cacheKey(MyURL.kMeetingsByUserAndCompany + LoginInformation.getInstance().getUser().getUserName() + "_" + requestPage + "_" + requestName)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinMeetingsEntity>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        try {
                            // A reply for text that no longer matches the search box is discarded,
                            // so a slow earlier search cannot overwrite newer results.
                            if (!requestName.equals(query.getText().toString())) {
                                return;
                            }
                            // Page 1 replaces the list and stops the refresh spinner, while later
                            // pages are appended. Example: a network reply of 10 items for page 1
                            // sets mCurrentCounter to 10 and page to 2. A page 2 reply of 4 items
                            // is then appended and leaves mCurrentCounter at 4, so the next
                            // load-more ends the list.
                            if (requestPage == 1) {
                                adapter.setNewData(response.body().list);
                                adapter.setEnableLoadMore(true);
                                swipeLayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(response.body().list);
                            }
                            mCurrentCounter = response.body().list.size();
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                            // Cached copies leave page unchanged, so the network reply that
                            // follows is treated as the same page.
                            if (!response.isFromCache()) {
                                page = requestPage + 1;
                            }
                        } catch (Exception e) {
                            // Any exception while applying the reply stops the refresh spinner and
                            // marks the current load-more as failed.
                            swipeLayout.setRefreshing(false);
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached response of this activity is shown; after that,
                        // only network replies reach onSuccess.
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The reload is posted 200 ms later on a Handler tied to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPresenter();
            }
        }, 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs. The posted runnable
        // re-enables it at its end, before the delayed fetch itself runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 items in the last reply is treated as the final page.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initPresenter();
                            }
                        }, 200);
                    }

                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
