/*
 * Shows a list titled 服务收藏 with pull-to-refresh and load-more. After the layout is set, initView
 * gives the RecyclerView a linear layout, registers this activity as the refresh listener and
 * calls initAdapter. initAdapter builds six UinProductServiceConfig entries with the no-argument
 * constructor and wraps them in a ServiceCollectionAdapter. It sets that adapter on the list,
 * registers this activity for load-more and sets an empty view. The adapter lives only in a local
 * variable, so nothing else in the class can reach it except through lv.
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
import com.telvalor.adapter.ServiceCollectionAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   我的营销——》 服务收藏
 *
 */
public class ServiceCollectionActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        // The layout must contain the lv, swipeLayout and bodyLayout ids that the binding class
        // looks up.
        baseSetContentView(R.layout.activity_service_collection);
    }

    @Override
    public void initView() {
        setToolbarTitle("服务收藏");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        // This activity's onRefresh runs when the user pulls down; its body is empty.
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors in turn.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
    }

    private void initAdapter() {
        // Six separate entries, each made with the no-argument constructor, give six rows.
        List<UinProductServiceConfig> list = new ArrayList<>();
        list.add(new UinProductServiceConfig());
        list.add(new UinProductServiceConfig());
        list.add(new UinProductServiceConfig());
        list.add(new UinProductServiceConfig());
        list.add(new UinProductServiceConfig());
        list.add(new UinProductServiceConfig());
        ServiceCollectionAdapter serviceCollectionAdapter = new ServiceCollectionAdapter(list);
        // Turns on the adapter's animation as items appear.
        serviceCollectionAdapter.openLoadAnimation();
        lv.setAdapter(serviceCollectionAdapter);
        // The listener is registered on the adapter together with lv; onLoadMoreRequested is the
        // callback it gets.
        serviceCollectionAdapter.setOnLoadMoreListener(this,lv);
        // Passing the parent with attachToRoot false gives the empty view the parent's layout
        // params without attaching it. The adapter shows it when its list has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        serviceCollectionAdapter.setEmptyView(view);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

}
