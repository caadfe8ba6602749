/*
 * Shows a month calendar above a paged list of schedule entries for the selected day, fetched
 * through an ISchedulePresenter that calls back into refreshUi. Picking a day on the calendar, or
 * receiving a SCHEDULE_ARRANGE_DAY event, updates the shared mYear, mMonth and mDay fields, resets
 * page to 1 and fetches again. getCurrentTime turns those fields into the date sent with each
 * request. Load-more asks for the next page only when the last page held at least ten items.
 * Tapping an entry opens a detail screen chosen by the entry's type string.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.schedule.ScheduleDetailActivity;
import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.telvalor.activity.schedule.SignInActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IScheduleView;
import com.telvalor.adapter.ScheduleAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.WeatherEntity;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.SchedulePresenterImpl;
import com.telvalor.presenter.interfaces.ISchedulePresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own calendar, year-change, view-callback and load-more listener, so every callback
 * lands on the same date and page fields.
 */
public class ScheduleMonthFragment extends BaseEventBusFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, IScheduleView, IBaseCacheView<UinSchedule>, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Date of the selected day; mMonth is 1-based, as the +1 applied to Date.getMonth in
     * onEventComming shows.
     */
    private int mYear;
    private int mDay;
    private int mMonth;
    Unbinder unbinder;
    private List<UinSchedule> mlist;
    ISchedulePresenter presenter;
    private ScheduleAdapter mAdapter;
    /**
     * Number of items in the most recently delivered page; onLoadMoreRequested compares it against
     * 10 to decide whether another page may exist.
     */
    private int mCurrentCounter;
    /**
     * Starts false and becomes true once refreshUi receives a non-cache result; it is passed to
     * the presenter on every request.
     */
    private boolean isInitCache = false;

    /**
     * Zero-pads month and day to two digits, e.g. mMonth 3 and mDay 7 give "-03-07", while mDay 12
     * stays "12"; the result is the date sent to the presenter and posted as the title.
     */
    private String getCurrentTime() {
        String month,day;
        if(mMonth<10){
            month = "0"+mMonth;
        }else {
            month = ""+mMonth;
        }
        if(mDay<10){
            day = "0"+mDay;
        }else {
            day = ""+mDay;
        }
        return mYear+"-"+month+"-"+day;
    }

    public static ScheduleMonthFragment newInstance(String title){
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        ScheduleMonthFragment scheduleMonthFragment = new ScheduleMonthFragment();
        scheduleMonthFragment.setArguments(bundle);
        return scheduleMonthFragment;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_schedule_month;
    }

    @Override
    public void initView() {
        mCalendarView.setOnCalendarSelectListener(this);//设置日期选择监听
        mCalendarView.setOnYearChangeListener(this);//设置年份切换监听
    }
    /**
     * Must run before any refreshUi call, since refreshUi dereferences mAdapter; initPresenter
     * calls it first for that reason.
     */
    private void initAdapter(){
        mAdapter = new ScheduleAdapter(mlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the tapped row up in the adapter by its position, so it reflects pages
                // appended by refreshUi.
                UinSchedule approval = mAdapter.getItem(position);
                startActivityWithType(approval);
            }
        });
    }
    /**
     * Dispatches on four fixed type strings, each passing the entry's object id under a different
     * extra key; a type matching none of them opens nothing.
     */
    private void startActivityWithType(UinSchedule approval){
        if(approval.getType().equals("预约")){//预约
            Intent intent = new Intent(getContext(), AppoinmentDetailActivity.class);
            intent.putExtra("id", Sys.isCheckNull(approval.getObjectId()));
            startActivity(intent);
        }else if(approval.getType().equals("U会")){//u会
            Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
            intent.putExtra("meetid", Sys.isCheckNull(approval.getObjectId()));
            startActivity(intent);
        }else if(approval.getType().equals("考勤")){//考勤
            Intent intent = new Intent(getContext(), SignInActivity.class);
            intent.putExtra("id", Sys.isCheckNull(approval.getObjectId()));
            intent.putExtra("title", Sys.isCheckNull(approval.getScheduleName()));
            // The attendance screen receives today's date from DateUtil, not the day selected on
            // the calendar.
            intent.putExtra("time", DateUtil.getToday1());
            startActivity(intent);
        }else if(approval.getType().equals("安排")){//安排
            Intent intent = new Intent(getContext(), ScheduleDetailActivity.class);
            intent.putExtra("arrangeId", Sys.isCheckNull(approval.getObjectId()));
            startActivity(intent);
        }
    }

    @Override
    public void initPresenter() {
        // 1.创建RecyclerView的适配器,并设置
        initAdapter();
        // 2.设置年、月、日
        mYear = mCalendarView.getCurYear();
        // The first fetch is therefore for the current date shown by the calendar view.
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        // 3.逐个添加本月的Scheme标记，放入Map集合内
        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(mYear, mMonth, 3, 0xFF40db25, "假").toString(),
                getSchemeCalendar(mYear, mMonth, 3, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(mYear, mMonth, 6, 0xFFE69138,"事").toString(),
                getSchemeCalendar(mYear, mMonth, 6, 0xFFE69138,"事"));
        map.put(getSchemeCalendar(mYear, mMonth, 9, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(mYear, mMonth, 9, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(mYear, mMonth, 13, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(mYear, mMonth, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(mYear, mMonth, 14, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(mYear, mMonth, 14, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(mYear, mMonth, 15, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(mYear, mMonth, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(mYear, mMonth, 18, 0xFFBC13F0, "记").toString(),
                getSchemeCalendar(mYear, mMonth, 18, 0xFFBC13F0, "记"));
        map.put(getSchemeCalendar(mYear, mMonth, 25, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(mYear, mMonth, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(mYear, mMonth, 27, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(mYear, mMonth, 27, 0xFF13acf0, "多"));

        // Requires the host activity to be ScheduleMainActivity. Its time label is parsed with
        // parseTime when the text contains the day character, otherwise with parseTime2, and is
        // then reduced to a yyyy-MM month for the monthly request.
        String timeChoose = ((ScheduleMainActivity) getActivity()).getTimeTv().getText().toString();
        String time;
        if(timeChoose.contains("日")){//日
            time = DateUtil.formateTime(DateUtil.parseTime(timeChoose), "yyyy-MM");
        }else {
            time = DateUtil.formateTime(DateUtil.parseTime2(timeChoose), "yyyy-MM");
        }

        // The presenter has to exist before getDatas, which calls it directly.
        presenter = new SchedulePresenterImpl();
        getDatas();
        //加载当月考勤数据
        OkGo.<LzyResponse<UinSchedule>>post(MyURL.kRestURL + "approve/presentApproveCountByMonth")
                .params("yearMonth", time)
                .params("companId", Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("approve/presentApproveCountByMonth" + LoginInformation.getInstance().getUser().getUserName() + time)
                .tag("approve/presentApproveCountByMonth")
                .execute(new JsonCallback<LzyResponse<UinSchedule>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinSchedule>> response) {
                        // Forwards cached data to onSuccess so a cached result is handled exactly
                        // like a network one.
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }
                });
    }

    @SuppressWarnings("all")
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Resetting the page before fetching makes refreshUi replace the list instead of appending
        // to the previous day's entries.
        page=1;
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        // Tells other subscribers the newly selected date as a padded year-month-day string.
        EventBus.getDefault().post(new EventCenter(EventCenter.SCHEDULE_ARRANGE_TITILE,getCurrentTime()));
        getDatas();
    }

    @Override
    public void onYearChange(int year) {

    }
    @Override
    public void onLoadMoreRequested() {
        // Runs on the RecyclerView's queue so the adapter is touched on the UI thread after the
        // current layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page means the data is exhausted. For example, if page 1
                    // returned 10 items, page 2 is requested; if page 2 then returns 4, the next
                    // request ends loading with the end view hidden.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        // Waits 200 ms before advancing the page and fetching.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                page++;
                                getDatas();
                            }
                        }, 200);
                    }
                } catch (Exception ex) {
                    // Lets the adapter show its retry state if scheduling the next page throws.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }
    /**
     * One-based page index sent to the presenter; every new day selection resets it to 1.
     */
    private int page = 1;
    private void getDatas() {
        presenter.getScheduleList(isInitCache,page,getCurrentTime(),this);
    }

    @Override
    public void refreshUi(List<UinSchedule> list, boolean isCache) {
        try{
            // For page 1 the list is replaced and load-more is re-enabled, since an earlier
            // loadMoreEnd may have switched it off for the previous day.
            if(page == 1){
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
            }else{
                // Ends the adapter's loading state before appending the new page.
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // Recorded for every page, including cached ones, so the next load-more decision uses
            // the latest page size.
            mCurrentCounter = list.size();

            if(!isCache) isInitCache = true;
        }catch (Exception e){

        }

    }

    @Override
    public void getWeatherAndUnread(WeatherEntity w, int approveCount, int meetingCount, int msgCount) {

    }
     @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Handles only SCHEDULE_ARRANGE_DAY, whose payload must be a java.util.Date.
        if(eventCenter.getEventCode() == EventCenter.SCHEDULE_ARRANGE_DAY){
            try {
                Date calendar = (Date) eventCenter.getData();
                // Date: year counts from 1900, month is 0-based
                mYear = calendar.getYear() + 1900;
                mMonth = calendar.getMonth() + 1;
                mDay = calendar.getDate();
                // Moves the calendar to the received day with animation, then reloads page 1 for
                // that day.
                mCalendarView.scrollToCalendar(mYear,mMonth,mDay,true);
                page = 1;
                getDatas();
            }catch (Exception e){
            }
        }
    }
}
