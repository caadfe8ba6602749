/*
 * Shows a four-column staggered grid of service product types grouped under section headers.
 * initView builds the grid, an empty backing list and a MarketingServiceTypeAdapter with separate
 * content and header layouts. initPresenter then fills the list with fixed entries in getDatas and
 * pushes them to the adapter through refreshUi. Pull-to-refresh is disabled, so the appending
 * branch in refreshUi is reached only on a second call.
 */
package com.telvalor.activity.marketing;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.MarketingServiceTypeAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.TypeSection;
import com.telvalor.bean.UinServiceProductType;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class MarketingServiceTypeActivity extends BaseAppCompatActivity {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number, starting at 1: refreshUi replaces the adapter data while it is 1 and appends
     * once it is higher, incrementing it on each call.
     */
    private int PAGE_SIZE = 1;
    /**
     * Holds the list size after the last refresh, which is 52 after getDatas.
     */
    private int mCurrentCounter = 0;
    private MarketingServiceTypeAdapter mAdapter;
    private List<TypeSection> list;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("类型");

        swipeLayout.setEnabled(false);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        lv.setLayoutManager(manager);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isHeader = ((TypeSection) adapter.getData().get(position)).isHeader;
            }
        });

        // This same list object goes to the adapter here and again through setNewData in
        // refreshUi.
        list = new ArrayList<>();
        mAdapter = new MarketingServiceTypeAdapter(R.layout.marketing_service_type_content, R.layout.marketing_service_type_head, list);
        lv.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        // Three headers, each followed by its items (12, 22 and 15), make 52 entries in all. Every
        // item is built with the same first argument 1 and a name numbered from 0.
        list.add(new TypeSection(true, "LOGO设计服务"));
        for (int i = 0; i < 12; i++) {
            list.add(new TypeSection(new UinServiceProductType(1, "设计" + i)));
        }

        list.add(new TypeSection(true, "软件开发服务"));
        for (int i = 0; i < 22; i++) {
            list.add(new TypeSection(new UinServiceProductType(1, "软件开发服务" + i)));
        }

        list.add(new TypeSection(true, "家政服务"));
        for (int i = 0; i < 15; i++) {
            list.add(new TypeSection(new UinServiceProductType(1, "家政服务" + i)));
        }

        refreshUi();
    }


    private void refreshUi() {
        try {
            // On the first call PAGE_SIZE is 1, so the data is set afresh, the refresh spinner is
            // stopped and load-more is enabled. PAGE_SIZE then becomes 2, and a later call would
            // mark loading complete and append the list.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
}
