/*
 * Shows a paged, pull-to-refresh list of attendance shift classes fetched through an attendance
 * presenter. In selection mode, rows are picked and returned to the caller; otherwise a tapped row
 * opens CreateAttendanceActivity. Fetches run after a 500 ms delay on start, on refresh, on the
 * refresh_attendance broadcast and on load-more, each passing the page counter. refreshList
 * replaces the data when that counter is 1 and appends otherwise, then advances the counter. The
 * save menu item returns the selection with result code 1001.
 */
package com.telvalor.activity.attendance;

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
import com.telvalor.adapter.AttendanceClassAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceClassActivity extends BaseAppCompatActivity implements ICommentView<UinCheckWorkClass>, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,Toolbar.OnMenuItemClickListener {

    private AttendanceClassAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    private String mTitle;
    /**
     * Holds the page number sent to the presenter. Fresh loads reset it to 1, and each successful
     * refreshList increments it.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
    /**
     * Size of the last page received; onLoadMoreRequested treats fewer than 10 as the end of the
     * data.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    /**
     * Selection mode flag from the "isSeleted" extra. It decides the row tap behaviour, whether
     * the save menu exists and what the adapter is built with.
     */
    private boolean isSeleted;
    /**
     * Current selection, seeded from the "list" extra and returned as the result on save.
     */
    private ArrayList<UinCheckWorkClass> mSeletedList;
    private int type;
    private ArrayList<UinCheckWorkClass> orders;

    IAttendancePresenter presenter;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_page);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择班次类型");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted",false);
        mSeletedList = new ArrayList<>();
        try {
            // getSerializableExtra returns null when the extra is absent, replacing the empty list
            // above; getSeletedEntity recreates a list before initContactGrid uses it.
            mSeletedList = (ArrayList<UinCheckWorkClass>) getIntent().getSerializableExtra("list");

        }catch (Exception e){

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
        // The adapter starts on the empty orders list; the first refreshList swaps in real data.
        adapter = new AttendanceClassAdapter(orders,isSeleted,this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        //开启加载的方法
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Any open swipe menu is closed before the tap is handled.
                AttendanceClassActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                UinCheckWorkClass uinCheckWorkClass = AttendanceClassActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout://整个条目的点击
                        if(isSeleted){
                            // The new state is the inverse of the tapped row's checkbox. The
                            // adapter is then redrawn after the selection changes.
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(AttendanceClassActivity.this.adapter.getData().get(position), !checkBox.isChecked());
                            AttendanceClassActivity.this.adapter.notifyDataSetChanged();
                        }else {
                            Intent intent = new Intent(getContext(), CreateAttendanceActivity.class);
                            intent.putExtra("entity",(Serializable) AttendanceClassActivity.this.adapter.getItem(position));
                            baseStartActivity(intent);
                        }

                        break;

                }
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //用户拖动RecyclerView时执行操作
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //关闭RecyclerView条目的menu
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }
    /**
     * Clearing first makes selection single-choice. Selecting a row leaves only that row in the
     * list, and deselecting leaves the list empty.
     */
    public void initContactGrid(UinCheckWorkClass ucwc, boolean isAdd) {
        getSeletedEntity().clear();
        if (isAdd) {
            if (!mSeletedList.contains(ucwc)) {
                mSeletedList.add(ucwc);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(ucwc.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }


    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        // Delays the first fetch by 500 ms; PAGE_SIZE is 1, so the result replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // Subscribes to the refresh broadcast that handleReceiver reacts to.
        registerReceiver(new String[]{"com.telvalor.refresh_attendance"});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if(intent.getAction().equals("com.telvalor.refresh_attendance")){
            // The broadcast restarts paging from page 1, just like a pull-to-refresh.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void getDatas(){
        presenter.getAttendanceClass(PAGE_SIZE,this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu exists only in selection mode, so the action_save case is reachable only
        // then.
        if(isSeleted){
            getMenuInflater().inflate(R.menu.save_menu, menu);//通过getMenuInflater()方法得到MenuInflater对象，再调用它的inflate()方法就可以给当前活动创建菜单了，第一个参数：用于指定我们通过哪一个资源文件来创建菜单,第二个参数：用于指定我们的菜单项将添加到哪一个Menu对象当中。
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                //确认
                if(isSeleted){
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    // Hands the caller the selection under "list" with result code 1001.
                    setResult(1001, intent);
                    finish();
                }
                return true;
            default:
                return false;
        }
    }
    @Override
    public void onRefresh() {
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
        // Swipe refresh is turned off while the load-more decision runs and turned back on at the
        // end of the posted runnable, before the delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Example: if the last page had 7 items, loading ends; with 10, the next page
                    // is fetched after 500 ms using the already incremented PAGE_SIZE.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                    } else {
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

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(),CreateAttendanceActivity.class);
        // Opens the create screen without an entity, passing type as its decimal string.
        intent.putExtra("type",""+type);
        startActivity(intent);
    }


    @Override
    public void refreshList(List<UinCheckWorkClass> list) {
        // Example: after a refresh (PAGE_SIZE 1), 10 items replace the data, mCurrentCounter
        // becomes 10 and PAGE_SIZE becomes 2, so load-more asks for page 2.
        try {
            if (PAGE_SIZE == 1){
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }

            // If anything above throws, for instance with a null list, the counters stay unchanged
            // because the exception is swallowed.
            mCurrentCounter = list.size();
            PAGE_SIZE ++;
        }catch (Exception e){
        }

    }

    /**
     * Recreates the list lazily when the intent supplied none, so callers always get a non-null
     * list.
     */
    public List<UinCheckWorkClass> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }
}
