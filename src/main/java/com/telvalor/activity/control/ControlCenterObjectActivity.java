/*
 * Shows a paged, searchable list of UinFlowObject records loaded from the uinFlowObject/list.do
 * endpoint. The list is filtered by parent id, search text and a category label picked from a
 * popup. Tapping an item's next arrow adds it to a breadcrumb row and reloads its children;
 * tapping a breadcrumb or the first tab cuts the path back. Every reload goes through onRefresh,
 * which resets the page number and calls getDatas after a delay, while load-more calls getDatas
 * with the page number it already holds. In selection mode, row taps edit mSeletedList, and the
 * save action returns that list with result code 1001; otherwise rows open the edit screen and the
 * menu opens the create screen. Broadcasts and one EventBus event also trigger a reload.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterObjectView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlObjectAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 主体列表
 */
public class ControlCenterObjectActivity extends BaseEventBusActivity implements ICenterObjectView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    private CenterControlObjectAdapter adapter;
    /**
     * Rows handed to the adapter; getDatas assigns it a new list holding each response's rows.
     */
    private ArrayList<UinFlowObject> matters;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Holds the next page number to request, not a page size. onRefresh resets it to 1 and each
     * successful response adds 1. Each instance of this screen keeps its own value.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private View notLoadingView;
    private IControlCenterPresenter presenter;

    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    /**
     * Entities picked in selection mode, seeded from the "list" extra; getSeletedEntity swaps a
     * null value for an empty list.
     */
    private ArrayList<UinFlowObject> mSeletedList;

    private String companyId;
    /**
     * Row count of the most recent page; onLoadMoreRequested treats fewer than 10 as the end of
     * the data.
     */
    private int mCurrentCounter;
    /**
     * Selection-mode flag from the "isSeleted" extra; it changes row taps, delete, the options
     * menu and the save action.
     */
    private boolean isSeleted;
    @BindView(R.id.menu)
    HScrollListView menu;
    private HScrollListViewAdapter<UinFlowObject> hsAdapter;
    /**
     * Breadcrumb path of entities drilled into; the last entry is passed as "parent" to the create
     * screen.
     */
    private List<UinFlowObject> menus;
    /**
     * Id of the parent whose children are listed; null at start and sent as 0 while null.
     */
    private Integer parentId;
    @BindView(R.id.selectTv)
    TextView selectTv;
    private ControlCenterMenuPopup mMenuPopup;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("主体");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        // The default of -1 matches none of the branches below and falls to the generic
        // center_public label.
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // The admin check comes first: the label is fixed to center_public_u and disabled, so the
        // popup cannot be opened to change the filter.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else if (isSystem == 0) {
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
        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        // If the extra is not an ArrayList, the cast throws before the assignment and the empty
        // list set above stays in place.
        try {
            mSeletedList = (ArrayList<UinFlowObject>) getIntent().getSerializableExtra("list");
        } catch (Exception ignored) {

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, which builds the adapter around this list.
        matters = new ArrayList<>();

        menus = new ArrayList<>();
        initAdapter();
        // Both actions are handled in handleReceiver by clearing and reloading.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_SERVICE, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change posts its own refresh 500 ms later, so fast typing schedules
                // several reloads and each one runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {

            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();

                // Although onRefresh is called first, it only posts getDatas another delay later,
                // so parentId is already 0 and the breadcrumb is cleared by the time the request
                // is built.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                        parentId = 0;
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
        // Either the create-service broadcast or the saved-detail broadcast empties the rows and
        // reloads from page 1.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_SERVICE) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            matters.clear();
            onRefresh();
        }
    }

    private void initAdapter() {
        // The adapter receives the selection flag and this activity along with the row list.
        adapter = new CenterControlObjectAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Scrolling to the bottom calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // The outer field is used because the adapter parameter of this callback hides it.
                final UinFlowObject entity = ControlCenterObjectActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drill down: push the entity onto the breadcrumb, rebuild the breadcrumb row,
                    // make the entity the parent and reload from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        matters.clear();
                        onRefresh();
                        break;
                    case R.id.list_itease_layout:
                        // The checkbox is not flipped here; its current state decides whether to
                        // add or remove, and notifyDataSetChanged redraws the rows from the
                        // selection.
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterObjectActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Opens the edit screen after 200 ms with the tapped entity and
                            // type=true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterObjectActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Delete is ignored entirely in selection mode.
                        if (isSeleted)
                            return;
                        // Users without the company role may delete only entries whose user name
                        // matches their own, and never entries with isSystem 4.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            if (4 == entity.getIsSystem()) {
                                MyUtil.showToast("系统内置主体，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除主体【" + entity.getName() + "】后会导致主体，事项无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            ControlCenterObjectActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // After confirmation the swipe menu closes and the entity id is posted
                            // to the delete endpoint; only a successful response shows a toast and
                            // reloads page 1.
                            OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "uinFlowObject/delete.do")
                                    .params("id", entity.getId().intValue(), new boolean[0])
                                    .execute(new DialogCallback<LzyResponse<String>>(ControlCenterObjectActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<String>> response) {
                                            ToastUtils.showShort("删除成功");
                                            onRefresh();
                                        }

                                    });
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // 1 equals RecyclerView.SCROLL_STATE_DRAGGING, so any open swipe menu closes as
                // soon as the user starts dragging the list.
                if (newState == 1) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first load happens here, after initView has built the adapter and the filter label.
        presenter = new ControlCenterPresenterImpl();
        this.matters.clear();
        onRefresh();
    }

    /**
     * Delay in milliseconds shared by every deferred refresh and load-more request.
     */
    private long delayMillis = 500;

    /**
     * Builds the filter from parentId, the search text and the selected label, posts it with the
     * current page number, then replaces the rows for page 1 or appends them for later pages.
     */
    private void getDatas() {
        // Captured so the response handler knows which page it answered, even if onRefresh resets
        // PAGE_SIZE while the request is in flight.
        final int page = PAGE_SIZE;
        UinFlowObject host = new UinFlowObject();
        host.setParentId(parentId);
        host.setName(Sys.checkEditText(query));
        // Maps the visible label back to an isSystem code; a label that matches none, such as the
        // generic center_public text, leaves host's isSystem at its default value.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            host.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            host.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            host.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            host.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            host.setIsSystem(4);
        }
        OkGo.<LzyResponse<UinFlowObject>>post(MyURL.kBaseURL + "uinFlowObject/list.do")
                .params("page", PAGE_SIZE, new boolean[0])
                .params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0])
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])//获取当前用户
                .params("name", query.getText().toString(), new boolean[0])
                .params("parentId", host.getParentId() == null ? 0 : host.getParentId().intValue(), new boolean[0])
                .params("isSystem", "" + host.getIsSystem(), new boolean[0])
                .execute(new DialogCallback<LzyResponse<UinFlowObject>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFlowObject>> response) {
                        try {
                            // Any exception here stops the loading indicators before PAGE_SIZE is
                            // incremented, so the next request asks for the same page again.
                            matters = new ArrayList<>(response.body().list);
                            // Page 1 replaces all rows, stops the pull-to-refresh spinner and
                            // turns load-more back on after an earlier end of list; later pages
                            // are appended.
                            if (page == 1) {
                                adapter.setNewData(matters);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(matters);
                            }
                            mCurrentCounter = matters.size();
                            // E.g. the first refresh asks for page 1 and leaves PAGE_SIZE at 2;
                            // the next load-more asks for page 2 and leaves it at 3.
                            PAGE_SIZE = page + 1;
                        } catch (Exception e) {
                            // On failure the spinner stops, and for later pages the load-more
                            // footer shows its failed state so the user can retry.
                            swipeLayout.setRefreshing(false);
                            if (page != 1) {
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The page number resets at once, but the request itself goes out only after delayMillis.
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
        // Pull-to-refresh is switched off while this runnable decides, so a page-1 refresh cannot
        // start at the same moment; it is switched back on at the end of the runnable, before any
        // response arrives.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // E.g. a last page of 7 rows ends paging with loadMoreEnd(true), while a full
                    // page of 10 or more asks for the next page after the delay.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Outside selection mode the create menu is used with its second item hidden; in selection
        // mode the save menu's first item is retitled as a confirm button.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(1).setVisible(false);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // action_save serves both modes: selection returns the picked list and echoes the
            // caller's "position" extra.
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(1001, intent);
                    finish();
                } else {
                    // The create screen gets the company id, the current breadcrumb parent if any,
                    // and an isSystem code for four of the labels; center_public_u and the generic
                    // label pass no isSystem.
                    Intent intent = new Intent(ControlCenterObjectActivity.this, CreateControlCenterObjectActivity.class);
                    intent.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 3);
                    }
                    startActivityForResult(intent, 5000);
                }
                return true;
            case R.id.action_join:
                // Opens the search screen for this company with the fixed type text; the method
                // then returns false for this item.
                Intent search = new Intent(ControlCenterObjectActivity.this, SearchTestActivity.class);
                search.putExtra("id", companyId);
                search.putExtra("type", "服务");
                startActivity(search);
                break;
        }
        return false;
    }


    @Override
    public List<UinFlowObject> getSeletedEntity() {
        // Replaces a null list with an empty one so callers always get a list.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adding skips entities the list already contains; without the "moreSelect" extra the list is
     * cleared first, so only one entity stays selected. Removal compares ids, and the i--
     * re-checks the index that has just shifted, so every entry with that id is removed.
     */
    public void initContactGrid(UinFlowObject entity, boolean isSelect) {
        if (isSelect) {
            if (!mSeletedList.contains(entity)) {
                if (!getIntent().getBooleanExtra("moreSelect", false)) {
                    mSeletedList.clear();
                }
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
     * Rebuilds the breadcrumb adapter from menus on every call, so the row always reflects the
     * current path.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowObject>(menus) {
            @Override
            public void convert(View v, int position, UinFlowObject item) {
                TextView titleTv = (TextView) v.findViewById(R.id.titleTv);
                titleTv.setText(item.getName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                UinFlowObject mDatas = hsAdapter.getDataByIndex(position);
                parentId = mDatas.getId();
                onRefresh();

                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Returns to the top level: parent 0, reload, and an empty breadcrumb.
     */
    @OnClick(R.id.firstTv)
    public void onClick() {
        parentId = 0;
        onRefresh();
        menus.clear();
        initMenu();
    }

    /**
     * Opens the filter popup anchored below the label; a choice lands in the popup listener set up
     * in initView.
     */
    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(this.selectTv);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only REFRASH_OBJECT_LIST is handled here; it reloads page 1.
        if (EventCenter.REFRASH_OBJECT_LIST == eventCenter.getEventCode()) {
            onRefresh();
        }
    }
}
