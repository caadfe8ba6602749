/*
 * Shows a paged list of milestone details (UinTargetDetail) for one target and lets the user open
 * or add milestones. initPresenter reads the target id from the "id" extra and requests page 1.
 * The presenter answers through refreshList, which replaces or appends the adapter data and then
 * advances PAGE_SIZE. PAGE_SIZE is the page number sent with each request, and mCurrentCounter,
 * the size of the last page, decides in onLoadMoreRequested whether another page is fetched.
 * Pull-to-refresh and the goal broadcast both reset PAGE_SIZE to 1 before reloading.
 */
package com.telvalor.activity.goal;

import android.content.Context;
import android.content.Intent;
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
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.GoalLandListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTargetDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 里程碑列表
 */
public class GoalLandListActivity extends BaseAppCompatActivity implements ICommentView<UinTargetDetail>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private GoalLandListAdapter adapter;
    private List<UinTargetDetail> beans;
    /**
     * Page number for the next request, not a row count: reset to 1 for reloads and incremented by
     * refreshList after each response.
     */
    private int PAGE_SIZE = 1;
    IGoalCompletePresenter presenter;
    /**
     * Delay in milliseconds before refresh and load-more requests are sent.
     */
    private int delayMillis = 1000;
    /**
     * Row count of the most recently received page; below 10 means the whole list has been loaded.
     */
    private int mCurrentCounter;
    private String targetId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_goal_summed_up_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("里程碑列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        // Any "com.telvalor.goal_action" broadcast reloads the list from page 1, in handleReceiver.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LandMarksActivity with only the target id and no "entity" extra, unlike a
                // row tap. targetId is read at click time, so it holds the value set in
                // initPresenter.
                Intent intent = new Intent(GoalLandListActivity.this, LandMarksActivity.class);
                intent.putExtra("targetId", targetId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // The target id arrives as "id" but is passed on to LandMarksActivity as "targetId".
        targetId = getIntent().getStringExtra("id");
        presenter = new GoalCompletePresenterImpl();
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // This activity is passed as the view, so the result comes back through refreshList.
        presenter.getTargetDetailList(PAGE_SIZE, targetId, this);
    }

    @Override
    public void onRefresh() {
        // Waits delayMillis (1000 ms) and then reloads from page 1; the spinner is stopped in
        // refreshList once page 1 arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs so the two cannot start
        // together. It is re-enabled at the end of the posted runnable, before any delayed request
        // returns.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page counts as full at 10 rows. For example, page 1 returns 10 rows, so
                    // after 1 s page 2 is requested, since PAGE_SIZE is already 2. If page 2
                    // returns 4 rows, the next load-more ends the list.
                    if (mCurrentCounter < 10) {
                        // loadMoreEnd(true) ends load-more without showing the end footer.
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // PAGE_SIZE is not changed here because refreshList has already
                                // advanced it to the next page.
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });

    }

    private void initAdapter() {
        adapter = new GoalLandListAdapter(beans, this);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        // Inflated against the RecyclerView's parent without attaching, so its layout params fit
        // that parent; the adapter shows it when there is no data.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Makes this activity receive onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the activity's adapter to the superclass, not the listener's own
                // parameter.
                super.onItemChildClick(GoalLandListActivity.this.adapter, view, position);
                int id = view.getId();
                if (id == R.id.rightLayout) {
                    Intent intent = new Intent(getContext(), LandMarksActivity.class);
                    intent.putExtra("targetId", targetId);
                    // Opens LandMarksActivity for the tapped row and passes the row item as the
                    // serialized "entity" extra.
                    intent.putExtra("entity", (Serializable) GoalLandListActivity.this.adapter.getItem(position));
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refreshList(List<UinTargetDetail> beans) {
        this.beans = beans;
        try {
            // PAGE_SIZE still holds the page just received. A value of 1 means a fresh load, so
            // the data is replaced, the spinner stops and load-more is re-enabled. Any other page
            // is appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }
            // Saved for onLoadMoreRequested; after this, PAGE_SIZE moves on to the next page
            // number.
            mCurrentCounter = beans.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
}
