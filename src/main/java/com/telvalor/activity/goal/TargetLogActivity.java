/*
 * Shows a paged, pull-to-refresh list of MonitorLog entries for the intent's targetId, fetched
 * from monitorLog/getMonitorLog with type "0" and the page in the current parameter. Each fetch
 * first cancels requests tagged with this activity. A non-empty page goes to refreshListUi, which
 * replaces the rows while the swipe spinner shows and appends otherwise, then records the page
 * size and advances PAGE_SIZE. An empty or missing page stops the spinner and ends paging.
 */
package com.telvalor.activity.goal;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.TargetLogAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MonitorLog;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

public class TargetLogActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    private TargetLogAdapter adapter;
    /**
     * Size of the last non-empty page, 0 by default; load-more goes on only while it is at least
     * 10.
     */
    private int mCurrentCounter;
    private List<MonitorLog> data = new ArrayList<>();
    /**
     * Next value for the current parameter: 0 for the first load from initPresenter, set to 1 by
     * onRefresh, and raised by one after each non-empty page.
     */
    private int PAGE_SIZE = 0;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_target_log);
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.target_log));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new TargetLogAdapter(data);
        lv.setAdapter(adapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);

            }
        });

        adapter.setOnLoadMoreListener(this, lv);


    }

    private void getDatas() {
        // Cancels earlier requests tagged with this activity, so a pending one does not also apply
        // its page.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<MonitorLog>>post(MyURL.kRestURL + "monitorLog/getMonitorLog")
                .params("targetId", getIntent().getStringExtra("targetId"))
                .params("type", "0")
                .params("current", PAGE_SIZE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MonitorLog>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MonitorLog>> response) {
                        List<MonitorLog> mlist = response.body().list;
                        if (mlist != null && !mlist.isEmpty()) {
                            refreshListUi(mlist);
                        } else {
                            swipeLayout.setRefreshing(false);
                            adapter.loadMoreEnd(true);
                        }
                    }
                });
    }

    public void refreshListUi(List<MonitorLog> mlist) {
        try {
            // The spinner state decides between replacing and appending, so the first load from
            // initPresenter, made without a pull, is appended to the initially empty list.
            if (swipeLayout.isRefreshing()) {
                adapter.setNewData(mlist);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(mlist);
            }
            mCurrentCounter = mlist.size();
            // Example: onRefresh sets 1, and a page of 10 rows sets mCurrentCounter to 10 and
            // PAGE_SIZE to 2, so the next load-more asks for current 2.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenter() {
        getDatas();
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
                    // A last page under 10 rows ends paging; otherwise the next page is fetched
                    // after delayMillis.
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
                // Re-enabled once the decision is made, before the delayed fetch has returned.
                swipeLayout.setEnabled(true);
            }
        });
    }


}
