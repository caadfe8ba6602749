/*
 * Shows a vertically scrolling list of companies inside a pull-to-refresh layout, filled from an
 * in-memory list of six entries that all refer to one UinCompany object. initView sets the list's
 * layout manager and the refresh listener and colours, then calls initAdapter. initAdapter builds
 * the StoreAttentionAdapter, registers this fragment for load-more callbacks, supplies an empty
 * view and makes any row tap open ServiceDetailActivity. It relies on the bound fields lv and
 * swipeLayout being set before initView runs.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.StoreAttentionAdapter;
import com.telvalor.base.BaseUinCacheFragment;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.ArrayList;
import java.util.List;

public class AllServiceFragment extends BaseUinCacheFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private StoreAttentionAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_all_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // A RecyclerView lays out no rows without a layout manager, so this is set before the
        // adapter is attached in initAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {
    }

    private void initAdapter() {

        // Static sample entries; the same company is shown several times
        List<UinCompany> list = new ArrayList<>();
        // The same instance is added six times, so all six rows show identical data and a change
        // to this object shows up in every row; keywords are one comma-separated string.
        UinCompany uinCompany = new UinCompany();
        uinCompany.setKeywords("皇冠,企业,服务周到");
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);
        list.add(uinCompany);


        mAdapter = new StoreAttentionAdapter(list);
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        // Passing lv lets the adapter call this fragment's onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflating against lv's parent with attachToRoot false gives the empty view that parent's
        // layout params while leaving it to the adapter to place; it appears only when the adapter
        // holds no rows.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(empty);

        // The clicked position is not used, so every row opens the same detail screen with no
        // extras.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                startActivity(intent);
            }
        });


    }
}
