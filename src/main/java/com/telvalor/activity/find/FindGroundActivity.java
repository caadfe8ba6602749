/*
 * Shows a searchable, paged list of meeting grounds below a four-tab drop-down filter bar (date
 * range, type, address, capacity), and lets the user open a ground or book it. Filter changes
 * broadcast "com.telvalor.search_umeeting", and handleReceiver turns each one into a delayed
 * page-1 getDatas call. Text typed in the query box is debounced through searchHandler instead.
 * getDatas builds a UinMeetingRoom filter from the current widget state and passes it to the
 * presenter with the page number, and refreshGroundUi either replaces or appends the rows and
 * advances the page. Choosing a new title type goes through the EventBus back into onEventComming,
 * which reloads the type list and so triggers a fresh search.
 */
package com.telvalor.activity.find;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.activity.ground.GroundReserveActivity;
import com.telvalor.activity.view.IGroundsView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.GroundListAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinApproveType;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindGroundActivity extends BaseEventBusActivity implements IGroundsView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same list object backs typeAdapter, so getTypeData clears and refills it in place and
     * then calls notifyDataSetChanged instead of building a new adapter.
     */
    List<String> labels;
    GroundListAdapter mAdapter;
    MutiListUtil abview;
    DatePickerDialog mDataPicker;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter memberAdapter, typeAdapter;
    /**
     * These strings are both the tab labels and the keys matched in getDatas, so any entry added
     * or renamed here needs a matching branch there or it sends no capacity bounds.
     */
    private String[] membernums = {"不限", "10人以下", "10~20人", "20~50人", "50~100人", "100~500人", "500~1000人", "1000~10000人", "10000人以上"};
    /**
     * Tab order must match the order in which initSearchView adds popupViews: time, type list,
     * address, capacity list.
     */
    private String[] headers = {"日期", "类型", "地址", "人数"};
    private TextView finishTv;
    private IMeetingsPresenter presenter;
    private View addressView, timeView, infoView;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView contentView;
    /**
     * Row count of the last page received; onLoadMoreRequested stops paging when it is below 10.
     */
    private int mCurrentCounter;
    private ArrayList<UinMeetingRoom> mlists;
    private TextView startTimeTv, endTimeTv, resetTimeTv;
    private TextView listResetTv;
    /**
     * One delay shared by the debounce, broadcast-triggered searches, pull-to-refresh, the first
     * load and load-more.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    /**
     * Despite the name, this is the page number sent to searchGround, not a page size. Setting it
     * to 1 makes the next result replace the list; any other value makes it append.
     * refreshGroundUi sets it to the page after the one last requested, after each result.
     */
    private int PAGE_SIZE = 1;
    /** The page number sent with the latest searchGround request. */
    private int requestPage = 1;
    /**
     * memberNum starts as "", which matches no branch in getDatas, so no capacity bounds are sent
     * until a capacity row is tapped; type holds the code from checkTitleType.
     */
    private String memberNum = "", type;
    /**
     * Set after the first cached type list is applied, so later cache hits from getTypeData are
     * ignored and only network results rebuild the labels.
     */
    private boolean isInitType = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);
    }

    @Override
    public void initView() {
        // The saved title both labels the toolbar and yields the type code sent with every search.
        setToolbarTitle(Setting.getGrounTitleSp());
        type = checkTitleType(Setting.getGrounTitleSp());
        setToolbarTitleDrawble(R.drawable.iconfont_down);
        getToolbar().setOnMenuItemClickListener(this);
        abview = new MutiListUtil(this);
        // initSearchView must run before showTimeLayout because it inflates timeView, which
        // showTimeLayout searches for its child views.
        initSearchView();
        showTimeLayout();
        fabButtonGroup.setVisibility(View.INVISIBLE);
        fabButtonGroup.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), CreateGroundNewActivity.class));
        });
    }

    @OnClick(R.id.ll_toolbar_titleclick)
    public void onClick() {
        // The chosen title is saved and posted as a CENTER_GROUND_MGR event. The local type
        // shadows the field, and the field is only updated when onEventComming receives that
        // event.
        StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.ground_type)), new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int which) {
                setToolbarTitle(text.toString());
                String type = checkTitleType(text.toString());
                Setting.setGrounTitleSp(text.toString());
                EventBus.getDefault().post(
                        new EventCenter<>(EventCenter.CENTER_GROUND_MGR, type));
            }
        }).setBackground(R.drawable.material_card).show();
    }

    @NonNull
    private String checkTitleType(String title) {
        String type = "";
        if (title.equals(getResources().getString(R.string.ground_shangyong))) {
            type = "0";
        } else if (title.equals(getResources().getString(R.string.ground_ziyong))) {
            type = "1";
        } else if (title.equals(getResources().getString(R.string.ground_changyong))) {
            type = "2";
        }
        return type;
    }

    private void showTimeLayout() {
        startTimeTv = timeView.findViewById(R.id.startTimeTv);
        // Prefills the range from the launching intent. A missing extra becomes "" so getDatas
        // sends an empty start or end.
        startTimeTv.setText(getIntent().getStringExtra("startTime") == null ? "" : getIntent().getStringExtra("startTime"));
        endTimeTv = timeView.findViewById(R.id.endTimeTv);
        endTimeTv.setText(getIntent().getStringExtra("endTime") == null ? "" : getIntent().getStringExtra("endTime"));
        resetTimeTv = timeView.findViewById(R.id.resetTimeTv);
        finishTv = timeView.findViewById(R.id.finishTv);
        startTimeTv.setOnClickListener(view -> {
            getDatePickerDialog(startTimeTv);
            mDataPicker.show();
        });
        endTimeTv.setOnClickListener(view -> {
            getDatePickerDialog(endTimeTv);
            mDataPicker.show();
        });
        // Reset only clears the two fields; no search runs until the finish button or another
        // filter sends the broadcast.
        resetTimeTv.setOnClickListener(view -> {
            startTimeTv.setText("");
            endTimeTv.setText("");
        });
        // Closing the menu and broadcasting makes the date range take effect through
        // handleReceiver.
        finishTv.setOnClickListener(view -> {
            dropDownMenu.closeMenu();
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });
    }

    /**
     * A new dialog is built each time, opening on today, and bound to the TextView that was
     * tapped, so the start and end fields never share a callback.
     */
    private void getDatePickerDialog(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        mDataPicker =
                new DatePickerDialog(
                        FindGroundActivity.this,
                        (datePicker, year1, month1, dayOfMonth) -> {
                            Calendar calendar12 = Calendar.getInstance();
                            // DatePicker months are zero-based like Calendar, so month1 is passed
                            // unchanged. Month index 0 formats as "01" in the yyyy-MM-dd text that
                            // getDatas sends.
                            calendar12.set(year1, month1, dayOfMonth);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            textView.setText(format.format(calendar12.getTime()));
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initSearchView() {
        labels = new ArrayList<>();
        ListView meetRangeLv = new ListView(this);
        meetRangeLv.setDividerHeight(0);
        memberAdapter = new ListDropDownAdapter(this, Arrays.asList(membernums));
        meetRangeLv.setAdapter(memberAdapter);
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = infoView.findViewById(R.id.listResetTv);
        listResetTv.setOnClickListener(v -> dropDownMenu.setTabText("类型"));
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        timeView = LayoutInflater.from(getContext()).inflate(R.layout.search_time_layout, null);
        final ListView groundTypeLv = new ListView(this);
        groundTypeLv.setDividerHeight(0);
        labels.add("全部");
        typeAdapter = new ListDropDownAdapter(this, labels);
        groundTypeLv.setAdapter(typeAdapter);
        // Preselects "全部", which getDatas strips to "", so the first search has no room-type
        // filter.
        typeAdapter.setCheckItem(0);
        // The order of these adds must match headers, since DropDownMenu pairs each tab with the
        // view at the same index.
        popupViews.add(timeView);
        popupViews.add(groundTypeLv);
        popupViews.add(addressView);
        popupViews.add(meetRangeLv);
        View contentRv = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = contentRv.findViewById(R.id.lv);
        swipeLayout = contentRv.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        mAdapter = new GroundListAdapter(mlists, getContext());
        // Load-more is attached to contentView, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);
        /**会议规模选择输入*/
        meetRangeLv.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(membernums[position]);
            // getDatas reads only memberNum, not the adapter's checked item, so this assignment is
            // what changes the capacity filter.
            memberNum = membernums[position];
            dropDownMenu.closeMenu();
            memberAdapter.setCheckItem(position);
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        /**获取配置的类型**/
        groundTypeLv.setOnItemClickListener((parent, view, position, id) -> {
            // The tab shows the chosen label, and setCheckItem stores it where getDatas reads it
            // through getCheckItem.
            dropDownMenu.setTabText(typeAdapter.getItem(position).toString());
            dropDownMenu.closeMenu();
            typeAdapter.setCheckItem(position);
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Rows are looked up in the adapter's current data, which setNewData or addData
                // may have replaced, rather than in mlists.
                final UinMeetingRoom room = mAdapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.midlayout:
                        Intent intent = new Intent(getContext(), GroundInfoActivity.class);
                        intent.putExtra("id", room.getRoomId());
                        // Request code 9002 pairs with onActivityResult, which forwards a 9002
                        // result from the detail screen to this screen's caller.
                        startActivityForResult(intent, 9002);
                        break;
                    case R.id.yudingBtn:
                        // When opened for meeting creation, the book button returns the room's
                        // name, id and address as result 9002 and closes; otherwise it opens the
                        // booking screen with the whole room entity.
                        if (getIntent().getBooleanExtra("isCreateMeeting", false)) {
                            Intent sdintent = new Intent();
                            sdintent.putExtra("content", room.getRoomName());
                            sdintent.putExtra("id", room.getRoomId());
                            sdintent.putExtra("address", room.getRoomAddress());
                            setResult(9002, sdintent);
                            finish();
                        } else {
                            Intent bookIntent = new Intent(getContext(), GroundReserveActivity.class);
                            bookIntent.putExtra("entity", room);
                            startActivity(bookIntent);
                        }
                        break;
                }
            }
        });
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentRv);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the search still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler
                        .postDelayed(() -> {
                                    PAGE_SIZE = 1;
                                    getDatas();
                                },
                                delayMillis);
            }
        });
        // All filter panels send "com.telvalor.search_umeeting" to trigger a search, and handleReceiver
        // reacts to it. "com.telvalor.load_data_success" fills the address panel.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
        getTypeData();
    }

    private void getTypeData() {
        // whichType is the toolbar title, and the cache key includes it, so each title type has
        // its own cached list.
        OkGo.<LzyResponse<UinApproveType>>post(MyURL.kBaseURL + "schedule/getApproveTypeList.do")
                .params("whichType", getToolbarTitle().getText().toString())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("schedule/getApproveTypeList.do" + getToolbarTitle().getText().toString())
                .execute(new JsonCallback<LzyResponse<UinApproveType>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinApproveType>> response) {
                        // Rebuilds the labels with "全部" always first, then each returned type
                        // name. An empty or null list leaves only "全部".
                        labels.clear();
                        final List<UinApproveType> entities = response.body().list;
                        labels.add("全部");
                        if (entities != null && entities.size() > 0) {
                            for (int i = 0; i < entities.size(); i++) {
                                labels.add(entities.get(i).getTypeName());
                            }
                        }
                        typeAdapter.notifyDataSetChanged();
                        // Resets the selection to "全部" because the old index may point at a
                        // different or missing type after the rebuild.
                        typeAdapter.setCheckItem(0);
                        // A changed type list restarts the search, which is how a title change in
                        // onEventComming reaches the ground list.
                        sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinApproveType>> response) {
                        super.onCacheSuccess(response);
                        // With FIRST_CACHE_THEN_REQUEST a cached body can arrive before the
                        // network one. Only the first cached response in the activity's life is
                        // applied, so a later switch of title type waits for onSuccess.
                        if (!isInitType) {
                            onSuccess(response);
                            isInitType = true;
                        }
                    }
                });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            //查询数据
            // Every filter change restarts from page 1 and replaces the current list.
            new Handler()
                    .postDelayed(() -> {
                                PAGE_SIZE = 1;
                                getDatas();
                            },
                            delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // Builds the address panel inside addressView once the data for it has loaded;
            // getDatas reads the chosen address from addressView's tag.
            abview.showAddressLayout(FindGroundActivity.this, addressView, dropDownMenu);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            // 对于 4个类别的筛选选项栏，优先关闭筛选菜单
            super.onBackPressedSupport();
        }
    }

    /**
     * **********************************************************************
     * 逻辑方法代码
     * ***************************************************************
     */

    @Override
    public void initPresenter() {
        // The first search is delayed by delayMillis. getDatas reads typeAdapter, addressView,
        // query and the date fields, which initView creates.
        presenter = new MeetingsPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler()
                .postDelayed(() -> {
                            getDatas();
                        },
                        delayMillis);
    }

    private void getDatas() {
        UinMeetingRoom searchEntity = new UinMeetingRoom();
        // Each search is a fresh UinMeetingRoom filled from the current widget state, so no filter
        // value carries over from an earlier request except through those widgets.
        searchEntity.setRoomName(Sys.checkEditText(query));
        searchEntity.setIspublic(type);
        // "全部" is replaced by "", which means no room-type filter.
        searchEntity.setRoomType(typeAdapter.getCheckItem().replace("全部", ""));
        // The address comes only from addressView's tag; with no tag set it is "".
        searchEntity.setRoomAddress(addressView.getTag() == null ? "" : addressView.getTag().toString());
        searchEntity.setStartTime(startTimeTv.getText().toString());
        searchEntity.setEndTime(endTimeTv.getText().toString());
        // Maps the capacity label to bounds. For "20~50人" the filter gets min "20" and max "50".
        // "10000人以上" sets only a minimum, while "不限" and the initial "" set neither.
        if (!memberNum.equals("不限")) {
            if (memberNum.equals("10人以下")) {
                searchEntity.setMinContainPeople("0");
                searchEntity.setMaxContainPeople("10");
            } else if (memberNum.equals("10~20人")) {
                searchEntity.setMinContainPeople("10");
                searchEntity.setMaxContainPeople("20");
            } else if (memberNum.equals("20~50人")) {
                searchEntity.setMinContainPeople("20");
                searchEntity.setMaxContainPeople("50");
            } else if (memberNum.equals("50~100人")) {
                searchEntity.setMinContainPeople("50");
                searchEntity.setMaxContainPeople("100");
            } else if (memberNum.equals("100~500人")) {
                searchEntity.setMinContainPeople("100");
                searchEntity.setMaxContainPeople("500");
            } else if (memberNum.equals("500~1000人")) {
                searchEntity.setMinContainPeople("500");
                searchEntity.setMaxContainPeople("1000");
            } else if (memberNum.equals("1000~10000人")) {
                searchEntity.setMinContainPeople("1000");
                searchEntity.setMaxContainPeople("10000");
            } else if (memberNum.equals("10000人以上")) {
                searchEntity.setMinContainPeople("10000");
            }
        }
        // requestPage records which page this request asked for, so refreshGroundUi can choose
        // between replacing and appending even after PAGE_SIZE changes.
        requestPage = PAGE_SIZE;
        presenter.searchGround(PAGE_SIZE, searchEntity, this);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pull to refresh restarts at page 1, so refreshGroundUi replaces the list and
                // stops the spinner.
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while the load-more check runs and turned back on after it
        // is scheduled, before the next page arrives.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows is taken as the end. For example, a page
                    // of 7 rows calls loadMoreEnd(true), while 10 rows leave PAGE_SIZE at the next
                    // page for getDatas.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Only exceptions thrown while scheduling are caught here; a failing getDatas
                    // inside the delayed Runnable is not.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Toolbar menu clicks go through the standard options-item handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * *****************************************************************
     * 网络回调方法代码
     * ***************************************************************
     */

    @Override
    public void refreshGroundUi(List<UinMeetingRoom> courseEntities) {
        try {
            // Page 1 replaces the data, stops the refresh spinner and re-enables load-more. Any
            // later page completes the load-more footer and appends.
            if (requestPage == 1) {
                mAdapter.setNewData(courseEntities);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(courseEntities);
            }
            // A null list makes size() throw, and the empty catch then leaves mCurrentCounter and
            // PAGE_SIZE unchanged.
            mCurrentCounter = courseEntities.size();
            // For example, after page 1 returns, PAGE_SIZE becomes 2, so the next load-more asks
            // for page 2.
            PAGE_SIZE = requestPage + 1;
        } catch (Exception e) {
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Receives the event posted by onClick; the new type is sent from the next getDatas, which
        // getTypeData triggers by broadcasting.
        if (eventCenter.getEventCode() == EventCenter.CENTER_GROUND_MGR) {
            type = (String) eventCenter.getData();
            getTypeData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 9002 result from the detail screen opened with request 9002 is passed on, so a
        // ground picked there reaches the caller just as the book button does here.
        if (requestCode == 9002 && resultCode == 9002) {
            setResult(9002, data);
            finish();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true is what lets onEventComming receive the CENTER_GROUND_MGR event that
        // onClick posts.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }
}
