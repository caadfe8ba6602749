/*
 * Screen for picking goals to import and sending them to the cart. The presenter fetches pages of
 * goals into a RecyclerView with pull-to-refresh and load-more, and the market choice in the popup
 * becomes the isSystem filter. A drop-down menu has four filter panels; the second is a
 * three-level type cascade loaded from a server call. Each level click writes its position and
 * name to shared preferences. Checkbox clicks add to or remove from mSelectedList, which the
 * toolbar title counts and the import menu action turns into PayBean items for ShopCarActivity.
 * PAGE_SIZE is shared state: it is reset to 1 before a fresh load and incremented after each page
 * arrives.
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
import com.telvalor.activity.control.ControlCenterGoalDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchGoalAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinCommandType;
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
 * Acts as the view for the presenter, which calls refreshListUi with each page, and as the
 * toolbar, load-more and pull-to-refresh listener for its own widgets.
 */
public class SearchGoalActivity extends BaseAppCompatActivity implements ICenterGoalView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;



    private View notLoadingView;
    private ImportSearchGoalAdapter mAdapter;
    /**
     * Size of the most recently received page; onLoadMoreRequested reads it to decide whether
     * another page is worth requesting.
     */
    private int mCurrentCounter;
    /**
     * Created in initSearchView and handed to the adapter as its initial data list, so clearing it
     * in initPresenter empties that starting list.
     */
    private ArrayList<UinCommandType> mlists;
    /**
     * Goals ticked by the user, in click order; initContactGrid edits it and onMenuItemClick reads
     * it.
     */
    private ArrayList<UinCommandType> mSelectedList;
    private IControlCenterPresenter presenter;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private View infoView;
    private RecyclerView contentView;
    /**
     * Order must match headers: sort list, type cascade, industry list, charge list, since
     * DropDownMenu pairs each header with the view at the same index.
     */
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter, ageAdapter1, ageAdapter2, ageAdapter3;
    private String headers[] = {"智能排序", "全部类型", "全部行业", "免费"};
    private String sorts[] = {"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    private String isCharge[] = {"免费", "收费"};
    private String[] hangye = {"互联网"};

    SwipeRefreshLayout swipeLayout;

    private MenuPopup mMenuPopup;

    /**
     * Stays null until a market is chosen in the popup, so the first load and any refresh before
     * that pass null to the query.
     */
    private Integer isSystem;

    //延时刷新的时间
    private long delayMillis = 500;


    /**
     * Holds the next page number to request rather than a size; 1 means the next result replaces
     * the list instead of being appended.
     */
    private int PAGE_SIZE = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_search_test);
    }

    @Override
    public void initView() {
        setToolbarTitle("导入目标");
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        // Each market entry resets paging to page 1 and reloads with its isSystem code; any other
        // text only updates selectTv and closes the popup.
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String s) {
                selectTv.setText(s);
                switch (s){
                    case "内部市场":
                        PAGE_SIZE = 1;
                        isSystem =1;
                        getDatas(isSystem);
                        break;
                    case "外部市场":
                        PAGE_SIZE = 1;
                        isSystem =2;
                        getDatas(isSystem);
                        break;
                    case "U会缺省":
                        PAGE_SIZE = 1;
                        isSystem =0;
                        getDatas(isSystem);
                        break;
                    default:
                        break;
                }
                mMenuPopup.dismiss();
            }
        });
        // The content view and adapter must exist before show3liandong2 fills infoView and before
        // any data arrives.
        initSearchView();
        show3liandong2();

        // Listens for this action so that a change saved elsewhere reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            // Resetting to 1 makes refreshListUi replace the list rather than append to it.
            PAGE_SIZE = 1;
            //延时刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(isSystem);
                }
            }, delayMillis);
        }
    }

    /**
     * Builds the four drop-down panels and the list content view, wires every click handler, and
     * then hands both to dropDownMenu.
     */
    private void initSearchView() {
        final ListView ageView = new ListView(this);
        ageView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        ageView.setAdapter(ageAdapter);

        final ListView ageView1 = new ListView(this);
        ageView1.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        ageView1.setAdapter(ageAdapter1);

        final ListView ageView2 = new ListView(this);
        ageView2.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        ageView2.setAdapter(ageAdapter2);
        final ListView ageView3 = new ListView(this);
        ageView3.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        ageView3.setAdapter(ageAdapter3);
        // Placeholder for the type cascade; its three lists stay empty until the show3liandong2
        // response fills them.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        //init popupViews
        popupViews.add(ageView);
        // infoView takes the second slot, under the "全部类型" header; ageView1 is built but not added
        // to the menu.
        popupViews.add(infoView);
        popupViews.add(ageView2);
        popupViews.add(ageView3);
        //add item click event

        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sort, industry and charge lists only mark the row, set the tab text and
                // close the menu; none of them changes the goal query.
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();

            }
        });

        ageView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();

            }
        });
        ageView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();

            }
        });


        // The RecyclerView and its SwipeRefreshLayout come from this inflated layout, not from the
        // activity layout, so they are found through contentLv.
        View contentLv = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);


        //init content view
        contentView = (RecyclerView) contentLv.findViewById(R.id.lv);


        swipeLayout = (SwipeRefreshLayout) contentLv.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);


        contentView.setLayoutManager(new LinearLayoutManager(getContext()));

        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new ImportSearchGoalAdapter(mlists, this);
        // Registers this activity's onLoadMoreRequested to be called when the list is scrolled
        // near its end.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);
        // One child-click handler serves every clickable part of a row and branches on the id of
        // the clicked view.
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The comment screen intent is built first with the goal's id, the caller's "type"
                // extra and the goal itself; the index extra then tells that screen which action
                // was picked (0 to 3).
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(position));
                switch (view.getId()) {
                    case R.id.zhuanTv://转发
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        break;
                    case R.id.dianzanLayout://点赞
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        break;
                    case R.id.pinlunLayout://评论
                        intent.putExtra("index", 2);
                        startActivity(intent);
                        break;
                    case R.id.buyLayout://购买
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        break;
                    case R.id.contentLayout://详情
                        // The details branch uses a separate intent to the detail screen, with a
                        // boolean "type" extra, so the intent built above is ignored here.
                        Intent intent4 = new Intent(getContext(), ControlCenterGoalDetailedActivity.class);
                        intent4.putExtra("entity", (Serializable) mAdapter.getItem(position));
                        intent4.putExtra("type", true);
                        baseStartActivity(intent4);
                        break;
                    case R.id.checkBox:

                        // The inverse of the box's current checked state is passed as the new
                        // selection, then the whole adapter redraws so rows and counts reflect
                        // mSelectedList.
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !checkBox.isChecked());
                        /**用来刷新选中人数的界面调用的*/
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLv);

    }


    @Override
    public void onBackPressedSupport() {
        // Back first closes an open filter panel and leaves the screen only when no panel is open.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initPresenter() {
        // Starts a fresh load: page 1, empty starting list, and a fetch delayed by delayMillis;
        // mlists must already exist from initView.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();
        //延时刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }

    /**
     * Sends the market filter and the current PAGE_SIZE to the presenter; the result returns
     * through refreshListUi.
     */
    private void getDatas(Integer isSystem) {
        UinCommandType commandType = new UinCommandType();
        if (isSystem == null) {
            commandType.setIsSystem(null);
        } else {
            commandType.setIsSystem(isSystem);
        }

        presenter.searchImportCommandTypeList(commandType, PAGE_SIZE, this);
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // Shows the market popup anchored to the search bar.
        mMenuPopup.showPopupWindow(searchBar);
    }

    /**
     * Requests the type tree for whichType "流程" and builds the cascade from it only when the
     * response's result field is "000"; a failure leaves the three lists empty.
     */
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        params.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", params, new MyJsonHttpResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals("000")) {
                    // The "list" field is parsed into UinApproveType objects, each carrying its
                    // own child list for the next level.
                    List<UinApproveType> mList = JSON.parseArray(response.optString("list"), UinApproveType.class);
                    get3liudongList2(mList);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, error, errorResponse);
            }
        });
    }

    /**
     * Fills the three cascade lists in infoView: level 1 from mList, level 2 from the children of
     * the chosen level-1 entry, level 3 from the children of the chosen level-2 entry.
     */
    private void get3liudongList2(final List<UinApproveType> mList) {
        final ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
        final ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        final ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);

        // Level-1 labels are the type names in server order, so a list position here equals an
        // index into mList.
        String[] st1 = new String[mList.size()];

        for (int i = 0; i < mList.size(); i++) {
            st1[i] = mList.get(i).getTypeName();
        }

        final TestAdapter adapter = new TestAdapter(getContext(), st1);
        final TestAdapter2 adapter2 = new TestAdapter2(getContext());
        final TestAdapter3 adapter3 = new TestAdapter3(getContext());
        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter2);
        listView3.setAdapter(adapter3);
        // One-element arrays let the anonymous click listeners update the chosen level-1 index and
        // the shown names shared across the three lists.
        final int[] firstPosition = {0};
        // Slot 0 is the level-1 name and slot 1 the level-2 name; both are read when a level-3 row
        // is clicked to build the tab text.
        final String[] shownNames = {"", ""};
        // Preloads level 2 with the first entry's children and level 3 with that child's children,
        // so the panel opens already showing a path; an empty tree leaves all three lists blank.
        if (mList.size() > 0) {
            List<UinApproveType> firstChildRenList = mList.get(0).getChildRenList();
            String[] st2 = new String[firstChildRenList.size()];
            for (int i = 0; i < firstChildRenList.size(); i++) {
                st2[i] = firstChildRenList.get(i).getTypeName();
            }
            adapter2.setDatas(st2);
            shownNames[0] = st1[0];
            if (firstChildRenList.size() > 0) {
                shownNames[1] = st2[0];

                List<UinApproveType> secondChildRenList = firstChildRenList.get(0).getChildRenList();
                String[] st3 = new String[secondChildRenList.size()];
                for (int i = 0; i < secondChildRenList.size(); i++) {
                    st3[i] = secondChildRenList.get(i).getTypeName();
                }
                adapter3.setDatas(st3);


            }
        }
        // Choosing a level-1 entry stores it in memory and in preferences, rebuilds level 2 from
        // its children and empties level 3 until a level-2 row is picked.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                String string = adapter.getItem(position);
                // save para into sharedPreferences
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                firstPosition[0] = position;
                shownNames[0] = string;
                // The preference keys hold positions and names per level, and commit writes them
                // synchronously before the lists change.
                editor.putInt("approveFirstType", position);
                editor.putString("approveFirstTypeName", string);
                editor.commit();
                String[] st2 = new String[mList.get(position).getChildRenList().size()];
                for (int i = 0; i < mList.get(position).getChildRenList().size(); i++) {
                    st2[i] = mList.get(position).getChildRenList().get(i).getTypeName();
                }
                adapter2.setDatas(st2);
                adapter2.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                if (adapter3 != null) {
                    adapter3.setDatas(new String[]{});
                    adapter3.notifyDataSetChanged();
                }


            }
        });
        // Choosing a level-2 entry saves it, then fills level 3 from that entry's children.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPosition(position);
                String string = adapter2.getItem(position);

                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                shownNames[1] = string;
                editor.putInt("approveSecoundType", position);
                editor.putString("approveSecoundTypeName", string);
                editor.commit();
                // The level-1 index is the one picked during this visit, starting at 0. That
                // start matches the first view, which shows the first entry's children.
                List<UinApproveType> thirdChildRenList = mList.get(firstPosition[0]).getChildRenList().get(position).getChildRenList();
                String[] st3 = new String[thirdChildRenList.size()];
                for (int i = 0; i < thirdChildRenList.size(); i++) {
                    st3[i] = thirdChildRenList.get(i).getTypeName();
                }
                adapter3.setDatas(st3);
                adapter3.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                // When the chosen level-2 entry has no children, the choice ends here: its name
                // becomes the tab text and the menu closes.
                if(st3.length == 0){
                    dropDownMenu.setTabText(string);
                    dropDownMenu.closeMenu();
                }
            }
        });
        // Choosing a level-3 entry saves it and writes the full path into the tab text.
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectedPosition(position);
                String string = adapter3.getItem(position);

                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("approveThirdType", position);
                editor.putString("approveThirdTypeName", string);
                editor.commit();
                adapter3.notifyDataSetChanged();
                String firstTypeName = shownNames[0];
                String secondTypeName = shownNames[1];
                // The third name is read back from preferences just after commit, so it matches
                // the row clicked here.
                String thirdTypeName = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");
                // "全部" at level 2 or 3 is shown as an empty part; for example "A", "全部", "X" gives
                // the tab text "A  X" with two spaces.
                if (secondTypeName.equals("全部")) {
                    secondTypeName = "";
                }
                if (thirdTypeName.equals("全部")) {
                    thirdTypeName = "";
                }
                dropDownMenu.setTabText(firstTypeName + " " + secondTypeName + " " + thirdTypeName);
                dropDownMenu.closeMenu();
            }
        });

    }

    /**
     * Pull-to-refresh reloads from page 1 after delayMillis, and refreshListUi stops the spinner
     * once page 1 arrives.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        //延时刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(isSystem);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        //这里的作用是防止下拉刷新的时候还可以上拉加载
        swipeLayout.setEnabled(false);
        // Pull-to-refresh is disabled while this runs and enabled again at its end, which comes
        // before the delayed fetch returns.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 items ends loading, and the true flag hides the
                    // end-of-data footer; otherwise the next page, PAGE_SIZE, is fetched after
                    // delayMillis.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);//传入false，表示加载需要显示no more data，如果为true，则不显示
                    } else {
                        //延时刷新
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The save item is relabelled for importing; initContactGrid later rewrites it with the
        // selection count.
        menu.getItem(0).setTitle("导入");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Wraps each selected goal in a PayBean with count "1", its charge flag and its id, then
        // passes the list to the cart screen as a serializable extra.
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent(getContext(), ShopCarActivity.class);
            List<PayBean> mSelectedList2 = new ArrayList<>();

            for (int i = 0; i < mSelectedList.size(); i++) {

                PayBean<UinCommandType> bean = new PayBean<>();
                bean.setObjectType("目标");
                bean.setSingleCharge(mSelectedList.get(i).getIsCharge());//是否收费
                bean.setObjectId(mSelectedList.get(i).getId());
                bean.setCount("1");
                bean.setObj(mSelectedList.get(i));
                mSelectedList2.add(bean);
            }
            intent.putExtra("mSelectedList", (ArrayList) mSelectedList2);
            baseStartActivity(intent);
        }
        // Returning false even after handling the save item.
        return false;
    }

    @Override

    public void refreshListUi(List<UinCommandType> lists) {
        try {
            // Page 1 replaces all rows, stops the refresh spinner and turns load-more back on;
            // later pages end the load-more state and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(lists);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(lists);
            }

            // For example, if page 1 returns 10 items, PAGE_SIZE becomes 2 and load-more may fetch
            // again; a page of 4 then makes the next load-more end.
            mCurrentCounter = lists.size();
            // Any exception in this block is swallowed, and then PAGE_SIZE does not advance.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinCommandType> getSeletedEntity() {
        // Never returns null: the list is created on demand, and the same instance that
        // initContactGrid edits is returned.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }

    /**
     * Adds a goal to the selection or removes it, then shows the selection count in the first
     * toolbar menu item.
     */
    public void initContactGrid(UinCommandType item, boolean isSelect) {
        if (isSelect) {
            // contains uses equals, so adding an equal goal twice is skipped.
            if (!mSelectedList.contains(item)) {
                mSelectedList.add(item);
            }

        } else {
            // Removal matches on id and steps i back after each removal, so every entry with that
            // id is dropped, not only the first.
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(item.getId())) {
                    mSelectedList.remove(i);
                    i--;
                }
            }

        }

        // A non-empty selection shows "导入" plus the count plus "项"; an empty selection blanks the
        // title.
        if (mSelectedList.size() > 0) {
            getToolbar().getMenu().getItem(0).setTitle("导入" + mSelectedList.size() + "项");
        } else {
            getToolbar().getMenu().getItem(0).setTitle("");
        }

    }
}
