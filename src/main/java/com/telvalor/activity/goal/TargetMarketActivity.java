/*
 * Shows a paged, searchable, pull-to-refresh list of UinTarget entries from
 * target/getResumeTargetList.do. Each request sends the logged-in user's name as createName, isEnd
 * and isMine as '0', and the query text as name. PAGE_SIZE holds the next page; getDatas captures
 * it, replaces the rows for page 1 or appends later pages, then sets PAGE_SIZE to the captured
 * page plus one. Each search edit cancels this activity's tagged requests and refetches page 1, a
 * pull refreshes after 200 ms, and load-more goes on while the last page held at least 10 rows.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.telvalor.adapter.GoalAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;

import java.util.ArrayList;

public class TargetMarketActivity extends BaseEventBusActivity implements
        Toolbar.OnMenuItemClickListener, AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last page received; the adapter starts with this empty list, and each success replaces the
     * field with the response list.
     */
    private ArrayList<UinTarget> mlist;
    private GoalAdapter goalAdapter;
    /**
     * Row count of the last loaded page, compared with 10 before each load-more.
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
     * Despite its name, the next page number to request; 1 means the list starts over.
     */
    private int PAGE_SIZE = 1;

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
        setToolbarTitle("悬赏榜");

        // Routes toolbar menu clicks to onMenuItemClick, which handles action_my_expose and
        // action_my_target.
        getToolbar().setOnMenuItemClickListener(this);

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // a new search starts again from the first page
                PAGE_SIZE = 1;
                // Fetches at once on every edit, with no delay. Earlier requests are cancelled
                // first, so only the latest text's response is applied.
                OkGo.getInstance().cancelTag(TargetMarketActivity.this);
                getDatas();
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first load uses the same delayed path as a pull, so it requests page 1.
        onRefresh();
    }

    private void initAdapter() {
        goalAdapter = new GoalAdapter(mlist);
        goalAdapter.openLoadAnimation();
        recyclerView.setAdapter(goalAdapter);
        goalAdapter.setOnLoadMoreListener(this, recyclerView);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        goalAdapter.setEmptyView(emptyView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                if (view.getId() == R.id.cardView) {
                    Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                    // Passes the tapped row's id as the targetId extra.
                    intent.putExtra("targetId", goalAdapter.getItem(i).getId());
                    getContext().startActivity(intent);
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
        // Reset when the delayed fetch runs, so the response replaces the data even if a reply
        // arrives meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, 200);
    }

    private void getDatas() {
        // Captured so the response is handled against the page it asked for, even if a search or
        // refresh changes PAGE_SIZE before it returns.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<UinTarget>>post(MyURL.kBaseURL + "target/getResumeTargetList.do")
                .tag(TargetMarketActivity.this)
                .params("createName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .params("isEnd", '0')
                .params("isMine", '0')
                .params("name", query.getText().toString())
                .execute(new JsonCallback<LzyResponse<UinTarget>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinTarget>> response) {
                        try {
                            mlist = (ArrayList<UinTarget>) response.body().list;
                            swipeLayout.setRefreshing(false);
                            // Page 1 replaces the rows and turns load-more back on after a
                            // possible earlier loadMoreEnd; other pages close the footer and
                            // append.
                            if (page == 1) {
                                goalAdapter.setNewData(mlist);
                                goalAdapter.setEnableLoadMore(true);
                            } else {
                                goalAdapter.loadMoreComplete();
                                goalAdapter.addData(mlist);
                            }
                            mCurrentCounter = mlist.size();
                            // Derived from the requested page, not incremented in place. Example:
                            // a reply for page 3 sets 4 whatever PAGE_SIZE held meanwhile.
                            PAGE_SIZE = page + 1;
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while the load-more decision runs; it is re-enabled at the end of
        // the posted runnable.
        swipeLayout.setEnabled(false);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // Example: a last page of 6 rows ends paging, while 10 rows schedule a fetch
                    // of PAGE_SIZE after 200 ms.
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
        // action_my_expose opens TargetMyExposeActivity and action_my_target opens
        // TargetMyMarketActivity; any other item is left unhandled by returning false.
        switch (item.getItemId()) {
            case R.id.action_my_expose:
                startActivity(new Intent(getContext(), TargetMyExposeActivity.class));
                return true;
            case R.id.action_my_target:
                startActivity(new Intent(getContext(), TargetMyMarketActivity.class));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be displayed.
        getMenuInflater().inflate(R.menu.menu_target_market, menu);
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }
}
