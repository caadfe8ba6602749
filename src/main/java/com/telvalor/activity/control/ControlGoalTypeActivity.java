/*
 * Shows a paged, searchable list of goal types as a drill-down tree. The breadcrumb list menus
 * holds the path, and its last entry's id becomes the parentId sent with each query. Every reload
 * goes through getDatas, which asks the presenter for page PAGE_SIZE; the presenter answers
 * through refreshListUi, which replaces the list on page 1 and appends on later pages. Search
 * edits, pull-to-refresh, broadcasts and publicity choices all reset to page 1 before fetching. In
 * selection mode (isSeleted), rows toggle entries in mSeletedList, which goes back to the caller
 * with result code 1001; otherwise rows open the editor and can be deleted after a permission
 * check.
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

import com.dallavex.bean.UinGoalType;
import com.dallavex.bean.UserDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchGoalActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.ControlGoalTypeAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCommandType;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.FlowTagLayout;
import com.telvalor.widget.OnTagSelectListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlGoalTypeActivity extends BaseAppCompatActivity implements ICenterGoalView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    /**
     * Holds the names of the user's common goal types, in the same order as the goalTypes list
     * read in initView, so a tag index is also an index into that list.
     */
    private TagAdapter<String> mTagAdapter;

    private HScrollListViewAdapter<UinCommandType> hsAdapter;
    private ControlGoalTypeAdapter adapter;

    private ControlCenterMenuPopup mMenuPopup;//下拉
    private View notLoadingView;

    private IControlCenterPresenter presenter;
    private List<UinCommandType> menus;

    /**
     * Size of the last page the presenter returned; onLoadMoreRequested stops paging when it is
     * below 10.
     */
    private int mCurrentCounter;
    /**
     * Page number, counted from 1, passed to the presenter. It is static, so the value is shared
     * by every instance of this activity; each path that needs page 1 sets it back before
     * fetching.
     */
    private static int PAGE_SIZE = 1;//页码
    /**
     * Shared delay for the search debounce and for the posted reloads.
     */
    private long delayMillis = 500;//延迟
    /**
     * Used only for search posts, so removeCallbacksAndMessages(null) in the text watcher cancels
     * pending searches and nothing else.
     */
    private final Handler searchHandler = new Handler();
    private String companyId;

    private UinCommandType commandType;//传入的上级类型
    /**
     * Parent filter for queries: null until a parent is chosen, the empty string after returning
     * to the root, and otherwise the id of the current breadcrumb.
     */
    private String parentId;
    @BindView(R.id.commandLayout)
    LinearLayout commandLayout;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.commandTv)
    TextView commandTv;
    @BindView(R.id.numTv)
    TextView numTv;
    private boolean isSeleted;
    private ArrayList<UinCommandType> mSeletedList;//存放要返回的类型
    private ArrayList<UinCommandType> commandTypes;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {

        //初始化数据
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle("目标类型");
        }

        selectTv.setVisibility(View.GONE);
        getToolbar().setOnMenuItemClickListener(this);

        // With no extra this is false, so the screen opens in browse mode with the create and join
        // menu.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);//是否是选择返回的
        companyId = getIntent().getStringExtra("id");
        // -1 when absent, which falls through to the generic center_public label below.
        int isSystem = getIntent().getIntExtra("isSystem", -1);//公开性
        if (isSeleted) {//如果是选择返回的
            //标签(流式布局)
            mTagAdapter = new TagAdapter<>(this);
            flowTagLayout.setAdapter(mTagAdapter);
            flowTagLayout.setTagCheckedMode(1);//单选

            //常用目标类型
            final List<UinGoalType> goalTypes = UserDao.queryUinGoalTypeByCommon(LoginInformation.getInstance().getUser().getUserName(), Setting.getMyAppSpWithCompany());
            if (goalTypes != null && goalTypes.size() > 0) {
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < goalTypes.size(); i++) {
                    datas.add(goalTypes.get(i).getTypeName());
                }
                commandLayout.setVisibility(View.VISIBLE);
                mTagAdapter.onlyAddAll(datas);
            }
            //标签选择监听
            flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Single-check mode means only index 0 of selectedList is read. It maps
                    // directly into goalTypes because the tag names were added in the same order.
                    if (selectedList != null && selectedList.size() > 0) {
                        // Selecting a tag replaces any earlier selection with one UinCommandType
                        // built from the UinGoalType's fields, returns it at once and closes the
                        // screen.
                        mSeletedList.clear();
                        UinCommandType type = new UinCommandType();
                        type.setId(goalTypes.get(selectedList.get(0)).getId());
                        type.setCompanyId(Setting.getMyAppSpWithCompany());
                        type.setUserName(LoginInformation.getInstance().getUser().getUserName());
                        type.setType("目标");
                        type.setTypeName(goalTypes.get(selectedList.get(0)).getTypeName());
                        type.setContentJson(goalTypes.get(selectedList.get(0)).getContentJson());
                        type.setIsReward(goalTypes.get(selectedList.get(0)).getIsReward());
                        type.setIsExamine(goalTypes.get(selectedList.get(0)).getIsExamine());
                        type.setObjectJson(goalTypes.get(selectedList.get(0)).getObjectJson());
                        mSeletedList.add(type);
                        Intent intent = new Intent();
                        intent.putExtra("list", mSeletedList);
                        setResult(1001, intent);
                        finish();
                    }else {
                        MyUtil.showToast("没有选择标签");
                    }
                }
            });
        }

        //目标公开性
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        }else {
            if (isSystem == 0) {
                selectTv.setText(getString(R.string.center_public_all));
            }else if (isSystem == 1) {
                selectTv.setText(getString(R.string.center_public_no));
            }else if (isSystem == 2) {
                selectTv.setText(getString(R.string.center_public_company));
            }else if (isSystem == 3) {
                selectTv.setText(getString(R.string.center_public_team));
            }else if (isSystem == 4) {
                selectTv.setText(getString(R.string.center_public_u));
            }else {
                selectTv.setText(R.string.center_public);
            }
        }

        // mSeletedList is created here, after the tag listener was registered above; the listener
        // reads it only on a later tap, by which time it exists.
        mSeletedList = new ArrayList<>();
        try {
            // The passed-in "list" replaces the empty list made just above. An intent without it
            // keeps the empty list.
            ArrayList<UinCommandType> passedList = (ArrayList<UinCommandType>) getIntent().getSerializableExtra("list");
            if (passedList != null) {
                mSeletedList = passedList;
            }
        }catch (Exception e) {}

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(mLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        commandTypes = new ArrayList<>();
        menus = new ArrayList<>();

        initAdapter();

        // Either broadcast triggers a delayed reload in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_GOAL_TYPE, "com.telvalor.save_stardetail"});

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending reload and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes refreshListUi replace the list with the search
                        // results instead of appending them.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String titleName) {
                // The chosen label is the only record of the publicity choice; the editor launch
                // paths read selectTv's text back to pick the isSystem value.
                selectTv.setText(titleName);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                // 启动刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new publicity choice returns to the root: parentId is emptied and the
                        // breadcrumbs cleared before the bar is rebuilt.
                        PAGE_SIZE = 1;
                        parentId = "";
                        getDatas();
                        menus.clear();
                        initMenu();
                    }
                }, delayMillis);
            }
        });

        if (isSeleted) {
            // In selection mode the toolbar shows the confirm menu, so the floating button is the
            // way to create a new type.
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
        // Reloads the current level (parentId is kept) from page 1, so a type created or saved
        // elsewhere appears in the list.
        if (intent.getAction().equals("com.telvalor.save_stardetail") || intent.getAction().equals(BroadCastContact.CREATE_CENTER_GOAL_TYPE)) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        // The adapter gets the shared commandTypes list, the selection flag and this activity as
        // its view.
        adapter = new ControlGoalTypeAdapter(commandTypes, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinCommandType entity = ControlGoalTypeActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // The new state is the inverse of the row's current checkbox, so a tap
                            // on a checked row removes the entity and a tap on an unchecked row
                            // adds it. notifyDataSetChanged then redraws all rows.
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlGoalTypeActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Opens the editor for the tapped type after 200 ms. The
                                    // isSystem extra is taken from selectTv's label and the parent
                                    // from the last breadcrumb; with the generic label no isSystem
                                    // extra is set.
                                    Intent intent = new Intent(ControlGoalTypeActivity.this.getContext(), CreateControlCenterGoalActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);

                                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                                        intent.putExtra("isSystem", 0);
                                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                                        intent.putExtra("isSystem", 1);
                                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                                        intent.putExtra("isSystem", 2);
                                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                                        intent.putExtra("isSystem", 3);
                                    }else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                                        intent.putExtra("isSystem", 4);
                                    }
                                    if (menus.size() > 0) {//如果有上级对象，小于0表示没有select点
                                        intent.putExtra("parent", menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.isNextTv:
                        // Drills into the tapped type: it becomes the last breadcrumb and the
                        // parent for a fresh page-1 query.
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {//选择
                            return;
                        }

                        // Users who have the company role, or whose name is in the entity's admin
                        // names, skip both checks. Everyone else must be the creator (creator
                        // mobile equal to the login user name) and may not delete a type with
                        // isSystem 4.
                        if (!Setting.getMyAppSpWithCompanyRole() && (entity.getAdminUserNames() == null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {//既不是管理员也不是授权管理员
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你不是创建人，你没有权限删除");
                                return;
                            }else if (entity.getIsSystem() == 4) {//系统内置流程
                                MyUtil.showToast("系统内置流程，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(ControlGoalTypeActivity.this.getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除目标后，会导致日程引用的类型无法使用，是否要删除？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Closes the open swipe menu before asking the presenter to
                                // delete; the result comes back through the view callbacks.
                                ControlGoalTypeActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                presenter.deleteCommandType(entity.getId(), ControlGoalTypeActivity.this, false);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // An open swipe menu is closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    ControlGoalTypeActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // A passed commandType starts the breadcrumb bar and the parent filter. This uses menus,
        // so initView must already have created it.
        commandType = (UinCommandType) getIntent().getSerializableExtra("commandType");
        if (commandType != null) {
            menus.add(commandType);
            initMenu();
            parentId = commandType.getId();
        }

        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        // The first load is posted after delayMillis, not run inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Query template: current user, goal type, company, parentId, a fixed isSystem of 99, the
        // search text as a name filter and any objectJson passed to this screen.
        UinCommandType vo = new UinCommandType();
        vo.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        vo.setType("目标");
        vo.setCompanyId(companyId);
        vo.setParentId(parentId);
        vo.setIsSystem(99);
        vo.setTypeName(query.getText().toString());
        vo.setObjectJson(getIntent().getStringExtra("objectJson"));
        presenter.getCommandTypeList(vo, PAGE_SIZE, this);
    }

    private void initMenu() {
        // Rebuilds the breadcrumb adapter from menus; it is called after every change to menus so
        // the bar matches the list.
        hsAdapter = new HScrollListViewAdapter<UinCommandType>(menus) {
            @Override
            public void convert(View item, int position, UinCommandType goalType) {
                TextView tv = (TextView) item.findViewById(R.id.titleTv);
                tv.setText(goalType.getTypeName());
            }
        };

        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (commandType != null) {
                    // When the screen was opened with a commandType, the first two breadcrumbs
                    // cannot be chosen, which keeps the user at or below the passed type's level.
                    if (position == 0 || position == 1) {
                        MyUtil.showToast("不得选择上一层目标类型");
                        return;
                    }
                }
                UinCommandType goalType = hsAdapter.getDataByIndex(position);
                parentId = goalType.getId();
                // 启动刷新
                PAGE_SIZE = 1;
                getDatas();

                // 移除后面的
                goalType = hsAdapter.getDataByIndex(position);
                parentId = goalType.getId();
                // Keeps breadcrumbs up to and including the tapped one, so it becomes the last
                // entry that editor launches use as parent. For example, menus [A, B, C] with
                // position 1 becomes [A, B] and parentId becomes B's id.
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });

    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        // 启动刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next-page decision is made and turned back on once
        // the fetch is posted, so both do not start from the same gesture.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page means there are no more pages. For example, a page of 7
                    // items ends loading, while a page of 10 moves PAGE_SIZE from 1 to 2 and
                    // fetches again.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        PAGE_SIZE++;
                        // 启动刷新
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
        // Browse mode gets the create menu; selection mode gets the save menu with its first item
        // retitled as confirm.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        }else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save://完成
                // Selection mode returns mSeletedList together with the "entity" extra it was
                // given, sent back as objectEntity under result code 1001.
                if (ControlGoalTypeActivity.this.isSeleted) { //是否是选择返回
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    intent.putExtra("objectEntity", getIntent().getSerializableExtra("entity"));
                    setResult(1001, intent);
                    finish();
                }else {
                    goToCreate();
                }
                return true;
            case R.id.action_join:
                // Opens the search screen for goal types of this company; it falls through to
                // return false.
                Intent intent = new Intent(this, SearchGoalActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "目标");
                startActivity(intent);
                break;
        }
        return false;
    }

    private void goToCreate() {
        Intent intent = new Intent(ControlGoalTypeActivity.this, CreateControlCenterGoalActivity.class);
        intent.putExtra("id", companyId);
        // The last breadcrumb, if any, is passed as the new type's parent. isSystem follows the
        // label for values 0 to 3; with the center_public_u or generic label no isSystem extra is
        // set.
        if (menus.size() > 0) {//如果有上级对象，小于0表示没有select点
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
        ControlGoalTypeActivity.this.startActivity(intent);
    }

    @Override
    public void refreshListUi(List<UinCommandType> list) {
        try {
            // Page 1 replaces the data, stops the refresh spinner and re-enables paging; later
            // pages append after completing the load-more footer. Any exception is dropped,
            // leaving the list as it was.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();

        } catch (Exception e) {
        }
    }

    @Override
    public List<UinCommandType> getSeletedEntity() {
        // Created on demand so callers never receive null.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return this.mSeletedList;
    }

    /**
     * 更新选中的类型
     */
    public void initContactGrid(UinCommandType seletedEntity, boolean isAdd) {
        // Adding skips an entity the list already contains. Unless the "moreSelect" extra is true,
        // earlier entries are cleared first, so the list holds one entity at most.
        if (isAdd) {
            if (!mSeletedList.contains(seletedEntity)) {
                if (!getIntent().getBooleanExtra("moreSelect", false)) {
                    mSeletedList.clear();
                }
                mSeletedList.add(seletedEntity);
            }
        } else {
            // Removal matches on id, not on object identity, and removes every match. The i--
            // rechecks the index that the next element shifts into; for ids [a, a, b], removing a
            // leaves [b].
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(seletedEntity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

}
