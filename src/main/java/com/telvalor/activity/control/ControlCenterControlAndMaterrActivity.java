/*
 * Shows a paged, searchable list of controls fetched through a presenter, with a breadcrumb bar
 * for drilling into child controls and a popup filter for the system type. Every fetch goes
 * through getDatas, which builds a query from the search text, the current parentId and the filter
 * label, and sends the shared page counter. refreshListUi then replaces the list when that counter
 * is 1, appends otherwise, and advances it. Search edits, filter choices, the create broadcast,
 * pull-to-refresh and startup all set the counter to 1 and fetch after a 500 ms delay. When
 * launched with isSeleted, the screen works as a single-choice picker whose choice is returned as
 * the activity result.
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
import com.telvalor.activity.contact.SearchControlActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowControl;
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
 * 事项管控  通用
 */
public class ControlCenterControlAndMaterrActivity extends BaseAppCompatActivity implements ICenterControlView,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Size of the last page received; onLoadMoreRequested uses it to decide whether another page
     * is worth requesting.
     */
    private int mCurrentCounter;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Breadcrumb path of controls the user has drilled into, root first; the last element is the
     * current parent handed to the create screen.
     */
    private List<UinFlowControl> menus;
    @BindView(R.id.query)
    TextInputEditText query;
    /**
     * One delay shared by every deferred fetch in this screen: search, filter change, broadcast,
     * startup, refresh and load-more.
     */
    private long delayMillis = 500;
    /**
     * Kept as a field so a pending search fetch can be cancelled on each new keystroke.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Holds the delayed load-more fetch so onRefresh can cancel it before restarting from page 1.
     */
    private final Handler loadMoreHandler = new Handler();
    private List<UinFlowControl> controls;
    private CenterControlAdapter adapter;
    private IControlCenterPresenter presenter;
    /**
     * Page number sent with the next request, not a page size. It is static, so every instance of
     * this activity shares it. It is set to 1 before any fresh load and incremented by
     * refreshListUi after each page arrives.
     */
    private static int PAGE_SIZE = 1;
    private String companyId;
    /**
     * True when launched as a picker: the filter label is fixed, deletion is blocked, row clicks
     * toggle a checkbox and the save action returns the selection.
     */
    private boolean isSeleted;
    private ControlCenterMenuPopup mMenuPopup;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Id of the control whose children are listed; it is set to an empty string whenever the
     * screen returns to the top level.
     */
    private String parentId;
    @BindView(R.id.menu)
    HScrollListView menu;
    private HScrollListViewAdapter<UinFlowControl> hsAdapter;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * 选中的集合
     */
    private ArrayList<UinFlowControl> mSeletedList;
    private View notLoadingView;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("事项管控");
        getToolbar().setOnMenuItemClickListener(this);
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", 0);
        // In picker mode the filter label is fixed from the isSystem extra, and getDatas reads
        // that label back into the same code. For example, isSystem 2 shows center_public_company,
        // which getDatas maps back to 2. A value outside 0..4 shows the generic center_public
        // label, which matches none of the branches in getDatas, so no isSystem is sent.
        if (isSeleted) {
            selectTv.setEnabled(false);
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
        try {
            // Replaces the empty list with the caller's selection. A missing extra leaves the
            // field null, which getSeletedEntity later turns into a new list; an extra of another
            // type throws, is caught, and keeps the empty list.
            mSeletedList = (ArrayList<UinFlowControl>) this.getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        controls = new ArrayList<>();
        menus = new ArrayList<>();
        // controls must exist before initAdapter, because the adapter is created over this list.
        initAdapter();
        // Subscribes to the create-control broadcast; handleReceiver reloads the list from page 1
        // when it arrives.
        registerReceiver(BroadCastContact.CREATE_CENTER_CONTROL);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the fetch still waiting and posts a new one 500 ms later.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 处理等待的事件
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // The chosen text becomes the label that getDatas and the create action map back
                // to an isSystem code, so it must equal one of the center_public strings to filter
                // anything.
                selectTv.setText(text);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 处理等待的事件
                        PAGE_SIZE = 1;
                        // Changing the filter also leaves any drilled-in level: parentId and the
                        // breadcrumb are reset along with the reload.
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
        // Only the create-control action triggers a reload; other actions are left to the base
        // class.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_CONTROL)) {
            PAGE_SIZE = 1;
            controls.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 处理等待的事件
                    getDatas();
                }
            }, delayMillis);
        }

    }

    /**
     * Sets up the list adapter, the empty view, the load-more callback, the row child-click
     * actions, and closing open swipe rows on drag.
     */
    private void initAdapter() {
        adapter = new CenterControlAdapter(controls, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinFlowControl entity = ControlCenterControlAndMaterrActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete://删除
                        if (isSeleted) {
                            return;//如果是不可编辑不可删除
                        }
                        //如果不是企业角色
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            //根据创建人判断
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            // Reached only by non-company users who created the item, and they are
                            // still refused items with isSystem 4. Company-role users skip both
                            // checks.
                            if (entity.getIsSystem() == 4) {
                                MyUtil.showToast("系统内置管控，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除管控后会导致引用无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterControlAndMaterrActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The delete request is sent only after the user confirms; the
                                // open swipe row is closed just before it.
                                presenter.deleteControl(entity.getId(), ControlCenterControlAndMaterrActivity.this, false);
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
                    case R.id.isNextTv://下一级
                        // Drilling in pushes the item onto the breadcrumb, makes it the parent,
                        // and loads its children from page 1. controls is cleared before the
                        // reload.
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        controls.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            // The new state is the inverse of the checkbox's current state.
                            // initContactGrid keeps at most one selected item, and
                            // notifyDataSetChanged rebinds every row so a previously checked row
                            // updates too.
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterControlAndMaterrActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Outside picker mode a row opens the create screen for editing, with
                            // type true and, when drilled in, the current breadcrumb parent.
                            Intent intent = new Intent(getContext(), CreateControlCenterControlActivity.class);
                            intent.putExtra("entity", entity);
                            intent.putExtra("type", true);
                            if (menus.size() > 0) {
                                intent.putExtra("parent", menus.get(menus.size() - 1));
                            }
                            baseStartActivity(intent);
                        }
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is SCROLL_STATE_DRAGGING, so an open swipe row closes as soon as the
                // user starts dragging the list.
                if (1 == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the first fetch; that fetch is delayed by the same 500
        // ms as the others.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 处理等待的事件
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds the query from the login user name, the search text, parentId and the filter label; a
     * label matching none of the five strings leaves isSystem unset. The shared page counter is
     * read at call time, so callers set it first.
     */
    private void getDatas() {
        UinFlowControl params = new UinFlowControl();
        params.setUsername(LoginInformation.getInstance().getUser().getUserName());
        params.setControlName(Sys.checkEditText(query));
        params.setParentType(parentId);
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            params.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            params.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            params.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            params.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            params.setIsSystem(4);
        }
        presenter.getCenterControlList(params, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // A pending load-more fetch is cancelled so it cannot send a second request once the
        // counter is back at 1.
        loadMoreHandler.removeCallbacksAndMessages(null);
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 处理等待的事件
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs and re-enabled at the end
        // of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page under 10 items is taken as the end. For example, 7 rows returned
                    // calls loadMoreEnd(true), while 10 rows schedule the next page 500 ms later.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        loadMoreHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 处理等待的事件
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The create menu is shown in normal mode; picker mode shows the save menu with its first
        // item retitled as the confirm action.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle(("确认"));
        }
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // In picker mode the selection is returned under result code 1001 and the screen
                // finishes. Otherwise the create screen opens, with the filter label translated to
                // isSystem the same way getDatas does it.
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                } else {
                    Intent createIntent = new Intent(ControlCenterControlAndMaterrActivity.this, CreateControlCenterControlActivity.class);
                    createIntent.putExtra("id", companyId);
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
                    if (menus.size() > 0) {
                        createIntent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    startActivity(createIntent);
                }
                return true;
            // Opens the search screen for this company; the break falls through to return false.
            case R.id.action_join:
                Intent searchIntent = new Intent(ControlCenterControlAndMaterrActivity.this, SearchControlActivity.class);
                searchIntent.putExtra("id", companyId);
                searchIntent.putExtra("type", "管控");
                startActivity(searchIntent);
                break;
        }

        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowControl> datas) {
        try {
            // Page 1 replaces the adapter data, stops the refresh spinner and re-enables
            // load-more; later pages mark the load complete and are appended. Either way the
            // counter advances, so once page 1 arrives the next request asks for page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(datas);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);

            } else {
                adapter.loadMoreComplete();
                adapter.addData(datas);
            }
            mCurrentCounter = datas.size();
            //当前页加一
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlowControl> getSeletedEntity() {
        // Used by the adapter side of the view interface; it never returns null, creating an empty
        // list if the intent gave none.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Single selection: checking an item not already contained (by equals) replaces the whole list
     * with it. Unchecking removes every entry with the same id, stepping i back after each removal
     * so the next element is not skipped.
     */
    public void initContactGrid(UinFlowControl entity, boolean isChecked) {
        if (isChecked) {
            if (!mSeletedList.contains(entity)) {
                mSeletedList.clear();
                mSeletedList.add(entity);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Rebuilds the breadcrumb adapter from menus on every call, showing each control's name.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowControl>(menus) {
            @Override
            public void convert(View item, int position, UinFlowControl flowControl) {
                TextView tv = (TextView) item.findViewById(R.id.titleTv);
                tv.setText(flowControl.getControlName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int index) {
                // Clicking a breadcrumb makes it the parent, reloads from page 1 and cuts the path
                // after it. For example, clicking index 1 of [A, B, C] keeps [A, B].
                UinFlowControl uinFlowControl = hsAdapter.getDataByIndex(index);
                parentId = uinFlowControl.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(index).getId();
                menus = menus.subList(0, index + 1);
                initMenu();
            }
        });

    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // Opens the filter popup anchored under the label; its item listener in initView applies
        // the choice.
        mMenuPopup.showPopupWindow(selectTv);
    }

    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        // Returns to the top level: empty parent, page 1 and an empty breadcrumb.
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }
}
