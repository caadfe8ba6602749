/*
 * Shows a paged, searchable list of UinFlowPosition entries and lets the user tick some of them to
 * import. Each request is built from the query text, the market picked in the popup menu
 * (isSystem) and whether the popup's label equals R.string.import_wai. getDatas records
 * requestedPage and asks the presenter, and results arriving in refreshListUi either replace or
 * extend the list and advance PAGE_SIZE. Popup and drop-down choices send a
 * "com.telvalor.save_stardetail" broadcast. This activity receives that broadcast itself and
 * reloads from page 1 after 500 ms, as text edits and pull-to-refresh also do. Ticked entries
 * collect in mSelectedList, and the toolbar action turns them into PayBean items for
 * ShopCarActivity.
 */
package com.telvalor.activity.contact;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.loopj.android.http.RequestParams;
import com.telvalor.activity.control.CommentActivity;
import com.telvalor.activity.control.ControlCenterJobDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yyydjk.library.DropDownMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance serves as the presenter's view, the toolbar menu listener, the adapter's load-more
 * listener and the pull-to-refresh listener, so all of these callback paths share PAGE_SIZE,
 * requestedPage and the adapter below.
 */
public class SearchTestActivity extends BaseAppCompatActivity implements ICenterJobView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,  SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds four tabs titled from headers, with popupViews as their panels in the same order, and
     * the refreshable list as its content.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * The inflated base_recycle_view layout containing contentView and swipeLayout, handed to
     * dropDownMenu as its content area.
     */
    private View view;
    private RecyclerView contentView;
    SwipeRefreshLayout swipeLayout;
    private View notLoadingView;
    /**
     * Created over mlists; setNewData swaps its data when a page-1 result arrives.
     */
    private ImportSearchAdapter mAdapter;
    private IControlCenterPresenter presenter;
    private MenuPopup mMenuPopup;
    private View infoView;
    /** 列表选中数据 */
    private ArrayList<UinFlowPosition> mSelectedList;
    /** 数据源 */
    private ArrayList<UinFlowPosition> mlists;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * The "type" intent extra, shown in the toolbar title and forwarded to CommentActivity.
     */
    private  String type;
    /**
     * Stays null until a popup item sets it to 1, 2 or 0, and getDatas sends whatever value it
     * holds, null included.
     */
    private Integer isSystem;
    private ListDropDownAdapter ageAdapter,ageAdapter1,ageAdapter2,ageAdapter3;
    private ListView ageView,ageView2,ageView3;
    /**
     * Number of entries in the last page received; onLoadMoreRequested stops paging when it is
     * below 10.
     */
    private int mCurrentCounter;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles; their order must match popupViews, because setDropDownMenu pairs the two by
     * index.
     */
    private String headers[] = {"智能排序", "全部类型", "全部行业","免费"};
    private String[] sorts = new String[]{"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    private String[] isCharge = new String[]{"全部", "免费", "收费"};
    private String headers1[] = {"智能排序", "全部类型"};
    private String[] hangye = new String[]{"全部行业", "互联网"};
    /**
     * Delay in milliseconds used by every reload path before getDatas runs.
     */
    private long delayMillis=500;
    /**
     * A single shared handler lets afterTextChanged cancel the queryReload still pending from the
     * previous keystroke.
     */
    private final Handler queryHandler = new Handler();
    private final Runnable queryReload = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas(isSystem);
        }
    };
    /**
     * Page number for the next request rather than a size: 1 makes refreshListUi replace the list,
     * and any higher value makes it append.
     */
    private int PAGE_SIZE = 1;
    /** Page sent with the most recent request; refreshListUi replaces the list for page 1. */
    private int requestedPage = 1;
    /**
     * The four fields below keep the label last picked in each drop-down and start at the tab
     * titles.
     */
    private String sortType = "智能排序";
    private String kaifaType = "全部类型";
    private String hangyeType = "全部行业";
    private String costType = "免费";
    /**
     * Opens the market popup anchored at searchBar; its item listener is set in initView.
     */
    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    @BindView(R.id.query)
    TextInputEditText query;
    @Override
    public void initContentView() {
        this.baseSetContentView(R.layout.activity_search_test);
    }

    /**
     * Reads the type extra, wires the market popup, builds the drop-down panels, starts loading
     * the three-level type list and debounces query edits.
     */
    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        this.setToolbarTitle("导入"+type);
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        // A text matching none of the three cases leaves isSystem and PAGE_SIZE unchanged but
        // still updates the label and sends the reload broadcast.
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                switch (text) {
                    case "内部市场":
                        PAGE_SIZE = 1;
                        isSystem = 1;
                        break;
                    case "外部市场":
                        PAGE_SIZE = 1;
                        isSystem = 2;
                        break;
                    case "U会缺省":
                        PAGE_SIZE = 1;
                        isSystem = 0;
                        break;
                }
                mMenuPopup.dismiss();
                // handleReceiver in this same activity receives this broadcast, which is
                // registered at the end of initSearchView.
                sendBroadcast(new Intent("com.telvalor.save_stardetail"));
            }
        });
        // initSearchView creates infoView, which get3liudongList2 reads once the type list comes
        // back from show3liandong2's request.
        initSearchView();
        show3liandong2();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text edit replaces any pending reload with one 500 ms later, which re-runs
                // the query from page 1 with the current isSystem value.
                queryHandler.removeCallbacks(queryReload);
                queryHandler.postDelayed(queryReload, delayMillis);
            }
        });
    }

    /**
     * Builds the drop-down panels and the refreshable list, attaches them to dropDownMenu, and
     * subscribes this activity to its reload broadcast.
     */
    private void initSearchView() {
        // 下拉菜单中的第一项
        ageView = new ListView(this);
        ageView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        ageView.setAdapter(ageAdapter);

        ListView regionView = new ListView(this);
        regionView.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        regionView.setAdapter(ageAdapter1);

        ageView2 = new ListView(this);
        ageView2.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        ageView2.setAdapter(ageAdapter2);

        ageView3 = new ListView(this);
        ageView3.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        ageView3.setAdapter(ageAdapter3);

        // Hosts the three ListViews that get3liudongList2 fills with the server's type hierarchy.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        // Index order is tab order: 0 sort, 1 three-level type, 2 industry, 3 charge, matching
        // headers.
        popupViews.add(ageView);
        popupViews.add(infoView);
        popupViews.add(ageView2);
        popupViews.add(ageView3);

        // Each simple list click below marks the row, puts its label on the open tab, stores it in
        // the matching field, closes the menu and triggers a reload.
        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();
                sortType = sorts[position];
                sendBroadcast(new Intent("com.telvalor.save_stardetail"));
            }
        });

        ageView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();
                hangyeType = hangye[position];
                sendBroadcast(new Intent("com.telvalor.save_stardetail"));
            }
        });
        ageView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                costType = isCharge[position];
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();
                sendBroadcast(new Intent("com.telvalor.save_stardetail"));
            }
        });

        view = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) view.findViewById(R.id.lv);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        ///监听下拉刷新
        swipeLayout.setOnRefreshListener(this);
        //设置颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);

        mlists = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new ImportSearchAdapter(mlists,this);
        // Scrolling to the end calls onLoadMoreRequested, which decides from mCurrentCounter
        // whether to fetch another page.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Shown by the adapter while its data is empty, for example after a page-1 result with no
        // entries.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);
        // Every click first builds a CommentActivity intent carrying the row's id, type and
        // entity. The clicked child's id then decides: dianzanLayout, pinlunLayout, zhuanTv and
        // buyLayout open it with index 1, 2, 0 and 3. contentLayout opens the detail screen
        // instead, and checkBox changes the selection.
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(position));
                switch (view.getId()) {
                    case R.id.dianzanLayout:
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        break;
                    case R.id.pinlunLayout:
                        intent.putExtra("index", 2);
                        startActivity(intent);
                        break;
                    case R.id.zhuanTv:
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        break;
                    case R.id.buyLayout:
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        break;
                    case R.id.contentLayout:
                        Intent intentNext = new Intent(getContext(), ControlCenterJobDetailedActivity.class);
                        intentNext.putExtra("entity", (Serializable) mAdapter.getItem(position));
                        intentNext.putExtra("type", true);
                        baseStartActivity(intentNext);
                        break;
                    case R.id.checkBox:
                        // The clicked child is the box itself, and findViewById returns a view
                        // whose own id matches. The selection is updated with the inverse of its
                        // current checked state, and the rows are then redrawn.
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !checkBox.isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        // 下拉菜单显示的数据
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        // Subscribes this activity through its base class so that handleReceiver gets the reload
        // broadcast.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    /**
     * Each broadcast resets to page 1 and posts its own delayed getDatas on a new Handler. Two
     * broadcasts within 500 ms therefore send two page-1 requests, and both results replace the
     * list.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if(intent.getAction().equals("com.telvalor.save_stardetail")){
            PAGE_SIZE=1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(isSystem);
                }
            }, delayMillis);
        }
    }

    /**
     * An open drop-down panel is closed first, so the activity is left only on a back press with
     * every panel closed.
     */
    @Override
    public void onBackPressedSupport() {
        if(dropDownMenu.isShowing()){
            dropDownMenu.closeMenu();
        }else{
            super.onBackPressedSupport();
        }
    }

    /**
     * The presenter must exist before any getDatas call, and that first call is posted 500 ms
     * later. mlists must already exist, because initSearchView creates it.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE=1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }

    /**
     * Builds the filter from the logged-in user's name, the query text, isPublic and tag. isPublic
     * is "1" only when the popup label equals the import_wai string, and "0" otherwise. The
     * request is then sent for PAGE_SIZE. Example: with PAGE_SIZE 3, requestedPage becomes 3,
     * refreshListUi appends that page and PAGE_SIZE becomes 4.
     */
    private void getDatas(Integer tag) {
        UinFlowPosition uinFlowPosition = new UinFlowPosition();
        uinFlowPosition.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        uinFlowPosition.setPositionName(query.getText().toString());
        uinFlowPosition.setIsPublic(getResources().getString(R.string.import_wai).equals(selectTv.getText().toString())?"1":"0");
        if(tag==null){
            uinFlowPosition.setIsSystem(null);
        }else{
            uinFlowPosition.setIsSystem(tag);
        }
        // Saved before the request, so refreshListUi knows which page a result belongs to even if
        // PAGE_SIZE is reset meanwhile.
        requestedPage = PAGE_SIZE;
        presenter.searchImportFlowPositionList(uinFlowPosition, PAGE_SIZE, this);
    }

    //三级联动
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        params.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int i, final JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                String result = jsonObject.optString("result", "");
                if (result.equals("000")) {
                    List<UinApproveType> mList = JSON.parseArray(jsonObject.optString("list"), UinApproveType.class);
                    get3liudongList2(mList);
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
            }
        });
    }

    /**
     * Fills three ListViews as a cascade: top-level names in the first, the children of the chosen
     * top entry in the second, and that second entry's children in the third. Selections are kept
     * in the application's SharedPreferences.
     */
    private void get3liudongList2(final List<UinApproveType> mLists) {
        final ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
        final ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        final ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);
        String arrays[] = new String[mLists.size()];
        for (int i = 0; i < mLists.size(); i++) {
            arrays[i] = mLists.get(i).getTypeName();
        }
        final TestAdapter firstAdapter = new TestAdapter(getContext(), arrays);
        final TestAdapter2 secondAdapter = new TestAdapter2(getContext());
        final TestAdapter3 thirdAdapter = new TestAdapter3(getContext());
        listView1.setAdapter(firstAdapter);
        listView2.setAdapter(secondAdapter);
        listView3.setAdapter(thirdAdapter);
        // 默认刷新一级
        if (mLists.size() > 0) {
            MyApplication.getInstance().getSP().edit().putInt("approveFirstType", 0).putString("approveFirstTypeName", mLists.get(0).getTypeName()).commit();
            List<UinApproveType> mList2 = mLists.get(0).getChildRenList();
            String arrays2[] = new String[mList2.size()];
            for (int i = 0; i < mList2.size(); i++) {
                arrays2[i] = mList2.get(i).getTypeName();
            }
            secondAdapter.setDatas(arrays2);
            if (mList2.size() > 0) {
                MyApplication.getInstance().getSP().edit().putString("approveSecoundTypeName", mList2.get(0).getTypeName()).commit();
                List<UinApproveType> mList3 = mList2.get(0).getChildRenList();
                String arrays3[] = new String[mList3.size()];
                for (int i = 0; i < mList3.size(); i++) {
                    arrays3[i] = mList3.get(i).getTypeName();
                }
                thirdAdapter.setDatas(arrays3);
            }
        }

        // Stores the clicked position and name, rebuilds level two from that entry's children and
        // empties level three, because the old third level belongs to another parent.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                firstAdapter.setSelectedPosition(position);
                String itemValue = firstAdapter.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("approveFirstType", position);
                edit.putString("approveFirstTypeName", itemValue);
                edit.commit();
                String arrays[] = new String[mLists.get(position).getChildRenList().size()];
                for (int i = 0; i < mLists.get(position).getChildRenList().size(); i++) {
                    arrays[i] = mLists.get(position).getChildRenList().get(i).getTypeName();
                }
                secondAdapter.setDatas(arrays);
                secondAdapter.notifyDataSetChanged();
                firstAdapter.notifyDataSetChanged();
                // 清空第三级
                if (thirdAdapter != null) {
                    thirdAdapter.setDatas(new String[]{});
                    thirdAdapter.notifyDataSetChanged();
                }
            }
        });
        // Stores the second-level choice and fills level three from its children.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secondAdapter.setSelectedPosition(position);
                String itemValue = secondAdapter.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("approveSecoundType", position);
                edit.putString("approveSecoundTypeName", itemValue);
                edit.commit();
                // The parent row comes from the "approveFirstType" position that a first-level
                // click saved, set to 0 when the lists were first filled. A second-level click
                // therefore reads against the first-level entry shown.
                List<UinApproveType> mList3 = mLists.get(MyApplication.getInstance().getSP().getInt("approveFirstType", 0)).getChildRenList().get(position).getChildRenList();
                String arrays3[] = new String[mList3.size()];
                for (int i = 0; i < mList3.size(); i++) {
                    arrays3[i] = mList3.get(i).getTypeName();
                }
                thirdAdapter.setDatas(arrays3);
                thirdAdapter.notifyDataSetChanged();
                secondAdapter.notifyDataSetChanged();
                firstAdapter.notifyDataSetChanged();
                // A second-level entry with no children completes the choice. Example: picking a
                // leaf named "审批" sets the tab text and kaifaType to "审批" and closes the menu.
                // Otherwise the menu stays open for a third-level pick.
                if (arrays3.length == 0) {
                    dropDownMenu.setTabText(itemValue);
                    kaifaType = itemValue;
                    dropDownMenu.closeMenu();
                }
            }
        });
        // Completes a three-level choice; the tab shows the three saved names joined by spaces.
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thirdAdapter.setSelectedPosition(position);
                String itemValue = thirdAdapter.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("approveThirdType", position);
                edit.putString("approveThirdTypeName", itemValue);
                edit.commit();
                thirdAdapter.notifyDataSetChanged();

                // The first and second names come from the last clicks at those levels, or from
                // the defaults stored when the lists were filled.
                String approveFirstTypeName = MyApplication.getInstance().getSP().getString("approveFirstTypeName", "");
                String approveSecoundTypeName = MyApplication.getInstance().getSP().getString("approveSecoundTypeName", "");
                String approveThirdTypeName = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");
                // "全部" at a lower level is blanked in the label. Example: "A", "全部", "X" give the
                // tab text "A  X", and a third-level "全部" leaves kaifaType empty.
                if (approveSecoundTypeName.equals("全部")) {
                    approveSecoundTypeName = "";
                }
                if (approveThirdTypeName.equals("全部")) {
                    approveThirdTypeName = "";
                }
                dropDownMenu.setTabText(approveFirstTypeName + " " + approveSecoundTypeName + " " + approveThirdTypeName);
                kaifaType = approveThirdTypeName;
                dropDownMenu.closeMenu();
            }
        });
    }

    /**
     * Resets to page 1 and reloads after the shared delay; the page-1 result in refreshListUi
     * replaces the list and ends the spinner.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }


    /**
     * Pull-to-refresh is disabled while the decision runs on the list's message queue. It is
     * turned back on as soon as a fetch is scheduled, not when that fetch returns.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 entries is taken as the end. Example: 7
                    // entries make loadMoreEnd(true) end paging, while 10 fetch page PAGE_SIZE
                    // after the delay.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas(isSystem);
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Uses save_menu with its first item retitled "导入"; initContactGrid later changes that title
     * to show the count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("导入");
        return true;
    }

    /**
     * The save action wraps each selected entry in a PayBean with object type "岗位", count "1" and
     * its charge value. The list goes to ShopCarActivity as the "mSelectedList" extra; with
     * nothing selected the list is empty.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            Intent shopCarIntent = new Intent(getContext(), ShopCarActivity.class);
            ArrayList<PayBean> lists = new ArrayList<>();
            for (int i = 0; i < mSelectedList.size(); i++) {
                PayBean payBean = new PayBean<UinFlowPosition>();
                payBean.setObjectType("岗位");
                payBean.setSingleCharge(mSelectedList.get(i).getIsCharge());
                payBean.setObjectId(mSelectedList.get(i).getId());
                payBean.setCount("1");
                payBean.setObj(mSelectedList.get(i));
                lists.add(payBean);
            }
            shopCarIntent.putExtra("mSelectedList", lists);
            baseStartActivity(shopCarIntent);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void refreshListUi(List<UinFlowPosition> lists) {
        try {
            // The page the result was requested for decides: page 1 replaces the list and ends the
            // pull-to-refresh spinner; any later page appends to the list. PAGE_SIZE then becomes
            // the page after it, so two results for page 1 both replace the list and leave it at 2.
            if (requestedPage == 1) {
                mAdapter.setNewData(lists);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(lists);
            }
            // Load-more reads this count. If an exception is thrown, for example lists.size() on a
            // null list, the empty catch skips the PAGE_SIZE update, so the next load asks for the
            // same page.
            mCurrentCounter = lists.size();
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {

        }
    }

    /**
     * Creates the selection list on first use, so callers always receive a list.
     */
    @Override
    public List<UinFlowPosition> getSeletedEntity() {
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }


    /**
     * Checking adds the entry unless contains() already finds an equal one. Unchecking removes
     * every entry with the same id. The first menu title then shows the count; two entries give
     * "导入2项", and an empty selection gives an empty title.
     */
    public void initContactGrid(UinFlowPosition contact, boolean isChecked) {
        // 选择列表数据
        if (isChecked) {
            if (!mSelectedList.contains(contact)) {
                mSelectedList.add(contact);
            }
        } else {
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(contact.getId())) {
                    mSelectedList.remove(i);
                    // Stepping back after a removal re-examines the element that moved into index
                    // i, so adjacent duplicates with the same id are all removed.
                    i--;
                }
            }
        }
        if (mSelectedList.size() > 0) {
            getToolbar().getMenu().getItem(0).setTitle("导入" + mSelectedList.size() + "项");
        } else {
            getToolbar().getMenu().getItem(0).setTitle("");
        }
    }
}
