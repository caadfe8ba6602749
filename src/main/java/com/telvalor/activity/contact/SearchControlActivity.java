/*
 * Shows a paged, pull-to-refresh list of flow-control records fetched through the control-center
 * presenter, lets the user tick records, and hands the ticked ones to the cart screen as pay
 * items. A market popup sets the isSystem filter, and a four-tab drop-down menu sits above the
 * list; its second tab is a three-level type panel loaded from the server, with choices kept in
 * shared preferences. Every full reload resets PAGE_SIZE to 1 and then asks for data after a 500
 * ms delay. refreshListUi replaces the rows on page 1, appends them on later pages, and then
 * raises the page number.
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
import com.telvalor.activity.control.ControlCenterControlDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchControlAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yyydjk.library.DropDownMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Passed as the view to each presenter search together with the page number, and refreshListUi
 * takes in each batch. It is also its own toolbar menu, load-more and pull-to-refresh listener.
 */
public class SearchControlActivity extends BaseAppCompatActivity implements ICenterControlView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Not bound by annotation but taken from the inflated recycler layout in initSearchView, so it
     * is null until that method has run.
     */
    SwipeRefreshLayout swipeLayout;
    private MenuPopup mMenuPopup;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter ageAdapter1;
    private ListDropDownAdapter ageAdapter2;
    private ListDropDownAdapter ageAdapter3;

    private RecyclerView contentView;
    private IControlCenterPresenter presenter;
    /**
     * Panel views for the drop-down tabs, in the same order as headers: sort list, three-level
     * type panel, industry list, charge list.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] sorts = {"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    private String[] isCharge = {"免费", "收费"};
    private String[] hangye = {"互联网"};
    /**
     * Market filter sent with each search. It is null until a market is picked in the popup, so
     * the first load asks with no market set; the popup sets 1, 2 or 0.
     */
    private Integer isSystem;
    private View infoView;

    @BindView(R.id.selectTv)
    TextView selectTv;

    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    /**
     * Tab titles; there must be one per entry in popupViews, matched by index.
     */
    private String[] headers = {"智能排序", "全部类型", "全部行业", "免费",};

    private ImportSearchControlAdapter mAdapter;
    /**
     * Size of the most recent batch; load-more uses it to decide whether another page is
     * requested.
     */
    private int mCurrentCounter;
    private ArrayList<UinFlowControl> mlists;
    /**
     * Records ticked by the user, kept across pages and reloads; the pay items built on import
     * come from this list.
     */
    private ArrayList<UinFlowControl> mSelectedList;
    private View notLoadingView;

    /**
     * Delay in milliseconds before each posted reload or page fetch.
     */
    private long delayMillis = 500;
    /**
     * Despite its name, this holds the number of the next page to request. It is reset to 1 before
     * every full reload and raised by one in refreshListUi after each batch, so a value of 1 means
     * the next result replaces the list.
     */
    private int PAGE_SIZE = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_search_test);
    }

    @Override
    public void initView() {
        setToolbarTitle("导入管控");
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String str) {
                selectTv.setText(str);
                switch (str) {
                    case "内部市场":
                        // Resetting the page before asking makes refreshListUi replace the current
                        // rows instead of appending the other market's rows to them.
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
        // initSearchView must run before show3liandong2, because the type response is rendered
        // into infoView, which initSearchView inflates.
        initSearchView();
        show3liandong2();
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // The "com.telvalor.save_stardetail" broadcast reloads the current market from page 1 after the
        // usual delay.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            // Reset before the delayed fetch so the reloaded batch replaces the list instead of
            // being appended.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(isSystem);
                }
            }, delayMillis);

        }
    }

    /**
     * Builds the drop-down panels and the recycler content, wires their click handlers, and hands
     * everything to the drop-down menu.
     */
    private void initSearchView() {
        final ListView view1 = new ListView(this);
        view1.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        view1.setAdapter(ageAdapter);

        final ListView view2 = new ListView(this);
        view2.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        view2.setAdapter(ageAdapter1);

        final ListView view3 = new ListView(this);
        view3.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        view3.setAdapter(ageAdapter2);

        final ListView view4 = new ListView(this);
        view4.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        view4.setAdapter(ageAdapter3);

        // Inflated with no parent; its three lists stay empty until the type response arrives in
        // get3liudongList2.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        popupViews.add(view1);
        popupViews.add(infoView);
        popupViews.add(view3);
        popupViews.add(view4);

        // Picking an entry in the sort, industry or charge list only marks it and relabels the
        // active tab; none of these handlers starts a new search.
        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();
            }
        });

        view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();
            }
        });

        view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();
            }
        });

        // The recycler and swipe layout live in a separately inflated layout that becomes the
        // drop-down menu's content view at the end of this method.
        View contentRecyclerView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = contentRecyclerView.findViewById(R.id.lv);
        swipeLayout = contentRecyclerView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);

        //适配器
        mlists = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new ImportSearchControlAdapter(mlists, this);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against the recycler's parent for layout params but not attached; the adapter
        // shows it as its empty view.
        View noData = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);

        mAdapter.setEmptyView(noData);
        contentView.setAdapter(mAdapter);
        // One touch listener dispatches on the id of the child view that was tapped.
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The comment-screen intent is filled before the switch but started only for
                // buyLayout, dianzanLayout, pinlunLayout and zhuanTv, which pass index 3, 1, 2 and
                // 0 respectively.
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                // The type extra is forwarded from the intent that opened this screen.
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(position));
                switch (view.getId()) {
                    case R.id.buyLayout:
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        break;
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
                    // Tapping the box or its rightLayout row toggles selection. The new state is
                    // the inverse of the box's current checked state, and the adapter is refreshed
                    // so the rows redraw.
                    case R.id.checkBox:
                        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !cb.isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rightLayout:
                        CheckBox cb2 = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !cb2.isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.contentLayout:
                        // The detail screen gets the record plus a boolean true under "type",
                        // unlike the string "type" sent to the comment screen.
                        Intent intent4 = new Intent(getContext(), ControlCenterControlDetailedActivity.class);
                        intent4.putExtra("entity", (Serializable) mAdapter.getItem(position));
                        intent4.putExtra("type", true);
                        baseStartActivity(intent4);
                        break;

                }
            }
        });

        // Called last, once all panels and the content view exist.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentRecyclerView);

    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drop-down panel; only a press with no panel showing leaves the
        // screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initPresenter() {
        // Creates the presenter, then resets paging and the row list before the first delayed
        // load, which runs with isSystem still null.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }

    /**
     * Builds a query record carrying only the market filter and asks the presenter for page
     * PAGE_SIZE; results come back through refreshListUi. Both branches store the same value, null
     * included.
     */
    private void getDatas(Integer isSystem) {
        UinFlowControl kongZhi = new UinFlowControl();
        if (isSystem == null) {
            kongZhi.setIsSystem(null);
        } else {
            kongZhi.setIsSystem(isSystem);
        }
        presenter.searchImportFlowControlList(kongZhi, PAGE_SIZE, this);
    }

    @OnClick(qiu.niorgai.R.id.search_bar)
    public void onClick() {
        // Opens the market popup anchored on the search bar.
        mMenuPopup.showPopupWindow(searchBar);
    }


    /**
     * Requests the approval type tree for whichType "流程". Only a response whose result is "000" is
     * parsed and rendered; other responses and failures leave the type panel empty.
     */
    public void show3liandong2() {
        RequestParams ps = new RequestParams();
        ps.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", ps, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals("000")) {
                    List<UinApproveType> list = JSON.parseArray(response.optString("list"), UinApproveType.class);
                    get3liudongList2(list);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, throwable, response);
            }
        });
    }

    /**
     * Fills the three cascading lists of the type panel. Level one first shows all top nodes,
     * level two the children of the first top node, and level three the children of that node's
     * first child; the first two names are saved to shared preferences as the default choice.
     */
    private void get3liudongList2(final List<UinApproveType> mList) {
        ListView listView = (ListView) infoView.findViewById(R.id.listView1);
        ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);

        String[] list = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            list[i] = mList.get(i).getTypeName();
        }

        final TestAdapter mAdapter = new TestAdapter(getContext(), list);
        final TestAdapter2 mAdapter2 = new TestAdapter2(getContext());
        final TestAdapter3 mAdapter3 = new TestAdapter3(getContext());

        listView.setAdapter(mAdapter);
        listView2.setAdapter(mAdapter2);
        listView3.setAdapter(mAdapter3);

        // With an empty tree the second and third lists get no data and nothing is saved.
        if (mList.size() > 0) {
            MyApplication.getInstance().getSP().edit().putString("approveFirstTypeName", mList.get(0).getTypeName()).commit();

            List<UinApproveType> mlist2 = mList.get(0).getChildRenList();
            String[] list2 = new String[mlist2.size()];
            for (int i = 0; i < mlist2.size(); i++) {
                list2[i] = mlist2.get(i).getTypeName();
            }
            mAdapter2.setDatas(list2);

            if (mlist2.size() > 0) {
                MyApplication.getInstance().getSP().edit().putString("approveSecoundTypeName", mlist2.get(0).getTypeName()).commit();

                List<UinApproveType> mlist3 = mlist2.get(0).getChildRenList();
                String[] list3 = new String[mlist3.size()];
                for (int i = 0; i < mlist3.size(); i++) {
                    list3[i] = mlist3.get(i).getTypeName();
                }
                mAdapter3.setDatas(list3);

            }
        }

        // Held in a one-element array so the anonymous listeners below can update and read it.
        final int[] firstPosition = {0};
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedPosition(position);
                String name = mAdapter.getItem(position);
                SharedPreferences.Editor share = MyApplication.getInstance().getSP().edit();
                // This position is kept for the second-level click handler to locate its parent.
                firstPosition[0] = position;
                share.putInt("approveFirstType", position);
                share.putString("approveFirstTypeName", name);
                share.commit();
                // Level two is rebuilt from the tapped branch, and level three is emptied until a
                // level-two row is picked.
                String[] list2 = new String[mList.get(position).getChildRenList().size()];

                for (int i = 0; i < mList.get(position).getChildRenList().size(); i++) {
                    list2[i] = mList.get(position).getChildRenList().get(i).getTypeName();
                }

                mAdapter2.setDatas(list2);
                mAdapter2.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                if (mAdapter3 != null) {
                    mAdapter3.setDatas(new String[0]);
                    mAdapter3.notifyDataSetChanged();
                }

            }
        });

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter2.setSelectedPosition(position);
                String name = mAdapter2.getItem(position);
                SharedPreferences.Editor share = MyApplication.getInstance().getSP().edit();
                share.putInt("approveSecoundType", position);
                share.putString("approveSecoundTypeName", name);
                share.commit();
                // The parent row is found from the first-level position tapped on this screen. If
                // no first-level row was tapped yet, 0 selects the first branch, as first shown.
                List<UinApproveType> mlist3 = mList.get(firstPosition[0]).getChildRenList().get(position).getChildRenList();
                String[] list3 = new String[mlist3.size()];
                for (int i = 0; i < mlist3.size(); i++) {
                    list3[i] = mlist3.get(i).getTypeName();
                }
                mAdapter3.setDatas(list3);
                mAdapter3.notifyDataSetChanged();
                mAdapter2.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();

                // A level-two node with no children ends the choice here: its name becomes the tab
                // title and the panel closes.
                if (list3.length == 0) {
                    dropDownMenu.setTabText(name);
                    dropDownMenu.closeMenu();
                }
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter3.setSelectedPosition(position);
                String name = mAdapter3.getItem(position);
                SharedPreferences.Editor share = MyApplication.getInstance().getSP().edit();
                share.putInt("approveThirdType", position);
                share.putString("approveThirdTypeName", name);
                share.commit();
                mAdapter3.notifyDataSetChanged();

                // The title joins the three saved names with single spaces and blanks any "全部"
                // entry at levels two and three. For first "A", second "全部" and third "X", the tab
                // reads "A  X", with two spaces.
                String approveFirstTypeName = MyApplication.getInstance().getSP().getString("approveFirstTypeName", "");
                String approveSecoundTypeName = MyApplication.getInstance().getSP().getString("approveSecoundTypeName", "");
                String approveThirdTypeName = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");
                if (approveSecoundTypeName.equals("全部")) {
                    approveSecoundTypeName = "";
                }
                if (approveThirdTypeName.equals("全部")) {
                    approveThirdTypeName = "";
                }
                dropDownMenu.setTabText(approveFirstTypeName + " " + approveSecoundTypeName + " " + approveThirdTypeName);
                dropDownMenu.closeMenu();
            }
        });

    }

    @Override
    public void onRefresh() {
        // The page is reset first so the refreshed batch replaces the list.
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
        // Pull-to-refresh is switched off while the load-more check runs and back on once the
        // posted check finishes, which happens before any delayed fetch returns.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last batch under 10 rows counts as the final page: the end marker is shown
                    // and no request is made. For example, a batch of 7 rows ends paging, while a
                    // batch of 10 asks for page PAGE_SIZE, which refreshListUi has already raised.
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
        // The first item of save_menu becomes the import button; initContactGrid later rewrites
        // its title with the count.
        menu.getItem(0).setTitle("导入");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each ticked record becomes one PayBean of object type "管控" with count "1" and its charge
        // flag as the single charge; the list is sent even when empty.
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent(getContext(), ShopCarActivity.class);
            ArrayList<PayBean> mData = new ArrayList<>();
            for (int i = 0; i < mSelectedList.size(); i++) {
                PayBean pb = new PayBean();
                pb.setObjectType("管控");
                pb.setSingleCharge(mSelectedList.get(i).getIsCharge());
                pb.setObjectId(mSelectedList.get(i).getId());
                pb.setCount("1");
                pb.setObj(mSelectedList.get(i));
                mData.add(pb);
            }
            intent.putExtra("mSelectedList", mData);
            baseStartActivity(intent);
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowControl> data) {
        try {
            // On page 1 the batch replaces all rows, stops the refresh spinner and re-enables
            // load-more; later pages close the load-more state and are appended.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(data);
            }
            // The counter and page number are updated only if the branch above finished; an
            // exception leaves both unchanged and is ignored.
            mCurrentCounter = data.size();
            PAGE_SIZE += 1;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlowControl> getSeletedEntity() {
        // Creates the selection list on demand and returns the live list, so callers share the
        // same instance.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }

    /**
     * Adds or removes one record in the selection and relabels the import button.
     */
    public void initContactGrid(UinFlowControl flowControl, boolean isChecked) {
        if (isChecked) {
            // Adding skips a record already present by equals. Removal matches by id and steps i
            // back after each removal so the element shifted into that slot is checked too, which
            // removes every entry with that id.
            if (!mSelectedList.contains(flowControl)) {
                mSelectedList.add(flowControl);
            }
        } else {
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(flowControl.getId())) {
                    mSelectedList.remove(i);
                    i--;
                }
            }
        }
        if (mSelectedList.size() > 0) {
            // For example, two ticked records give the title "导入2项"; with none, the title becomes
            // empty.
            getToolbar().getMenu().getItem(0).setTitle("导入" + mSelectedList.size() + "项");
        } else {
            getToolbar().getMenu().getItem(0).setTitle("");
        }
    }

}
