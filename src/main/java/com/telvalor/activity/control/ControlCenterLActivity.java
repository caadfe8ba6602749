/*
 * Shows a paged, searchable list of flows, either for browsing or for picking one entry to hand
 * back to the caller. initView reads the intent extras and wires the widgets. Every reload goes
 * through getDatas, which builds a UinFlow query from the search text, the current parent id and
 * the scope label and asks the presenter for page PAGE_SIZE. The presenter answers through
 * refreshListUi, which replaces or appends rows and advances the page counter. Search edits,
 * pull-to-refresh, broadcasts, the scope popup and the breadcrumb bar all reset the page to 1
 * before reloading, usually after a 500 ms delay.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchLActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlLAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlow;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 流程列表页面
 */
public class ControlCenterLActivity extends BaseAppCompatActivity implements ICenterControlFlowView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    /**
     * Popup listing scope labels; the chosen label is written into selectTv, which getDatas and
     * the create action later map back to an isSystem number.
     */
    private ControlCenterMenuPopup mMenuPopup;

    private View notLoadingView;
    private long delayMillis = 500; //延迟加载时间
    /**
     * queryHandler and queryReload debounce the search box: the same Runnable instance must be
     * reused so removeCallbacks can cancel the reload that is still pending.
     */
    private final Handler queryHandler = new Handler();
    private final Runnable queryReload = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas();
        }
    };
    private IControlCenterPresenter presenter;

    /**
     * Backing list handed to the adapter; it is cleared before fresh loads so stale rows do not
     * stay on screen during the delay.
     */
    private ArrayList<UinFlow> matters;
    private CenterControlLAdapter adapter;
    /**
     * Page number of the next request, not a page size. It starts at 1 and a value of 1 means
     * "replace the list". Each instance of this activity keeps its own value.
     */
    private int PAGE_SIZE = 1;//默认从一开始
    /**
     * Row count of the last page received, used by onLoadMoreRequested to decide whether another
     * page can exist.
     */
    private int mCurrentCounter;

    /**
     * Breadcrumb trail of parent flows, root first; the last entry is the current parent and is
     * passed as "parent" when opening or creating a flow.
     */
    private List<UinFlow> menus;
    private HScrollListViewAdapter<UinFlow> hsAdapter;

    /**
     * True when the screen was opened to pick a flow: row taps toggle a checkbox instead of
     * opening details, and swipe-delete is ignored.
     */
    private boolean isSeleted;

    /**
     * Picked flows returned to the caller; initContactGrid keeps at most one entry in it.
     */
    private ArrayList<UinFlow> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("流程");
        getToolbar().setOnMenuItemClickListener(this);
        // Both extras default when absent: isSeleted to false and isSystem to -1, which falls
        // through to the generic scope label.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Admins get a fixed scope label and a disabled selector, so getDatas always sends
        // isSystem 4 for them. Other users start from the caller's isSystem; for example 2 shows
        // the company label, and -1 shows the generic label that getDatas maps to no isSystem at
        // all.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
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
        }
        mSeletedList = new ArrayList<>();
        String id = getIntent().getStringExtra("id");
        companyId = id;
        try {
            // An earlier selection passed in "list" replaces the empty list; if the extra is
            // missing this becomes null, and getSeletedEntity recreates it lazily.
            mSeletedList = (ArrayList<UinFlow>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light
                , android.R.color.holo_orange_light, android.R.color.holo_green_light);
        matters = new ArrayList<>();
        initAdapter();
        // Listens for the flow-created and star-detail-saved broadcasts, which handleReceiver
        // answers with a full reload.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_FLOW, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reschedules a single reload 500 ms later from page 1, so fast
                // typing triggers one request after the last change.
                queryHandler.removeCallbacks(queryReload);
                queryHandler.postDelayed(queryReload, delayMillis);
            }
        });

        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String title) {
                selectTv.setText(title);
                mMenuPopup.dismiss();
                // After a new scope is picked, the reload also drops the breadcrumb trail and
                // parentId, because the old parent may not exist in the new scope.
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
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

    /**
     * On either subscribed action, empties the list and reloads page 1 after the usual delay.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_FLOW) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Creates the breadcrumb list before the adapter so item clicks can read menus; also installs
     * load-more, the empty view, item-child clicks and scroll handling.
     */
    private void initAdapter() {
        // 初始化菜单 HScrollListView
        menus = new ArrayList<>();

        adapter = new CenterControlLAdapter(matters, isSeleted, this);
        //打开加载动画
        adapter.openLoadAnimation();
        //设置数据
        lv.setAdapter(adapter);
        //监听到达底部刷新数据
        adapter.setOnLoadMoreListener(this, lv);
        //设置没有数据视图
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinFlow entity = ControlCenterLActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // In picking mode the checkbox's current state is inverted and passed on,
                        // so a tap toggles the selection; notifyDataSetChanged redraws every
                        // checkbox against mSeletedList.
                        if (isSeleted) {
                            CheckBox checkBox = view.findViewById(R.id.checkBox);
                            initContactGrid(ControlCenterLActivity.this.adapter.getData().get(position), !checkBox.isChecked());
                            ControlCenterLActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Opens the detail/edit screen after 200 ms with the flow id, type
                            // true and, if inside a folder, the current parent flow.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent detailIntent = new Intent(getContext(), CreateControlCenterLActivity.class);
                                    detailIntent.putExtra("id", entity.getId());
                                    detailIntent.putExtra("type", true);
                                    if (menus.size() > 0) {
                                        detailIntent.putExtra("parent", (Serializable) menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(detailIntent);
                                }
                            }, 200);
                        }
                        break;
                    // Delete is ignored in picking mode and checked against permissions before the
                    // confirmation dialog appears.
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            return;
                        }
                        // Users without the company role may delete only if listed in the flow's
                        // admin user names, or if the creator's mobile equals their user name and
                        // the flow's isSystem is not 4; everyone else gets a toast and nothing is
                        // deleted.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                            } else {
                                if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    MyUtil.showToast("你没有权限删除");
                                    return;
                                } else {
                                    if (entity.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置流程，你没有权限删除");
                                        return;
                                    }
                                }
                            }
                        }
                        // Confirming closes the open swipe row and asks the presenter to delete
                        // the flow by id; cancelling only dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("是否要删除该流程");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterLActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                presenter.deleteFlow(entity.getId(), ControlCenterLActivity.this, false);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    // Drills into a flow: pushes it onto the breadcrumb, makes it the parent and
                    // loads its children from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //添加滚动监听
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView's dragging state; starting a drag closes any row left
                // swiped open.
                if (1 == newState) {
                    ControlCenterLActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }

        });
    }

    /**
     * Rebuilds the breadcrumb adapter from menus each time; each crumb shows its flow name.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlow>(menus) {
            @Override
            public void convert(View view, int index, UinFlow item) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(item.getFlowName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlow bean = hsAdapter.getDataByIndex(position);
                parentId = bean.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();

                // Tapping crumb 1 of [A, B, C] keeps [A, B] and reloads with B as parent; the
                // tapped crumb stays as the last one.
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Opens the scope popup anchored under the scope label.
     */
    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    /**
     * Creates the presenter and starts the first load of page 1 after 500 ms.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        matters.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * The scope is read back from the label text, so each label must match its string resource
     * exactly; the generic label matches no branch and leaves isSystem unset on the query. A null
     * parentId (before any navigation) and "" (after returning to root) are both passed through as
     * is.
     */
    private void getDatas() {
        UinFlow entity = new UinFlow();
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setFlowName(Sys.checkEditText(query));
        entity.setFlowIn(parentId);
        entity.setIsPublic("0");
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            entity.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            entity.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            entity.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            entity.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            entity.setIsSystem(4);
        }
        // The presenter calls refreshListUi with the result rows.
        presenter.getCenterFlow(entity, PAGE_SIZE, this);
    }

    /**
     * Pull-to-refresh reloads page 1; refreshListUi stops the spinner once that page arrives.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled while the load-more decision runs and is re-enabled at
        // the end of the posted Runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page shorter than 10 rows is taken as the end: with 7 rows the footer
                    // shows "no more", while with 10 the next page is requested after 500 ms.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {

                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Parent flow whose children are listed; set by drill-down and breadcrumb taps, reset to ""
     * for the root.
     */
    private String parentId;
    /**
     * Id from the launching intent, forwarded to the search screen.
     */
    private String companyId;

    /**
     * Jumps back to the root: clears parentId and the breadcrumb trail, then reloads page 1.
     */
    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    /**
     * The browse menu offers create and search; the picking menu has a single confirm item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
            case R.id.action_join:
                Intent intent = new Intent(this, SearchLActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "流程");
                startActivity(intent);
                break;
            // In picking mode returns the selection with result code 2 and closes; otherwise opens
            // the create screen.
            case R.id.action_save:
                if (isSeleted) {
                    Intent i = new Intent();
                    i.putExtra("list", mSeletedList);
                    setResult(2, i);
                    finish();
                } else {
                    // Creates under the current parent, with the isSystem that matches the scope
                    // label; the generic label adds no isSystem extra.
                    Intent createIntent = new Intent(this, CreateControlCenterLActivity.class);
                    if (menus.size() > 0) {
                        createIntent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        createIntent.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        createIntent.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        createIntent.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        createIntent.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        createIntent.putExtra("isSystem", 4);
                    }
                    startActivity(createIntent);
                }
                return true;
        }
        return false;
    }

    /**
     * Handles the result of getDatas for whatever page PAGE_SIZE currently names.
     */
    @Override
    public void refreshListUi(List<UinFlow> lists) {
        try {
            // Page 1 replaces the whole list, stops the refresh spinner and re-enables load-more;
            // later pages are appended. For example, after two loads of 10 rows PAGE_SIZE is 3 and
            // 20 rows are shown.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(lists);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(lists);
            }
            // Stored and incremented only after a successful update, so a failure in the block
            // keeps the same page number for the next request.
            mCurrentCounter = lists.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    /**
     * Never returns null: a missing selection becomes a new empty list.
     */
    @Override
    public List<UinFlow> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    public void initContactGrid(UinFlow object, boolean isChecked) {
        // Checking keeps single selection: the list is cleared and holds only the new flow, unless
        // that flow is already in it.
        if (isChecked) {
            if (!mSeletedList.contains(object)) {
                mSeletedList.clear();
                mSeletedList.add(object);
            }
        } else {
            // Unchecking removes every entry with the same id; i-- compensates for the shift after
            // remove so adjacent duplicates are not skipped.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(object.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }
}
