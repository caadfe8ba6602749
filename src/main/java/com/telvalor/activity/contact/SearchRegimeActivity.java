/*
 * Shows a paged list of regimes that can be imported, inside a four-tab drop-down filter menu,
 * with a popup that picks the market (isSystem 0, 1 or 2) and a three-level category picker filled
 * from a server request. Every load goes through getDatas, which sends isSystem and the page
 * counter PAGE_SIZE to the presenter; refreshListUi then replaces or appends rows and advances the
 * counter. Pull-to-refresh, the market popup and the save broadcast reset the counter to 1 before
 * loading, while load-more keeps it. Checkbox taps build mSelectedList, which the toolbar import
 * action turns into PayBean entries for ShopCarActivity.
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
import com.telvalor.activity.control.ControlCenterRegimeDetailedActivity;
import com.telvalor.activity.pay.ShopCarActivity;
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.popup.MenuPopup;
import com.telvalor.adapter.ImportSearchRegimeAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinRegime;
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

//导入制度
public class SearchRegimeActivity extends BaseAppCompatActivity implements
        ICenterRegimeView, Toolbar.OnMenuItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Hosts the four tabs: headers give their titles, popupViews their panels, and bodyView (swipe
     * layout plus list) the content below them.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private View notLoadingView;
    private RecyclerView contentView;
    private ImportSearchRegimeAdapter mAdapter;
    private View infoView;
    /**
     * Backing list handed to the adapter at construction; created in initSearchView, so
     * initPresenter, which clears it, needs initView to have run first.
     */
    private ArrayList<UinRegime> mlists;
    /**
     * Regimes ticked by checkbox; read by the import action and returned by getSeletedEntity.
     */
    private ArrayList<UinRegime> mSelectedList;
    /**
     * Row count of the most recent response; onLoadMoreRequested treats fewer than 10 as the last
     * page.
     */
    private int mCurrentCounter;
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter ageAdapter1;
    private ListDropDownAdapter ageAdapter2;
    private ListDropDownAdapter ageAdapter3;
    private IControlCenterPresenter presenter;
    /**
     * Panel order must match headers: index 0 sort list, 1 three-level category view, 2 industry
     * list, 3 charge list.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] sorts = {"智能排序", "引用数排序", "点赞数排序", "时间排序", "收费排序"};
    private String[] isCharge = {"免费", "收费"};
    private String[] hangye = {"互联网"};
    private String[] headers = {"智能排序", "全部类型", "全部行业", "免费"};
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private MenuPopup mMenuPopup;
    @BindView(R.id.selectTv)
    TextView selectTv;
    SwipeRefreshLayout swipeLayout;
    /**
     * Wait applied before each fetch from initial load, refresh, load-more and the save broadcast.
     */
    private long delayMillis = 500;
    /**
     * Holds the page number sent to the presenter, not a size. Example: a fresh load sends 1,
     * refreshListUi replaces the rows and sets 2, and the next load-more requests page 2 and
     * appends.
     */
    private int PAGE_SIZE = 1;//当前页码
    /**
     * Null until a market entry is chosen in the popup; getDatas passes null through unchanged.
     */
    private Integer isSystem;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_search_test);
    }


    /**
     * Sets up the toolbar, the market popup, the filter menu and list, then requests the category
     * tree and listens for the save broadcast.
     */
    @Override
    public void initView() {
        setToolbarTitle("导入制度");
        getToolbar().setOnMenuItemClickListener(this);
        mMenuPopup = new MenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new MenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String value) {
                selectTv.setText(value);
                // Matched by displayed text: each known entry restarts at page 1 and reloads with
                // its isSystem value; any other text only changes the label.
                switch (value) {
                    case "U会缺省":
                        PAGE_SIZE = 1;
                        isSystem = 0;
                        getDatas(isSystem);
                        break;
                    case "内部市场":
                        PAGE_SIZE = 1;
                        isSystem = 1;
                        getDatas(isSystem);
                        break;
                    case "外部市场":
                        PAGE_SIZE = 1;
                        isSystem = 2;
                        getDatas(isSystem);
                        break;
                }
                // Dismissed for every choice, matched or not.
                mMenuPopup.dismiss();

            }
        });
        initSearchView();
        show3liandong2();
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        switch (intent.getAction()) {
            case "com.telvalor.save_stardetail":
                // Restarting at page 1 makes refreshListUi replace the rows instead of appending
                // them.
                PAGE_SIZE = 1;
                // A Handler built here posts to the current thread's looper, so the delayed fetch
                // runs on this same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas(isSystem);
                    }
                }, delayMillis);
                break;
        }
    }

    /***
     * 初始化搜索控件
     **/
    private void initSearchView() {
        // Each drop-down panel is a plain ListView; the order they are added to popupViews decides
        // which tab shows which panel.
        ListView leftView = new ListView(this);
        leftView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        leftView.setAdapter(ageAdapter);

        ListView middleView = new ListView(this);
        middleView.setDividerHeight(0);
        ageAdapter1 = new ListDropDownAdapter(this, Arrays.asList(sorts));
        middleView.setAdapter(ageAdapter1);

        ListView rightView = new ListView(this);
        rightView.setDividerHeight(0);
        ageAdapter2 = new ListDropDownAdapter(this, Arrays.asList(hangye));
        rightView.setAdapter(ageAdapter2);

        ListView rightView2 = new ListView(this);
        rightView2.setDividerHeight(0);
        ageAdapter3 = new ListDropDownAdapter(this, Arrays.asList(isCharge));
        rightView2.setAdapter(ageAdapter3);

        // Three-list category panel; its lists get data only once get3liudongList2 runs after the
        // server reply.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        popupViews.add(leftView);
        popupViews.add(infoView);
        popupViews.add(rightView);
        popupViews.add(rightView2);
        //第一列的筛选
        leftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                // The position indexes sorts directly because the adapter was built from that same
                // array.
                dropDownMenu.setTabText(sorts[position]);
                dropDownMenu.closeMenu();
            }
        });
        rightView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(hangye[position]);
                dropDownMenu.closeMenu();
            }
        });
        rightView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(isCharge[position]);
                dropDownMenu.closeMenu();
            }
        });

        // Inflated without a parent; dropDownMenu attaches it as the content area.
        View bodyView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        //init context view
        contentView = bodyView.findViewById(R.id.lv);

        swipeLayout = bodyView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new ImportSearchRegimeAdapter(mlists, this);
        // Binds load-more to the list, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // The parent is used only for layout parameters; false keeps the empty view detached until
        // the adapter shows it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        contentView.setAdapter(mAdapter);
        // One child-click handler serves every row and branches on the id of the tapped view.
        contentView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Built for every tap but started only by the four comment branches, each of which
                // adds an index from 0 to 3 telling CommentActivity which entry was tapped.
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("entity", (Serializable) mAdapter.getItem(position));
                switch (view.getId()) {
                    case R.id.checkBox:
                        // findViewById on a view with that id returns the view itself, so cb is
                        // the tapped checkbox; the row is selected when it reads unchecked and
                        // deselected when it reads checked.
                        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
                        initContactGrid(mAdapter.getData().get(position), !cb.isChecked());
                        // Redraws all rows after the selection list changes.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.contentLayout:
                        Intent intent2 = new Intent(getContext(), ControlCenterRegimeDetailedActivity.class);
                        intent2.putExtra("entity", (Serializable) mAdapter.getItem(position));
                        // Passes true as the type flag, unlike the comment branches, which forward
                        // the string type this screen received.
                        intent2.putExtra("type", true);
                        baseStartActivity(intent2);
                        break;
                    case R.id.zhuanTv:
                        intent.putExtra("index", 0);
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
                    case R.id.buyLayout:
                        intent.putExtra("index", 3);
                        startActivity(intent);

                        break;
                }

            }
        });

        // headers and popupViews must have the same length; both hold four entries here.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, bodyView);
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open filter panel first and leaves the screen only when none is open.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initPresenter() {
        // The fetch is delayed and reads isSystem when it runs, not when posted.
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
     * Both branches store the same value; this is passed as the ICenterRegimeView whose
     * refreshListUi takes page results.
     */
    private void getDatas(Integer isSystem) {
        UinRegime regime = new UinRegime();
        if (isSystem == null) {
            regime.setIsSystem(null);
        } else {
            regime.setIsSystem(isSystem);
        }
        presenter.searchImportFlowControlList(regime, PAGE_SIZE, this);
    }

    @OnClick(R.id.search_bar)
    public void onClick() {
        // The market popup is anchored under the search bar.
        mMenuPopup.showPopupWindow(searchBar);
    }

    public void show3liandong2() {
        RequestParams params = new RequestParams();
        // Asks for the type tree of kind 流程; only result code 000 fills the panel, and any other
        // code or a failure leaves the three lists empty.
        params.put("whichType", "流程");
        MyHttpService.post("schedule/getApproveTypeList.do", params, new MyJsonHttpResponseHandler(this) {

            @Override
            public void onSuccess(int arg0, JSONObject obj) {
                super.onSuccess(arg0, obj);
                if (obj.optString("result", "").equals("000")) {
                    // fastjson turns the list string into a tree whose entries carry their
                    // children in getChildRenList.
                    List<UinApproveType> mList = JSON.parseArray(obj.optString("list"), UinApproveType.class);
                    get3liudongList2(mList);// 分类最多显示3级
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
            }
        });
    }

    /**
     * 显示流程分类信息
     */
    private void get3liudongList2(List<UinApproveType> mList) {
        // Level 1 lists every top entry; levels 2 and 3 are pre-filled from the first entry at
        // each level, so the initial path is 0 then 0.
        final ListView listview1 = infoView.findViewById(R.id.listView1);
        final ListView listview2 = infoView.findViewById(R.id.listView2);
        final ListView listview3 = infoView.findViewById(R.id.listView3);
        String[] mTitles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mTitles[i] = mList.get(i).getTypeName();
        }
        final TestAdapter adapter1 = new TestAdapter(getContext(), mTitles);
        final TestAdapter2 adapter2 = new TestAdapter2(getContext());
        final TestAdapter3 adapter3 = new TestAdapter3(getContext());
        listview1.setAdapter(adapter1);
        listview2.setAdapter(adapter2);
        listview3.setAdapter(adapter3);
        // With an empty tree, levels 2 and 3 get no data; with a first entry that has no children,
        // level 3 gets none.
        if (mList.size() > 0) {
            List<UinApproveType> list2 = mList.get(0).getChildRenList();
            String[] titles2 = new String[list2.size()];
            for (int i = 0; i < list2.size(); i++) {
                titles2[i] = list2.get(i).getTypeName();
            }
            adapter2.setDatas(titles2);
            if (list2.size() > 0) {
                List<UinApproveType> list3 = list2.get(0).getChildRenList();
                String[] titles3 = new String[list3.size()];
                for (int i = 0; i < list3.size(); i++) {
                    titles3[i] = list3.get(i).getTypeName();
                }
                adapter3.setDatas(titles3);
            }
        }
        // A final array lets the anonymous listeners share and update the chosen level-1 and
        // level-2 indexes.
        final int[] selectedPositions = {0, 0};
        //设置第一个列表的点击事件
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectedPosition(position);
                String info = adapter1.getItem(position);
                // Each level's choice is also written to shared preferences by index and name;
                // commit writes synchronously before continuing.
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("approveFirstType", position);
                selectedPositions[0] = position;
                editor.putString("approveFirstTypeName", info);
                editor.commit();
                // Level 2 is refilled from the chosen entry's children, and level 3 is emptied
                // until a level-2 entry is picked.
                String[] titles2 = new String[mList.get(position).getChildRenList().size()];
                for (int i = 0; i < mList.get(position).getChildRenList().size(); i++) {
                    titles2[i] = mList.get(position).getChildRenList().get(i).getTypeName();
                }
                adapter2.setDatas(titles2);
                adapter2.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                if (adapter3 != null) {//每次都要刷新第三个adapter
                    adapter3.setDatas(new String[]{});
                    adapter3.notifyDataSetChanged();
                }


            }
        });
        //设置第二个下级列表的点击事件
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPosition(position);
                String info = adapter2.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("approveSecoundType", position);
                selectedPositions[1] = position;
                editor.putString("approveSecoundTypeName", info);
                editor.commit();
                // The parent is found from the level-1 position chosen on this screen, not from
                // the adapter. The start value 0 matches the first entry that is pre-filled into
                // levels 2 and 3.
                List<UinApproveType> childRens = mList.get(selectedPositions[0]).getChildRenList().get(position).getChildRenList();
                String[] title3 = new String[childRens.size()];
                for (int i = 0; i < childRens.size(); i++) {
                    title3[i] = childRens.get(i).getTypeName();
                }
                // Level 3 shows the children of the chosen level-2 entry.
                adapter3.setDatas(title3);
                adapter3.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                // A level-2 entry without children ends the pick: its name becomes the tab label
                // and the menu closes; otherwise the menu stays open for level 3.
                if (title3.length == 0) {
                    dropDownMenu.setTabText(info);
                    dropDownMenu.closeMenu();
                }
            }
        });
        //设置第三个下级列表的点击事件
        listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectedPosition(position);
                String info = adapter3.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("approveThirdType", position);
                editor.putString("approveThirdTypeName", info);
                editor.commit();
                adapter3.notifyDataSetChanged();
                // Level 1 and 2 names come from the in-memory tree, level 3 from the preference
                // value just committed.
                String approveFirstTypeName = mList.get(selectedPositions[0]).getTypeName();
                String approveSecoundTypeName = mList.get(selectedPositions[0]).getChildRenList().get(selectedPositions[1]).getTypeName();
                String approveThirdTypeName = MyApplication.getInstance().getSP().getString("approveThirdTypeName", "");
                // 全部 at level 2 or 3 is blanked. Example: A, 全部, X gives the label "A  X" with two
                // spaces.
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
        // Restarting at page 1 makes the next response replace the rows.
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
        // Swipe refresh is blocked while deciding on load-more, so a refresh and a load-more
        // cannot both start here.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last response of 7 rows ends paging; 10 rows schedules the next
                    // page, whose number refreshListUi already advanced.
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

                // Re-enabled right after scheduling, before the delayed fetch runs.
                swipeLayout.setEnabled(true);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // First menu item starts as 导入; initContactGrid later retitles it with the selection
        // count.
        menu.getItem(0).setTitle("导入");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each selected regime becomes one PayBean of type 制度 with count 1, its own charge flag,
        // id and the regime itself.
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent(getContext(), ShopCarActivity.class);
            ArrayList<PayBean> mSelectedList2 = new ArrayList<>();
            for (int i = 0; i < mSelectedList.size(); i++) {
                PayBean mSelectedBean = new PayBean();
                mSelectedBean.setObjectType("制度");
                mSelectedBean.setSingleCharge(mSelectedList.get(i).getIsCharge());
                mSelectedBean.setObjectId(mSelectedList.get(i).getId());
                mSelectedBean.setCount("1");
                mSelectedBean.setObj(mSelectedList.get(i));
                mSelectedList2.add(mSelectedBean);
            }
            intent.putExtra("mSelectedList", mSelectedList2);
            baseStartActivity(intent);
        }
        // Returns false even after handling the import item.
        return false;
    }


    /**
     * 刷新查询结果列表
     */
    @Override
    public void refreshListUi(List<UinRegime> info) {
        try {
            // Page 1 means a fresh load: rows are replaced, the refresh spinner stops and
            // load-more is re-enabled; later pages end the load-more state and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(info);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);

            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(info);
            }
            // Recorded for onLoadMoreRequested; the page number then moves to the next page.
            mCurrentCounter = info.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    @Override
    public List<UinRegime> getSeletedEntity() {
        // Creates the list on first use, so callers never get null.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        return mSelectedList;
    }

    //选中操作
    public void initContactGrid(UinRegime info, boolean isSelected) {
        if (isSelected) {
            if (!mSelectedList.contains(info)) {
                mSelectedList.add(info);
            }
        } else {
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(info.getId())) {
                    mSelectedList.remove(i);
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
