/*
 * Shows a paged, searchable list of UinFlowProduce items loaded by the presenter, with a
 * breadcrumb strip for drilling into child items by parentId, and a selectTv label that sets an
 * isSystem filter. Every reload path (typing, choosing a filter, pull-to-refresh, broadcasts,
 * breadcrumb taps) resets PAGE_SIZE to 1 and calls getDatas. getDatas builds a query from
 * parentId, the search text and the label. The presenter answers through refreshListUi, which
 * replaces or appends rows and advances the page. With the isSeleted extra set, taps toggle items
 * in mSeletedList and the save action returns them to the caller; otherwise taps open the editor
 * and swipe-delete is offered.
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
import com.telvalor.activity.view.ICenterProduceView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlProduceAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowProduce;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterProduceActivity extends BaseAppCompatActivity implements ICenterProduceView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Created in initPresenter; getDatas and the delete confirmation both call it, so neither may
     * run before it is set.
     */
    private IControlCenterPresenter presenter;
    private CenterControlProduceAdapter adapter;

    /**
     * Backing list handed to the adapter in initAdapter; cleared before a full reload, while
     * fetched rows reach the adapter through setNewData and addData.
     */
    private ArrayList<UinFlowProduce> matters;
    /**
     * Delay in milliseconds before each posted fetch: search debounce, filter change,
     * pull-to-refresh, load-more and the first load.
     */
    private long delayMillis = 500;
    /**
     * Only the search watcher posts here, so clearing its callbacks cancels just the pending
     * search fetch.
     */
    private final Handler searchHandler = new Handler();

    /**
     * Despite its name this is the page number sent to the presenter: every full reload sets it to
     * 1 and refreshListUi increments it after each result. Being static, it is shared by all
     * instances of this activity.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Row count of the latest result; onLoadMoreRequested treats fewer than 10 as the last page.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    /**
     * Id of the item whose children are listed; null at start, empty string after returning to the
     * root, and sent unchanged by getDatas.
     */
    private String parentId;
    private HScrollListViewAdapter<UinFlowProduce> hsAdapter;
    /**
     * Breadcrumb path of drilled-into items, root first; its last entry becomes the parent of a
     * new item in onMenuItemClick.
     */
    private List<UinFlowProduce> menus;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.firstTv)
    TextView firstTv;
    /**
     * From the isSeleted extra; true turns on picking mode: the adapter is built with it, taps
     * toggle selection, delete is blocked and the save action returns the picks.
     */
    private boolean isSeleted;
    /**
     * Picked items, returned to the caller with result code 1001.
     */
    private ArrayList<UinFlowProduce> mSeletedList;
    /**
     * From the id extra; passed on to the search and create screens.
     */
    private String companyId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("主体");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // A company admin gets the center_public_u label with the selector disabled, whatever the
        // extra says. Otherwise isSystem 0 to 4 picks the matching label, which getDatas maps back
        // to the same number. Any other value keeps the plain center_public label, for which
        // getDatas sets no isSystem.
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
        try {
            // If the list extra is absent this leaves mSeletedList null; getSeletedEntity replaces
            // null with an empty list.
            mSeletedList = (ArrayList<UinFlowProduce>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // matters must exist before initAdapter hands it to the adapter.
        matters = new ArrayList<>();
        menus = new ArrayList<>();
        initAdapter();
        // Either broadcast triggers a full reload in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_PRODUCT, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending fetch and posts a new one delayMillis later. The
                // fetch reads the query text when it runs and restarts from page 1.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {

            @Override
            public void onItemClick(String title) {
                // Choosing a filter only changes the label text; getDatas later reads the filter
                // back from that text.
                selectTv.setText(title);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                // After the delay the list returns to the root level with the new filter: no
                // parent, empty breadcrumb, page 1.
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Another screen announced a created or saved item, so rows are cleared and page 1 is
        // fetched again.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_PRODUCT) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();
        }
    }

    private void initAdapter() {
        adapter = new CenterControlProduceAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Reaching the list end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Stores the tapped row in the entity field, which the delayed editor launch and
                // the delete confirmation read later.
                entity = ControlCenterProduceActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drilling down: the tapped item is appended to the breadcrumb and becomes the
                    // parent, and its children load from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId() + "";
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // The checkbox is read before the redraw, so passing its negation
                            // toggles the item: a checked item is removed, an unchecked one added.
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterProduceActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Outside picking mode the item opens in the editor after 200 ms,
                            // marked with type true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterProduceActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // No delete in picking mode. Users without the company role may delete
                        // only items whose creator mobile equals their login user name, and never
                        // items with isSystem 4; role holders skip both checks.
                        if (isSeleted) {
                            return;
                        }
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            } else if (4 == entity.getIsSystem().intValue()) {
                                MyUtil.showToast("系统内置产品，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除产品【" + entity.getName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                        // Runs only on confirmation: the opened swipe row is closed and the
                        // presenter deletes the item by id.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            ControlCenterProduceActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteProduce(entity.getId(), ControlCenterProduceActivity.this);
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
        //要想监听列表滚动需给列表设置监听事件。
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当列表开始滚动时关闭打开的item
                if ((1 == newState)) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        // matters is cleared here, so initView must already have created it; the first fetch
        // starts after delayMillis.
        PAGE_SIZE = 1;
        matters.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Example: label center_public_team sends isSystem 3; the default center_public label
        // matches no branch, so isSystem stays unset.
        UinFlowProduce entity = new UinFlowProduce();
        entity.setParentId(parentId);
        entity.setName(Sys.checkEditText(query));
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
        // The result comes back through refreshListUi, which uses PAGE_SIZE as it stands then.
        presenter.getCenterProduceList(entity, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in refreshListUi when page 1 arrives.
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
        // Pull-to-refresh is disabled while this runs and re-enabled as soon as the check is done
        // or the fetch is posted, not when the fetch finishes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 10 rows may have a successor, so the next page is
                    // fetched; a page of 7 ends loading and hides the end footer.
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
        // Normal mode shows the create menu; picking mode reuses the save menu with its first item
        // retitled.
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
                // Opens the search screen for this company with the type label.
                Intent intent = new Intent(this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "产品");
                startActivity(intent);
                break;
            case R.id.action_save:
                // In picking mode the save action returns the picked list with result code 1001
                // and closes.
                if (isSeleted) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("list", mSeletedList);
                    setResult(1001, intent1);
                    finish();
                } else {
                    // Otherwise it opens the create screen with the company id, the deepest
                    // breadcrumb item as parent if there is one, and the current label's isSystem
                    // number, mapped as in getDatas.
                    Intent intent2 = new Intent(this, CreateControlCenterProduceActivity.class);
                    intent2.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent2.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 4);
                    }
                    startActivityForResult(intent2, 5000);
                }
                return true;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowProduce> datas) {
        try {
            // Page 1 replaces all rows, stops the spinner and re-enables load-more; later pages
            // append. Example: a first result of 10 rows leaves PAGE_SIZE 2 and mCurrentCounter
            // 10, so the next load-more fetches page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(datas);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(datas);
            }
            mCurrentCounter = datas.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinFlowProduce> getSeletedEntity() {
        // Lazily replaces a null list, so callers always get a list.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    //单选和多选
    public void initContactGrid(UinFlowProduce entity, boolean isChecked) {
        // Adding skips an item already present by equals. Removal compares ids instead and drops
        // every entry with that id, stepping i back so the element shifted into slot i is also
        // checked.
        if (isChecked) {
            if (!mSeletedList.contains(entity)) {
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

    private void initMenu() {
        // Rebuilds the breadcrumb adapter over the current menus list each time the path changes.
        hsAdapter = new HScrollListViewAdapter<UinFlowProduce>(menus) {
            @Override
            public void convert(View view, int position, UinFlowProduce producePlat) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(producePlat.getName());
            }
        };
        menu.setAdapter(hsAdapter);

        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                UinFlowProduce dataByIndex = hsAdapter.getDataByIndex(position);
                // A breadcrumb tap lists that item's children from page 1 and keeps the path up to
                // and including it. Example: path A, B, C and a tap on B at position 1 leaves A, B
                // with B as parent.
                parentId = dataByIndex.getId() + "";
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();
                // subList returns a view backed by the previous list, not a copy.
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    @OnClick({R.id.firstTv})
    public void onClick() {
        // Returns to the root level: no parent, empty breadcrumb, page 1.
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Item from the latest child tap in the list.
     */
    private UinFlowProduce entity;
}
