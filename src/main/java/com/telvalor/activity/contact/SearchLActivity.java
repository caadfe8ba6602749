/*
 * Shows a paged list of importable flows with pull-to-refresh and load-more, lets the user tick
 * flows and sends them as PayBean entries to ShopCarActivity. A popup switches the market by
 * setting isSystem, and a drop-down menu holds sort, type, industry and charge filters. The type
 * picker is a three-level cascade filled from an HTTP response, and the chosen levels are kept in
 * shared preferences. PAGE_SIZE is the page number: each reload resets it to 1 and refreshListUi
 * advances it once a result arrives. initView must run before initPresenter, because initPresenter
 * clears mlists, which initSearchView creates.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.telvalor.activity.control.ControlCenterLDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchLAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinFlow;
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
 * 导入流程的搜索页面
 * <p>
 * Quick Adapter 封装类实现加载更多
 */
public class SearchLActivity extends BaseAppCompatActivity implements ICenterControlFlowView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Not bound by annotation; initSearchView takes it from the inflated base_recycle_view layout,
     * so it is null until then.
     */
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Anchor view for the market popup opened in onClick.
     */
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;

    /**
     * RecyclerView from the inflated content layout, which dropDownMenu then hosts as its content
     * area.
     */
    private RecyclerView contentView;
    /**
     * Drop-down panels, in the same order as headers: sort list, type cascade (infoView), industry
     * list, charge list.
     */
    private List<View> popupViews = new ArrayList<>();
    private IControlCenterPresenter presenter;

    //搜索条件
    private String sorts[] = {"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    /**
     * Labels for the fourth tab's list; a click only changes the tab text.
     */
    private String isCharge[] = {"免费流程", "收费流程", "组织流程", "团队流程", "U会流程"};
    private String hangye[] = {"互联网"};
    /**
     * Initial tab labels; there are four, one for each entry added to popupViews.
     */
    private String headers[] = {"智能排序", "全部类型", "全部行业", "免费"};

    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Backing list handed to mAdapter; initPresenter clears it before the first fetch.
     */
    private ArrayList<UinFlow> mlists;
    private ImportSearchLAdapter mAdapter;
    /**
     * Row count of the last page received; onLoadMoreRequested uses it to decide whether another
     * page exists.
     */
    private int mCurrentCounter;
    private ListDropDownAdapter ageAdapter, ageAdapter1, ageAdapter2, ageAdapter3;
    private View infoView;
    /**
     * Flows the user has ticked, in click order; onMenuItemClick turns them into PayBean entries.
     */
    private ArrayList<UinFlow> mSelectedList;

    private MenuPopup mMenuPopup;
    /**
     * Delay in milliseconds applied before the refresh, load-more, broadcast and initial fetches.
     */
    private long delayMillis=500;
    /**
     * Market filter sent with each query: 1 internal, 2 external, 0 default, and null until the
     * popup is used.
     */
    private Integer isSystem;
    /**
     * Page number rather than a size; value 1 means the result replaces the list, and any higher
     * value means it is appended.
     */
    private int PAGE_SIZE = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_search_test);
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        // The toolbar routes menu clicks to onMenuItemClick.
        setToolbarTitle("导入流程");
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        // A known market item resets to page 1, stores its isSystem code and fetches at once with
        // no delay; any other item only changes selectTv.
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String item) {
                selectTv.setText(item);
                switch (item){
                    case "内部市场":
                        PAGE_SIZE=1;
                        isSystem=1;
                        getDatas(isSystem);
                        break;
                    case "外部市场":
                        PAGE_SIZE=1;
                        isSystem=2;
                        getDatas(isSystem);
                        break;
                    case  "U会缺省":
                        PAGE_SIZE=1;
                        isSystem=0;
                        getDatas(isSystem);
                        break;
                    default:
                }
                // The popup closes whatever item was picked.
                mMenuPopup.dismiss();
            }
        });
        // Must come before show3liandong2, whose response callback fills list views inside
        // infoView, which is inflated here.
        initSearchView();
        show3liandong2();
        // Broadcasts with this action come back through handleReceiver.
        registerReceiver(
                new String[]{"com.telvalor.save_stardetail"}
        );
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
       // A saved-detail broadcast reloads the first page after delayMillis, keeping the current
       // isSystem.
       if (intent.getAction().equals("com.telvalor.save_stardetail")){
           PAGE_SIZE = 1;
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               getDatas(isSystem);
           }},delayMillis);
       }

    }

    /**
     * 初始化搜索框
     */
    private void initSearchView() {
        // Each panel is a ListView over ListDropDownAdapter, with dividers removed.
        final ListView sortListView = new ListView(this);
        sortListView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        sortListView.setAdapter(ageAdapter);

        final ListView sortListView1 = new ListView(this);
        sortListView1.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        sortListView1.setAdapter(ageAdapter1);

        final ListView hangyeListView = new ListView(this);
        hangyeListView.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        hangyeListView.setAdapter(ageAdapter2);


        final ListView chargeListView = new ListView(this);
        chargeListView.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        chargeListView.setAdapter(ageAdapter3);


        // Holds listView1 to listView3, which stay empty until get3liudongList2 sets their
        // adapters.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        //init popupViews
        popupViews.add(sortListView);
        popupViews.add(infoView);
        popupViews.add(hangyeListView);
        popupViews.add(chargeListView);


        //菜单点击事件
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();
            }
        });
        //菜单点击事件
        hangyeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();
            }
        });
        //菜单点击事件
        chargeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();
            }
        });

        // This layout is both the list area and the content passed to dropDownMenu at the end of
        // this method.
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) contentLayout.findViewById(R.id.lv);
        this.swipeLayout = (SwipeRefreshLayout) contentLayout.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        // Both lists are created here, so initContactGrid and initPresenter depend on this method
        // having run.
        mlists = new ArrayList<>();
        mSelectedList=new ArrayList<>();
        mAdapter = new ImportSearchLAdapter(mlists,this);
        // Scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,contentView);
        mAdapter.openLoadAnimation();

        //展示空的view
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,(ViewGroup)contentView.getParent(),false);
        mAdapter.setEmptyView(empty);

        contentView.setAdapter(mAdapter);
        //holder点击事件
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(position));

                switch (view.getId()) {
                    case R.id.contentLayout://详情
                        // The row body opens the detail screen instead, with type set to true and
                        // only the id.
                        Intent intent2 = new Intent(getContext(), ControlCenterLDetailedActivity.class);
                        intent2.putExtra("type", true);
                        intent2.putExtra("id", mAdapter.getItem(position).getId());
                        baseStartActivity(intent2);
                        break;
                    case R.id.zhuanTv://引用
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        break;
                    case R.id.pinlunLayout://评论
                        intent.putExtra("index", 2);
                        startActivity(intent);
                        break;
                    case R.id.dianzanLayout://点赞
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        break;
                    case R.id.buyLayout://购买
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        break;

                    // Passes the negation of the box's current checked state as the add flag, then
                    // redraws every row.
                    case R.id.checkBox:
                        CheckBox box = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !box.isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                }


            }
        });

        // Needs contentLayout and all four panels built above, matched by position to the four
        // headers.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);
    }

    /**
     * 重写returnButton返回键
     */
    @Override
    public void onBackPressedSupport() {
        // Back closes an open drop-down first and leaves the screen only when none is showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // getDatas needs presenter, so any fetch before this point would fail.
        presenter = new ControlCenterPresenterImpl();
        // Starts from page 1 on an empty list; the first fetch runs after delayMillis with
        // isSystem still null.
        PAGE_SIZE=1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        },delayMillis);
    }

    /**
     * 获取网络数据
     */
    private void getDatas(Integer issystem) {
        // Builds the query from the logged-in user's name and isSystem and asks for page
        // PAGE_SIZE. This activity is passed as the view that receives the rows in refreshListUi.
        UinFlow entity = new UinFlow();
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        // A null market is passed through as null, not turned into a code.
        if (issystem==null){
            entity.setIsSystem(null);
        }else {
            entity.setIsSystem(issystem);
        }
        presenter.searchImportFlowList(entity, PAGE_SIZE, this);
    }
    @Override
    public void onRefresh() {
        // Pull-to-refresh resets to page 1, so the reply replaces the list instead of being
        // appended.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        },delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more decides. It is turned back on at the end
        // of the posted runnable, before any delayed fetch has run.
        swipeLayout.setEnabled(false);

        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows is taken as the end. For example, 7 rows
                    // ends loading, while 10 rows fetches page PAGE_SIZE, which refreshListUi has
                    // already advanced.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas(isSystem);
                            }
                        },delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception in this decision marks the load-more as failed.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }

        });
    }

    @OnClick(R.id.add_search_bar)
    public void onClick() {
        // Shows the market choices under the search bar; picks are handled by the listener set in
        // initView.
        mMenuPopup.showPopupWindow(searchBar);
    }

    public void show3liandong2() {

        // Requests the type tree for the "流程" kind; success is result "000", and its "list" field
        // is parsed into nested UinApproveType entries.
        RequestParams params = new RequestParams();
        params.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals("000")) {
                    List<UinApproveType> mList = JSON.parseArray(response.optString("list"), UinApproveType.class);
                    get3liudongList2(mList);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                // A failure leaves the type cascade empty.
                super.onFailure(statusCode, error, response);

            }
        });
    }

    /**
     * Wires the three-level type cascade in infoView. Level 1 lists all top names. Levels 2 and 3
     * are prefilled from the first entry and its first child, and the chosen positions and names
     * go to shared preferences for the click handlers.
     */
    private void get3liudongList2(final List<UinApproveType> mList) {
        ListView mListView1 = (ListView) infoView.findViewById(R.id.listView1);
        ListView mListView2 = (ListView) infoView.findViewById(R.id.listView2);
        ListView mListView3 = (ListView) infoView.findViewById(R.id.listView3);

        String data[];
        String data2[];
        String data3[];
        data = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            data[i] = mList.get(i).getTypeName();
        }
        final TestAdapter mTestAdapter = new TestAdapter(getContext(), data);
        final TestAdapter2 mTestAdapter2 = new TestAdapter2(getContext());
        final TestAdapter3 mTestAdapter3 = new TestAdapter3(getContext());
        mListView1.setAdapter(mTestAdapter);
        mListView2.setAdapter(mTestAdapter2);
        mListView3.setAdapter(mTestAdapter3);
        // An empty list leaves levels 2 and 3 empty and writes no preferences.
        if (mList.size() > 0) {
            SharedPreferences.Editor sp = MyApplication.getInstance().getSP().edit();
            sp.putInt("approveFirstType", 0);
            sp.putString("approveFirstTypeName", mList.get(0).getTypeName());
            List<UinApproveType> mList2;
            mList2 = mList.get(0).getChildRenList();
            // Example: a first entry with children X and Y shows X and Y on level 2 and stores
            // position 0 and name X as the second level.
            data2 = new String[mList2.size()];
            for (int i = 0; i < mList2.size(); i++) {
                data2[i] = mList2.get(i).getTypeName();
            }
            mTestAdapter2.setDatas(data2);

            if (mList2.size() > 0) {
                sp.putInt("approveSecoundType", 0);
                sp.putString("approveSecoundTypeName", mList2.get(0).getTypeName());
                List<UinApproveType> mList3;
                mList3 = mList2.get(0).getChildRenList();
                data3 = new String[mList3.size()];
                for (int i = 0; i < mList3.size(); i++) {
                    data3[i] = mList3.get(i).getTypeName();
                }
                mTestAdapter3.setDatas(data3);
            }
            // The first- and second-level defaults are committed together in one commit.
            sp.commit();
        }

        //第一个listview点击事件
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTestAdapter.setSelectedPosition(position);
                String itemAtPosition = mTestAdapter.getItem(position);
                SharedPreferences.Editor sp = MyApplication.getInstance().getSP().edit();
                sp.putInt("approveFirstType", position);
                sp.putString("approveFirstTypeName", itemAtPosition);
                sp.commit();
                String displayChild[];
                displayChild = new String[mList.get(position).getChildRenList().size()];
                for (int i = 0; i < mList.get(position).getChildRenList().size(); i++) {
                    displayChild[i] = mList.get(position).getChildRenList().get(i).getTypeName();
                }
                mTestAdapter2.setDatas(displayChild);
                mTestAdapter2.notifyDataSetChanged();
                mTestAdapter.notifyDataSetChanged();

                if (mTestAdapter3 != null) {//点击第一个时候，清空第三个数据

                    mTestAdapter3.setDatas(new String[0]);
                    mTestAdapter3.notifyDataSetChanged();
                }

            }

        });

        //第二个listview点击事件
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the second-level choice and loads its children into level 3, using the
                // top-level index read from preferences.
                mTestAdapter2.setSelectedPosition(position);
                String itemAtPosition = mTestAdapter2.getItem(position);
                SharedPreferences.Editor sp = MyApplication.getInstance().getSP().edit();
                sp.putInt("approveSecoundType", position);
                sp.putString("approveSecoundTypeName", itemAtPosition);
                sp.commit();
                String displayChild2[];
                // The parent index comes from shared preferences, not from mTestAdapter. It is
                // set to 0 when the rows are prefilled from mList.get(0), before any first-level
                // click.
                List<UinApproveType> mListchild2 = mList.get(MyApplication.getInstance().getSP().getInt("approveFirstType", 0)).getChildRenList().get(position).getChildRenList();

                displayChild2 = new String[mListchild2.size()];
                for (int i = 0; i < mListchild2.size(); i++) {
                    displayChild2[i] = mListchild2.get(i).getTypeName();
                }
                mTestAdapter3.setDatas(displayChild2);
                mTestAdapter3.notifyDataSetChanged();
                mTestAdapter2.notifyDataSetChanged();
                mTestAdapter.notifyDataSetChanged();
                //没有下一级时直接关闭菜单
                if (displayChild2.length == 0) {
                    // A leaf at the second level becomes the tab label by itself.
                    dropDownMenu.setTabText(itemAtPosition);
                    dropDownMenu.closeMenu();
                }
            }
        });

        //第三个listview点击事件
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the third-level choice, then builds the tab label from the three names in
                // preferences.
                mTestAdapter3.setSelectedPosition(position);
                String itemAtPosition = mTestAdapter3.getItem(position);
                SharedPreferences.Editor sp = MyApplication.getInstance().getSP().edit();
                sp.putInt("approveThirdType", position);
                sp.putString("approveThirdTypeName", itemAtPosition);
                sp.commit();

                mTestAdapter3.notifyDataSetChanged();
                String root = MyApplication.getInstance().getSP().getString("approveFirstTypeName", "");
                String second = MyApplication.getInstance().getSP().getString("approveSecoundTypeName", "");
                String third = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");

                // "全部" at level 2 or 3 is shown as empty. For example, root A, second "全部" and
                // third B give "A  B" with two spaces.
                String secondTmep = second.equals("全部") ? "" : second;
                String thidrTermp = third.equals("全部") ? "" : third;
                dropDownMenu.setTabText(root + " " + secondTmep + " " + thidrTermp);
                dropDownMenu.closeMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Renames the first save_menu item; initContactGrid later rewrites the title of this same
        // item.
        menu.getItem(0).setTitle("导入");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each selected flow becomes a PayBean of type "流程" with its charge flag, id, a count of
        // "1" and the flow itself. The list goes to ShopCarActivity under "mSelectedList", even
        // when it is empty.
        if (item.getItemId() == R.id.action_save) {
            Intent intent=new Intent(getContext(), ShopCarActivity.class);
            ArrayList<PayBean<UinFlow>> payLists=new ArrayList<>();
            for (int i=0;i<mSelectedList.size();i++){
                PayBean<UinFlow> payBean=new PayBean<>();
                payBean.setObjectType("流程");
                payBean.setSingleCharge(mSelectedList.get(i).getIsCharge());
                payBean.setObjectId(mSelectedList.get(i).getId());
                payBean.setCount("1");//默认导入一个
                payBean.setObj(mSelectedList.get(i));
                payLists.add(payBean);
            }
            intent.putExtra("mSelectedList",payLists);
            baseStartActivity(intent);
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlow> list) {
        try {
            // Page 1 replaces the rows, stops the refresh spinner and re-enables load-more; later
            // pages finish the pending load-more and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }

            // Records this page's size for the load-more check and moves to the next page number.
            // Any exception skips this and is dropped silently.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    @Override
    public List<UinFlow> getSeletedEntity() {
        // Created lazily in case the adapter asks before initSearchView has built the list.
        if (mSelectedList==null){
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }

    /**
     * Adding skips a flow the list already contains by equals; removing drops every entry with the
     * same id. The i-- keeps the next element from being skipped after a removal.
     */
    public void initContactGrid(UinFlow entity,boolean isAdd) {
        if (isAdd){
            //选中
            if (!mSelectedList.contains(entity)){
                mSelectedList.add(entity);
            }
        }else {
            for (int i=0;i<mSelectedList.size();i++){
                if (mSelectedList.get(i).getId().equals(entity.getId())){
                    mSelectedList.remove(i);
                    i--;
                }
            }
        }
        // The first menu item then shows the count, for example "导入3项" for three flows, or a blank
        // title when nothing is selected.
        if (mSelectedList.size()>0){
            //有选中置显示
            getToolbar().getMenu().getItem(0).setTitle(new StringBuilder().append("导入").append(mSelectedList.size()).append("项").toString());
        }else {
            getToolbar().getMenu().getItem(0).setTitle("");
        }
    }

}
