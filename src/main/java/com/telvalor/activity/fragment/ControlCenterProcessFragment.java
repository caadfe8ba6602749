/*
 * Shows a paged, searchable list of flows in a RecyclerView, with a breadcrumb bar for walking
 * into child flows and a popup that picks the visibility filter. Each reload runs through
 * getDatas, which builds a UinFlow query from the tab title, search text, current parent and
 * chosen team and hands it to the presenter along with the page counter PAGE_SIZE. Results come
 * back through refreshListUi, which replaces the list on page 1 and appends on later pages;
 * onLoadMoreRequested only asks for the next page when the last page held at least 10 items. When
 * the host activity is opened in selection mode, tapping a row returns that single flow to the
 * caller and finishes the activity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchLActivity;
import com.telvalor.activity.control.CreateControlCenterLActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlLAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyTeam;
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

public class ControlCenterProcessFragment extends BaseUinFragment implements ICenterControlFlowView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Despite its name this holds the 1-based page number, not a page size. Each instance of this
     * fragment keeps its own counter. Each fresh load sets it back to 1, and
     * refreshListUi reads it to decide between replacing and appending.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Bound to matters in initAdapter. setNewData in refreshListUi can give it a different list
     * afterwards.
     */
    private CenterControlLAdapter adapter;
    /**
     * Created in initView. initPresenter and handleReceiver clear it before reloading, so initView
     * must run before either of them.
     */
    private ArrayList<UinFlow> matters;
    private IControlCenterPresenter presenter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Delay used by every posted reload: search, refresh, broadcast, popup choice and load-more.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    /**
     * Visibility code for new flows. The tab title sets it, drilling into a child copies the
     * child's code, and goToCreate forwards it to the create screen.
     */
    public Integer isSystem = -1;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    /**
     * Number of items in the last page received. onLoadMoreRequested compares it with 10 to decide
     * whether more pages exist.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    //是否为选择模式
    private boolean isSeleted;
    //已选择对象
    private ArrayList<UinFlow> mSeletedList;

    /**
     * Stores the title in the arguments. initView, onFirstClick and getDatas switch on it, so it
     * must be one of the three title strings for a filter to apply.
     */
    public static ControlCenterProcessFragment newInstance(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        ControlCenterProcessFragment mTabBasicFragment = new ControlCenterProcessFragment();
        mTabBasicFragment.setArguments(b);
        return mTabBasicFragment;
    }

    private String companyId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_process;
    }

    @Override
    public void initView() {
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToCreate();

            }
        });
        // Each of the three titles fixes isSystem (1, 0 or 2). Only the third keeps selectTv
        // visible, so only that tab can change its filter through the popup.
        switch (getArguments().getString("title")) {
            case "流程个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "流程对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "流程组织团队":
                isSystem = 2;
                break;
        }
        //是否为选择模式
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);
        int intExtra = getActivity().getIntent().getIntExtra("isSystem", -1);
        // For an admin the selector shows the fixed label and is disabled. Otherwise the isSystem
        // extra 0 to 4 picks the matching label, and any other value, including the missing
        // default -1, picks the generic one.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {//判断是否为管理员
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (intExtra == 0) {
                selectTv.setText(getString(R.string.center_public_all));
            } else if (intExtra == 1) {
                selectTv.setText(getString(R.string.center_public_no));
            } else if (intExtra == 2) {
                selectTv.setText(getString(R.string.center_public_company));
            } else if (intExtra == 3) {
                selectTv.setText(getString(R.string.center_public_team));
            } else if (intExtra == 4) {
                selectTv.setText(getString(R.string.center_public_u));
            } else {
                selectTv.setText(R.string.center_public);
            }
        }

        mSeletedList = new ArrayList<>();
        companyId = getActivity().getIntent().getStringExtra("id");
        try {
            // Replaces the empty list with the caller's earlier selection, if the intent carries
            // one.
            mSeletedList = (ArrayList<UinFlow>) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception  e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        matters = new ArrayList<>();
        initAdapter();

        //注册广播
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_FLOW, "com.telvalor.save_stardetail"});

        //搜索框
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        //初始化自定义弹框
        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        // Sets which popup entries are shown; the six flags are passed through as they stand.
        mMenuPopup.setVisibility(false, true, false, true, false, true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String content) {
                // The chosen label becomes the filter that getDatas reads back from selectTv, and
                // any earlier team choice is dropped.
                selectTv.setText(content);
                teamId = null;
                // The team option needs a team first: a single-choice team picker opens with
                // request code 10006, and onActivityResult stores the team and reloads.
                if (content.equals("团队公开")) {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, 10006);
                } else {
                    PAGE_SIZE = 1;
                    // Any other choice sends the list back to the root: parent cleared, page 1,
                    // breadcrumb emptied, all after the usual delay.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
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
    }

    /**
     * The newest breadcrumb entry, if there is one, becomes the parent of the new flow.
     */
    private void goToCreate() {
        Intent intent = new Intent(getContext(), CreateControlCenterLActivity.class);
        if (menus.size() > 0) {
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        intent.putExtra("isSystem", isSystem);
        startActivity(intent);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A broadcast that a flow was created or saved empties the list and reloads page 1 after
        // the delay, so the new or changed flow appears.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_FLOW) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Breadcrumb path from the root to the flow whose children are listed; the last entry is the
     * current parent.
     */
    private List<UinFlow> menus;

    /**
     * Wires the adapter to the RecyclerView with load-more, an empty view and click handling for
     * three child views of each row.
     */
    private void initAdapter() {
        menus = new ArrayList<>();
        adapter = new CenterControlLAdapter(matters, isSeleted, ControlCenterProcessFragment.this);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(lv);
        adapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapte, View view, int position) {
                super.onItemChildClick(adapte, view, position);
                final UinFlow entity = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // In selection mode a tap flips the row's checkbox state in mSeletedList,
                        // then returns the list with result code 2 and closes the activity, so one
                        // tap completes the choice.
                        if (ControlCenterProcessFragment.this.isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(adapter.getData().get(position), !checkBox.isChecked());
                            adapter.notifyDataSetChanged();
                            //选择完流程后的回调
                            Intent leI = new Intent();
                            leI.putExtra("list", mSeletedList);
                            getActivity().setResult(2, leI);
                            getActivity().finish();
                        } else {
                            // Outside selection mode the row opens the create screen for that
                            // flow's id with type true, after a 200 ms delay, passing the current
                            // parent if there is one.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterLActivity.class);
                                    intent.putExtra("id", entity.getId());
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
                        if (ControlCenterProcessFragment.this.isSeleted) break;
                        // Users with the company role may always delete. Otherwise a user named in
                        // the flow's admin list may delete, and so may the creator, matched by
                        // mobile against the login name, unless isSystem is 4. Everyone else is
                        // refused with a toast.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {

                            } else {
                                if (entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    if (entity.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置流程，你没有权限删除");
                                        return;
                                    }
                                } else {
                                    MyUtil.showToast("你没有权限删除");
                                    return;
                                }
                            }
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("是否要删除该流程");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The swiped row is closed before the presenter deletes the flow,
                                // with this fragment passed as the view.
                                presenter.deleteFlow(entity.getId(), ControlCenterProcessFragment.this, false);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;


                    // Drilling into a child: push it onto the breadcrumb, take its isSystem and id
                    // as the new filter and parent, and load page 1 of its children.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        isSystem = entity.getIsSystem();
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

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The value 1 is RecyclerView.SCROLL_STATE_DRAGGING, so any open swipe row closes
                // as soon as the user starts dragging the list.
                if (1 == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });

    }


    private HScrollListViewAdapter<UinFlow> hsAdapter;
    @BindView(R.id.menu)
    HScrollListView menu;

    /**
     * Rebuilds the breadcrumb adapter from menus each time, so it must be called after any change
     * to menus.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlow>(menus) {
            @Override
            public void convert(View v, int position, UinFlow item) {
                TextView titleTv = (TextView) v.findViewById(R.id.titleTv);
                titleTv.setText(item.getFlowName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Clicking a breadcrumb makes that flow the parent, reloads page 1 and cuts the
                // path after it. For example, with path [A, B, C], clicking position 1 loads B's
                // children and leaves [A, B].
                UinFlow dataByIndex = hsAdapter.getDataByIndex(pos);
                parentId = dataByIndex.getId();
                PAGE_SIZE = 1;
                getDatas();

                String id = hsAdapter.getDataByIndex(pos).getId();
                menus = menus.subList(0, pos + 1);
                initMenu();
            }
        });

    }


    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.numTv)
    TextView numTv;

    @BindView(R.id.selectTv)
    TextView selectTv;


    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    /**
     * Goes back to the root: restores isSystem from the title, clears parent and breadcrumb, and
     * reloads page 1 straight away.
     */
    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        switch (getArguments().getString("title")) {
            case "流程个人管理":
                isSystem = 1;
                break;
            case "流程对外分享":
                isSystem = 0;
                break;
            case "流程组织团队":
                isSystem = 2;
                break;
        }
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    /**
     * Creates the presenter and starts the first load. It depends on matters already being created
     * by initView.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        matters.clear();
        onRefresh();
    }

    private String parentId;

    /**
     * Builds the query from the current state, so callers must set PAGE_SIZE and parentId before
     * calling.
     */
    private void getDatas() {
        UinFlow uinFlow = new UinFlow();
        // Every query carries the login user name, the search text, the current parent as flowIn
        // and isPublic "0".
        uinFlow.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        uinFlow.setFlowName(Sys.checkEditText(query));
        uinFlow.setFlowIn(parentId);
        uinFlow.setIsPublic("0");
        switch (getArguments().getString("title")) {
            case "流程个人管理":
                uinFlow.setIsSystem(1);
                break;
            case "流程对外分享":
                uinFlow.setIsSystem(0);
                break;
            // In the team tab, a picked team gives isSystem 3 with its id. Without a team,
            // isSystem 2 is set only while the selector shows the company label; otherwise
            // isSystem stays unset.
            case "流程组织团队": {
                if (teamId != null) {
                    uinFlow.setIsSystem(3);
                    uinFlow.setTeamIds(teamId);
                } else {
                    if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        uinFlow.setIsSystem(2);
                    }
                }
            }
            break;
            default:
        }
        // The presenter gets this fragment as its view. The page number sent here is the one
        // refreshListUi later checks to choose between replacing and appending.
        presenter.getCenterFlow(uinFlow, PAGE_SIZE, this);
    }

    /**
     * Pull-to-refresh goes back to page 1 and reloads after the delay, without clearing the list
     * first; refreshListUi then replaces its contents.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while the load-more decision runs and comes back on
        // afterwards.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items means no more pages exist. For example,
                    // 7 results end loading, while 10 results request page 2 after the delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                PAGE_SIZE++;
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

    private ControlCenterMenuPopup mMenuPopup;

    /**
     * The join action opens search scoped to the company id from the intent. Save either returns
     * the selection or opens the create screen.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_join:
                Intent intent = new Intent(getContext(), SearchLActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "流程");
                startActivity(intent);
                break;
            case R.id.action_save://保存
                if (isSeleted) {//选择好了后
                    Intent idata = new Intent();
                    idata.putExtra("list", mSeletedList);
                    getActivity().setResult(2, idata);
                    getActivity().finish();
                } else {
                    Intent intent2 = new Intent(getContext(), CreateControlCenterLActivity.class);
                    if (menus.size() > 0) {
                        intent2.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    // Turns the selector label back into an isSystem code 0 to 4, the same mapping
                    // initView uses from the intent extra. A label outside these five sends no
                    // code.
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
                    startActivity(intent2);
                }
                return true;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlow> results) {
        try {
            // Page 1 replaces the data, stops the refresh spinner and turns load-more back on
            // after an earlier end. Later pages close the load-more footer and append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(results);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(results);
            }
            // Saved for onLoadMoreRequested; an empty page stores 0, so the next load-more request
            // ends loading.
            mCurrentCounter = results.size();
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlow> getSeletedEntity() {
        if (mSeletedList == null)
            mSeletedList = new ArrayList<>();
        return mSeletedList;
    }

    /**
     * Selection holds at most one flow. Adding replaces the current entry unless the list already
     * contains this flow. Removing drops every entry with the same id, and i-- keeps the loop from
     * skipping the item that moves into the removed slot.
     */
    public void initContactGrid(UinFlow uinStar, boolean isAdd) {
        if (isAdd) {
            if (!mSeletedList.contains(uinStar)) {
                mSeletedList.clear();
                mSeletedList.add(uinStar);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(uinStar.getId()))
                    mSeletedList.remove(i--);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the team picker's answer with result code 1001 is handled. The first team returned
        // sets the label and teamId, then the list reloads.
        if (requestCode == 10006 && resultCode == 1001) {
            switch (requestCode) {
                case 10006:
                    ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
                    if (list != null) {
                        selectTv.setText(list.get(0).getTeamName());
                        teamId = list.get(0).getId();
                        onRefresh();
                    }
                    break;
            }

        }

    }

    /**
     * Null unless a team was picked from the popup; each new popup choice clears it, and getDatas
     * switches the team tab to isSystem 3 while it is set.
     */
    String teamId;
}
