/*
 * Shows a searchable, paged list of SysMobileMenu entries fetched through the presenter, and in
 * selection mode lets the user tick entries and hand them back to the caller. Every fetch (first
 * load, pull-to-refresh, search typing, load-more) goes through getDatas, which sends the query
 * text and the PAGE_SIZE page counter. The results return in refreshListUi, which replaces or
 * appends rows and advances the counter. The ticked entries live in mSeletedList, which is shared
 * with the adapter and read by the toolbar menu. initPresenter clears mSeletedList, so it relies
 * on initView having created it first.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.ICenterITView;
import com.telvalor.adapter.CenterControlITAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterITActivity extends BaseAppCompatActivity implements
        ICenterITView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page number to request next, not a size: it is reset to 1 for a fresh list and incremented
     * by refreshListUi after each page arrives.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Item count of the most recently received page; onLoadMoreRequested uses it to decide whether
     * more pages exist.
     */
    private int mCurrentCounter;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    private IControlCenterPresenter presenter;
    private String companyId;
    /**
     * Selection mode flag from the intent: when true, tapping a row toggles it and the menu shows
     * a confirm action instead of create.
     */
    private boolean isSeleted;
    /**
     * Entries the user has ticked; the adapter gets this same list object, so changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<SysMobileMenu> mSeletedList;
    private CenterControlITAdapter adapter;
    private ArrayList<SysMobileMenu> mobilemenus;
    /**
     * Starts empty here and is only read in onMenuItemClick, where its last element, if there is
     * one, becomes the "parent" extra.
     */
    private List<UinFlowPosition> menus;
    private long delayMillis=500;
    /**
     * A single handler instance is kept so that removeCallbacksAndMessages can cancel a search
     * still waiting to run.
     */
    private final Handler searchHandler = new Handler();
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_it);
    }

    @Override
    public void initView() {
        setToolbarTitle("IT工具");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted=getIntent().getBooleanExtra("isSeleted",false);
        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        try {
            // If the cast throws, the exception is ignored and the assignment never happens, so
            // the empty list from the previous statement stays.
            mSeletedList = (ArrayList<SysMobileMenu>) getIntent().getSerializableExtra("list");
        }catch (Exception e){

        }
        // getSerializableExtra returns null when the "list" extra is absent, so fall back to an
        // empty list.
        if (mSeletedList == null) mSeletedList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        menus=new ArrayList<>();
        initAdapter();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change schedules a fetch 500 ms later, dropping any earlier pending
                // one. The fetch restarts from the first page.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      // A new query must start again from page 1 so that refreshListUi replaces
                      // the rows instead of appending.
                      PAGE_SIZE=1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    private void initAdapter() {
        adapter = new CenterControlITAdapter(mSeletedList,isSeleted,this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,lv);
        // The parent is passed only to build layout params; attachToRoot is false, so the adapter,
        // not lv's parent, holds the empty view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                SysMobileMenu object = (SysMobileMenu) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted){
                            CheckBox checkBox= (CheckBox) view.findViewById(R.id.checkBox);
                            // The new state is the inverse of what the checkbox shows now: a
                            // ticked row calls initContactGrid(object, false) and is removed. The
                            // checkbox is not toggled here; the redraw that follows updates it.
                            initContactGrid(object, !checkBox.isChecked());
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE=1;
        mSeletedList.clear();
        // The first fetch runs 500 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        presenter.getChooseMobileMenuList(query.getText().toString(),PAGE_SIZE,this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes refreshListUi replace the list and stop the refresh spinner.
        PAGE_SIZE=1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more is handled and turned back on at the end
        // of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page with fewer than 10 items counts as the last one. For example, 7 items
                    // ends paging, while 10 items fetches page PAGE_SIZE after 500 ms.
                    if (mCurrentCounter < 10) {
                        //结束
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception while deciding marks this load-more attempt as failed in the
                    // adapter.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Normal mode shows the create menu; selection mode shows the save menu with its first
        // item retitled.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        }else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0) .setTitle("确认");
        }
        return true;
    }

    /**
     * 新增或保存
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_join:
                // Opens the search screen for this company, with the type fixed to "岗位".
                Intent joinIntent = new Intent(this, SearchTestActivity.class);
                joinIntent.putExtra("id",companyId);
                joinIntent.putExtra("type","岗位");
                startActivity(joinIntent);
                break;
            case R.id.action_save:
                // In selection mode, confirming returns the ticked entries to the caller with
                // result code 1001 and closes this screen.
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                } else {
                    Intent saveIntent = new Intent(this, CreateControlCenterJobActivity.class);
                    saveIntent.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        saveIntent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    startActivity(saveIntent);
                }
                return true;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<SysMobileMenu> data) {
        try {
            // Page 1 replaces the rows and re-enables load-more, and later pages are appended. For
            // example, a first page of 10 items sets mCurrentCounter to 10 and PAGE_SIZE to 2, so
            // the next load-more asks for page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(data);
            }
            mCurrentCounter = data.size();
            // If data is null, this block throws before PAGE_SIZE advances and the catch ignores
            // the exception, so the same page is requested again.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<SysMobileMenu> getSeletedEntity() {
        // Guards callers that run before initView has created the list.
        if (mSeletedList == null) mSeletedList = new ArrayList<>();
        return mSeletedList;
    }

    /**
     * 选中
     */
    public void initContactGrid(SysMobileMenu mobileMenu, boolean selected) {
        // Adding skips an entry that the list's equals-based contains already finds. Removing
        // matches on getId instead, so every entry with the same id is dropped.
        if (selected) {
            if (!mSeletedList.contains(mobileMenu))
                mSeletedList.add(mobileMenu);
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(mobileMenu.getId())) {
                    mSeletedList.remove(i);
                    // Stepping back re-checks index i, which now holds the element that followed
                    // the removed one.
                    i--;
                }
            }
        }
    }

}
