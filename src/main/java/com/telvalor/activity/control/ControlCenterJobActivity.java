/*
 * Shows a paged, searchable list of company positions arranged as a tree, which the user walks
 * down through rows and back up through a breadcrumb bar. Every reload goes through getDatas,
 * which builds a query from the current parent id, search text, company id and scope label, then
 * hands it with the static page counter to the presenter. The presenter answers through
 * refreshListUi, which either replaces or appends rows and then advances the counter. Search
 * edits, scope changes, pull-to-refresh, broadcasts, breadcrumb clicks and drill-down all reset
 * the counter to 1 before fetching. In selection mode, rows toggle in and out of mSeletedList,
 * which is returned as the activity result instead of opening the edit screen.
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
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlJobAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowPosition;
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
 * 控制中心岗位列表
 */
public class ControlCenterJobActivity extends BaseAppCompatActivity implements ICenterJobView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.numTv)
    TextView numTv;
    private CenterControlJobAdapter adapter;
    /**
     * Despite its name, this holds the next page number to request, not a page size: it is reset
     * to 1 for a fresh load and incremented after each delivered page. Because it is static, every
     * instance of this activity shares it.
     */
    private static int PAGE_SIZE = 1;
    private ControlCenterMenuPopup mMenuPopup;
    private IControlCenterPresenter presenter;
    /**
     * Selection mode, read from the starting intent: rows toggle checkboxes instead of opening the
     * editor, deletion is blocked, and the save item returns the picked list.
     */
    private boolean isSeleted;
    private HScrollListViewAdapter<UinFlowPosition> hsAdapter;
    /**
     * Breadcrumb path of the positions drilled into; the last element is the current parent and is
     * passed as "parent" when creating or editing.
     */
    private List<UinFlowPosition> menus;
    private View notLoadingView;
    /**
     * Row count of the most recently delivered page; a value below 10 tells onLoadMoreRequested
     * that no further page exists.
     */
    private int mCurrentCounter;
    /**
     * Delay applied before most reloads, including the debounced search.
     */
    private long delayMillis = 500L;
    private ArrayList<UinFlowPosition> matters;
    /**
     * Id of the level being listed; it is null until the first reset and "" once the list has been
     * returned to the root.
     */
    private String parentId;
    /**
     * Positions picked in selection mode; it may arrive prefilled through the "list" extra.
     */
    private ArrayList<UinFlowPosition> mSeletedList;
    private String companyId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("岗位");
        getToolbar().setOnMenuItemClickListener(this);
        // isSystem selects the initial scope label when the user is not an admin; any value
        // outside 0 to 4 falls back to the generic center_public label.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Admins are pinned to the center_public_u scope, and the label is disabled so that the
        // popup can't change it. As a result, getDatas always sends isSystem 4 for them.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (isSystem == 0) {
                selectTv.setText(R.string.center_public_all);
            } else if (isSystem == 1) {
                selectTv.setText(R.string.center_public_no);
            } else if (isSystem == 2) {
                selectTv.setText(R.string.center_public_company);
            } else if (isSystem == 3) {
                selectTv.setText(R.string.center_public_team);
            } else if (isSystem == 4) {
                selectTv.setText(R.string.center_public_u);
            } else {
                selectTv.setText(R.string.center_public);
            }
        }
        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        // If the extra is not an ArrayList, the failed cast is swallowed and the empty list
        // created just above is kept.
        try {
            mSeletedList = (ArrayList<UinFlowPosition>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        matters = new ArrayList<>();
        menus = new ArrayList<>();
        initAdapter();
        // Creating or saving a position elsewhere broadcasts one of these actions, which
        // handleReceiver turns into a reload from page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_JOB, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            private final Handler searchHandler = new Handler();
            // This keeps the current parentId, so the search runs within the level currently
            // shown, not across the whole tree.
            private final Runnable searchRunnable = new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending search reload and schedules one 500 ms later from
                // page 1.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, delayMillis);

            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // The chosen text becomes the scope filter, because getDatas maps the label text
                // back to an isSystem value.
                selectTv.setText(text);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;

                // After the delay, a scope change returns the view to the root level and empties
                // the breadcrumb before reloading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        {
                            PAGE_SIZE = 1;
                            parentId = "";
                            getDatas();
                            menus.clear();
                            initMenu();
                        }

                    }
                }, delayMillis);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Clearing matters together with resetting to page 1 makes the next refreshListUi call
        // replace the rows instead of appending to them.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_JOB)
                || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();

        }
    }

    private void initAdapter() {
        // The activity itself is passed in as the ICenterJobView, so the adapter can reach
        // getSeletedEntity.
        adapter = new CenterControlJobAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(empty);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinFlowPosition entity = ControlCenterJobActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // The new state is the inverse of the row's current checkbox. After the
                        // selection list is updated, the adapter is redrawn so that the checkboxes
                        // reflect it.
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterJobActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Outside selection mode, tapping a row opens the editor for that
                            // position, with "type" true and the current breadcrumb parent if
                            // there is one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterJobActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    if (menus.size() > 0) {
                                        intent.putExtra("parent", (Serializable) menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            return;
                        }
                        // Company-role users and the entity's listed admins may always delete.
                        // Anyone else must be the creator, matched by mobile number against the
                        // login user name, and even a creator cannot delete an entity whose
                        // isSystem is 4.
                        if (!Setting.getMyAppSpWithCompanyRole()
                                && (entity.getAdminUserNames() == null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }else if(entity.getIsSystem()==4){
                                MyUtil.showToast("系统内置岗位，你没有权限删除");
                                return;
                            }

                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除岗位【" + entity.getPositionName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            ControlCenterJobActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // Deletion happens only after confirmation; any reload after it is
                            // left to the presenter.
                            presenter.deletePosition(entity.getId(), ControlCenterJobActivity.this);

                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    // This is a drill-down: the tapped position becomes the new parent, gets
                    // pushed onto the breadcrumb, and its children are loaded from page 1.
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
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any open swipe row is closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }


    /**
     * This depends on matters already existing, so initView has to run first. The first fetch is
     * delayed by delayMillis.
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
     * Any filter field left unset is sent as is: parentType is null before the first reset, and
     * isSystem is not set when the label matches none of the five scope strings (for example, the
     * generic center_public label).
     */
    private void getDatas() {
        UinFlowPosition uinPost = new UinFlowPosition();
        uinPost.setParentType(parentId);
        uinPost.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        uinPost.setPositionName(Sys.checkEditText(query));
        uinPost.setCompanyId(companyId);
        // isPublic is always sent as "0", whatever scope is selected.
        uinPost.setIsPublic("0");
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            uinPost.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            uinPost.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            uinPost.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            uinPost.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            uinPost.setIsSystem(4);
        }
        // The presenter receives the page counter and reports back through refreshListUi on this
        // view.
        presenter.getCenterPositionList(uinPost, PAGE_SIZE, this);
    }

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

    /**
     * Pull-to-refresh is disabled while this check runs, so the two loads can't overlap. If the
     * last page held 10 rows, the next page (whose number refreshListUi already advanced) is
     * fetched after the delay; otherwise paging is marked as ended.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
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
        // In selection mode the save menu is shown and retitled as a confirm action; otherwise the
        // create menu is shown.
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
                Intent intent = new Intent(this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "岗位");
                startActivity(intent);
                break;
            case R.id.action_save:
                // In selection mode, the picked positions are returned under "list" with result
                // code 1001. Otherwise the create screen opens with the company id, the current
                // parent and the scope number taken from the label.
                if (isSeleted) {
                    Intent data = new Intent();
                    data.putExtra("list", mSeletedList);
                    setResult(1001, data);
                    finish();
                } else {
                    Intent intentForward = new Intent(this, CreateControlCenterJobActivity.class);
                    intentForward.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intentForward.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intentForward.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intentForward.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intentForward.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intentForward.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        intentForward.putExtra("isSystem", 4);
                    }

                    startActivity(intentForward);
                }

                return true;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowPosition> matters) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(matters);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(matters);
            }
            mCurrentCounter = matters.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlowPosition> getSeletedEntity() {
        // The "list" extra may be absent, in which case it comes back null; an empty list is
        // created here on first access.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adding checks for duplicates with equals, but removal matches by id, so every entry with the
     * same id is dropped. The i-- step keeps the loop from skipping the element that shifts into
     * the removed slot.
     */
    public void initContactGrid(UinFlowPosition entity, boolean isCheck) {
        if (isCheck) {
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

    /**
     * The breadcrumb adapter is rebuilt from menus on every change, instead of being notified of
     * the change.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowPosition>(menus) {
            @Override
            public void convert(View convertView, int position, UinFlowPosition bean) {
                TextView titleTv = convertView.findViewById(R.id.titleTv);
                titleTv.setText(bean.getPositionName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlowPosition data = hsAdapter.getDataByIndex(position);
                parentId = data.getId();
                PAGE_SIZE = 1;
                getDatas();
                String id = hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }


    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    /**
     * The root entry resets the parent to "", reloads from page 1 and empties the breadcrumb.
     * Unlike the scope popup, it does this without a delay.
     */
    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }
}
