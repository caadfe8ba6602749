/*
 * Shows a paged, searchable list of data entries that can be browsed into nested levels, deleted,
 * opened for editing, or picked in a selection mode. Every load goes through getDatas. It builds a
 * UinDataManage query from the current parent id, the search text and the scope label, and sends
 * it to the presenter with the page counter. The presenter answers through refreshListUi, which
 * replaces the list on page 1, appends on later pages, and advances the counter. Search edits, the
 * scope popup, pull-to-refresh, broadcasts, breadcrumb taps and drilling into a child each reset
 * the counter to 1 before reloading, while menus and parentId together track the level being
 * shown.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterDataView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.DataManageAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinDataManage;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback, the toolbar menu handler, and the listener for both
 * pull-to-refresh and load-more.
 */
public class DataManageActivity extends BaseAppCompatActivity implements ICenterDataView,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * Breadcrumb trail of the parents entered so far; its last element is the current level and is
     * passed as the parent when creating a new entry.
     */
    private List<UinDataManage> menus;
    private HScrollListViewAdapter<UinDataManage> hsAdapter;
    /**
     * Selection mode, read from the launching intent: when true, row taps toggle checkboxes,
     * deletion is blocked and the toolbar shows a confirm action.
     */
    private boolean isSeleted;
    /**
     * 已经选择的数据
     */
    private ArrayList<UinDataManage> mSeletedList;
    /**
     * Passed on unchanged to the create and search screens.
     */
    private String companyId;
    private DataManageAdapter adapter;

    private View notLoadingView;
    /**
     * Initial backing list for the adapter; cleared before a fresh load.
     */
    private ArrayList<UinDataManage> matters;
    /**
     * Size of the last page received; load-more stops when it is below 10.
     */
    private int mCurrentCounter;
    /**
     * Page number sent with each request; being static, it is shared by all instances of this
     * activity. It is reset to 1 before a fresh load and incremented after each response.
     */
    private static int PAGE_SIZE = 1;
    private IControlCenterPresenter presenter;
    private UinDataManage entity;
    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Id of the level whose children are listed; set to a tapped entry's id when drilling in and
     * cleared to an empty string when returning to the top.
     */
    private String parentId;
    /**
     * Delay in milliseconds before most reloads run.
     */
    private long delayMillis = 500;
    /**
     * Kept separate so that pending search reloads can be cancelled without touching tasks posted
     * on other handlers.
     */
    private final Handler searchHandler = new Handler();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("数据");
        getToolbar().setOnMenuItemClickListener(this);
        //获取是否是选择模式
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        // Maps the incoming scope code 0–4 to the label shown in selectTv; any other value,
        // including the missing-extra default -1, shows the generic label. getDatas later reverses
        // this mapping by comparing the label text.
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        if (isSystem == 0) {
            selectTv.setText(getString(R.string.center_public_all));
        } else if (isSystem == 1) {
            selectTv.setText(getString(R.string.center_public_no));
        } else if (isSystem == 2) {
            selectTv.setText(getString(R.string.center_public_company));
        } else if (isSystem == 3) {
            selectTv.setText(getString(R.string.center_public_team));
        } else if (isSystem == 4) {
            selectTv.setText(getString(R.string.center_public_u));
        } else {
            selectTv.setText(R.string.center_public);
        }
        // Preselected items from the caller replace this empty list; if the extra is absent the
        // field becomes null, which getSeletedEntity later guards against.
        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        try {
            //获取选中的数据
            mSeletedList = (ArrayList<UinDataManage>) getIntent().getSerializableExtra("list");
        } catch (Exception ex) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        matters = new ArrayList<UinDataManage>();
        menus = new ArrayList<>();
        // Must run after matters is created, since the adapter is built around that list.
        initAdapter();
        // Either broadcast makes handleReceiver reload from page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_PRODUCT, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit drops the reload still waiting and posts its own from page 1 500 ms later.
            @Override
            public void afterTextChanged(Editable s) {
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                PAGE_SIZE = 1;
                                getDatas();
                            }
                        }, delayMillis);
            }
        });
        // Choosing a scope rewrites selectTv, which getDatas reads; after the delay the screen
        // returns to the top level, reloads and clears the breadcrumb.
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String selected) {
                selectTv.setText(selected);
                mMenuPopup.dismiss();
                // 重新拉取数据
                PAGE_SIZE = 1;
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                PAGE_SIZE = 1;
                                parentId = "";
                                getDatas();
                                menus.clear();
                                initMenu();
                            }
                        }, delayMillis);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_PRODUCT) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();
        }
    }

    private void initAdapter() {
        // Built around matters and the selection flag, so isSeleted must already be read from the
        // intent.
        adapter = new DataManageAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Load-more calls come back to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        //点击事件
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The tapped row is stored in a field so the dialog and delayed callbacks below
                // act on it.
                entity = DataManageActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        //选择模式
                        if (isSeleted) {
                            return;
                        }
                        //权限检测
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            //系统内置
                            if (4 == entity.getIsSystem()) {
                                MyUtil.showToast("系统内置产品，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除产品【" + entity.getName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            DataManageActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // The list is not changed here; the deletion is handed to the
                            // presenter.
                            presenter.deleteData(entity.getId(), DataManageActivity.this);
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case R.id.list_itease_layout:
                        //选择模式
                        if (isSeleted) {
                            // The new state is the inverse of the row's current checkbox; the
                            // adapter is then redrawn to reflect mSeletedList.
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            DataManageActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Outside selection mode, the edit screen opens after 200 ms with the
                            // entity and type set to true.
                            new Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(getContext(), CreateControlDataManageActivity.class);
                                            intent.putExtra("entity", entity);
                                            intent.putExtra("type", true);
                                            baseStartActivity(intent);
                                        }
                                    }, 200);
                        }
                        break;
                    // Drilling in pushes the entry onto the breadcrumb, makes it the parent and
                    // reloads its children from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId() + "";
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                }

            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closes any swiped-open row as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter is created here and the first load is delayed, so getDatas never runs
        // before the presenter exists.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        matters.clear();
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
    }

    /**
     * Example: with the company label selected, parentId "12" and search text "abc", the request
     * carries parentId 12, name abc, isSystem 2 and the current page. If selectTv shows none of
     * the five labels, isSystem is left unset.
     */
    private void getDatas() {
        UinDataManage uinDataManage = new UinDataManage();
        uinDataManage.setParentId(parentId);
        uinDataManage.setName(Sys.checkEditText(query));
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            uinDataManage.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            uinDataManage.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            uinDataManage.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            uinDataManage.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            uinDataManage.setIsSystem(4);
        }
        // The response arrives through refreshListUi.
        presenter.getCenterDataList(uinDataManage, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // Only the counter is reset here; the old rows stay until refreshListUi replaces them with
        // page 1.
        PAGE_SIZE = 1;
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while this runnable decides what to do and re-enabled at its
        // end, which comes before any delayed request returns.
        swipeLayout.setEnabled(false);
        lv.post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A last page shorter than 10 rows is taken as the end. For example, 7
                            // rows received ends loading, while 10 rows triggers a request for the
                            // current page number, which refreshListUi has already advanced.
                            if (mCurrentCounter < 10) {
                                adapter.loadMoreEnd(true);
                                adapter.loadMoreComplete();
                            } else {
                                new Handler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                getDatas();
                                            }
                                        }, delayMillis);
                            }
                        } catch (Exception ex) {
                            adapter.loadMoreFail();
                        }
                        swipeLayout.setEnabled(true);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Normal mode shows the create menu; selection mode reuses the save menu with its first
        // item retitled to confirm.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The same action id returns the selection in selection mode, or opens the create
            // screen otherwise.
            case R.id.action_save:
                // 已选择模式
                if (isSeleted) {
                    Intent in = new Intent();
                    //返回，这时你需要把Intent对象bundle中
                    in.putExtra("list", mSeletedList);
                    // Result code 1001 carries the selected list under the key "list".
                    setResult(1001, in);
                    finish();
                } else {
                    Intent intent = new Intent(DataManageActivity.this, CreateControlDataManageActivity.class);
                    intent.putExtra("id", companyId);
                    // A new entry is created under the current breadcrumb level, if there is one.
                    if (menus.size() > 0) {
                        intent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    // The scope label is turned back into its code as in getDatas; no extra is
                    // added for the generic label.
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 4);
                    }
                    // Request code 5000.
                    startActivityForResult(intent, 5000);
                }
                return true;
            case R.id.action_join:
                Intent intent = new Intent(DataManageActivity.this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "产品");
                startActivity(intent);
                return false;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinDataManage> list) {
        try {
            // Page 1 replaces the adapter data, stops the refresh spinner and re-enables
            // load-more, while later pages are appended. Example: after a reset, a 10-row response
            // is shown, mCurrentCounter becomes 10 and PAGE_SIZE becomes 2, so the next load-more
            // asks for page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception ex) {
        }
    }

    @Override
    public List<UinDataManage> getSeletedEntity() {
        // Replaces a null selection, left by an absent intent extra, with an empty list, so
        // callers always get a list.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adding checks containment with equals, while removing matches by id and drops every element
     * with that id; i-- keeps the index on the element that slid into the removed slot.
     */
    public void initContactGrid(UinDataManage dataManage, boolean isSeleted) {
        if (isSeleted) {
            if (!mSeletedList.contains(dataManage)) {
                mSeletedList.add(dataManage);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(dataManage.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Builds a new breadcrumb adapter from menus on each call rather than notifying the old one.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinDataManage>(menus) {
            @Override
            public void convert(View convertView, int position, UinDataManage item) {
                TextView titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                titleTv.setText(item.getName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                //目录切换
                UinDataManage menuModel = hsAdapter.getDataByIndex(position);
                // Tapping a breadcrumb makes that entry the parent, reloads from page 1 and trims
                // the trail to that entry and those before it.
                parentId = menuModel.getId() + "";
                PAGE_SIZE = 1;
                getDatas();
                //面包屑移除
                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Home crumb: returns to the top level with an empty trail and reloads.
     */
    @OnClick(R.id.firstTv)
    public void onClick() {
        // 重新拉取数据
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }


    /**
     * Opens the scope popup anchored on selectTv.
     */
    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }
}
