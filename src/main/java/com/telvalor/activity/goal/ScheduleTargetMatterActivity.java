/*
 * Lists, a page at a time, the matters belonging to the target whose id arrives in the "targetId"
 * extra, and opens a matter's details when it is tapped. Loading is delegated to the matter
 * presenter, which receives this activity as its ICommentView and delivers each page back through
 * refreshList. PAGE_SIZE is the page number to request; the first load, pull-to-refresh and an
 * EXAMINE_ACTION broadcast reset it to 1. A button1 click starts CreateTargetMatterActivity for
 * the same target.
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

public class ScheduleTargetMatterActivity extends BaseAppCompatActivity implements ICommentView<UinMatter>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {



    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView rvList;
    private MatterDListAdapter adapter;
    /**
     * Page number passed to the next getMatterTargetList call; refreshList increments it after
     * each applied page.
     */
    private int PAGE_SIZE = 1;
    private List<UinMatter> beans;
    private View notLoadingView;

    private int delayMillis = 1000;

    /**
     * Size of the last page delivered to refreshList; fewer than 10 items ends load-more.
     */
    private int mCurrentCounter;


    IMatterPresenter presenter;
    private String targetId;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_target_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("子事项列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        rvList.setLayoutManager(new LinearLayoutManager(this));


        beans = new ArrayList<>();
        initAdapter();
        // Subscribes to EXAMINE_ACTION so that handleReceiver below receives this broadcast and
        // reloads the list.
        registerReceiver(new String[]{BroadCastContact.EXAMINE_ACTION});
    }


    @Override
    public void initPresenter() {
        targetId = getIntent().getStringExtra("targetId");

        presenter = new MatterPresenterImpl();
        PAGE_SIZE = 1;
        getDatas();
        fabButtonGroup.setVisibility(View.VISIBLE);
    }

    private void getDatas() {
        // The list changes only when the presenter calls refreshList on this view, not when this
        // call returns.
        presenter.getMatterTargetList(PAGE_SIZE, targetId,this);

    }

    @Override
    public void onRefresh() {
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
        // Pull-to-refresh is held off while the load-more decision runs and is re-enabled right
        // after it, before any delayed fetch completes.
        swipeLayout.setEnabled(false);

        rvList.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // A page of fewer than 10 items is taken as the last one. For example, 4 items
                    // ends load-more, while 10 items fetches page PAGE_SIZE after delayMillis
                    // (1000 ms).
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    }else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                }catch (Exception e){
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });
    }

    private void initAdapter() {
        adapter = new MatterDListAdapter(beans,getContext());
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);


        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Opens the detail screen for the tapped matter's id; this list is not finished
                // and stays underneath.
                Intent intent  = new Intent(getContext(), MatterDetailActivity.class);
                intent.putExtra("id",adapter.getItem(i).getId());
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void refreshList(List<UinMatter> beans) {
        // Page 1 replaces the adapter data, stops the refresh spinner and re-enables load-more;
        // later pages are appended after the load-more footer is marked complete. A 10-item first
        // page leaves PAGE_SIZE at 2 and mCurrentCounter at 10.
        this.beans = beans;
        // An exception, for example from a null list, is dropped before PAGE_SIZE is incremented,
        // so the same page is requested again next time.
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }
            mCurrentCounter = beans.size();
            PAGE_SIZE++;
        }catch (Exception e){

        }

    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)) {
            // The reload waits delayMillis, then restarts at page 1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);

        }
    }

    @OnClick(R.id.button1)
    public void onClick() {
        Intent intent = new Intent(ScheduleTargetMatterActivity.this, CreateTargetMatterActivity.class);
        // The new matter is created for this list's target, passed in the "id" extra.
        intent.putExtra("id",targetId);
        startActivity(intent);
    }
}
