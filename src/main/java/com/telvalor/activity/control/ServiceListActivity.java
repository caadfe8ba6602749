/*
 * Lists the SysMobileMenu entries passed in the launching Intent's "list" extra and lets the user
 * pick one. initView sets up the RecyclerView with MoreAppAdapter and an empty view, and
 * initPresenter hands the extra to the adapter. Tapping a row's add button returns that entry's
 * name with result code 1500 and closes the screen.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.adapter.MoreAppAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends BaseEventBusActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MoreAppAdapter madapter;

    List<SysMobileMenu> mlist;

    private ArrayList<SysMobileMenu> list;

    private String companyId;

    private String titleName;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_more_app_layout);
    }

    @Override
    public void initView() {
        //获取参数
        list = getIntent().getParcelableArrayListExtra("list");

        //设置标题
        setToolbarTitle("服务市场");

        //设置管理器
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llManager);
        mlist = new ArrayList<>();
        madapter = new MoreAppAdapter(mlist);
        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it when it has no rows.
        View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        madapter.setEmptyView(viewEmpty);
        recyclerView.setAdapter(madapter);

        //添加listeren
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on a row's add button are handled; other child views are ignored.
                if (view.getId() == R.id.addBtn) {
                    Intent intent = new Intent();
                    // Position indexes the extra list, which is the list refreshUI handed to the
                    // adapter.
                    intent.putExtra("name", list.get(position).getName());
                    setResult(1500, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        refreshUI(list);
    }

    /**
     * Replaces the field with the given list and gives it to the adapter as its new data.
     */
    public void refreshUI(List<SysMobileMenu> mlist) {
        this.mlist = mlist;
        madapter.setNewData(this.mlist);
    }

    /**
     * don't need true  evenbus;
     *
     * @return
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
