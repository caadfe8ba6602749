/*
 * Shows a screen for finding groups: a drop-down menu with four filter tabs (type, label, address,
 * charge) sits above a paged, pull-to-refresh list. Each filter choice stores its value in a field
 * and then either sends the com.telvalor.search_umeeting broadcast or, for the search box, posts a
 * debounced fetch; both paths reset the page to 1 and call getDatas. getDatas packs the search
 * text and every filter into a QuanziEntity for the contact presenter, which answers through
 * refreshQuanziUI, while a meetings presenter answers through refreshLabelList. initPresenter
 * clears mlists, so it relies on initView having built it first.
 */
package com.telvalor.activity.find;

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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.IQuanziView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.FindQuanziAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.GroupSection;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements IQuanziView and ILabelView so the presenters can push results back, and also acts as
 * the toolbar menu, load-more and pull-to-refresh listener.
 */
public class FindQuanziActivity extends BaseAppCompatActivity implements IQuanziView, ILabelView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.query)
    TextInputEditText query;
    /**
     * Tab titles of the drop-down menu; their order must match the order in which initSearchView
     * adds panels to popupViews: type panel, label list, address panel, charge list.
     */
    private String headers[] = {"类型", "标签", "地址", "费用"};

    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter chargeAdapter;
    private ListDropDownAdapter labelAdapter;
    private ListDropDownAdapter ageAdapter;
    private RecyclerView contentView;
    private ListView labelView;

    /**
     * Charge options; the charge click listener turns the chosen index into isCharge: 0 gives an
     * empty string, 1 gives "0" and 2 gives "1".
     */
    private String[] chargenums = {"不限", "免费", "收费"};
    private View notLoadingView;

    private ArrayList<GroupSection<QuanziEntity>> mlists;
    private FindQuanziAdapter mAdapter;
    /**
     * Count reported by the last refreshQuanziUI call; onLoadMoreRequested stops paging when it is
     * below 10.
     */
    private int mCurrentCounter;
    private TextView listResetTv;
    private IContactPresenter presenter;

    /**
     * Delay in milliseconds applied before every fetch: search text, filter broadcasts, the first
     * load, pull-to-refresh and load more.
     */
    private long delayMillis = 500;
    /**
     * One handler is kept for the search box so each text change can cancel the fetch still
     * pending from the previous change.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Next page number to request; each new query resets it to 1 and refreshQuanziUI increments it
     * after each page arrives.
     */
    private int PAGE_SIZE = 1;      //页码
    /**
     * Charge value sent as groupCharge; it is only assigned once a charge option is picked.
     */
    private String isCharge;

    /**
     * Type and subtype filters set from the three-column type panel; the reset button and the
     * "all" choices store empty strings here.
     */
    private String meetingType = "";
    private String meetingSecondType = "";
    private String meetingLabel = "";
    private String quanziType = "";
    private View infoView;

    /**
     * Address panel; getDatas reads the chosen address from its tag, and MutiListUtil fills it
     * when the load_data_success broadcast arrives.
     */
    private View addressView;

    SwipeRefreshLayout swipeLayout;


    @Override//baseSetContentView
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);
    }

    @Override
    public void initView() {
        // initSearchView must run before get3liudongList2, which looks up its list views inside
        // infoView created there.
        setToolbarTitle("找圈子");
        getToolbar().setOnMenuItemClickListener(this);
        abview = new MutiListUtil(this);
        initSearchView();
        get3liudongList2();
    }

    private List<String> labels;

    /**
     * Builds the four filter panels and the result list, attaches the filter, item and search
     * listeners, and registers for the two broadcasts handled in handleReceiver.
     */
    private void initSearchView() {//筛选布局View初始化
        labels = new ArrayList<>();
        ListView charge = new ListView(this);
        charge.setDividerHeight(0);
        chargeAdapter = new ListDropDownAdapter(this, Arrays.asList(chargenums));
        charge.setAdapter(chargeAdapter);

        // infoView is the three-column type picker that get3liudongList2 fills and wires.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = infoView.findViewById(R.id.listResetTv);


        // Reset only clears the type tab text and the two type fields; no fetch is started here,
        // so the list changes at the next triggered fetch.
        listResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText("类型");
                meetingType = "";
                meetingSecondType = "";
            }
        });

        // The same layout is inflated again as a separate panel for the address tab.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        //label
        labelView = new ListView(this);
        labelView.setDividerHeight(0);
        // labels starts empty; refreshLabelList later swaps in a new adapter over the label data
        // from the server.
        labelAdapter = new ListDropDownAdapter(this, labels);
        labelView.setAdapter(labelAdapter);

        //分类条件弹窗
        popupViews.add(infoView);
        popupViews.add(labelView);
        popupViews.add(addressView);
        popupViews.add(charge);
        View contentViews = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = contentViews.findViewById(R.id.lv);
        swipeLayout = contentViews.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
// 设置下拉进度的主题颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        // mlists is handed to the adapter as its first data; headers use the second layout,
        // entries the first.
        mAdapter = new FindQuanziAdapter(R.layout.quanzi_chat_history, R.layout.release_item_head, mlists);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against the list's parent only for layout parameters; attachToRoot is false, so
        // the adapter decides where the empty view appears.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(empty);

        contentView.setAdapter(mAdapter);

        labelView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            dropDownMenu.setTabText(labels.get(position));
            meetingLabel = labels.get(position);
            dropDownMenu.closeMenu();
            // Filter changes reload through the com.telvalor.search_umeeting broadcast. handleReceiver
            // resets to page 1 and fetches after delayMillis.
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        charge.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            // Index 0 means no limit, so isCharge becomes empty and the charge filter is
            // effectively cleared.
            dropDownMenu.setTabText(chargenums[position]);
            dropDownMenu.closeMenu();
            chargeAdapter.setCheckItem(position);
            if (position == 0) {
                isCharge = "";
            } else if (position == 1) {
                isCharge = "0";
            } else if (position == 2) {
                isCharge = "1";
            }
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });
        contentView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section headers are ignored; an entry opens group detail with its group id as
                // groupId, its id as gid and isJoin false.
                if (!mAdapter.getData().get(position).isHeader) {
                    Intent intent = new Intent(getContext(), TimGroupDetailActivity.class);
                    intent.putExtra("groupId", mAdapter.getItem(position).t.getHxGroupId());
                    intent.putExtra("gid", mAdapter.getItem(position).t.getId());
                    intent.putExtra("isJoin",false);
                    startActivity(intent);
                }

            }
        });

        // The container contentViews, not the RecyclerView alone, is passed so the swipe layout
        // stays wrapped around the list inside the menu.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentViews);

        // 搜索框文本监听
        query.addTextChangedListener(new TextWatcher() {
            @Override // 文本变化之前
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override // 文本变化中
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override // 文本变化之后
            public void afterTextChanged(Editable editable) {
                // Debounce: typing "a" then "b" within 500 ms removes the pending "a" callback, so
                // only one fetch runs, 500 ms after the last change, starting from page 1.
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

        // Both actions are dispatched to handleReceiver, which this activity overrides below.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }
    MutiListUtil abview;//城市列表View

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Each broadcast posts its own delayed fetch on a new Handler and nothing is cancelled, so
        // several quick filter changes each lead to a fetch.
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // The address panel is only built after this broadcast, so the address tab stays empty
            // until it arrives.
            abview.showAddressLayout(this, addressView, dropDownMenu);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 下拉菜单打开时，返回键先关闭菜单
        if (dropDownMenu.isShowing()) {
            // Returning here keeps the activity open; only the open menu is closed.
            dropDownMenu.closeMenu();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override//IBaseView
    public void initPresenter() {
        // The first page is requested after delayMillis rather than at once; mlists must already
        // exist from initSearchView.
        presenter = new ContactPresenterImpl();
        //初始化首页
        PAGE_SIZE = 1;
        mlists.clear();
        //延迟执行请求数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Reads current state at call time, so callers set PAGE_SIZE and the filter fields first; the
     * subtype travels in the msg field and results return through refreshQuanziUI.
     */
    private void getDatas() {//参数封装
        QuanziEntity quanziEntity = new QuanziEntity();
        quanziEntity.setGroupName(query.getText().toString());
        quanziEntity.setGroupType(meetingType);
        quanziEntity.setMsg(meetingSecondType);
        quanziEntity.setGroupLabel(meetingLabel);
        // No tag yet means no address chosen, which is sent as an empty string.
        quanziEntity.setColumnOfflineSite(addressView.getTag() == null ? "" : addressView.getTag().toString());
        quanziEntity.setGroupCharge(isCharge);
        presenter.searchQuanziList(PAGE_SIZE, quanziEntity, this);
    }

    /**
     * Loads subtypes of the given type; here listView1 and listView2 are the second and third
     * columns passed by get3liudongList2, not the panel's first column.
     */
    public void show3liandong2(String type, ListView listView1, ListView listView2, TestAdapter2 adapter2, TestAdapter3 adapter3) {
        final List<UinMeetingType> mList = new ArrayList<UinMeetingType>();
        RequestParams params = new RequestParams();
        params.put("parentType", type);
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params,
                new MyJsonHttpResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // Only result code "000" fills the columns; any other result, and
                        // onFailure, leave the columns and click listeners unchanged.
                        if (response.optString("result", "")
                                .equals("000")) {
                            mList.addAll(JSON.parseArray(
                                    response.optString("list"), UinMeetingType.class));
                            // With two returned types A and B, typeNames becomes ["全部", A, B], so
                            // list position p maps to mList index p - 1.
                            String[] typeNames = new String[mList.size() + 1];
                            typeNames[0] = "全部";
                            for (int i = 1; i <= mList.size(); i++) {
                                typeNames[i] = mList.get(i - 1).getMeetingTypeName();
                            }
                            adapter2.setDatas(typeNames);
                            adapter3.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    adapter2.setSelectedPosition(position);
                                    String name = adapter2.getItem(position);
                                    SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                                    edit.putInt("currentMeetingType", position);
                                    edit.putString("currentMeetingTypeName", name);
                                    edit.putInt("currentMeetingType2", 0);
                                    edit.commit();
                                    // Position 0 ("全部") has no subtypes, giving a third column of
                                    // only "全部"; position 2 with three detail types reads
                                    // mList.get(1) and builds an array of 4.
                                    int size = position == 0 ? 0 : mList.get(position - 1).getDetailMeetingTypeList().size();
                                    String[] subtypeNames = new String[size + 1];
                                    subtypeNames[0] = "全部";
                                    for (int i = 1; i <= size; i++) {
                                        subtypeNames[i] = mList.get(position - 1)
                                                .getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
                                    }
                                    adapter3.setDatas(subtypeNames);

                                    // currentMeetingType2 was just committed as 0 above, so this
                                    // always reselects the first subtype entry after a new type is
                                    // picked.
                                    int position32 = MyApplication.getInstance()
                                            .getSP().getInt("currentMeetingType2",
                                                    0);
                                    try {
                                        adapter3.setSelectedPosition(position32);
                                    } catch (Exception e) {
                                    }
                                    adapter3.notifyDataSetChanged();
                                    adapter2.notifyDataSetChanged();
                                }
                            });
                            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position2, long id) {
                                    adapter3.setSelectedPosition(position2);
                                    String name2 = adapter3.getItem(position2);
                                    SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                                    edit.putInt("currentMeetingType2", position2);
                                    edit.putString("currentMeetingTypeName2", name2);

                                    edit.commit();

                                    // The type filter is the second-column name stored by the
                                    // earlier click, not a value held in this listener.
                                    final String meetingType3 = MyApplication
                                            .getInstance().getSP().getString(
                                                    "currentMeetingTypeName", "");

                                    // Choosing "全部" in the third column sends an empty subtype, so
                                    // only the type filter applies.
                                    if (name2.equals("全部")) {
                                        name2 = "";
                                    }
                                    meetingType = meetingType3;
                                    meetingSecondType = name2;
                                    // Asking for labels of the chosen subtype makes
                                    // refreshLabelList replace the label tab's options.
                                    MeetingsPresenterImpl searchPresenter = new MeetingsPresenterImpl();
                                    searchPresenter.searchMeetingLabel(meetingSecondType, FindQuanziActivity.this);
                                    dropDownMenu.setTabText(meetingType3 + " " + name2);
                                    dropDownMenu.closeMenu();
                                    sendBroadcast(new Intent("com.telvalor.search_umeeting"));

                                    adapter2.notifyDataSetChanged();
                                    adapter3.notifyDataSetChanged();
                                    dropDownMenu.closeMenu();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                        super.onFailure(statusCode, e, errorResponse);
                    }
                });
    }

    /**
     * Wires the first column with the fixed group kinds; other kinds pull their subtypes from the
     * server through show3liandong2.
     */
    private void get3liudongList2() {

        final ListView listView1 = (ListView) infoView
                .findViewById(R.id.listView1);
        final ListView listView2 = (ListView) infoView
                .findViewById(R.id.listView2);
        final ListView listView3 = (ListView) infoView
                .findViewById(R.id.listView3);

        String[] quanziTypes = {"全部类型", "个人圈子", "组织圈子"};
        final TestAdapter adapter1 = new TestAdapter(this, quanziTypes);
        final TestAdapter2 adapter2 = new TestAdapter2(this);
        final TestAdapter3 adapter3 = new TestAdapter3(this);
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);
        listView3.setAdapter(adapter3);

        // The restored position only highlights the earlier choice; the filter fields are not
        // restored from it.
        int position1 = MyApplication.getInstance().getSP()
                .getInt("currentQuanziType", 0);
        adapter1.setSelectedPosition(position1);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter1.setSelectedPosition(position);
                String name = adapter1.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("currentQuanziType", position);
                edit.putString("currentQuanziTypeName", name);
                edit.putInt("currentQuanziType2", 0);
                edit.commit();
                // "全部类型" empties the second column, clears the type filters and reloads without
                // asking the server for subtypes.
                if (name.equals("全部类型")) {
                    List<String> list = new ArrayList<>();
                    quanziType = name;
                    meetingType = "";
                    meetingSecondType = "";
                    adapter2.setDatas(list.toArray(new String[0]));
                    dropDownMenu.setTabText(name);
                    dropDownMenu.closeMenu();
                    sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                } else {
                    // The chosen kind's display name is sent as parentType to fetch its subtypes.
                    show3liandong2(name, listView2, listView3, adapter2, adapter3);
                }
                adapter1.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; refreshQuanziUI stops the spinner when page 1 arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;//重置页码
                getDatas();
            }
        }, delayMillis);


    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while this runnable decides and enabled again at its end,
        // which is before any delayed fetch has run.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last count of 7 ends paging with no request; a count of 10 or
                    // more fetches PAGE_SIZE, which refreshQuanziUI has already advanced.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        //延迟执行请求数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception n) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Toolbar clicks go to the standard options handler.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void refreshLabelList(List<String> data) {//显示标签条件数据
        // The click listener reads the labels field, so reassigning it here keeps tab positions
        // matched with the new adapter.
        labels = data;
        labelAdapter = new ListDropDownAdapter(this, labels);
        labelView.setAdapter(labelAdapter);

    }

    @Override
    public void refreshQuanziUI(List<GroupSection<QuanziEntity>> list, int count) {//显示组织圈子数据
        try {
            // Page 1 replaces the list and ends the pull-to-refresh spinner. Any later page is
            // appended. This works only because every new query resets PAGE_SIZE to 1 just before
            // its request is sent.
            if (PAGE_SIZE == 1) {
                // setNewData replaces everything, so results of an earlier query do not linger
                // after a filter change.
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {//上拉加载更多
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // Example: page 1 arriving with count 10 sets PAGE_SIZE to 2, so the next load more
            // asks for page 2.
            mCurrentCounter = count;
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @Override
    public void refreshQuanziUIs(List<QuanziEntity> list, int count) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }
}
