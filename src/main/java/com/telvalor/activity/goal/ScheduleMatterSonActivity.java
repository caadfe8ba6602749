/*
 * Lists the child matters of one parent, paged through an IMatterPresenter, and opens
 * MatterDetailActivity for a tapped row. initPresenter takes the parent id from the launching
 * intent and requests page 1. refreshList receives each reply, replacing the rows on page 1,
 * appending them on later pages and advancing the page counter. A pull-to-refresh, or an
 * EXAMINE_ACTION or MATTER_ACTION broadcast, reloads from page 1 after one second. Load-more asks
 * for the next page only while the last reply held at least 10 rows.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.MatterDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.UinMatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：子事项列表
 */

public class ScheduleMatterSonActivity extends BaseAppCompatActivity implements ICommentView<UinMatter>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the page number to request next, not a row count. It starts at 1 and rises by one per
     * reply, so after pages 1 and 2 it is 3.
     */
    private int PAGE_SIZE = 1;

    private MatterDListAdapter adapter;

    /**
     * Delay in milliseconds before each refresh, broadcast reload and next-page request.
     */
    private int delayMillis = 1000;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView rvList;

    private List<UinMatter> beans;

    private View notLoadingView;

    /**
     * Number of rows in the last reply, checked against 10 in onLoadMoreRequested.
     */
    private int mCurrentCounter;
    IMatterPresenter presenter;
    /**
     * The parent id is used both to fetch the children and as parentId when a new child matter is
     * created.
     */
    private String targetId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_matterson);
    }

    @Override
    public void initView() {
        setToolbarTitle("子事项列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        // This matter list also reloads on EXAMINE_ACTION, the same broadcast the approval list
        // listens for, and on MATTER_ACTION, which a saved (sub-)matter sends.
        registerReceiver(new String[]{BroadCastContact.EXAMINE_ACTION, BroadCastContact.MATTER_ACTION});
        fabButtonGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        targetId = getIntent().getStringExtra("id");
        presenter = new MatterPresenterImpl();
        // Set to 1 so the first reply replaces the empty list instead of appending to it.
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        presenter.getMatterSonList(PAGE_SIZE, targetId, this);
    }

    @Override
    public void onRefresh() {
        // Resetting the page as the delayed request starts makes its response replace the list
        // instead of appending to it.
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
        // Refresh is blocked until the next page is answered or paging ends so the page number
        // cannot jump back to 1 mid-append.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last reply of 4 rows leaves mCurrentCounter at 4 and ends paging;
                    // a reply of 10 rows makes the next page load one second later.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                        // The finished case re-enables refresh here, because no further request is
                        // pending.
                        swipeLayout.setEnabled(true);
                    } else {
                        //继续加载更多数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    //获取更多数据失败
                    adapter.loadMoreFail();
                    // A failure also re-enables refresh so the user can still pull to reload from
                    // page 1.
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    private void initAdapter() {
        // This adapter also takes the activity's context along with the shared row list.
        adapter = new MatterDListAdapter(beans,getContext());
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), MatterDetailActivity.class);
                // Uses the activity's adapter field because the listener's parameter hides that
                // name; the row id is sent as "id".
                intent.putExtra("id", ScheduleMatterSonActivity.this.adapter.getItem(i).getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Re-enables pull-to-refresh after the base class's handling, so it comes back after
        // onLoadMoreRequested left it off for a pending page.
        swipeLayout.setEnabled(true);
    }

    @Override
    public void refreshList(List<UinMatter> beans) {
        this.beans = beans;
        try {
            // Page 1 replaces the rows, stops the spinner and turns load-more back on; later pages
            // close the footer and append their rows.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }
            // On any exception above, the empty catch skips these two lines, so the counter and
            // page number keep their old values.
            mCurrentCounter = beans.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Either action causes the same reload of page 1 after one second.
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION) || intent.getAction().equals(BroadCastContact.MATTER_ACTION)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        }
    }

    @OnClick(R.id.fab_button_group)
    public void onClick() {
        // The new matter is created under this list's parent, with targetId sent as parentId.
        Intent intent=new Intent(ScheduleMatterSonActivity.this,CreateMatterActivity.class);
        intent.putExtra("parentId",targetId);
        startActivity(intent);
    }
}
