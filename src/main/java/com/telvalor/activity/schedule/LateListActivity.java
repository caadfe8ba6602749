/*
 * Shows a list of late attendance days built only from intent extras: a title, an ArrayList of
 * AttendanceCalendar days and an optional work class. initView sets up the RecyclerView and
 * pinned-header decoration, then initAdapter creates the adapter and fills it. initDate flattens
 * each day into a type-1 header row followed by one type-2 row per sign record. The decoration
 * pins type 1, so the day headers stick while scrolling. refreshDiligenceUi hands the rows to the
 * adapter.
 */
package com.telvalor.activity.schedule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.telvalor.adapter.LateListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.AttendanceCalendar;
import com.telvalor.bean.AttendancePoints;
import com.telvalor.bean.CheckWorkMonthDetailSignEntity;
import com.telvalor.bean.CheckWorkMonthDetailSignView;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 迟到界面
 */
public class LateListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private List<CheckWorkMonthDetailSignEntity> checkWorkMonthDetailSignEntityList;
    private List<CheckWorkMonthDetailSignView> checkWorkMonthDetailSignViewList;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    private LateListAdapter adapter;
    /**
     * Counts refreshDiligenceUi calls, starting at 1. The first call replaces the adapter data and
     * every later call appends.
     */
    private int PAGE_SIZE = 1;
    private long delayMillis = 200;
    private ArrayList<AttendanceCalendar> list;

    private AttendancePoints.WorkClass workClass;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {


        // Pull-to-refresh is turned off because rows come only from the intent extras.
        swipeLayout.setEnabled(false);

        String title = getIntent().getStringExtra("title");

        // This is an unchecked cast, so the extra must be an ArrayList of AttendanceCalendar or
        // null. When it is null, getDatas adds nothing and only the empty view shows.
        list = (ArrayList<AttendanceCalendar>) getIntent().getSerializableExtra("list");

        workClass = (AttendancePoints.WorkClass) getIntent().getSerializableExtra("workClass");
        setToolbarTitle(title);

        lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 类型 1 为分组头部
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).enableDivider(false).disableHeaderClick(false).create();
        lv.addItemDecoration(mHeaderItemDecoration);

        initAdapter();

    }

    @Override
    public void initPresenter() {
    }

    private void initAdapter() {
        checkWorkMonthDetailSignEntityList = new ArrayList<>();


        adapter = new LateListAdapter(checkWorkMonthDetailSignEntityList);
        lv.setAdapter(adapter);


        // Inflated against the RecyclerView's parent without attaching, so it gets matching layout
        // params while the adapter places it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);


        // Runs after setAdapter, because initDate writes into the list the adapter holds and then
        // refreshes it.
        getDatas();

    }

    private void getDatas() {
        if (list != null) {


            initDate(list);

        }
    }

    private void initDate(List<AttendanceCalendar> list) {

        for (AttendanceCalendar item : list) {
            // 每天一个头部(类型 1)，其下为当天的打卡记录(类型 2)
            CheckWorkMonthDetailSignEntity obj = new CheckWorkMonthDetailSignEntity(1);
            if (workClass != null) {
                obj.setStartTime(workClass.getStartTime());
                obj.setEndTime(workClass.getEndTime());
            }
            // A day with a null sign list gets count 0 and no child rows. For example, a day with
            // 3 signs yields 1 header plus 3 rows.
            obj.setCheckCount(item.getList() != null ? item.getList().size() : 0);
            obj.setpDate(item.getDate());
            checkWorkMonthDetailSignEntityList.add(obj);

            List<AttendanceCalendar.Sign> signList = item.getList() == null ? new ArrayList<>() : item.getList();

            for (AttendanceCalendar.Sign entity : signList) {
                CheckWorkMonthDetailSignEntity data = new CheckWorkMonthDetailSignEntity(2);
                data.setStartTime(entity.getSignTime());
                data.setAddress(entity.getMapLocation());
                data.setSignState(entity.getSignState());
                checkWorkMonthDetailSignEntityList.add(data);


            }

        }


        // Passes the same list object the adapter was built with.
        refreshDiligenceUi(checkWorkMonthDetailSignEntityList);

    }


    @Override
    public void onLoadMoreRequested() {

    }

    private void refreshDiligenceUi(List<CheckWorkMonthDetailSignEntity> list) {
        try {
            // On the first call PAGE_SIZE is 1, so the data is replaced and load-more is enabled.
            // After the increment, any later call ends the load-more state and appends.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }

            PAGE_SIZE++;

        } catch (Exception e) {


        }

    }
}
