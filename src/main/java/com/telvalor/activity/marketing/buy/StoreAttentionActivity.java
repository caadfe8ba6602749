/*
 * Shows a list titled 店铺收藏 with pull-to-refresh and load-more. It reuses the layout of the service
 * collection screen. initView sets a linear layout and the refresh listener, then initAdapter.
 * initAdapter fills a list with one UinCompany whose keywords are set, wraps it in
 * StoreAttentionAdapter and keeps the adapter in mAdapter. It then registers load-more and an
 * empty view. Both callbacks have empty bodies.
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
import com.telvalor.adapter.StoreAttentionAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的营销——》店铺收藏
 */
public class StoreAttentionActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Assigned in initAdapter and kept for the activity's lifetime.
     */
    private StoreAttentionAdapter mAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        // The same layout as ServiceCollectionActivity, so the binding looks up the same three
        // ids.
        baseSetContentView(R.layout.activity_service_collection);
    }

    @Override
    public void initView() {
        setToolbarTitle("店铺收藏");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors in turn.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
    }

    private void initAdapter() {
        List<UinCompany> list = new ArrayList<>();
        UinCompany uinCompany = new UinCompany();
        // The keywords are one comma-separated string: 皇冠, 企业 and 服务周到.
        uinCompany.setKeywords("皇冠,企业,服务周到");
        // All six adds are the same object, so the list has six references to one UinCompany. A
        // change to it shows in every row.
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        mAdapter = new StoreAttentionAdapter(list);
        // Turns on the adapter's animation as items appear.
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        // Registers this activity with the adapter for lv; onLoadMoreRequested is the callback.
        mAdapter.setOnLoadMoreListener(this,lv);
        // Passing the parent with attachToRoot false gives the empty view layout params without
        // attaching it. The adapter shows it when its list has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

}
