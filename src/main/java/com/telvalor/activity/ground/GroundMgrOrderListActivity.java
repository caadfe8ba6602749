/*
 * Shows a pull-to-refresh, paged list of room reservation records, fetched by POST for the user
 * name taken from the launching intent. The first page is requested once the presenter is created.
 * A swipe resets the page counter to 1 and refetches after a short delay, while scrolling to the
 * end fetches the next page. Every response goes through one handler, which replaces the adapter
 * data for page 1, appends it for later pages, and then advances the shared page counter.
 * Load-more stops once a page comes back with fewer than ten records.
 */
package com.telvalor.activity.ground;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.GroundMgrOrderListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.GroundMgrItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ReservationRoom;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述：预定详细
 */
public class GroundMgrOrderListActivity extends BaseEventBusActivity implements ICommentView<GroundMgrItem>,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;

    /**
     * Delay in milliseconds applied before both the refresh fetch and the load-more fetch.
     */
    private long delayMillis = 500;
    private GroundMgrOrderListAdapter mAdapter;
    private IContactPresenter presenter;
    private List<GroundMgrItem> refreshlist;
    private List<ReservationRoom> multiItemEntitys;
    private String[] mTitles = {"日", "周", "月"};
    /**
     * Despite its name, this holds the next page number to request, starting at 1. A refresh
     * resets it to 1, and each handled response increments it.
     */
    private int PAGE_SIZE = 1;
    /**
     * Record count of the most recently received page; load-more uses it to decide whether another
     * page can exist.
     */
    private int mCurrentCounter;
    private String currentTime;
    private String currentMonthTime;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_ground_order_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("预定详细");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android
                        .R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        multiItemEntitys = new ArrayList<ReservationRoom>();
        refreshlist = new ArrayList<>();
        // The adapter starts on this list, but page-1 responses later hand the adapter the
        // response list instead.
        mAdapter = new GroundMgrOrderListAdapter(multiItemEntitys);

        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.openLoadAnimation();
        // Inflating with the RecyclerView's parent gives the empty view layout parameters without
        // attaching it; the adapter shows it while it has no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv
                .getParent(), false);
        mAdapter.setEmptyView(view);
        currentMonthTime = DateUtil.getTodayMONTHOFYEAR();
        currentTime = DateUtil.formateTime(new Date(), "yyyy-MM-dd");
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
        // The first fetch runs here with PAGE_SIZE still 1, so its response fills the list through
        // the replace branch.
        getDatas();
    }

    private void getDatas() {
        // Cancels any earlier request tagged with this activity so that only the newest request
        // delivers a page; the new request is tagged the same way below.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        //条件
        PostRequest<LzyResponse<ReservationRoom>> groundSQ = OkGo.post(MyURL.kRestURL +
                "roomReservationController/findRoomReservationDetail");
        // The extra is read under exactly this key, so the launching intent must use the same
        // spelling.
        groundSQ.params("userName", getIntent().getStringExtra("userNmae"));
        groundSQ.params("page", PAGE_SIZE);
        groundSQ.tag(this);
        groundSQ.execute(new JsonCallback<LzyResponse<ReservationRoom>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ReservationRoom>> response) {
                List<ReservationRoom> list = response.body().list;
                refresh_List(list);
            }

            @Override
            public void onError(Response<LzyResponse<ReservationRoom>> response) {
                super.onError(response);
                // The page counter only advances on success, so after a failure it still points at
                // the failed page. On page 1 only the spinner is stopped; otherwise the adapter
                // shows its load-failed state.
                if (PAGE_SIZE == 1) {
                    swipeLayout.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

        });
    }

    private void refresh_List(List<ReservationRoom> list) {
        try {
            // Example: after a refresh PAGE_SIZE is 1, so the response replaces all rows and
            // load-more is switched back on; when the next response arrives PAGE_SIZE is 2 and its
            // rows are appended.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // If an earlier step throws, for example on a null list, the catch skips this line and
            // the increment, so the same page is requested again next time.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        // Resetting before the delayed fetch makes its response take the replace branch, and makes
        // any load-more run queued meanwhile drop out.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void refreshList(List<GroundMgrItem> refreshlist) {
        // Only stores the items. The adapter is given the emptied reservation list, so the screen
        // shows no rows and the spinner stops.
        this.refreshlist = refreshlist;
        multiItemEntitys.clear();
        mAdapter.setNewData(multiItemEntitys);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more check runs. It is re-enabled as soon as
        // the fetch is scheduled, before any response arrives.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page shorter than ten records is taken as the last one. For example, 7
                    // records means no further request, and loadMoreEnd(true) ends loading with
                    // the end-of-list view hidden.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Load-more must never ask for page 1, because that would replace
                                // the list instead of appending to it; page 1 means a refresh is
                                // pending, so this run is dropped.
                                if (PAGE_SIZE == 1) {
                                    mAdapter.loadMoreComplete();
                                    return;
                                }
                                getDatas();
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
}
