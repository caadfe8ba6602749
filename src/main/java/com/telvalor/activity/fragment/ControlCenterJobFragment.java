/*
 * Lists a company's control-center positions one page at a time, with a breadcrumb of parent
 * positions, a scope picker, a debounced search box and a selection mode that hands the chosen
 * positions back to the host activity. initView reads the "title" argument and the host intent,
 * then wires the list, popup and listeners; initPresenter clears matters, which initView creates,
 * so initView has to have run first. Every reload goes through getDatas, which builds a query from
 * parentId, the search text, companyId and the scope, and sends it with PAGE_SIZE to the
 * presenter. The presenter answers through refreshListUi, which replaces or appends rows depending
 * on PAGE_SIZE and records the page length used by load-more.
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.control.CreateControlCenterJobActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlJobAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyTeam;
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
 * @function 中控岗位管理
 */
public class ControlCenterJobFragment extends BaseUinFragment implements ICenterJobView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Despite its name, this holds the page number to request, starting at 1, not a page size.
     * Each instance of this fragment keeps its own. Every path that reloads from
     * the top sets it back to 1 before calling getDatas.
     */
    private int PAGE_SIZE = 1;
    /**
     * Shows the rows held in matters through adapter.
     */
    @BindView(R.id.lv)
    RecyclerView lv;

    Unbinder unbinder;

    private IControlCenterPresenter presenter;
    private CenterControlJobAdapter adapter;

    /**
     * Breadcrumb of positions drilled into; the last element is the current parent and is sent as
     * the "parent" extra when creating or editing.
     */
    private List<UinFlowPosition> menus;
    @BindView(R.id.menu)
    HScrollListView menu;
    /**
     * Positions chosen in selection mode, seeded from the host intent's "list" extra; it is null
     * when that extra is absent, and getSeletedEntity replaces null with an empty list.
     */
    private ArrayList<UinFlowPosition> mSeletedList;
    /**
     * When true, tapping a row returns the selection to the caller instead of opening the editor.
     */
    private boolean isSeleted;
    private String companyId;
    private HScrollListViewAdapter<UinFlowPosition> hsAdapter;
    /**
     * Id of the position whose children are listed; null at first and "" after a reset to the
     * root, both passed to setParentType.
     */
    private String parentId;
    /**
     * Backing list shared with adapter; the reload paths that clear it rely on the next page-1
     * response to refill it.
     */
    private ArrayList<UinFlowPosition> matters;
    private View notLoadingView;
    private long delayMillis = 500;
    /**
     * Kept separate from the other Handlers so that removeCallbacksAndMessages(null) cancels only
     * pending searches.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Row count of the last page received; onLoadMoreRequested treats fewer than 10 as the end of
     * the data.
     */
    private int mCurrentCounter;
    /**
     * Scope code sent as "isSystem" to the create screen; -1 until initView maps the title, and
     * drill-down overwrites it with the opened position's value.
     */
    public Integer isSystem = -1;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    private ControlCenterMenuPopup mMenuPopup;
    String teamId;//选择的团队id


    /**
     * The "title" argument must be set, since initView, getDatas and onFirstClick switch on it and
     * a switch on a null String throws; a title outside the three known ones sets no scope.
     */
    public static ControlCenterJobFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("title", text);
        ControlCenterJobFragment fragment = new ControlCenterJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // Each title fixes the scope: the first gives 1, the second 0, the third 2, and only the
        // third keeps the scope picker visible.
        switch (getArguments().getString("title")) {
            case "岗位个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "岗位对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "岗位组织团队":
                isSystem = 2;
                break;

        }

        // Selection mode and the starting scope come from the host activity's intent, not from
        // this fragment's arguments.
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);
        int currentIsSystem = getActivity().getIntent().getIntExtra("isSystem", -1);
        // 管理员固定显示该范围，且不可切换
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            // Non-admins see a label for the scope passed in, e.g. isSystem 3 shows
            // center_public_team; any value outside 0 to 4 shows the generic center_public label.
            if (currentIsSystem == 0) {
                selectTv.setText(R.string.center_public_all);
            } else if (currentIsSystem == 1) {
                selectTv.setText(R.string.center_public_no);
            } else if (currentIsSystem == 2) {
                selectTv.setText(R.string.center_public_company);
            } else if (currentIsSystem == 3) {
                selectTv.setText(R.string.center_public_team);
            } else if (currentIsSystem == 4) {
                selectTv.setText(R.string.center_public_u);
            } else {
                selectTv.setText(R.string.center_public);
            }

        }

        mSeletedList = new ArrayList<>();
        companyId = getActivity().getIntent().getStringExtra("id");
        try {
            // A failed cast is caught and leaves the empty list created above.
            mSeletedList = (ArrayList) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        matters = new ArrayList<>();
        menus = new ArrayList<UinFlowPosition>();


        initAdapter();
        // Both actions lead to handleReceiver, which reloads from the first page.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_JOB, "com.telvalor.save_stardetail"});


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
                    public void run() {
                        // Restarting at page 1 makes refreshListUi replace the rows instead of
                        // appending search results to old ones.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        mMenuPopup.setVisibility(false, true, false, true, false, true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // The label text is itself state: getDatas and onMenuItemClick compare it with
                // string resources to pick the scope. teamId is cleared so a previously chosen
                // team stops filtering.
                selectTv.setText(text);
                teamId = null;
                // The team choice opens a single-select team picker with request code 10006; the
                // reload for it happens in onActivityResult.
                if (text.equals("团队公开")) {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, 10006);
                } else {
                    PAGE_SIZE = 1;
                    // Other choices go back to the root after the delay: first page, empty
                    // parentId and an emptied breadcrumb.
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
     * Passes the company, the current parent (last breadcrumb entry, if any) and the current
     * isSystem to the create screen.
     */
    private void goToCreate() {
        Intent intent = new Intent(getContext(), CreateControlCenterJobActivity.class);
        intent.putExtra("id", companyId);
        if (menus.size() > 0) {
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        intent.putExtra("isSystem", isSystem);

        startActivity(intent);
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Either broadcast clears the rows and reloads page 1, keeping the current parent, search
        // text and scope.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_JOB) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();

        }

    }


    private void initAdapter() {
        // The adapter works on the same matters list object and is given this fragment, which
        // implements ICenterJobView.
        adapter = new CenterControlJobAdapter(matters, isSeleted, ControlCenterJobFragment.this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binding load-more to lv makes the adapter call onLoadMoreRequested when the end of the
        // list is reached.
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
                UinFlowPosition entity = ControlCenterJobFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drill-down: push the tapped position onto the breadcrumb, adopt its isSystem
                    // for creation, and list its children from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        isSystem = entity.getIsSystem();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        // The checkbox state is inverted to toggle the entry, then the whole
                        // selection is returned with result code 1001 and the activity finishes,
                        // so a single tap ends selection.
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterJobFragment.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("list", (Serializable) mSeletedList);
                            getActivity().setResult(1001, intent);
                            getActivity().finish();
                        } else {
                            // Opens the editor for the tapped position ("type" true) after a 200
                            // ms delay, with the current breadcrumb parent when there is one.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterJobActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    if (menus.size() > 0) {
                                        intent.putExtra("parent", menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            return;
                        } else {
                            /**
                             * 是管理员，或者自己创建，创建者是系统内置则看管理员
                             */
                            if (!Setting.getMyAppSpWithCompanyRole()) {
                                if (entity.getAdminUserNames() == null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                        MyUtil.showToast("你没有权限删除");
                                        return;
                                    } else if (entity.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置岗位，你没有权限删除");
                                        return;

                                    }
                                }
                            }


                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("删除岗位【" + entity.getPositionName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                            // Confirming closes any open swipe row and asks the presenter to
                            // delete by id; this code does not remove the row from the list
                            // itself.
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                ControlCenterJobFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                presenter.deletePosition(entity.getId(), ControlCenterJobFragment.this);
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();

                        }

                        break;
                }
            }
        });
        // Starting a drag closes whichever row is swiped open.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * The first load is posted after delayMillis instead of running at once.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        matters.clear();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();

            }
        }, delayMillis);
    }

    /**
     * The scope comes from the title, not the isSystem field, so drill-down does not change it.
     * Example for the third title: teamId "t1" gives isSystem 3 with teamIds "t1"; no team and a
     * label equal to center_public_company gives 2; any other label leaves isSystem unset on the
     * query.
     */
    private void getDatas() {
        UinFlowPosition entity = new UinFlowPosition();
        entity.setParentType(parentId);
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setPositionName(Sys.checkEditText(query));
        entity.setCompanyId(companyId);
        entity.setIsPublic("0");
        switch (getArguments().getString("title")) {
            case "岗位个人管理":
                entity.setIsSystem(1);
                break;
            case "岗位对外分享":
                entity.setIsSystem(0);
                break;
            case "岗位组织团队":
                if (null != teamId) {
                    entity.setIsSystem(3);
                    entity.setTeamIds(teamId);
                } else {
                    if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        entity.setIsSystem(2);
                    }
                }
                break;
        }

        // PAGE_SIZE is both the page requested and what refreshListUi reads to choose replace or
        // append, so it must not change while a request is outstanding.
        presenter.getCenterPositionList(entity, PAGE_SIZE, ControlCenterJobFragment.this);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_job;
    }


    /**
     * Refresh keeps the parent, breadcrumb, search text and scope and only goes back to page 1;
     * the spinner stops in refreshListUi's page-1 branch.
     */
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
     * Example: a 10-row last page requests page 2 after the delay; if page 2 brings 7 rows, the
     * next call ends load-more. Swipe-to-refresh is re-enabled right after this check, before any
     * response.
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
     * Save returns the selection in selection mode; otherwise it opens the create screen, mapping
     * the label to isSystem 0 to 4. A generic label or a team name adds no isSystem extra. Save
     * returns true, while join falls through to false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", (Serializable) mSeletedList);
                    getActivity().setResult(1001, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getContext(), CreateControlCenterJobActivity.class);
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
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        intent.putExtra("isSystem", 4);
                    }
                    startActivity(intent);
                }
                return true;
            case R.id.action_join:
                // Opens the search screen for this company with the type string for positions.
                Intent intent = new Intent(getContext(), SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "岗位");
                startActivity(intent);


                break;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowPosition> list) {

        try {

            // Page 1 replaces all rows, stops the refresh spinner and re-enables load-more, which
            // loadMoreEnd may have turned off.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // This count drives the fewer-than-10 end check in onLoadMoreRequested.
            mCurrentCounter = list.size();

        } catch (Exception ignored) {

        }
    }

    /**
     * Creates the list on first use so callers never receive null.
     */
    @Override
    public List<UinFlowPosition> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }

        return mSeletedList;
    }


    /**
     * Adding checks contains, which uses equals; removal compares ids and removes every match, and
     * i-- keeps the index in step after each removal so adjacent duplicates are not skipped.
     */
    public void initContactGrid(UinFlowPosition entity, boolean isChecked) {
        if (isChecked) {
//            初始化选中状态
            if (!mSeletedList.contains(entity)) {
                mSeletedList.add(entity);
            }
        } else {
//            去除选择
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Rebuilds the breadcrumb adapter from menus on each call. Tapping crumb p lists that crumb's
     * children and trims the path: with [A, B, C], tapping B (index 1) sets parentId to B's id and
     * leaves [A, B].
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowPosition>(menus) {
            @Override
            public void convert(View convertView, int position, UinFlowPosition item) {
                TextView titleTv = convertView.findViewById(R.id.titleTv);
                titleTv.setText(item.getPositionName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UinFlowPosition entity = hsAdapter.getDataByIndex(position);
                parentId = entity.getId();
                PAGE_SIZE = 1;
                getDatas();

                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });

    }

    /**
     * Opens the scope popup anchored to the label.
     */
    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    /**
     * Back to the root without delay: scope from the title, empty parentId, page 1 and an emptied
     * breadcrumb. teamId and the label are left as they are, so a chosen team still filters.
     */
    @OnClick(R.id.allLayout)
    public void onFirstClick() {
        switch (getArguments().getString("title")) {
            case "岗位个人管理":
                isSystem = 1;
                break;
            case "岗位对外分享":
                isSystem = 0;
                break;
            case "岗位组织团队":
                isSystem = 2;
                break;
        }
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only team-picker results with code 1001 count. The first team's name becomes the label
        // and its id becomes teamId, then page 1 reloads with the current parent and breadcrumb
        // kept.
        if (requestCode == 10006 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (list != null) {
                PAGE_SIZE = 1;
                selectTv.setText(list.get(0).getTeamName());
                teamId = list.get(0).getId();
                getDatas();

            }
        }
    }
}
