/*
 * Shows a paged, pull-to-refresh list of UinServiceSeat records fetched through an
 * IAttendancePresenter, and lets the user either tick seats to return or open a seat for editing.
 * Every fetch runs after a delay. It can start from initPresenter, onRefresh, the refresh
 * broadcast or onLoadMoreRequested, and each one calls getDatas with the page counter PAGE_SIZE.
 * The activity passes itself to the presenter as the ICommentView, and refreshList then replaces
 * or appends rows and advances the counter. The "isSeleted" extra picks the mode: when true, taps
 * update mSeletedList and the save item returns it with result code 1001; when false, taps open
 * CreateCustomServiceSeatActivity.
 */
package com.telvalor.activity.customservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.CustomServiceSeatAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客服坐席选择
 */
public class CustomServiceSeatActivity extends BaseAppCompatActivity implements ICommentView<UinServiceSeat>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Seats the user has ticked. It starts empty, or as the caller's "list" extra, and the save
     * item hands it back.
     */
    private ArrayList<UinServiceSeat> mSeletedList;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;

    private CustomServiceSeatAdapter adapter;
    private View notLoadingView;
    private ArrayList<UinServiceSeat> orders;
    private String mTitle;
    IAttendancePresenter presenter;

    /**
     * Sent as a string in the "type" extra when the floating button opens the create screen.
     */
    private int type;
    /**
     * Compared with 10 in onLoadMoreRequested to decide whether another page exists.
     */
    private int mCurrentCounter;//该参数是获取每次返回的记录条数。
    private boolean isSeleted;//是否可以勾选
    private LinearLayoutManager layoutManager;
    /**
     * Holds the page number sent to the presenter. It is reset to 1 before a reload and
     * incremented after each handled refreshList, so once page 1 arrives it holds 2 for the next
     * load-more.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before every fetch.
     */
    private int delayMillis = 500;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_page);

    }

    @Override
    public void initView() {
        setToolbarTitle("选择坐席号");
        getToolbar().setOnMenuItemClickListener(this);
        // True enables ticking and the confirm menu; false makes a tap open the edit screen.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<>();
        // Any exception while reading or casting the "list" extra is swallowed, which keeps the
        // empty list from the line above. A null extra is skipped by the check.
        try {
            ArrayList<UinServiceSeat> list = (ArrayList<UinServiceSeat>) getIntent().getSerializableExtra("list");
            if (list != null)
                mSeletedList = list;
        } catch (Exception e) {

        }

        fabButtonGroup.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        presenter = new AttendancePresenterImpl();
        adapter = new CustomServiceSeatAdapter(orders, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Registers this activity on lv, so scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSeleted) {
                    // The new state is the inverse of the row's current checkbox.
                    // notifyDataSetChanged then redraws every row.
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    initContactGrid(CustomServiceSeatActivity.this.adapter.getData().get(position), !checkBox.isChecked());

                    CustomServiceSeatActivity.this.adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(getContext(), CreateCustomServiceSeatActivity.class);
                    // The tapped seat goes to the create screen as the "entity" extra, cast to
                    // Serializable for the Intent.
                    intent.putExtra("entity", (Serializable) CustomServiceSeatActivity.this.adapter.getItem(position));
                    baseStartActivity(intent);
                }
            }
        });

    }

    /**
     * Clears the selection first, so at most one seat stays selected. Checking leaves only bean,
     * and unchecking leaves the list empty. For example, tapping seat A and then seat B leaves
     * only B.
     */
    public void initContactGrid(UinServiceSeat bean, boolean isSeleted) {
        mSeletedList.clear();
        if (isSeleted) {
            if (!mSeletedList.contains(bean))
                mSeletedList.add(bean);
        } else {
            // Matches by seat id, and i-- keeps the index on the element that shifted into the
            // removed slot.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getSeatId().equals(bean.getSeatId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }


    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        // The first page is fetched after delayMillis rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // A "com.telvalor.refresh_customservice_seat" broadcast reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.refresh_customservice_seat"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the seat refresh action reloads, restarting from page 1 the same way onRefresh
        // does.
        if (intent.getAction().equals("com.telvalor.refresh_customservice_seat")) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * 获取数据
     */
    private void getDatas() {
        // Requests page PAGE_SIZE. The counter advances only once refreshList handles the answer.
        presenter.getCustomServiceSeat(PAGE_SIZE, this);
    }

    /**
     * into this menu
     *
     * @param menu menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu appears only in selection mode, and its first item is retitled.
        if (isSeleted) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    /**
     * into here menu Click
     *
     * @param item menu item
     * @return boolean
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    // Returns the whole selection under "list" with result code 1001, then closes.
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                }
                break;
            default:
                // Returning false leaves other items for other handlers.
                return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1, so refreshList replaces the rows instead of appending.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while load-more is decided. It is switched back on at the end of
        // the posted runnable, before the delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {// 此值指定了每页加载10条，就是说每页返回的记录除非小于10 就是分页结束了，等于10代表还有下一页
                        // For example, a last page of 7 rows ends paging here, while a page of 10
                        // schedules the next fetch.
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception while deciding marks the load-more as failed in the adapter.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });
    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateCustomServiceSeatActivity.class);
        intent.putExtra("type", type + "");
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinServiceSeat> list) {
        try {
            if (PAGE_SIZE == 1) {//第一页时重置列表数据
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                // Stops the refresh spinner and turns load-more back on for the fresh list.
                adapter.setEnableLoadMore(true);

            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // A null list makes list.size() throw. The catch swallows it and PAGE_SIZE stays the
            // same, so the next fetch asks for that page again.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    /**
     * 获取选择的entity
     *
     * @return
     */
    public List<UinServiceSeat> getSeletedEntity() {
        // Never returns null; an empty list is created on demand.
        if (mSeletedList == null)
            mSeletedList = new ArrayList<>();
        return mSeletedList;
    }
}
