/*
 * Lists the child approval entries of one parent, paged through an IMatterPresenter, and opens the
 * detail screen for a tapped row. initPresenter reads the parent id from the launching intent and
 * requests page 1. Each reply comes back through refreshList, which replaces the rows for page 1,
 * appends them for later pages and then advances the page counter. Pull-to-refresh and the
 * EXAMINE_ACTION broadcast both reload from page 1 after a one-second delay. Load-more fetches the
 * next page only while the last reply held at least 10 rows.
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
import com.telvalor.adapter.ExamineDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：子管控列表
 */

public class ScheduleExamineSonActivity extends BaseAppCompatActivity implements ICommentView<ScheduleExamineEntity>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the page number to request next, not a row count. It is 1 before the first reply and
     * refreshList adds one after each reply, so after pages 1 and 2 have arrived it is 3.
     */
    private int PAGE_SIZE = 1;

    private ExamineDListAdapter adapter;

    /**
     * Delay in milliseconds before every refresh, broadcast reload and next-page request.
     */
    private int delayMillis = 1000;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView rvList;

    private List<ScheduleExamineEntity> beans;

    private View notLoadingView;

    /**
     * Number of rows in the last reply; onLoadMoreRequested compares it with 10 to decide whether
     * another page may exist.
     */
    private int mCurrentCounter;
    IMatterPresenter presenter;
    /**
     * typeId is read from the intent only so it can be passed on as parentType when a child entry
     * is created.
     */
    private String targetId, typeId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_exrson);
    }

    @Override
    public void initView() {
        setToolbarTitle("子管控列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        registerReceiver(new String[]{BroadCastContact.EXAMINE_ACTION});
        fabButtonGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        // getStringExtra returns null for a missing extra, so an absent id is sent to the
        // presenter as null.
        targetId = getIntent().getStringExtra("id");
        typeId = getIntent().getStringExtra("typeId");
        presenter = new MatterPresenterImpl();
        // Set to 1 before the first request so that its reply takes the replace path in
        // refreshList.
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        presenter.getExamineSonList(PAGE_SIZE, targetId, this);
    }

    @Override
    public void onRefresh() {
        // The page resets as the request is sent one second later, so the list still shows the
        // old rows meanwhile.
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
        // Pull-to-refresh is disabled during the load-more check so a refresh cannot reset the
        // page mid-append; it stays off until the reply to the requested page arrives.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last reply of 7 rows leaves mCurrentCounter at 7, so the list is
                    // marked finished. A reply of 10 rows schedules the next page one second
                    // later.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                    } else {
                        //继续加载更多数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                        return;
                    }
                } catch (Exception e) {
                    //获取更多数据失败
                    adapter.loadMoreFail();
                }
                // Reached only after loadMoreEnd or loadMoreFail, since the branch that schedules
                // a page returns before this line.
                swipeLayout.setEnabled(true);
            }
        });
    }

    private void initAdapter() {
        adapter = new ExamineDListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), ExamineDetailActivity.class);
                // Reads the row from the activity's adapter field, because the listener's own
                // adapter parameter hides that name; the row's id goes to the detail screen as
                // "id".
                intent.putExtra("id", ScheduleExamineSonActivity.this.adapter.getItem(i).getId());
                getContext().startActivity(intent);

            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Turns pull-to-refresh back on after the base class's handling, so it is re-enabled after
        // onLoadMoreRequested left it off for a pending page.
        swipeLayout.setEnabled(true);
    }

    @Override
    public void refreshList(List<ScheduleExamineEntity> beans) {
        // The field is replaced by the reply's list; on page 1 that same list becomes the
        // adapter's data.
        this.beans = beans;
        try {
            // Page 1 replaces the rows, stops the refresh spinner and turns load-more back on. Any
            // later page only closes the load-more footer and appends its rows.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }
            // If anything above throws, the empty catch skips this line and the increment, so the
            // counter and page number stay as they were.
            mCurrentCounter = beans.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only EXAMINE_ACTION triggers a reload; other actions are left to the base class handling
        // called just above.
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)) {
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
        // The new entry is created under this list's parent, with targetId and typeId sent as
        // parentId and parentType.
        Intent intent = new Intent(ScheduleExamineSonActivity.this, CreateScheduleExamineActivity.class);
        intent.putExtra("parentId", targetId);
        intent.putExtra("parentType", typeId);
        startActivity(intent);
    }
}
