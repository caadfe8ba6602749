/*
 * Shows the user's orders as a paged list that can be filtered by date range, a two-level type, a
 * label, an address and a title query, all held in fields and views of this activity. Every filter
 * change either calls getDatas directly after a short delay or sends the search broadcast that
 * handleReceiver turns into a delayed reload of page 1. getDatas builds one request from the
 * current filter state, shows a cached first page before the network reply, and uses the loads
 * counter to ignore replies from requests that a newer one has replaced. PAGE_SIZE holds the page
 * number of the next request: it is reset to 1 for a new query and increased after each network
 * reply, so load-more asks for the following page. The chosen type positions are saved in the
 * application's shared preferences and restored when the type lists are built.
 */
package com.telvalor.activity.find;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.AppointmentListNewAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

//下拉框 布局页面
public class FindMyAppoinmentActivity extends BaseAppCompatActivity implements ILabelView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Holds the four header tabs, their popup views and the list content; it is wired in
     * initSearchView and closed after most filter choices.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu; //下拉框

    /**
     * Its text is sent as orderName and is part of the cache key; each edit schedules a debounced
     * reload.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query; // 输入框

    /**
     * Popup of the date tab; it is inflated in initSearchView, so showTimeLayout can only run
     * after that.
     */
    private View timeView; // 时间 布局
    /**
     * Popup of the type tab, holding the lists that get3liudongList2 fills.
     */
    private View infoView; // 三联动 布局
    /**
     * Popup of the address tab; when its tag is set, the tag's text is sent as the address filter,
     * otherwise an empty string is sent.
     */
    private View addressView;// 地址
    private ListView labelView;
    private ListDropDownAdapter labelAdapter; //标签 模型集合
    /**
     * Label names shown in the label tab; refreshLabelList replaces this list, and item clicks
     * read from it by position.
     */
    private List<String> labels;//标签数据  集合  字符串
    /**
     * The order of these views must match headers, because the drop-down menu pairs them by index.
     */
    private List<View> popupViews = new ArrayList<>();  //下拉框 选项 布局

    private String headers[] = {"日期", "类型", "标签", "地址"};

    private TextView startTimeTv;  // 开始时间
    private TextView endTimeTv; // 结束时间
    private TextView resetTimeTv;// 时间 重置

    /**
     * Closes the menu and sends the search broadcast, so date changes apply only once it is
     * tapped.
     */
    private TextView finishTv;

    private TextView listResetTv; // 三联动 重置

    /**
     * Rebuilt on every date click so that the chosen date is written into the field that was
     * tapped.
     */
    private DatePickerDialog mDataPicker; // 日期小型显示

    private AppointmentListNewAdapter mAdapter; //模型数据 与适配器
    private List<UinOrder> mlists; // 模型数据集合
    SwipeRefreshLayout swipeLayout; // 下拉刷新结构
    private RecyclerView contentView; // 内容 展示布局  RecyclerView

    private View notLoadingView;

    /**
     * Row count of the last page received; onLoadMoreRequested stops loading more when it is below
     * 10.
     */
    private int mCurrentCounter; // 当前的计数器
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter memberAdapter;
    /**
     * Fills the address popup once the load_data_success broadcast arrives.
     */
    MutiListUtil abview;

    /**
     * Delay in milliseconds before each reload, so bursts of input or refreshes send fewer
     * requests.
     */
    private long delayMillis = 500;
    /**
     * Used only for the query debounce, so clearing its callbacks never cancels the other delayed
     * reloads.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Page number sent with the next request; 1 means a fresh list that replaces the rows shown.
     */
    private int PAGE_SIZE = 1; // 分页 初始页码参数。
    /**
     * The number of list requests sent. Only the reply to the latest one is shown.
     */
    private int loads;

    /**
     * Created in initPresenter; it looks up labels for a chosen type and returns them through
     * refreshLabelList.
     */
    private IMeetingsPresenter presenter;
    private String meetingType = "";
    /**
     * Sent as orderType; it is either a subtype name or, for "全部", the top-level type name.
     */
    private String meetingSecondType = ""; // 会议分类参数
    private String memberNum = "";
    /**
     * Sent as orderLabel; it stays empty until a label is picked.
     */
    private String meetingLabel = ""; // 会议标签 参数
    private String type;
    /**
     * Taken from the launching intent and sent as userName, while currentUserName comes from the
     * logged-in user.
     */
    private String userName; //当前 用户名字

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);
    }

    @Override
    public void initView() {
        setToolbarTitle("找预约");
        getToolbar().setOnMenuItemClickListener(this);
        abview = new MutiListUtil(this);

        //接收传递的值
        this.meetingType = Sys.isCheckNull(getIntent().getStringExtra("content"));
        this.meetingSecondType = Sys.isCheckNull(getIntent().getStringExtra("secoundtype"));
        //接收 用户名字
        userName = getIntent().getStringExtra("userName");

        // Must run first: it inflates timeView and infoView, which showTimeLayout and
        // get3liudongList2 look up views in.
        initSearchView();
        /*************开始时间 与结束时间 布局部分************ */

        showTimeLayout();// 显示 时间布局 ,调用类中 方法
        /********三联动赋值 **********/
        show3liandong2(); // 数据获取


    }

    private void showTimeLayout() {
        // 布局相连 控件

        startTimeTv = (TextView) timeView.findViewById(R.id.startTimeTv);
        endTimeTv = (TextView) timeView.findViewById(R.id.endTimeTv);
        resetTimeTv = (TextView) timeView.findViewById(R.id.resetTimeTv);
        finishTv = (TextView) timeView.findViewById(R.id.finishTv);

        // 开始时间 点击 选择
        startTimeTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a new picker bound to this field before showing it.
                getDatePickerDialog(startTimeTv);

                mDataPicker.show();

            }
        });

        // 结束时间 点击 选择
        endTimeTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDatePickerDialog(endTimeTv);

                mDataPicker.show();

            }
        });

        // 时间 重置 点击 事件
        resetTimeTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only empties the two fields; the list keeps its rows until a later search sends
                // empty start and end dates.
                startTimeTv.setText("");
                endTimeTv.setText("");

            }
        });

        // 时间 选择 完成 点击 事件
        finishTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dropDownMenu.closeMenu();
                // handleReceiver picks this up and reloads page 1 after delayMillis.
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));

            }
        });
    }

    // 时间 小型 显示 调用 方法
    private void getDatePickerDialog(final TextView tv) {

        // The picker opens on today's date.
        Calendar vcalendar = Calendar.getInstance();
        vcalendar.setTimeInMillis(System.currentTimeMillis());

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                Calendar calendar = Calendar.getInstance();
                // monthOfYear uses the same zero-based months as Calendar, so index 2 is formatted
                // as month 03.
                calendar.set(year, monthOfYear, dayOfMonth);

                // 时间格式
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                // Dates are kept as yyyy-MM-dd text and sent as the text shown.
                tv.setText(dateFormat.format(calendar.getTime()));
            }

        };
        mDataPicker = new DatePickerDialog(
                this,
                listener, vcalendar.get(Calendar.YEAR),
                vcalendar.get(Calendar.MONTH),
                vcalendar.get(Calendar.DAY_OF_MONTH));
    }

    // 显示三联动 布局
    private void initSearchView() {
        // Starts empty, so the label tab shows nothing until refreshLabelList supplies names.
        labels = new ArrayList<String>();

        //三选项 框 布局
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = (TextView) infoView.findViewById(R.id.listResetTv);

        // 三联动 重置 点击 事件
        listResetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears only the tab text and the type fields; the saved positions in shared
                // preferences and the list rows stay as they are.
                dropDownMenu.setTabText("类型");
                meetingType = "";
                meetingSecondType = "";

            }
        });
        // Inflated from the same layout as infoView; abview fills it when load_data_success
        // arrives.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        // 时间布局
        timeView = LayoutInflater.from(getContext()).inflate(R.layout.search_time_layout, null);


        // 标签 部分 显示
        labelView = new ListView(this);
        // Label list shown as the third tab's popup.
        labelView.setDividerHeight(0);
        labelAdapter = new ListDropDownAdapter(this, labels);
        labelView.setAdapter(labelAdapter);

        //下拉框 布局 集合
        popupViews.add(timeView); // 时间
        popupViews.add(infoView);
        popupViews.add(labelView);
        popupViews.add(addressView);

        // 内容 显示 部分
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) contentLayout.findViewById(R.id.lv); // 列表
        swipeLayout = (SwipeRefreshLayout) contentLayout.findViewById(R.id.swipeLayout); // 下拉刷新
        // A pull to refresh calls onRefresh, which reloads page 1.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        //创建 默认的线性LayoutManager
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        //创建并设置 适配器
        mlists = new ArrayList<>();
        // The adapter starts with an empty list and is filled by getDatas.
        mAdapter = new AppointmentListNewAdapter(mlists);
        // Scrolling to the end calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();

        // Inflated against the list's parent without attaching, so its layout parameters come from
        // that parent.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);

        mAdapter.setEmptyView(emptyView); //数据 空的显示

        contentView.setAdapter(mAdapter);

        labelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The chosen label is sent on the next request, shown as the tab title and marked
                // as checked before the reload broadcast.
                meetingLabel = labels.get(position);
                dropDownMenu.setTabText(labels.get(position));
                dropDownMenu.closeMenu();
                labelAdapter.setCheckItem(position);
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));

            }
        });

        // 点击 事件
        contentView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(FindMyAppoinmentActivity.this, AppoinmentDetailActivity.class);
                // The detail screen receives the order's id and from set to 2.
                intent.putExtra("id", ((UinOrder) adapter.getItem(position)).getId());
                intent.putExtra("from", 2);
                startActivity(intent);


            }
        });

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);

        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                // Typing "ab" quickly cancels the reload posted for "a", so only one request is
                // sent 500 ms after the last key.
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new query always starts again from page 1.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        // Listens for its own search broadcast and for load_data_success; both are handled in
        // handleReceiver.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Each broadcast posts its own delayed reload and none are cancelled, so two broadcasts
        // 100 ms apart send two requests; the loads check in getDatas shows only the reply to the
        // later one.
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // Builds the address popup once the data it needs has loaded.
            abview.showAddressLayout(this, addressView, dropDownMenu);
        }

    }

    @Override
    public void onBackPressedSupport() {

        // Back closes an open filter popup before it leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }

    }


    @Override
    public void initPresenter() {
        // Must run after initView, because mlists is created in initSearchView.
        presenter = new MeetingsPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();

        // The first page is requested delayMillis after start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }


    //请求网络 获取数据
    private void getDatas() {
        // Each request takes the next number; its callbacks compare it with loads so that only the
        // newest request updates the list.
        final int load = ++loads;
        //请求参数
        OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/searchMyOrderList.shtml")
                .params("orderType", meetingSecondType)   //会议分类参数。
                .params("orderLabel", meetingLabel) // 会议标签参数。
                .params("orderName", query.getText().toString())  // 标题模糊查询。
                .params("userName", userName) // 用户名
                .params("address", addressView.getTag() == null ? "" : addressView.getTag().toString())  // 地址参数。
                .params("startTime", startTimeTv.getText().toString())  //开始日期。
                .params("endTime", endTimeTv.getText().toString())  //结束日期。
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName()) // 当前 用户名
                .params("page", PAGE_SIZE) //分页
                .cacheKey("order/searchOrderList.shtml" + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName()
                        + "_" + userName + "_" + meetingSecondType + "_" + meetingLabel + "_" + query.getText().toString()
                        + "_" + (addressView.getTag() == null ? "" : addressView.getTag().toString())
                        + "_" + startTimeTv.getText().toString() + "_" + endTimeTv.getText().toString()) //分页
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//先使用缓存，不管是否存在，仍然请求网络
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        // A reply to an earlier request would be taken for the page asked now.
                        if (load != loads) {
                            return;
                        }
                        try {
                            mlists = response.body().list; // 列表数据 封装
                            // Page 1 replaces the rows shown; any later page is appended.
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(mlists); //设置 列表数据
                                swipeLayout.setRefreshing(false); //end handleRefresh  结束下拉刷新
                                // Loading more is enabled again after a fresh page 1, since
                                // loadMoreEnd may have turned it off for an earlier query.
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(mlists); // 加载更多 数据。
                            }
                            // Kept so onLoadMoreRequested can tell whether another page may exist.
                            mCurrentCounter = response.body().list.size(); // 计数器
                            // Only network replies advance the page, so after page 1 arrives a
                            // load-more asks for page 2.
                            PAGE_SIZE++; //页码增加。
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinOrder>> response) {
                        super.onCacheSuccess(response);
                        // 缓存回调，仅第一页使用缓存
                        if (PAGE_SIZE != 1 || load != loads) {
                            return;
                        }
                        try {
                            mlists = response.body().list; // 列表数据 封装
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(mlists); //设置 列表数据
                                swipeLayout.setRefreshing(false); //end handleRefresh  结束下拉刷新
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(mlists); // 加载更多 数据。
                            }
                            mCurrentCounter = response.body().list.size(); // 计数器
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                        }
                    }

                    //完成 回调调用
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after stale, failed and successful requests alike, so both loading
                        // spinners always stop.
                        mAdapter.loadMoreComplete();
                        swipeLayout.setRefreshing(false);

                    }
                });

    }

    //三联动赋值2
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        // The type tree is requested under the parent type "U会".
        params.put("parentType", "U会"); // 发送一个其他的标识  参数。
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                String result = response.optString("result", "");
                List<UinMeetingType> mList;
                // Only result "000" builds the type lists; any other result leaves them empty.
                if (result.equals("000")) {
                    // 遍历集合
                    mList = JSON.parseArray(response.optString("list"), UinMeetingType.class);
                    get3liudongList2(mList);

                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);

            }
        });

    }

    // 三联动 框
    private void get3liudongList2(final List<UinMeetingType> mList) {
        final ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
        final ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        final ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);
        // Only two levels are used: top-level types in listView1 and their subtypes in listView2.
        listView3.setVisibility(View.GONE);

        // Top-level type names, in the order the server returned them.
        String strList[] = new String[mList.size()];
        // 遍历集合 赋值 给数组
        for (int s = 0; s < mList.size(); s++)
            strList[s] = mList.get(s).getMeetingTypeName();

        final TestAdapter adapter_model = new TestAdapter(this, strList);
        final TestAdapter2 adapter_scale = new TestAdapter2(this);

        listView1.setAdapter(adapter_model);
        listView2.setAdapter(adapter_scale);

        // Restores the last chosen type positions, which persist across launches. A stored index
        // past the end of mList is reset to the first entry.
        int currentMeetingType = MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
        // For example, a saved index of 5 with only 3 types resets to 0 and saves the first type's
        // name with subtype 0.
        if (currentMeetingType >= mList.size()) {
            currentMeetingType = 0;
            MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
        }
        adapter_model.setSelectedPosition(currentMeetingType);
        // Saved subtype position, used as given for the second list.
        int currentMeetingType2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);

        // 属性 为 空
        try {
            String[] list;
            // One more slot than there are subtypes for the leading "全部"; 3 subtypes give 4
            // entries.
            list = new String[mList.get(currentMeetingType).getDetailMeetingTypeList().size() + 1];
            list[0] = "全部";
            // 第0项为"全部"，其后依次为各子类型
            for (int s = 1; s <= mList.get(currentMeetingType).getDetailMeetingTypeList().size(); s++) {
                list[s] = mList.get(currentMeetingType).getDetailMeetingTypeList().get(s - 1).getMeetingTypeName();
            }
            adapter_scale.setDatas(list);
            adapter_scale.setSelectedPosition(currentMeetingType2);
            adapter_scale.notifyDataSetChanged();
            adapter_model.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // listView1-adapter
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter_model.setSelectedPosition(position);
                String typename = adapter_model.getItem(position);
                // Saves the new top-level choice and resets the subtype to 0, so the second list
                // starts on "全部".
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType", position);
                editor.putString("currentMeetingTypeName", typename);
                editor.putInt("currentMeetingType2", 0);
                editor.commit();
                String[] list;
                // Rebuilds the subtype list for the tapped type in the same "全部"-first form.
                list = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
                list[0] = "全部";
                for (int s = 1; s <= mList.get(position).getDetailMeetingTypeList().size(); s++) {
                    list[s] = mList.get(position).getDetailMeetingTypeList().get(s - 1).getMeetingTypeName();
                }
                adapter_scale.setDatas(list);

                // Reads back the 0 that was just saved, so "全部" is selected.
                int currentMeetingType2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
                try {
                    adapter_scale.setSelectedPosition(currentMeetingType2);
                } catch (Exception e) {
                }
                adapter_scale.notifyDataSetChanged();
                adapter_model.notifyDataSetChanged();

            }
        });

        // listView2-adapter
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter_scale.setSelectedPosition(position);
                String typename2 = adapter_scale.getItem(position);
                // The subtype is saved first; the top-level name is then read back from what
                // listView1 saved earlier.
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType2", position);
                editor.putString("currentMeetingTypeName2", typename2);
                editor.commit();
                String typename = MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");

                meetingType = typename;
                // "全部" searches the whole top-level type: with top type A, meetingSecondType
                // becomes A and the tab shows "A ".
                if (typename2.equals("全部")) {
                    typename2 = "";
                    meetingSecondType = meetingType;
                } else {
                    meetingSecondType = typename2;
                }
                // Asks for the labels of the chosen type; they come back through refreshLabelList.
                presenter.searchMeetingLabel(meetingSecondType, FindMyAppoinmentActivity.this);

                dropDownMenu.setTabText(typename + " " + typename2);
                dropDownMenu.closeMenu();

                // Reloads page 1 with the new type through handleReceiver.
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                adapter_scale.notifyDataSetChanged();
                adapter_model.notifyDataSetChanged();
                dropDownMenu.closeMenu();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 after delayMillis; onFinish in getDatas stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1; //是 初始为1 加载数据 。
                getDatas();
            }
        }, delayMillis);

    }

    // 自动加载 时调用
    @Override
    public void onLoadMoreRequested() {
        // Pull to refresh is turned off while the next page is being scheduled.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of 7 rows ends loading more, while a page of 10 or more asks for
                    // the next page.
                    if (mCurrentCounter < 10) { // 如果是小于10 条数据
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // PAGE_SIZE was already raised by the last network reply, so this
                                // requests the next page.
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Marks load-more as failed so the adapter can offer a retry.
                    mAdapter.loadMoreFail();
                }
                // Re-enabled as soon as the request is scheduled, before its reply arrives.
                swipeLayout.setEnabled(true);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Toolbar item taps go through the normal options-item handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshLabelList(List<String> list) {
        // A new adapter replaces the old one, so no label is marked as checked afterward, while
        // meetingLabel keeps its earlier value until another label is picked.
        labels = list;
        labelAdapter = new ListDropDownAdapter(this, labels);
        labelView.setAdapter(labelAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

}
