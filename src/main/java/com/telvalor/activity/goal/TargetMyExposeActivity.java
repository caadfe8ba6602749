/*
 * Shows a searchable, paged list from the getMyExposeTargetList endpoint for the logged-in user,
 * and opens a detail screen when a card is tapped. initView builds the list and the adapter and
 * hooks up the search box, and initPresenter then starts the first load through onRefresh. Every
 * load goes through getDatas, which posts the user name, page number and search text. On success
 * it either replaces the list (page 1) or appends to it, then records the batch size and the next
 * page. Pull-to-refresh and each text change restart from page 1. Scrolling to the end calls
 * onLoadMoreRequested, which fetches the next page only if the previous batch had at least 10
 * items.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.GoalAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class TargetMyExposeActivity extends BaseEventBusActivity implements AppBarLayout
        .OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private GoalAdapter goalAdapter;

    /**
     * Starts empty so the adapter has a backing list; after that, each successful response
     * replaces it with that response's batch only.
     */
    private ArrayList<UinTarget> mlist;
    /**
     * Size of the latest batch, not of the whole list; onLoadMoreRequested compares it with 10.
     */
    private int mCurrentCounter = 0;
    /**
     * Number of the next page to request: 1 after a refresh or a text change, and page + 1 after
     * each successful load.
     */
    private int PAGE_SIZE = 1;

    /**
     * The binding class assigns these fields directly, so they must stay non-private.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void initContentView() {
        // Reuses the layout of TargetMyMarketActivity, so both screens bind the same view ids.
        baseSetContentView(R.layout.activity_target_market);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的揭榜");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        mlist = new ArrayList<>();

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();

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
                PAGE_SIZE = 1;
                getDatas();
            }
        });


    }

    @Override
    public void initPresenter() {
        onRefresh();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }


    private void initAdapter() {
        goalAdapter = new GoalAdapter(mlist);
        goalAdapter.openLoadAnimation();
        recyclerView.setAdapter(goalAdapter);
        goalAdapter.setOnLoadMoreListener(this, recyclerView);
        // Inflated with the list's parent to get layout parameters but not attached, because the
        // adapter shows it itself when there is no data.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        goalAdapter.setEmptyView(empty);
        // Only child clicks on the card view open details; the detail screen receives the id of
        // the item at the clicked position as targetId.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.cardView) {
                    Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                    intent.putExtra("targetId", goalAdapter.getItem(position).getId());
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
    }

    @Override
    public void onRefresh() {

        // The page is reset when the delayed fetch runs, so the response replaces the list rather
        // than being appended, even if a reply arrives meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, 200);
    }

    private void getDatas() {
        // The page is captured now so the response is applied as replace or append according to
        // the page it asked for, even if PAGE_SIZE changes while the request is in flight.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<UinTarget>>post(MyURL.kBaseURL + "target/getMyExposeTargetList.do")
                .params("createName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .params("name", query.getText().toString()).execute(new JsonCallback<LzyResponse<UinTarget>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinTarget>> response) {
                try {
                    mlist = (ArrayList<UinTarget>) response.body().list;
                    swipeLayout.setRefreshing(false);
                    // setEnableLoadMore(true) turns loading more back on after an earlier search
                    // or short batch ended it with loadMoreEnd.
                    if (page == 1) {
                        goalAdapter.setNewData(mlist);
                        goalAdapter.setEnableLoadMore(true);
                    } else {
                        // Clears the footer's loading state before the next batch is appended.
                        goalAdapter.loadMoreComplete();
                        goalAdapter.addData(mlist);
                    }
                    // Example: page 1 returns 10 items, so the counter is 10 and PAGE_SIZE becomes
                    // 2. Page 2 returns 4, so the counter is 4, PAGE_SIZE becomes 3, and the next
                    // load-more request ends paging.
                    mCurrentCounter = mlist.size();
                    PAGE_SIZE = page + 1;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {

                }

            }

        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-to-refresh is off only while the check below runs. It is turned back on at the end
        // of the posted runnable, before any delayed fetch completes.
        swipeLayout.setEnabled(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A batch under 10 items is treated as the last page; loadMoreEnd(true) stops
                    // further requests and passes true to hide the end footer.
                    if (mCurrentCounter < 10) {
                        goalAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // PAGE_SIZE already points at the next page after the last load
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


}
