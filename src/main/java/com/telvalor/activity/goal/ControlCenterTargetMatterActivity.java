/*
 * Lists matters in a paged, searchable list and lets the user browse them as a tree, with a
 * breadcrumb bar of parent matters above the list. Every reload goes through getDatas, which sends
 * the search text, the current parentId and the page number held in PAGE_SIZE. Results land in
 * refreshListUi, which replaces the list for page 1 and appends for later pages. The activity runs
 * in one of two modes set by the "isSeleted" extra. In browse mode it can open, create, delete and
 * move matters. In pick mode it ticks matters and returns them with result code 1001. A long click
 * in browse mode starts a second instance of this activity in pick mode to choose the move target.
 */
package com.telvalor.activity.goal;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.SearchMatterActivity;
import com.telvalor.activity.control.CreateControlCenterMatterActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterMatterAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.presenter.JsonCallback;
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
 * 选择事项
 */
public class ControlCenterTargetMatterActivity extends BaseAppCompatActivity implements ICenterMatterView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Per instance, so the one started by a long click keeps its own value. It holds the page to
     * request next: reset to 1 for a fresh query and incremented after each page arrives.
     */
    private int PAGE_SIZE = 1;//页值
    /**
     * Size of the last page received; onLoadMoreRequested treats fewer than 10 as the end of the
     * data.
     */
    private int mCurrentCounter = 0;  //数据的个数
    /**
     * True when started in pick mode. It switches the adapter's row behaviour, the toolbar menu,
     * the floating button and the delete permission.
     */
    private boolean isSeleted;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private CenterMatterAdapter adapter;
    private IControlCenterPresenter presenter;
    /**
     * Backing list handed to the adapter; it is cleared before drill-down and before
     * broadcast-driven reloads.
     */
    private ArrayList<UinFlowMatter> matters;
    /**
     * Breadcrumb path from the root to the current level; the last element is the parent used when
     * creating or opening a matter.
     */
    private ArrayList<UinFlowMatter> menus;
    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Shared delay in ms before each reload, used for search debounce, refresh, popup choice and
     * broadcasts.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    @BindView(R.id.menu)
    HScrollListView menu;
    private String parentId;
    private View notLoadingView;
    /**
     * Read from the "id" extra and forwarded to the create and search screens.
     */
    private String companyId;
    private HScrollListViewAdapter<UinFlowMatter> hsAdapter;
    /**
     * Matters ticked in pick mode, seeded from the "list" extra and returned on confirm.
     */
    private ArrayList<UinFlowMatter> mSeletedList;
    /**
     * The matter long-clicked in browse mode, kept until onActivityResult sends the move request.
     */
    private UinFlowMatter entitys;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        // The title extra falls back to a default label when null or empty, as judged by
        // Sys.isNotNull.
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle("事项类型");
        }
        getToolbar().setOnMenuItemClickListener(this);
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Admins always get the personal-visibility label and cannot change it. Otherwise the
        // "isSystem" extra picks the label, with -1 or any unknown value mapping to the public
        // label.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (isSystem == 0) {
                //所有人可见
                selectTv.setText(R.string.center_public_all);
            } else if (isSystem == 1) {
                //私有
                selectTv.setText(R.string.center_public_no);
            } else if (isSystem == 2) {
                //企业可见
                selectTv.setText(R.string.center_public_company);
            } else if (isSystem == 3) {
                //微团队可见
                selectTv.setText(R.string.center_public_team);
            } else if (isSystem == 4) {
                //个人可见
                selectTv.setText(R.string.center_public_u);
            } else {
                //公共
                selectTv.setText(R.string.center_public);
            }
        }
        mSeletedList = new ArrayList<>();

        // If the extra is absent, getSerializableExtra returns null with no exception, so
        // mSeletedList can end up null here. Only a failed cast leaves the empty list in place.
        try {
            mSeletedList = (ArrayList<UinFlowMatter>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {

        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(mLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        matters = new ArrayList<>();
        try {
            menus = (ArrayList<UinFlowMatter>) getIntent().getSerializableExtra("menus");
        } catch (Exception e) {

        }
        if (menus == null) {
            menus = new ArrayList<>();
        }
        // Fills the breadcrumb bar from the menus passed in, so a child instance opens at the same
        // level as its caller.
        initMenu();
        parentId = getIntent().getStringExtra("parentId");
        initAdapter();
        String[] action = {BroadCastContact.CREATE_CENTER_MATTER, "com.telvalor.save_stardetail"};
        // Both actions lead to handleReceiver, which reloads page 1.
        registerReceiver(action);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes refreshListUi replace the list instead of
                        // appending search results to old rows.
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
                // The label set here is read back only by goToCreate; getDatas always sends
                // isSystem 99.
                selectTv.setText(text);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new visibility choice also returns to the root level: empty parentId
                        // and an empty breadcrumb.
                        PAGE_SIZE = 1;
                        parentId = "";
                        getDatas();
                        menus.clear();
                        initMenu();
                    }
                }, delayMillis);
            }
        });
        // The create button is shown only in pick mode; browse mode reaches goToCreate from the
        // toolbar.
        if (isSeleted) {
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToCreate();
                }
            });
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)||intent.getAction().equals("com.telvalor.save_stardetail")) {
            // Empties the backing list at once, so old rows disappear before the delayed reload
            // brings page 1.
            matters.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        // The activity is passed in as the view, so the adapter can reach the selection through
        // getSeletedEntity.
        adapter = new CenterMatterAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                final UinFlowMatter entity = ControlCenterTargetMatterActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drill-down pushes the row onto the breadcrumb and loads its children from
                    // page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is ignored in pick mode.
                        if (isSeleted) {
                            return;
                        }
                        // Company role holders and users listed in the matter's adminUserNames may
                        // delete anything. Anyone else must be the creator, matched by the
                        // creator's mobile against the login user name, and the matter must not
                        // have isSystem 4.
                        if (Setting.getMyAppSpWithCompanyRole() || (entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {

                        } else {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            if (entity.getIsSystem() == 4) {
                                MyUtil.showToast("系统内置事项，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除事项后会导致引用无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterTargetMatterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The delete runs only after the user confirms, and the swipe row
                                // is closed first.
                                presenter.deleteControlMatter(entity.getId(), ControlCenterTargetMatterActivity.this, false);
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
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // Passes the opposite of the current checkbox state, so a tap toggles
                            // the row. The full redraw then updates the checkboxes.
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterTargetMatterActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Opens the matter for editing with "type" true, passing the
                                    // deepest breadcrumb entry as its parent when there is one.
                                    Intent intent = new Intent(getContext(), CreateControlCenterMatterActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    intent.putExtra("id", companyId);
                                    if (menus.size() > 0) {
                                        intent.putExtra("parent", menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200L);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                entitys = (UinFlowMatter) adapter.getItem(position);
                // Starts a single-pick instance at the same tree level. Because no "moreSelect"
                // extra is sent, initContactGrid there keeps at most one matter. The answer comes
                // back to onActivityResult under request code 10008.
                Intent intent = new Intent(getContext(), ControlCenterTargetMatterActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", new ArrayList<>());
                intent.putExtra("isSystem", -1);
                intent.putExtra("menus", menus);
                intent.putExtra("parentId", parentId);
                startActivityForResult(intent, 10008);
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any row left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        // The first load is posted after delayMillis instead of running straight away.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    //发请求
    private void getDatas() {
        // Builds the query: user name, trimmed search text, parentId as parent type, isSystem
        // fixed at 99, and objectJson and id taken from the launch intent.
        UinFlowMatter entity = new UinFlowMatter();
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setMatterName(Sys.checkEditText(query));
        entity.setParentType(parentId);
        entity.setIsSystem(99);
        entity.setObjectJson(getIntent().getStringExtra("objectJson"));
        entity.setId(getIntent().getStringExtra("id"));
        // PAGE_SIZE is read here as the page number to fetch.
        presenter.getCenterTargetMatterList(entity, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while the next page is decided and switched back on once
        // the decision is posted. That happens before any delayed fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, if page 1 held 10 rows, PAGE_SIZE is now 2 and page 2 is
                    // fetched. If page 2 then holds 4 rows, the next request ends paging.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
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
        // Browse mode shows the create menu. Pick mode shows the save menu relabelled "确认", and
        // its action_save returns the selection.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    // Returns the ticked matters together with the caller's "entity" extra under
                    // "objectEntity", using result code 1001.
                    intent.putExtra("list", mSeletedList);
                    intent.putExtra("objectEntity", getIntent().getSerializableExtra("entity"));
                    setResult(1001, intent);
                    finish();
                } else {
                    goToCreate();
                }
                return true;
            // Opens a search over matters for the same id, with type "事项".
            case R.id.action_join:
                Intent intent = new Intent(this, SearchMatterActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "事项");
                startActivity(intent);
                break;
        }
        return false;
    }

    private void goToCreate() {
        Intent intent = new Intent(this, CreateControlCenterMatterActivity.class);
        intent.putExtra("id", companyId);
        if (menus.size() > 0) {
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        // Maps the visibility label back to the isSystem code, the reverse of the mapping in
        // initView. For example, the team label sends 3. The plain public label matches no branch,
        // so no isSystem extra is sent.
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
        startActivity(intent);
    }

    @Override
    public void refreshListUi(List<UinFlowMatter> entitys) {
        try {
            // PAGE_SIZE still holds the page that was requested. Page 1 replaces the rows and
            // re-enables load-more after a refresh; later pages complete the load-more and append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(entitys);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(entitys);
            }
            // Records the page size for the end-of-data test and moves to the next page number.
            mCurrentCounter = entitys.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinFlowMatter> getSeletedEntity() {
        // Replaces a null selection, left by initView when no "list" extra arrived, with an empty
        // list.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }


    @Override
    public void initContactGrid(UinFlowMatter entity, boolean isSeleted) {
        if (isSeleted) {
            // Adding uses contains, so it relies on UinFlowMatter.equals. Without the "moreSelect"
            // extra the list is cleared first, so only the newest pick remains.
            if (!mSeletedList.contains(entity)) {
                if (!getIntent().getBooleanExtra("moreSelect", false)) {
                    mSeletedList.clear();
                }
                mSeletedList.add(entity);
            }
        } else {
            // Removing matches by id, and i-- keeps the index on the element that moved into the
            // freed slot. For example, with [A, B, A2] where A2 shares A's id: remove at 0 gives
            // [B, A2], i returns to 0, B stays, then A2 is removed at 1.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    private void initMenu() {
        // The adapter is rebuilt on each call because menus may have been replaced by a new list
        // object.
        hsAdapter = new HScrollListViewAdapter<UinFlowMatter>(menus) {
            @Override
            public void convert(View v, int position, UinFlowMatter entity) {
                TextView titleTv = (TextView) v.findViewById(R.id.titleTv);
                titleTv.setText(entity.getMatterName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlowMatter entity = hsAdapter.getDataByIndex(position);
                parentId = entity.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();
                // Tapping a crumb cuts the path after it. For example, with [X, Y, Z], tapping
                // position 1 leaves [X, Y] and loads Y's children.
                menus = new ArrayList<>(menus.subList(0, position + 1));
                initMenu();
            }
        });
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // Shows the visibility popup anchored to the label.
        mMenuPopup.showPopupWindow(selectTv);
    }

    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        // Returns to the root level, like choosing a visibility, but without the delay.
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirm from the pick-mode instance started by the long click lands here. An
        // empty result shows "未选择".
        if (requestCode == 10008 && resultCode == 1001) {
            ArrayList<UinFlowMatter> list = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (list == null || list.isEmpty()) {
                MyUtil.showToast("未选择");
                return;
            }
            // Cancels earlier requests tagged with this activity, then posts the long-clicked
            // matter's id with the picked matter's id as parentId.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            OkGo.<LzyResponse<UinFlowMatter>>post(MyURL.kRestURL + "flowMatter/createIndependentMatter").
                    params("id", entitys.getId(), new boolean[0]).
                    params("parentId", list.get(0).getId(), new boolean[0]).
                    tag(this).
                    execute(new JsonCallback<LzyResponse<UinFlowMatter>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinFlowMatter>> response) {
                            MyUtil.showToast("转移成功");
                        }
                    });
        }
    }
}
