/*
 * Shows a paged list of room reservations for a day, week or month, chosen with a segment tab and
 * a date picker. Both the tab listener and the picker set startTime and endTime and reset
 * PAGE_SIZE to 1, then call getDatas, which posts the range, user name and page number. A
 * successful response goes to refresh_List, which replaces the rows on page 1 or appends them on
 * later pages, then advances PAGE_SIZE. PAGE_SIZE is shared by refresh, load-more and the request
 * callbacks. The first request, made in initPresenter, uses the range and adapter that initView
 * sets up.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.GroundMgrOrderListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.GroundMgrItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ReservationRoom;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *场租订单中的列表(分为日周月)
 */
public class GroundMgrOrderListFragment extends BaseUinFragment implements ICommentView<GroundMgrItem>,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private GroundMgrOrderListAdapter mAdapter;
    private List<GroundMgrItem> refreshlist;
    private List<ReservationRoom> multiItemEntitys;
    private IContactPresenter presenter;
    /**
     * Month text in yyyy-MM form, shown when a month is picked with the date picker.
     */
    private String currentMonthTime;
    private String[] mTitles = {"日", "周", "月"};
    /**
     * Row count of the last page received; onLoadMoreRequested stops paging when it is below 10.
     */
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before refresh and load-more requests are sent.
     */
    private long delayMillis=500;
    /**
     * Despite its name, this is the next page number sent as "page": reset to 1 for a new range or
     * a refresh, and raised by one after each page that is handled.
     */
    private int PAGE_SIZE = 1;
    /**
     * Range bounds sent with every request; on the day tab both hold the same day.
     */
    String startTime;
    String endTime;
    private String currentTime;

    /**
     * The picker shows year, month and day columns on the day and week tabs, but only year and
     * month on the month tab. The array order follows the picker's setType: year, month, day,
     * hour, minute, second.
     */
    @OnClick(R.id.timeTv)
    void openDatePicker() {
        //时间选择器
        boolean[] types = {true, true, true, false, false, false};
        if (mTabLayout_3.getCurrentTab() == 0) {
            types = new boolean[]{true, true, true, false, false, false};
        } else if (mTabLayout_3.getCurrentTab() == 1) {
            types = new boolean[]{true, true, true, false, false, false};
        } else if (mTabLayout_3.getCurrentTab() == 2) {
            types = new boolean[]{true, true, false, false, false, false};
        }
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mTabLayout_3.getCurrentTab() == 0) {
                    currentTime = DateUtil.formateTime(date, "yyyy-MM-dd");
                    timeTv.setText(currentTime);
                    // Day tab: the range is the single selected day, so startTime equals endTime.
                    startTime = currentTime;
                    endTime = currentTime;
                    EventBus.getDefault().post(new EventCenter<String>(EventCenter.SCHEDULE_ARRANGE_DAY));
                } else if (mTabLayout_3.getCurrentTab() == 1) {
                    currentTime = DateUtil.formateTime(date, "yyyy-MM-dd");
                    timeTv.setText(currentTime);
                    try {
                        // Week tab: the selected day is widened to the first and last day of its
                        // week. If parsing fails, the old bounds stay and the request is still
                        // sent.
                        String[] results = DateUtil.getFirstAndLastOfWeek(currentTime, "yyyy-MM-dd", "yyyy-MM-dd");
                        startTime = results[0];
                        endTime = results[1];
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new EventCenter<String>(EventCenter.SCHEDULE_ARRANGE_WEEK));
                } else if (mTabLayout_3.getCurrentTab() == 2) {
                    currentMonthTime = DateUtil.formateTime(date, "yyyy-MM");
                    timeTv.setText(currentMonthTime);
                    try {
                        // Month tab: "-01" is appended to the month text before parsing, and
                        // getMaxMinMonthsDay returns the first day at index 0 and the last day at
                        // index 1.
                        String[] mimAndaxTime = DateUtil.getMaxMinMonthsDay(DateUtil.parse(currentMonthTime + "-01", "yyyy-MM"));
                        startTime = mimAndaxTime[0];
                        endTime = mimAndaxTime[1];
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new EventCenter<String>(EventCenter.SCHEDULE_ARRANGE_MONTH));
                }
                // Restarting at page 1 makes the response replace the list instead of being
                // appended to it.
                PAGE_SIZE = 1;
                getDatas();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setType(types)
                .build();
        pvTime.show();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The adapter starts on this empty list; setNewData later swaps in the list from each
        // response.
        multiItemEntitys = new ArrayList<ReservationRoom>();
        refreshlist=new ArrayList<GroundMgrItem>();
        mAdapter = new GroundMgrOrderListAdapter(multiItemEntitys);
        lv.setAdapter(mAdapter);
        // Scrolling near the end of the list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.openLoadAnimation();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        // This view is shown while the adapter holds no rows.
        mAdapter.setEmptyView(view);
        //默认设置月的时间
        currentMonthTime = DateUtil.getTodayMONTHOFYEAR();
        currentTime=DateUtil.formateTime(new Date(),"yyyy-MM-dd");
        timeTv.setText(currentTime);
        // The default range is today alone, the same as a day-tab selection.
        startTime=currentTime;
        endTime=currentTime;

        setupTabLayout();
    }

    /**
     * 初始化日，周，月的Tab
     */
    private void setupTabLayout() {
        mTabLayout_3.setTabData(mTitles);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab switch restarts paging and builds the range from today, not from the
                // date last picked.
                PAGE_SIZE = 1;
                switch (position) {
                    case 0:
                        currentTime = DateUtil.formateTime(new Date(),"yyyy-MM-dd");
                        timeTv.setText(currentTime);

                        startTime = currentTime;
                        endTime = currentTime;
                        break;
                    case 1:
                        try {
                            currentTime = DateUtil.formateTime(new Date(),"yyyy-MM-dd");
                            timeTv.setText(currentTime);

                            String[]   results = DateUtil.getFirstAndLastOfWeek(currentTime,"yyyy-MM-dd","yyyy-MM-dd");
                            startTime = results[0];
                            endTime = results[1];
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2:
                        // On the month tab, currentTime holds yyyy-MM text instead of a full date.
                        currentTime = DateUtil.formateTime(new Date(),"yyyy-MM");
                        timeTv.setText(currentTime);

                        try {
                            String[] mimAndaxTime = DateUtil.getMaxMinMonthsDay(DateUtil.parse(currentTime + "-01", "yyyy-MM"));
                            startTime = mimAndaxTime[0];
                            endTime = mimAndaxTime[1];
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // The request is sent even if parsing failed and left the previous tab's range in
                // place.
                getDatas();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
        // Sends the first request for the default range.
        getDatas();
    }

    /**
     * 请求数据成功后，刷新UI
     */

    private void getDatas() {
        // Cancels any request still tagged with this fragment, so a late reply for an older range
        // or page cannot arrive after the new one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);//可以防止重复请求
        PostRequest postRequest = OkGo.post(MyURL.kRestURL + "roomReservationController/findRoomReservationDetail");
        postRequest.params("startTime", startTime);
        postRequest.params("endTime", endTime);
        postRequest.params("userName", LoginInformation.getInstance().getUser().getUserName());
        postRequest.params("page", PAGE_SIZE);
        postRequest.tag(this);
        // PAGE_SIZE changes only in refresh_List, so after a failure a retry asks for the same
        // page again.
        postRequest.execute(new JsonCallback<LzyResponse<ReservationRoom>>() {

            @Override
            public void onSuccess(Response<LzyResponse<ReservationRoom>> response) {

                List<ReservationRoom> list = response.body().list;
                refresh_List(list);
            }

            @Override
            public void onError(Response<LzyResponse<ReservationRoom>> response) {
                super.onError(response);
                // A failed first page only stops the refresh spinner. A failed later page marks
                // the footer as failed so the user can retry.
                if (PAGE_SIZE == 1) {
                    swipeLayout.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Any exception is swallowed; if it comes before the increment, for example from a null list,
     * PAGE_SIZE does not advance.
     */
    private void refresh_List(List<ReservationRoom> list) {
        try {
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                // Paging is turned back on here because loadMoreEnd may have stopped it for the
                // previous range.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // Example: page 1 returns 10 rows, so the counter is 10 and PAGE_SIZE becomes 2, and
            // the next scroll requests page 2. If that page returns 4 rows, the following
            // load-more ends the list.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_groundorder_list;
    }

    @Override
    public void onRefresh() {
        // The page is reset right away, so a load-more still waiting to fire sees a changed page
        // and drops its request.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * View callback: stores mlist, but clears the displayed reservations, so the list ends up
     * empty and the spinner stops.
     */
    @Override
    public void refreshList(List<GroundMgrItem> mlist) {
        refreshlist = mlist;
        multiItemEntitys.clear();
        mAdapter.setNewData(multiItemEntitys);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a load-more is being set up, so both cannot start
        // together.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        // A short last page means no more data; passing true hides the load-more
                        // footer.
                        mAdapter.loadMoreEnd(true);
                    } else {
                        // The page number is captured now so the delayed task can tell whether a
                        // refresh or range change happened in the meantime.
                        final int page = PAGE_SIZE;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A refresh or range change since scheduling makes this page stale.
                                if (PAGE_SIZE != page) {
                                    mAdapter.loadMoreComplete();
                                    return;
                                }
                                // If no page has been handled since the last reset, page 2 is
                                // requested.
                                if (PAGE_SIZE == 1) {
                                    PAGE_SIZE = 2;
                                }
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                // Pull-to-refresh is turned back on as soon as the request is scheduled, not when
                // it finishes.
                swipeLayout.setEnabled(true);
            }
        });
    }
}
