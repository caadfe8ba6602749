/*
 * Searches the user's schedule entries with a keyword box plus a three-tab drop-down filter (date
 * range, entry type, address) and lists the results in a paged list with pull-to-refresh. A text
 * edit or a "com.telvalor.search_umeeting" broadcast goes through searchHandler, which cancels any
 * pending reload and schedules a first-page fetch after delayMillis. getDatas packs the current
 * filter values into a UinSchedule and passes it with the page counter to the presenter, which
 * calls refreshUi with cached or network results. refreshUi replaces the list on page 1, appends
 * otherwise, and advances the page only for network results; onLoadMoreRequested uses the size of
 * the last batch to decide whether another page exists. Tapping parts of a row opens detail, join,
 * map or online-room screens chosen by the entry's type.
 */
package com.telvalor.activity.find;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.schedule.SignInActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.ScheduleAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.SchedulePresenterImpl;
import com.telvalor.presenter.interfaces.ISchedulePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.baidumap.OverlayBiadumapActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 搜索日程
 */
public class FindSchdeuleActivity extends BaseAppCompatActivity implements IBaseCacheView<UinSchedule>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Builds the address tab once a "com.telvalor.load_data_success" broadcast arrives; see
     * handleReceiver.
     */
    MutiListUtil abview; //多列表
    private DatePickerDialog mDataPicker;
    private TextView startTimeTv, endTimeTv, resetTimeTv, finishTv;

    /**
     * Holds the three tab panels in the same order as headers, so index 0 is the date panel, 1 the
     * type list and 2 the address panel.
     */
    private List<View> popupViews = new ArrayList<>();
    private View addressView, timeView;
    private ListDropDownAdapter typeAdapter;
    private String[] headers = {"日期", "类型", "地址"};


    @BindView(R.id.query)
    TextInputEditText query;

    private ISchedulePresenter presenter;
    private RecyclerView contentView;
    private ScheduleAdapter mAdapter;
    private ArrayList<UinSchedule> mlists;
    SwipeRefreshLayout swipeLayout;
    /**
     * Quiet period used by the debounced search, the first load, pull-to-refresh and load-more
     * fetches.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    /**
     * Size of the most recent batch passed to refreshUi; a value below 10 is read as meaning the
     * last page has been reached.
     */
    private int mCurrentCounter;
    /**
     * Despite the name, this is the number of the page to request, starting at 1; it is reset to 1
     * for a new search and incremented by refreshUi after each network result.
     */
    private int PAGE_SIZE = 1;
    /**
     * Options for the type tab; the tapped index sets the tab text and the adapter's checked item,
     * and startActivityWithType and the row clicks compare getType against these same labels.
     */
    private String[] chargenums = {"U会", "预约", "考勤", "安排"};


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);


    }

    @Override
    public void initView() {
        setToolbarTitle("找日程");
        abview = new MutiListUtil(this);
        // initSearchView inflates timeView, which showTimeLayout reads, so these two calls must
        // stay in this order.
        initSearchView();
        showTimeLayout();


    }

    private void showTimeLayout() {
        startTimeTv = timeView.findViewById(R.id.startTimeTv);
        endTimeTv = timeView.findViewById(R.id.endTimeTv);
        resetTimeTv = timeView.findViewById(R.id.resetTimeTv);
        finishTv = timeView.findViewById(R.id.finishTv);

        // Each date field opens a fresh picker bound to that field and also requests a reload; the
        // reload runs after delayMillis and reads the fields as they are at that moment.
        startTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDialog(startTimeTv);
                mDataPicker.show();
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });


        endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDialog(endTimeTv);
                mDataPicker.show();
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });


        // With both fields cleared, the next query sends empty start and end times.
        resetTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimeTv.setText("");
                endTimeTv.setText("");
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });


        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the date panel and requests a reload with whatever range is currently
                // set.
                dropDownMenu.closeMenu();
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });

    }

    /**
     * 获取日期选择器
     *
     * @param timeTv
     */
    private void getDatePickerDialog(TextView timeTv) {
        // The picker opens on today's date; a new dialog is built for each tap so its listener
        // writes into the field that was tapped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(FindSchdeuleActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker reports a zero-based month, which is also what Calendar.set expects,
                // so a month value of 2 formats as 03 in yyyy-MM-dd.
                calendar.set(year, month, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置显示格式
                String nowDate = sdf.format(calendar.getTime());
                timeTv.setText(nowDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


    }

    private void initSearchView() {
        // Both panels are inflated without a parent because DropDownMenu attaches them as tab
        // content; addressView's tag later carries the selected address that getDatas sends.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        timeView = LayoutInflater.from(getContext()).inflate(R.layout.search_time_layout, null);

        final ListView typeListView = new ListView(this);
        typeListView.setDividerHeight(0);

        typeAdapter = new ListDropDownAdapter(this, Arrays.asList(chargenums));
        typeListView.setAdapter(typeAdapter);


        popupViews.add(timeView);
        popupViews.add(typeListView);
        popupViews.add(addressView);


        // The result list and its swipe layout sit in contentLayout, which DropDownMenu shows
        // beneath the tabs.
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = contentLayout.findViewById(R.id.lv);
        swipeLayout = contentLayout.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        // mlists is created here and cleared in initPresenter, so it must exist before
        // initPresenter runs.
        mAdapter = new ScheduleAdapter(mlists);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();

        //设置空界面
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        contentView.setAdapter(mAdapter);
        contentView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Any open swipe row is closed before the tap is acted on.
                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                UinSchedule uinSchedule = mAdapter.getItem(position);

                Intent intent;
                switch (view.getId()) {
                    case R.id.detailBtn:
                        startActivityWithType(uinSchedule);
                        break;
                    // The sign-in button acts by type: attendance entries open their sign-in
                    // screen, U-meeting entries open the join web page with the meeting id, and
                    // other types do nothing.
                    case R.id.qiandao:
                        if (uinSchedule.getType().equals("考勤")) { //签到
                            startActivityWithType(uinSchedule);
                        } else if (uinSchedule.getType().equals("U会")) {//入会
                            intent = new Intent(getContext(), H5WebActivity.class);
                            intent.putExtra("meetId", Sys.isCheckNull(uinSchedule.getObjectId()));
                            intent.putExtra("url", "joinMeetingTemplet/templetShow.shtml");
                            intent.putExtra("title", "入会");
                            startActivity(intent);
                        }

                        break;
                    case R.id.nameTv:
                        startActivityWithType(uinSchedule);
                        break;
                    case R.id.addressLayout://地址位置
                        try {
                            // The coordinate string is split at the comma as longitude then
                            // latitude, so "x,y" sends latitude y and longitude x; a null string,
                            // a missing second part or a non-number falls into the catch and shows
                            // a toast.
                            String[] addresss = uinSchedule.getMapCoordinate().split(",");
                            intent = new Intent(getContext(), OverlayBiadumapActivity.class);
                            intent.putExtra("latitude", Double.valueOf(addresss[1]));
                            intent.putExtra("longitude", Double.valueOf(addresss[0]));
                            startActivity(intent);

                        } catch (Exception e) {
                            MyUtil.showToast("当前无法获取地图位置");
                        }
                        break;
                    case R.id.onlineLayout://线上地址
                        // Launches the online room with the entry's address, password and meeting
                        // details plus the logged-in user's nickname, only when Sys.isNotNull
                        // accepts the address.
                        if (Sys.isNotNull(uinSchedule.getOnlineAddress())) {
                            String myname = LoginInformation.getInstance().getUser().getNickName();
                            MyUtil.goCloodRoomApk(uinSchedule.getOnlineAddress(), uinSchedule.getOnlinePwd(), myname, uinSchedule.getYunwuMeetId(), uinSchedule.getYunwuUserType(), FindSchdeuleActivity.this);

                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on any child only closes an open swipe row; the name case adds
                // nothing further.
                super.onItemChildLongClick(adapter, view, position);
                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                UinSchedule uinSchedule = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.nameTv:

                        break;
                    default:
                        break;
                }
            }
        });

        // Picking a type updates the tab label, closes the panel, moves the check mark and
        // requests a reload through the same broadcast the date panel uses.
        typeListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(chargenums[position]);
            dropDownMenu.closeMenu();
            typeAdapter.setCheckItem(position);
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        // Index 0 is checked at start, so the first query carries the first type option unless
        // another one is picked.
        typeAdapter.setCheckItem(0);
        // headers and popupViews are paired by position here, so reordering one list requires
        // reordering the other.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);


        //设置模糊查询
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // Both actions are delivered through the base class's receiver and handled in
        // handleReceiver.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});


    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Uses the same searchHandler as the text watcher, so a filter broadcast and a keystroke
        // within delayMillis of each other collapse into a single first-page reload.
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            searchHandler.removeCallbacksAndMessages(null);
            searchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // Hands addressView to abview to build the address tab once its data has loaded.
            abview.showAddressLayout(this, addressView, dropDownMenu);

        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open filter panel; only a second press leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SchedulePresenterImpl();
        PAGE_SIZE = 1;
        // Resets to page 1 and clears mlists, which initSearchView creates, so initView must
        // already have run.
        mlists.clear();
        // A plain Handler is used here, so this first load cannot be cancelled by the debounce on
        // searchHandler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 获取数据
     */
    private void getDatas() {
        UinSchedule s = new UinSchedule();
        // Date fields that are unset or reset send empty strings, and a missing address tag sends
        // an empty address.
        s.setStartTime(startTimeTv.getText().toString());
        s.setEndTime(endTimeTv.getText().toString());
        s.setScheduleName(query.getText().toString());
        s.setOfflineAddress(addressView.getTag() == null ? "" : addressView.getTag().toString());
        s.setType(typeAdapter.getCheckItem());

        // PAGE_SIZE is passed as the page number; results come back through refreshUi.
        presenter.findScheduleList(PAGE_SIZE, s, this);
    }


    @Override
    public void onRefresh() {
        // Reloads from page 1 after delayMillis; the refresh spinner is stopped in refreshUi when
        // page 1 is applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more runs, so that a refresh cannot reset
        // PAGE_SIZE in the middle of it. It is turned back on when no fetch is made, or once the
        // network result has been shown.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last batch under 10 items is treated as the final page. For example, with
                    // pages of 10 and then 4 items, mCurrentCounter is 4 after the second page, so
                    // load-more ends here.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If page 1 was shown only from cache, refreshUi did not advance
                                // PAGE_SIZE, so it is raised to 2 here; otherwise page 1 would be
                                // fetched again and refreshUi would treat it as a new list.
                                if (PAGE_SIZE == 1) {
                                    PAGE_SIZE = 2;
                                }
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception marks load-more as failed and turns pull-to-refresh back on.
                    mAdapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }

            }
        });
    }

    @Override
    public void refreshUi(List<UinSchedule> datas, boolean cacheData) {
        // Cached results leave pull-to-refresh disabled and the page number unchanged, so a later
        // network result for the same page is applied at the same position.
        if (!cacheData) {
            swipeLayout.setEnabled(true);
        }
        try {
            // Page 1 replaces the list and stops the refresh spinner, while later pages are
            // appended. For example, a network first page of 10 items sets the data,
            // mCurrentCounter becomes 10 and PAGE_SIZE becomes 2, so the next load-more requests
            // and appends page 2.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(datas);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datas);
            }
            mAdapter.loadMoreComplete();
            mCurrentCounter = datas.size();
            if (!cacheData) {
                PAGE_SIZE++;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Opens the detail screen for the entry's type. Appointments and attendance entries pass the
     * object id as "id", U-meetings pass it as "meetid", and attendance also passes the schedule
     * name as "title"; 安排 and any other type open nothing.
     */
    private void startActivityWithType(UinSchedule schedule) {

        Intent intent;
        if (schedule.getType().equals("预约")) { //预约
            intent = new Intent(FindSchdeuleActivity.this.getContext(), AppoinmentDetailActivity.class);
            intent.putExtra("id", Sys.isCheckNull(schedule.getObjectId()));
            startActivity(intent);

        } else if (schedule.getType().equals("U会")) {//U会
            intent = new Intent(FindSchdeuleActivity.this.getContext(), MeetingDetailedActivity.class);
            intent.putExtra("meetid", Sys.isCheckNull(schedule.getObjectId()));
            startActivity(intent);

        } else if (schedule.getType().equals("考勤")) {//考勤
            intent = new Intent(FindSchdeuleActivity.this.getContext(), SignInActivity.class);
            intent.putExtra("id", Sys.isCheckNull(schedule.getObjectId()));
            intent.putExtra("title", Sys.isCheckNull(schedule.getScheduleName()));
            startActivity(intent);

        }
    }
}
