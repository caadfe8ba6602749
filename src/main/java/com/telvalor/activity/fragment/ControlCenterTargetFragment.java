/*
 * Shows a paged, searchable list of UinCommandType records with a breadcrumb of parent records,
 * and either opens a record for editing or returns a selection to the calling activity. Every
 * reload goes through getDatas, which builds a query from the fragment title, parentId, teamId,
 * the label in selectTv and the search text, and passes it with PAGE_SIZE to the presenter; the
 * results come back through refreshListUi. PAGE_SIZE, parentId, menus, teamId and isSystem are
 * shared state, and each navigation path resets the ones it needs before it calls getDatas. In
 * select mode, set by the isSeleted intent extra, taps put mSeletedList into a 1001 result and
 * finish the activity.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchGoalActivity;
import com.telvalor.activity.control.CreateControlCenterGoalActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.ControlGoalTypeAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.FlowTagLayout;
import com.telvalor.widget.OnTagSelectListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ControlCenterTargetFragment extends BaseUinFragment implements ICenterGoalView, Toolbar.OnMenuItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Wraps commandTypes, so setNewData and addData in refreshListUi change what the list shows.
     */
    private ControlGoalTypeAdapter adapter;
    private ArrayList<UinCommandType> commandTypes;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.commandTv)
    TextView commandTv;
    @BindView(R.id.numTv)
    TextView numTv;

    @BindView(R.id.commandLayout)
    LinearLayout commandLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    private IControlCenterPresenter presenter;

    private String parentId;

    /**
     * Breadcrumb from the root to the current parent. Its last entry is sent as "parent" when a
     * record is created or edited.
     */
    private List<UinCommandType> menus;
    /**
     * Root record read from the intent in initPresenter. When it is non-null, the breadcrumb
     * blocks taps on positions 0 and 1.
     */
    private UinCommandType commandType;
    private HScrollListViewAdapter<UinCommandType> hsAdapter;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    private TagAdapter<String> mTagAdapter;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;

    /**
     * Holds the page number, not a size: 1 means first page and each load-more adds one. Each
     * instance of this fragment keeps its own counter.
     */
    private int PAGE_SIZE = 1;
    private String companyId;
    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Records chosen in select mode. Every path that returns a result sends this list under
     * "list".
     */
    private ArrayList<UinCommandType> mSeletedList;
    /**
     * Select mode. When true, the list shows checkboxes through the adapter, and row taps return a
     * result instead of opening the edit screen.
     */
    private boolean isSeleted;
    private long delayMillis = 500;
    /**
     * Used only by the search box, so removeCallbacksAndMessages(null) clears pending searches and
     * nothing posted on the other Handlers.
     */
    private final Handler searchHandler = new Handler();


    /**
     * The title argument decides the behaviour of the switches in initView, getDatas and
     * onFirstClick. It must be non-null, because a Java switch on a null String throws
     * NullPointerException.
     */
    public static ControlCenterTargetFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString("title", content);
        ControlCenterTargetFragment fragment = new ControlCenterTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        // Sets the isSystem field from the title. The two cases that set it to 1 or 0 also hide
        // the visibility selector, so only the case that sets -1 keeps selectTv.
        String title = getArguments().getString("title");
        switch (title) {
            case "目标个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "目标对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "目标组织团队":
                isSystem = -1;
                break;

        }
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);
        companyId = getActivity().getIntent().getStringExtra("id");
        // This local hides the isSystem field, so the selectTv label below follows the intent's
        // isSystem extra (default -1), not the value the title switch just set.
        int isSystem = getActivity().getIntent().getIntExtra("isSystem", -1);
        if (isSeleted) {
            mTagAdapter = new TagAdapter<>(getContext());
            flowTagLayout.setAdapter(mTagAdapter);
            // 设置选中模式（单选）
            flowTagLayout.setTagCheckedMode(1);
            // Goal types for the current user and company are shown as single-choice tags. The tag
            // row is made visible only when this query returns at least one entry.
            List<UinGoalType> goalTypes = UserDao.queryUinGoalTypeByCommon(LoginInformation.getInstance().getUser().getUserName(), Setting.getMyAppSpWithCompany());
            if (goalTypes != null && goalTypes.size() > 0) {
                List<String> mDataList = new ArrayList<>();
                for (int i = 0; i < goalTypes.size(); i++) {
                    mDataList.add(goalTypes.get(i).getTypeName());
                }
                commandLayout.setVisibility(View.VISIBLE);
                mTagAdapter.onlyAddAll(mDataList);
            }
            flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // The first selected index points into goalTypes. A new UinCommandType is
                    // copied from that entry, stamped with the current company and user, and made
                    // the only selection. The result is returned at once.
                    if (selectedList != null && selectedList.size() > 0) {
                        mSeletedList.clear();
                        UinCommandType commandType = new UinCommandType();
                        commandType.setId(goalTypes.get(selectedList.get(0)).getId());
                        commandType.setCompanyId(Setting.getMyAppSpWithCompany());
                        commandType.setUserName(LoginInformation.getInstance().getUser().getUserName());
                        commandType.setType("目标");
                        commandType.setTypeName(goalTypes.get(selectedList.get(0)).getTypeName());
                        commandType.setContentJson(goalTypes.get(selectedList.get(0)).getContentJson());
                        commandType.setIsReward(goalTypes.get(selectedList.get(0)).getIsReward());
                        commandType.setIsExamine(goalTypes.get(selectedList.get(0)).getIsExamine());
                        commandType.setObjectJson(goalTypes.get(selectedList.get(0)).getObjectJson());
                        mSeletedList.add(commandType);
                        Intent intent = new Intent();

                        intent.putExtra("list", mSeletedList);
                        getActivity().setResult(1001, intent);
                        getActivity().finish();
                    } else {
                        MyUtil.showToast("没有选择标签");
                    }
                }
            });
        }
        // The label chosen here is later read back as state by getDatas and by the edit-screen
        // mapping. For example, an isSystem extra of 3 for a non-admin gives center_public_team.
        // An admin always gets center_public_u with the selector disabled.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else if (isSystem == 0){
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
        // Assigned before the intent's list is read, so a missing or unreadable "list" extra still
        // leaves a usable empty list. Any exception during the cast is swallowed.
        mSeletedList = new ArrayList<>();
        try {
            // The intent may carry no "list". Then the empty list above is kept.
            ArrayList<UinCommandType> list = (ArrayList<UinCommandType>) getActivity().getIntent().getSerializableExtra("list");
            if (list != null) {
                mSeletedList = list;
            }
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Created before initAdapter, because the adapter is built around this list.
        commandTypes = new ArrayList<>();
        menus = new ArrayList<>();

        initAdapter();

        // Refreshes the list after a record is created or saved elsewhere. See handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_GOAL_TYPE,"com.telvalor.save_stardetail"});

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounce example: typing three characters 100 ms apart gives one fetch, 500 ms after
            // the last keystroke, from page 1.
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        // Fixes which popup entries are shown.
        mMenuPopup.setVisibility(false, true, false, true, false, true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                selectTv.setText(itemName);
                // Clears any team filter, so the label picked here decides the filter in getDatas.
                teamId = null;
                // Only this entry opens a team picker, with request code 10006. The list is then
                // reloaded in onActivityResult. Any other choice returns to the root after the
                // delay and rebuilds an empty breadcrumb.
                if (itemName.equals("团队公开")) {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, 10006);
                } else {
                    PAGE_SIZE = 1;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            PAGE_SIZE = 1;
                            parentId = "";
                            getDatas();
                            menus.clear();
                            initMenu();
                        }
                    }, delayMillis);
                }

                mMenuPopup.dismiss();
            }
        });

        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreate();
            }
        });

    }

    /**
     * Either broadcast reloads page 1 after delayMillis. parentId and the breadcrumb are kept, so
     * the reload stays inside the current parent.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")||intent.getAction().equals(BroadCastContact.CREATE_CENTER_GOAL_TYPE)) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Sets up the list adapter, paging, the empty view, the row actions and the closing of swipe
     * rows while dragging.
     */
    private void initAdapter() {
        adapter = new ControlGoalTypeAdapter(commandTypes, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Row actions read the tapped record from the adapter field. The outer class is
                // named here because the callback parameter is also called adapter.
                UinCommandType commandType = ControlCenterTargetFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drills into a child: the record is pushed onto the breadcrumb and takes over
                    // isSystem, becomes parentId, and page 1 of its children is fetched.
                    case R.id.isNextTv:
                        menus.add(commandType);
                        isSystem = commandType.getIsSystem();
                        initMenu();
                        parentId = commandType.getId();
                        PAGE_SIZE = 1;
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        // The row's checkbox state is inverted, so a checked row is removed and an
                        // unchecked one added. The result is then returned at once, so each tap
                        // ends the selection.
                        if (isSeleted) {
                            CheckBox box = view.findViewById(R.id.checkBox);
                            initContactGrid(commandType, box.isChecked() ? false : true);
                            ControlCenterTargetFragment.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("list", mSeletedList);
                            Serializable entitySerializable = getActivity().getIntent().getSerializableExtra("entity");
                            intent.putExtra("objectEntity", entitySerializable);
                            getActivity().setResult(1001, intent);
                            getActivity().finish();
                        } else {
                            // Opens the edit screen after 200 ms. isSystem is derived from the
                            // current selectTv label, from 0 for center_public_all to 4 for
                            // center_public_u. If no label matches, no isSystem extra is sent.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterGoalActivity.class);
                                    intent.putExtra("entity", commandType);
                                    intent.putExtra("type", true);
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

                                    if (menus.size() > 0) {
                                        intent.putExtra("parent", menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);

                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is ignored in select mode.
                        if (isSeleted) {
                            return;
                        }
                        // Users without the company role and not listed in adminUserNames may
                        // delete only records they created. Even their own records are refused
                        // when isSystem is 4. Users with the role or listed as admins skip every
                        // check.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (commandType.getAdminUserNames() == null || !commandType.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                                if (commandType.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    if (commandType.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置流程，你没有权限删除");
                                        return;
                                    }

                                } else {
                                    MyUtil.showToast("你不是创建人，你没有权限删除");
                                    return;
                                }

                            }
                        }

                        AlertDialog.Builder mDailog = new AlertDialog.Builder(getContext());
                        mDailog.setTitle("请注意");
                        mDailog.setMessage("删除目标后，会导致日程引用的类型无法使用，是否要删除？");
                        mDailog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ControlCenterTargetFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The delete runs only after the dialog is confirmed. The open
                                // swipe row is closed first.
                                presenter.deleteCommandType(commandType.getId(), ControlCenterTargetFragment.this, false);
                            }
                        });
                        mDailog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        mDailog.show();

                        break;
                }
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 滚动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }

            }
        });
    }

    /**
     * Seeds the breadcrumb and parentId from an optional "commandType" extra, creates the
     * presenter, and posts the first fetch of page 1 after delayMillis.
     */
    @Override
    public void initPresenter() {
        commandType = (UinCommandType) getActivity().getIntent().getSerializableExtra("commandType");
        if (commandType != null) {
            menus.add(commandType);
            initMenu();
            parentId = commandType.getId();
        }
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Builds the query for one page. Company, parent and objectJson come from fields and the
     * intent, and the name filter is the raw search text.
     */
    private void getDatas() {

        UinCommandType commandType = new UinCommandType();
        commandType.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        commandType.setType("目标");
        commandType.setCompanyId(companyId);
        commandType.setParentId(parentId);
        //团队过滤
        String title = getArguments().getString("title");
        // The first two title cases pin isSystem to 1 or 0. The remaining case uses 3 with teamIds
        // when a team was picked, or 2 when the label is center_public_company. In all other cases
        // no isSystem is set.
        switch (title) {
            case "目标个人管理":
                commandType.setIsSystem(1);
                break;
            case "目标对外分享":
                commandType.setIsSystem(0);
                break;
            case "目标组织团队":
                if (teamId != null) {
                    commandType.setIsSystem(3);
                    commandType.setTeamIds(teamId);
                } else {
                    if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        commandType.setIsSystem(2);
                    }
                }
                break;
        }

        commandType.setTypeName(query.getText().toString());

        commandType.setObjectJson(getActivity().getIntent().getStringExtra("objectJson"));

        // PAGE_SIZE is sent as the page number. refreshListUi later reads it to choose between
        // replacing the list and appending to it.
        presenter.getCommandTypeList(commandType, PAGE_SIZE, ControlCenterTargetFragment.this);
    }


    /**
     * Rebuilds the breadcrumb adapter from menus. Each path that changes menus calls it afterwards
     * so the bar stays in step.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinCommandType>(menus) {
            @Override
            public void convert(View v, int position, UinCommandType item) {
                ((TextView) v.findViewById(R.id.titleTv)).setText(item.getTypeName());
            }

        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // With a root record from the intent, positions 0 and 1 cannot be chosen. Only
                // deeper entries can be used to go back.
                if (commandType != null) {
                    if (position == 0 || position == 1) {
                        MyUtil.showToast("不得选择上一层目标类型");
                        return;
                    }
                }
                UinCommandType dataByIndex = hsAdapter.getDataByIndex(position);
                parentId = dataByIndex.getId();
                PAGE_SIZE = 1;

                getDatas();
                UinCommandType commandType1 = hsAdapter.getDataByIndex(position);
                String id = commandType1.getId();
                // Trims the breadcrumb to the tapped entry. For example, tapping position 1 of [A,
                // B, C] leaves [A, B] and loads B's children.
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
     * Returns to the top level: isSystem is reset from the title, parentId is emptied, page 1 is
     * fetched and the breadcrumb is cleared.
     */
    @OnClick(R.id.firstTv)
    public void onFirstClick() {

        String title = getArguments().getString("title");
        switch (title) {
            case "目标个人管理":
                isSystem = 1;
                break;
            case "目标对外分享":
                isSystem = 0;
                break;
            case "目标组织团队":
                isSystem = -1;
                break;
        }
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Number of items in the last response. onLoadMoreRequested reads it to decide whether more
     * pages exist.
     */
    private int mCurrentCounter;

    //上拉
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more check runs and is enabled again at the
        // end of the posted runnable.
        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 items in the last response means there is no further page. For
                    // example, 7 items ends paging. A full 10 raises PAGE_SIZE from 1 to 2 and
                    // fetches page 2 after delayMillis.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        PAGE_SIZE++;
                        new Handler().postDelayed(new Runnable() {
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
     * Opens the create screen under the current breadcrumb parent, if there is one, with the
     * current isSystem field.
     */
    private void goToCreate() {
        Intent intent = new Intent(getActivity(), CreateControlCenterGoalActivity.class);
        intent.putExtra("id", companyId);
        if (menus.size() > 0) {
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        intent.putExtra("isSystem", isSystem);
        startActivity(intent);
    }

    @Override
    public void refreshListUi(List<UinCommandType> commandTypeList) {
        try {
            // Page 1 replaces the list, stops the refresh spinner and enables paging again. Later
            // pages are appended. Any exception here is caught and ignored.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(commandTypeList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(commandTypeList);
            }
            mCurrentCounter = commandTypeList.size();
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinCommandType> getSeletedEntity() {
        // Can be null before initView has run.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    public void initContactGrid(UinCommandType commandType, boolean isChecked) {


        // Adding is skipped when the list already contains the record by equals. Unless the intent
        // has moreSelect true, the previous selection is cleared first, which makes the selection
        // single-choice.
        if (isChecked) {
            if (!mSeletedList.contains(commandType)) {
                boolean moreSelect = getActivity().getIntent().getBooleanExtra("moreSelect", false);
                if (!moreSelect) {
                    mSeletedList.clear();
                }
                mSeletedList.add(commandType);
            }
        } else {
            // Removes every entry with the same id. The i-- step keeps the loop from skipping the
            // element that moves into the removed slot.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(commandType.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }

        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for action_save. In select mode it returns the current selection;
        // otherwise it opens the create screen.
        switch (item.getItemId()) {
            case R.id.action_save:

                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    Serializable entitySerializable = getActivity().getIntent().getSerializableExtra("entity");
                    intent.putExtra("objectEntity", entitySerializable);
                    getActivity().setResult(1001, intent);
                    getActivity().finish();
                } else {
                    goToCreate();
                }

                return true;
            case R.id.action_join:
                Intent intent = new Intent(getContext(), SearchGoalActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "目标");
                startActivity(intent);
                break;
        }

        return false;
    }

    /**
     * Id of the team picked through the team popup entry. It is cleared whenever another popup
     * entry is chosen, and while it is non-null getDatas filters with isSystem 3.
     */
    String teamId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_target;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the team picker's result is handled here. The first team in the returned list sets
        // the label and teamId, and page 1 is fetched straight away.
        if (requestCode == 10006 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> sendReportIds = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (sendReportIds != null) {
                PAGE_SIZE = 1;
                selectTv.setText(sendReportIds.get(0).getTeamName());
                teamId = sendReportIds.get(0).getId();

                getDatas();
            }

        }

    }

    /**
     * Visibility value sent to the create screen. It is set from the title, from a drilled-into
     * record, and on a reset to the top level.
     */
    public Integer isSystem = -1;
}
