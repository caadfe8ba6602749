/*
 * Lets the user pick existing matters to import. The user filters them through a drop-down menu
 * and a market popup, pages through a refreshable list, and on the toolbar save action the checked
 * matters go to the cart screen as payment entries. initView builds the popup, the four filter
 * panels and the list, and starts the request for the approval-type tree. initPresenter schedules
 * the first load, which needs mlists created by initView first. getDatas sends the current
 * isSystem and page number to the presenter, and refreshListUi either replaces or appends the rows
 * and advances PAGE_SIZE, which every reload resets to 1.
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
import com.telvalor.activity.control.ControlCenterMatterDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchMatterAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinFlowMatter;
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
 * 导入事项  从已有的事项中选择
 */
public class SearchMatterActivity extends BaseAppCompatActivity implements ICenterMatterView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Anchor view for the market popup opened by onClick.
     */
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    /**
     * Shows the chosen market title; tapping it opens the popup.
     */
    @BindView(R.id.selectTv)
    TextView selectTv;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_search_test);
    }

    @Override
    public void initView() {
        setToolbarTitle("导入事项");
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        // Maps each popup title to an isSystem code: "内部市场" is 1, "外部市场" is 2 and "U会缺省" is 0. Any
        // other title only updates the text and the popup still closes.
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String titie) {
                selectTv.setText(titie);
                switch (titie) {
                    case "内部市场":
                        // Page number goes back to 1 so refreshListUi replaces the list instead of
                        // appending to it.
                        PAGE_SIZE = 1;
                        isSystem = 1;
                        getDatas(isSystem);
                        break;
                    case "外部市场":
                        PAGE_SIZE = 1;
                        isSystem = 2;
                        getDatas(isSystem);
                        break;
                    case "U会缺省":
                        PAGE_SIZE = 1;
                        isSystem = 0;
                        getDatas(isSystem);
                        break;
                }
                mMenuPopup.dismiss();
            }
        });

        initSearchView();
        show3liandong2();
    }

    private ListDropDownAdapter ageAdapter, ageAdapter1, ageAdapter2, ageAdapter3;
    private List<View> popupViews = new ArrayList<>();
    private String[] sorts = {"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    private String[] isCharge = {"免费", "收费"};
    private String[] hangye = {"互联网"};
    /**
     * Tab titles, in the same order as the panels added to popupViews: sort, three-level type,
     * industry, charge.
     */
    private String[] headers = {"智能排序", "全部类型", "全部行业", "免费"};

    private void initSearchView() {
        final ListView view = new ListView(this);
        view.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        view.setAdapter(ageAdapter);

        final ListView view1 = new ListView(this);
        view1.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        view1.setAdapter(ageAdapter1);

        final ListView view2 = new ListView(this);
        view2.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        view2.setAdapter(ageAdapter2);

        final ListView view3 = new ListView(this);
        view3.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        view3.setAdapter(ageAdapter3);

        // Holds the three cascading type columns; get3liudongList2 fills them when the type
        // request returns, so it must be inflated before show3liandong2 runs.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        // Panel order must match headers, because DropDownMenu pairs the tab at index n with the
        // view at index n.
        popupViews.add(view);
        popupViews.add(infoView);
        popupViews.add(view2);
        popupViews.add(view3);
        //listview的点击事件

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // These panel listeners only mark the row, set the tab text and close the menu; they
            // do not call getDatas.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();

            }
        });
        view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();
            }
        });
        view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();
            }
        });

        // The list shown under the drop-down tabs is a swipe-refresh RecyclerView taken from
        // base_recycle_view; swipeLayout is looked up here, not bound.
        View dropView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) dropView.findViewById(R.id.lv);
        swipeLayout = dropView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new ImportSearchMatterAdapter(mlists, this);
        // Scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Parent is passed only for layout params; false keeps the empty view unattached until the
        // adapter shows it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // One intent serves the four CommentActivity actions; the "index" extra picks the
                // tab: 0 forward, 1 like, 2 comment, 3 buy. "type" is relayed from this activity's
                // own intent.
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(i).getId());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(i));
                switch (view.getId()) {
                    case R.id.dianzanLayout:
                        //点赞
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        break;
                    case R.id.pinlunLayout:
                        //评论
                        intent.putExtra("index", 2);
                        startActivity(intent);
                        break;
                    case R.id.zhuanTv:
                        //转发
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        break;
                    case R.id.buyLayout:
                        //购买
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        break;
                    case R.id.contentLayout:
                        // Tapping the body opens the detail screen instead, with a boolean "type"
                        // of true.
                        Intent intent1 = new Intent(getContext(), ControlCenterMatterDetailedActivity.class);
                        intent1.putExtra("entity", (Serializable) mAdapter.getItem(i));
                        intent1.putExtra("type", true);
                        baseStartActivity(intent1);
                        break;
                    case R.id.checkBox:
                        CheckBox checkBox = view.findViewById(R.id.checkBox);
                        // Passes the inverse of the box's current state to initContactGrid, then
                        // redraws every row.
                        initContactGrid(mAdapter.getData().get(i), !checkBox.isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        // DropDownMenu gets the tab titles, the panels and the list container as its content;
        // dropDownMenu must already be bound here.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, dropView);
        // The broadcast registered here is handled by handleReceiver, which reloads from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            // Reset before the delayed reload so the fresh result replaces the list under the
            // current market filter.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(isSystem);
                }
            }, delayMillis);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drop-down panel; only a second press leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        // mlists is created in initSearchView, so initView must have run before this call.
        mlists.clear();
        // The first load is delayed by delayMillis (500 ms); isSystem is still null until a market
        // is picked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }


    /**
     * Market filter: null until the popup is used, then 0, 1 or 2.
     */
    private Integer isSystem;

    /**
     * Builds the query from the filter and the logged-in user's name and sends PAGE_SIZE as the
     * page. This activity is passed as the view, whose refreshListUi applies the returned page.
     */
    private void getDatas(Integer isSystem) {
        UinFlowMatter matter = new UinFlowMatter();
        if (isSystem == null) {
            matter.setIsSystem(null);
        } else {
            matter.setIsSystem(isSystem);
        }
        // Requires a logged-in user; getUser() must not be null here.
        matter.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        presenter.searchImportFlowMatterList(matter, PAGE_SIZE, SearchMatterActivity.this);
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // The popup drops from the search bar rather than from the tapped text.
        mMenuPopup.showPopupWindow(searchBar);
    }

    private MenuPopup mMenuPopup;

    /**
     * Requests the approval-type tree for "流程". Only a "000" result fills the type panel; other
     * results and failures leave its columns empty.
     */
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        params.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", params, new MyJsonHttpResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // The "" default means a response without "result" falls through without parsing.
                String result = response.optString("result", "");
                if (result.equals("000")) {
                    List<UinApproveType> uinApproveTypes = JSON.parseArray(response.optString("list"), UinApproveType.class);
                    get3liudongList2(uinApproveTypes);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
            }
        });
    }

    /**
     * Fills three cascading columns: top-level names, then the children of the first top-level
     * item, then the children of that item's first child. The chosen names and positions are kept
     * in shared preferences, which the third column's listener reads back to build the tab text.
     */
    private void get3liudongList2(final List<UinApproveType> mList) {
        ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
        ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);

        String[] data = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            data[i] = mList.get(i).getTypeName();
        }
        final TestAdapter t1 = new TestAdapter(getContext(), data);
        final TestAdapter2 t2 = new TestAdapter2(getContext());
        final TestAdapter3 t3 = new TestAdapter3(getContext());
        // One-element array so the anonymous listeners can update the chosen top-level index; it
        // stays 0 until column one is tapped.
        final int[] firstPos = {0};
        listView1.setAdapter(t1);
        listView2.setAdapter(t2);
        listView3.setAdapter(t3);
        // With an empty list all three columns stay empty and no preference is written.
        if (mList.size() > 0) {
            // Seeds the first-level name so the tab text is correct even if column one is never
            // tapped.
            MyApplication.getInstance().getSP().edit().putString("approveFirstTypeName", mList.get(0).getTypeName()).commit();
            List<UinApproveType> childRenList = mList.get(0).getChildRenList();
            String[] data2 = new String[childRenList.size()];
            for (int i = 0; i < childRenList.size(); i++) {
                data2[i] = childRenList.get(i).getTypeName();
            }
            t2.setDatas(data2);
            if (childRenList.size() > 0) {
                MyApplication.getInstance().getSP().edit().putString("approveSecoundTypeName", childRenList.get(0).getTypeName()).commit();
                List<UinApproveType> childRenList1 = childRenList.get(0).getChildRenList();
                String[] data3 = new String[childRenList1.size()];
                for (int i = 0; i < childRenList1.size(); i++) {
                    data3[i] = childRenList1.get(i).getTypeName();
                }
                t3.setDatas(data3);
            }
        }

        // A top-level pick stores its position and name, refills column two with its children and
        // empties column three. A third-level pick can then only follow a second-level pick under
        // the new parent.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                t1.setSelectedPosition(position);
                String gz1 = t1.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance()
                        .getSP().edit();
                editor.putInt("approveFirstType", position);
                firstPos[0] = position;
                editor.putString("approveFirstTypeName", gz1);
                editor.commit();
                String[] data2 = new String[mList.get(position).getChildRenList().size()];
                for (int i = 0; i < mList.get(position).getChildRenList().size(); i++) {
                    data2[i] = mList.get(position).getChildRenList().get(i)
                            .getTypeName();
                }
                t2.setDatas(data2);
                t2.notifyDataSetChanged();
                t1.notifyDataSetChanged();
                if (t3 != null) {
                    t3.setDatas(new String[]{});
                    t3.notifyDataSetChanged();
                }
            }
        });
        // A second-level pick stores its name and loads its children into column three, using
        // firstPos to find the parent.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                t2.setSelectedPosition(position);
                String gz2 = t2.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance()
                        .getSP().edit();
                editor.putInt("approveSecoundType", position);
                editor.putString("approveSecoundTypeName", gz2);
                editor.commit();
                // The first-level index is the one picked in this panel, or 0 if none was picked
                // yet, matching the children shown at start.
                List<UinApproveType> childRenList2 = mList
                        .get(firstPos[0]).getChildRenList()
                        .get(position).getChildRenList();
                String[] data3 = new String[childRenList2.size()];
                for (int i = 0; i < childRenList2.size(); i++) {
                    data3[i] = childRenList2.get(i).getTypeName();
                }
                t3.setDatas(data3);
                t3.notifyDataSetChanged();
                t2.notifyDataSetChanged();
                t1.notifyDataSetChanged();
                // A leaf ends the choice at this level: for example, a second-level item with no
                // children puts just its own name on the tab and closes the menu.
                if (data3.length == 0) {
                    dropDownMenu.setTabText(gz2);
                    dropDownMenu.closeMenu();
                }
            }
        });
        // A third-level pick completes the path; the tab text is rebuilt from the three stored
        // names.
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                t3.setSelectedPosition(position);
                String gz3 = t3.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance()
                        .getSP().edit();
                editor.putInt("approveThirdType", position);
                editor.putString("approveThirdTypeName", gz3);
                editor.commit();
                t3.notifyDataSetChanged();
                String gz1 = MyApplication.getInstance().getSP().getString("approveFirstTypeName", "");
                String gz2 = MyApplication.getInstance().getSP().getString("approveSecoundTypeName", "");
                String gz3s = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");
                // "全部" counts as no choice and becomes empty. For example, "A", "全部", "X" gives
                // the tab text "A  X", with two spaces.
                if (gz2.equals("全部")) {
                    gz2 = "";
                }
                if (gz3s.equals("全部")) {
                    gz3s = "";
                }
                dropDownMenu.setTabText(gz1 + " " + gz2 + " " + gz3s);
                dropDownMenu.closeMenu();
            }
        });
    }


    private ImportSearchMatterAdapter mAdapter;

    /**
     * Row count of the last applied page; onLoadMoreRequested uses it to detect the end.
     */
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before every scheduled getDatas call.
     */
    private long delayMillis = 500;
    /**
     * Despite its name, this is the next page number to request: it is 1 for a fresh load and
     * rises by one after each page is applied.
     */
    private int PAGE_SIZE = 1;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private ArrayList<UinFlowMatter> mlists;
    private IControlCenterPresenter presenter;
    private RecyclerView contentView;
    private View infoView;
    private View notLoadingView;

    SwipeRefreshLayout swipeLayout;


    /**
     * --------------------------------------事项---------------------------------------
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 under the current filter.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is turned off while load-more decides; it is turned back on at the end of the
        // posted runnable, before any delayed request returns.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page of fewer than 10 rows counts as the last. For example, 7 rows ends
                    // loading without the footer view, while 10 rows schedules a request for page
                    // PAGE_SIZE.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Starts as "导入"; initContactGrid rewrites this title with the selection count.
        menu.getItem(0).setTitle("导入");
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Wraps each checked matter as a payment entry with object type "事项", its charge
                // flag and id, count "1" and the matter itself, then sends the list to the cart.
                // An empty selection still opens the cart with an empty list.
                Intent intent = new Intent(getContext(), ShopCarActivity.class);
                ArrayList<PayBean<UinFlowMatter>> list = new ArrayList<>();
                for (int i = 0; i < mSelectedList.size(); i++) {
                    PayBean payBean = new PayBean<UinFlowMatter>();
                    payBean.setObjectType("事项");
                    payBean.setSingleCharge(mSelectedList.get(i).getIsCharge());
                    payBean.setObjectId(mSelectedList.get(i).getId());
                    payBean.setCount("1");
                    payBean.setObj(mSelectedList.get(i));
                    list.add(payBean);
                }
                intent.putExtra("mSelectedList", list);
                baseStartActivity(intent);

                break;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowMatter> list) {
        try {
            // Page 1 replaces the rows, stops the refresh spinner and re-enables load-more; later
            // pages close the load-more footer and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // Example: a first page of 10 rows leaves mCurrentCounter at 10 and PAGE_SIZE at 2, so
            // the next load-more asks for page 2.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }


    private ArrayList<UinFlowMatter> mSelectedList;

    /**
     * 获取选择的列表
     */
    @Override
    public List<UinFlowMatter> getSeletedEntity() {
        // Created lazily in case this is called before initSearchView.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }

    /**
     * 按选中状态增删所选事项，并更新菜单标题
     */
    @Override
    public void initContactGrid(UinFlowMatter item, boolean isChecked) {
        // Adding relies on contains, so equals decides duplicates, while removal compares ids.
        // Every entry with the same id is removed, and i-- rechecks the slot after a shift; for
        // example, [a, b, a2] where a2 shares a's id leaves [b].
        if (isChecked) {
            if (!mSelectedList.contains(item)) {
                mSelectedList.add(item);
            }
        } else {
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(item.getId())) {
                    mSelectedList.remove(i);
                    i--;
                }
            }
        }
        // The first menu item becomes "导入3项" for three selections and is blank when nothing is
        // selected.
        if (mSelectedList.size() > 0) {
            getToolbar().getMenu().getItem(0).setTitle("导入" + mSelectedList.size() + "项");
        } else {
            getToolbar().getMenu().getItem(0).setTitle("");
        }
    }


}
