/*
 * Shows a paged, pull-to-refresh list of UinTargetPerson rows from target/getExposeTargetList.do
 * for the intent's targetId, filtered by the query field's text. PAGE_SIZE holds the next page to
 * request and mCurrentCounter the row count of the last page. getDatas reads the first and sets
 * both after each success. onRefresh resets the page to 1, and onLoadMoreRequested fetches again
 * only while the last page held at least 10 rows. Each fetch takes a new requestSerial, and a
 * response whose serial is no longer the latest is dropped.
 */
package com.telvalor.activity.goal;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.TargetExposeBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinTargetPerson;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class TargetExposeListActivity extends BaseEventBusActivity implements
        Toolbar.OnMenuItemClickListener, AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Latest page received; it starts as the empty list handed to the adapter, and each success
     * replaces it with the response list.
     */
    private ArrayList<UinTargetPerson> mlist;
    private TargetExposeBySortAdapter goalAdapter;
    /**
     * Row count of the last successfully loaded page, 0 until the first response;
     * onLoadMoreRequested compares it with 10.
     */
    private int mCurrentCounter = 0;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Despite its name, the number of the next page to request, starting at 1 and raised by one
     * after each successful load.
     */
    private int PAGE_SIZE = 1;
    /**
     * Number of the latest list request; responses to older requests are ignored.
     */
    private int requestSerial = 0;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_target_market);
    }

    @Override
    public void initView() {
        setToolbarTitle("悬赏名单");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created before initAdapter, which hands this list to the adapter.
        mlist = new ArrayList<>();

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();
    }

    @Override
    public void initPresenter() {
        onRefresh();
    }

    private void initAdapter() {
        goalAdapter = new TargetExposeBySortAdapter(mlist);
        goalAdapter.openLoadAnimation();
        recyclerView.setAdapter(goalAdapter);
        goalAdapter.setOnLoadMoreListener(this, recyclerView);

        // Inflated against the RecyclerView's parent only for layout params, without attaching;
        // the adapter shows it while it has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        goalAdapter.setEmptyView(emptyView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                if (view.getId() == R.id.rightBtn) {
                    // Sends the tapped row's id as an int and the logged-in user's name; only a
                    // success triggers the reload below.
                    OkGo.<LzyResponse<UinTargetPerson>>post(MyURL.kBaseURL + "target/changeExposeToDuty.do")
                            .params("id", goalAdapter.getItem(position).getId().intValue())
                            .params("userName", LoginInformation.getInstance().getUser().getUserName())
                            .execute(new DialogCallback<LzyResponse<UinTargetPerson>>(getContext()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinTargetPerson>> response) {
                                    // Requests the list again from its first page, so the row shows its new state.
                                    PAGE_SIZE = 1;
                                    getDatas();
                                }
                            });
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildLongClick(baseQuickAdapter, view, i);
            }
        });


    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        // Raising the serial here drops any response still in flight, even one that arrives during
        // the 200 ms wait before the new fetch.
        requestSerial++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 200);
    }

    private void getDatas() {
        // Example: two quick calls get serials 3 and 4; if the reply to 3 arrives after 4 was
        // issued, both callbacks ignore it.
        final int serial = ++requestSerial;
        OkGo.<LzyResponse<UinTargetPerson>>post(MyURL.kBaseURL + "target/getExposeTargetList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", PAGE_SIZE)
                .params("targetId", getIntent().getStringExtra("targetId"))
                .params("name", query.getText().toString())
                .execute(new JsonCallback<LzyResponse<UinTargetPerson>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinTargetPerson>> response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        mlist = (ArrayList<UinTargetPerson>) response.body().list;
                        swipeLayout.setRefreshing(false);
                        // Page 1 replaces the adapter data and turns load-more back on, since an
                        // earlier loadMoreEnd may have switched it off; later pages close the
                        // loading footer and append.
                        if (PAGE_SIZE == 1) {
                            goalAdapter.setNewData(mlist);
                            goalAdapter.setEnableLoadMore(true);
                        } else {
                            goalAdapter.loadMoreComplete();
                            goalAdapter.addData(mlist);
                        }
                        mCurrentCounter = mlist.size();
                        // Advanced after either branch. Example: a refresh requests page 1 and
                        // success sets 2; the next load-more requests page 2 and leaves 3.
                        PAGE_SIZE++;
                        Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinTargetPerson>> response) {
                        super.onError(response);
                        if (serial != requestSerial) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        // PAGE_SIZE is not advanced on failure, so a retry asks for the same page;
                        // only a load-more failure, page above 1, is shown on the footer.
                        if (PAGE_SIZE > 1) {
                            goalAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while the load-more decision runs and re-enabled at the end
        // of the posted runnable, before the delayed fetch returns.
        swipeLayout.setEnabled(false);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // A page shorter than 10 rows is taken as the last one. Example: 7 rows ends
                    // paging, while 10 rows schedules a fetch of the next page 200 ms later.
                    if (mCurrentCounter < 10) {
                        goalAdapter.loadMoreEnd(true);
                    } else {
                        // the page number was already advanced after the last successful load
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    goalAdapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        return false;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }
}
