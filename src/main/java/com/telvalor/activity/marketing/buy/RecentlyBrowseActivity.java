/*
 * Shows a scrolling list titled 我的足迹 with pull-to-refresh, load-more and pinned section headers.
 * initView sets a linear layout on the RecyclerView, registers this activity as the refresh
 * listener and adds a header decoration built for type 1. It then calls initAdapter, which builds
 * a flat list of UinProductServiceConfig entries: section entries made with 1 and a label, and row
 * entries made with 2. It hands that list to RecentlyBrowseAdapter and sets an empty view. Both
 * listener callbacks have empty bodies, so a refresh or load-more request loads nothing.
 */
package com.telvalor.activity.marketing.buy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.telvalor.adapter.RecentlyBrowseAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   我的营销---->我的足迹
 */
public class RecentlyBrowseActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private RecentlyBrowseAdapter mAdapter;

    /**
     * Kept as a field but only used once in initView to decorate lv.
     */
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的足迹");
        // The default LinearLayoutManager stacks the rows vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors in turn.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        //设置PinnedHeaderItemDecoration（头部类型为 1）
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .enableDivider(false)
                .disableHeaderClick(false)
                .create();
        // The header type 1 given to the builder pairs with the 1 passed to the labelled section
        // entries in initAdapter.
        lv.addItemDecoration(mHeaderItemDecoration);

        initAdapter();
    }

    private void initAdapter() {
        // Builds eight entries in display order: the section 昨天, three type-2 rows, the section
        // 今天, then three more type-2 rows. Each row appears under the section entry before it.
        List<UinProductServiceConfig> list = new ArrayList<>();

        list.add(new UinProductServiceConfig(1, "昨天"));
        UinProductServiceConfig currentUser1 = new UinProductServiceConfig(2);
        UinProductServiceConfig currentUser2 = new UinProductServiceConfig(2);
        UinProductServiceConfig currentUser3 = new UinProductServiceConfig(2);
        list.add(currentUser1);
        list.add(currentUser2);
        list.add(currentUser3);

        list.add(new UinProductServiceConfig(1, "今天"));
        UinProductServiceConfig item1 = new UinProductServiceConfig(2);
        UinProductServiceConfig item2 = new UinProductServiceConfig(2);
        UinProductServiceConfig item3 = new UinProductServiceConfig(2);
        list.add(item1);
        list.add(item2);
        list.add(item3);

        mAdapter = new RecentlyBrowseAdapter(list);
        // Turns on the adapter's animation as items appear.
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        // Registers this activity with the adapter as the listener for lv, so onLoadMoreRequested
        // is called when more items are requested.
        mAdapter.setOnLoadMoreListener(this, lv);
        // Passing the parent with attachToRoot false gives the empty view that parent's layout
        // params without adding it to the hierarchy. The adapter shows it when its list has no
        // items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

}
