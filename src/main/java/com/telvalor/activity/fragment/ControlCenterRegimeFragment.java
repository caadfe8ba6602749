/*
 * Shows a paged, searchable list of regimes, with drill-in navigation through parent regimes and
 * an optional pick mode that hands one chosen item back to the calling activity. initView sets up
 * the views and listeners, and initPresenter then posts the first fetch; initPresenter clears
 * matters, which only initView creates, so initView must run first. Every fetch goes through
 * getDatas, which builds a query object from the search text, tab title, visibility label, team
 * and current parent, then calls the presenter with PAGE_SIZE. The presenter answers through
 * refreshListUi, which replaces the list on page 1 and appends otherwise. The size of the last
 * page, kept in mCurrentCounter, decides whether more pages are requested.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchRegimeActivity;
import com.telvalor.activity.control.CreateControlCenterRegimeActivity;
import com.telvalor.activity.control.RegimeDetailActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlRegimeAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinRegime;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view the presenter reports back to, and also as the toolbar menu handler, the
 * adapter's load-more listener and the swipe-to-refresh listener.
 */
public class ControlCenterRegimeFragment extends BaseUinFragment implements ICenterRegimeView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * getDatas reads its text as the title filter, and every edit schedules a debounced reload
     * from page 1.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Each instance of this fragment keeps its own counter. It is the page passed to
     * getCenterRegime, and every reload sets it back to 1 before fetching.
     */
    private int PAGE_SIZE = 1;
    /**
     * Wait in milliseconds before most fetches, and also the search debounce interval.
     */
    private long delayMillis = 500;
    /**
     * This is the only handler kept in a field, so only search reloads can be cancelled; the other
     * delayed fetches post to a new Handler each time.
     */
    private final Handler searchHandler = new Handler();
    private CenterControlRegimeAdapter adapter;
    private IControlCenterPresenter presenter;
    /**
     * Starts from the tab title and is overwritten by a drilled-into item's value; it goes to the
     * create screen, while getDatas works out the query's own value from the title.
     */
    public Integer isSystem = -1;
    /**
     * Backing list handed to the adapter; reload paths clear it before fetching page 1.
     */
    private ArrayList<UinRegime> matters;
    /**
     * Item count of the last page received; below 10, onLoadMoreRequested ends paging instead of
     * asking for the next page.
     */
    private int mCurrentCounter;
    private HScrollListViewAdapter<UinRegime> hsAdapter;
    /**
     * Selection handed back to the caller as the "list" extra with result code 0X02.
     */
    private ArrayList<UinRegime> mSeletedList;
    private View notLoadingView;
    /**
     * Read from the host activity's intent; when true, delete taps are ignored and tapping a row
     * returns it as the selection.
     */
    private boolean isSeleted;
    /**
     * Taken from the intent's "id" extra and forwarded to the create and search screens.
     */
    private String companyId;

    @BindView(R.id.numTv)
    TextView numTv;
    private ControlCenterMenuPopup mMenuPopup;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.menu)
    HScrollListView menu;
    /**
     * Breadcrumb of the parent regimes drilled into; its last entry is the current parent and goes
     * to the create screen as "parent".
     */
    private List<UinRegime> menus;
    /**
     * Id of the parent whose children are listed; when Sys.isNotNull rejects it, getDatas sends
     * "0".
     */
    private String parentId;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    /**
     * The title decides the mode; initView, onClick and getDatas all switch on it, and a switch on
     * a null String throws NullPointerException, so it must be supplied.
     */
    public static ControlCenterRegimeFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ControlCenterRegimeFragment fragment = new ControlCenterRegimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The personal tab maps to 1 and the external-share tab to 0, and both hide the visibility
        // picker; the organisation tab maps to -1 and keeps the picker.
        switch (getArguments().getString("title")) {
            case "制度个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "制度对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "制度组织团队":
                isSystem = -1;
                break;

        }

        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreate();
            }
        });
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);
        int system = getActivity().getIntent().getIntExtra("isSystem", -1);
        // The selectTv label also acts as state: getDatas compares it with center_public_company,
        // and onMenuItemClick turns it back into an isSystem code. Admins get a fixed
        // center_public_u label that can't be changed; other users get a label from the isSystem
        // extra (0 to 4), or the generic label for any other value.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {//是否管理员
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (system == 0) {
                selectTv.setText(getString(R.string.center_public_all));
            } else if (system == 1) {
                selectTv.setText(getString(R.string.center_public_no));
            } else if (system == 2) {
                selectTv.setText(getString(R.string.center_public_company));
            } else if (system == 3) {
                selectTv.setText(getString(R.string.center_public_team));
            } else if (system == 4) {
                selectTv.setText(getString(R.string.center_public_u));
            } else {
                selectTv.setText(R.string.center_public);
            }
        }
        mSeletedList = new ArrayList<>();
        companyId = getActivity().getIntent().getStringExtra("id");
        try {
            // When the extra is absent this becomes null, and getSeletedEntity later replaces null
            // with an empty list; a failed cast is swallowed and leaves the empty list made just
            // above.
            mSeletedList = (ArrayList<UinRegime>) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Must exist before initAdapter, because the adapter is built around this list.
        matters = new ArrayList<>();
        initAdapter();
        // When a regime is created elsewhere, this broadcast makes handleReceiver reload from page
        // 1.
        registerReceiver(new String[]{"com.telvalor.create_center_regime"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                {
                    // Each edit drops the reload still waiting and posts a new one after delayMillis.
                    searchHandler.removeCallbacksAndMessages(null);
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            {
                                // Going back to page 1 makes refreshListUi replace the rows
                                // instead of appending the filtered results to the old ones.
                                PAGE_SIZE = 1;
                                getDatas();
                            }
                        }
                    }, delayMillis);
                }
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        mMenuPopup.setVisibility(false, true, false, true, false, true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String item) {
                selectTv.setText(item);
                // Each popup choice drops the team filter; only a new team pick in
                // onActivityResult sets it again.
                teamId = null;
                // The team option opens a single-choice team picker under request code 0X2716 and
                // leaves the reload to onActivityResult. Every other option resets to the top
                // level and clears the breadcrumb after the delay.
                if (item.equals("团队公开")) {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, 0X2716);
                } else {
                    PAGE_SIZE = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PAGE_SIZE = 1;
                            parentId="";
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
     * Passes the current parent, if there is one, and the isSystem field as the new regime's
     * defaults.
     */
    private void goToCreate() {

        Intent intent = new Intent(getContext(), CreateControlCenterRegimeActivity.class);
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
        // Clearing at once empties the list while the delayed page-1 fetch is pending.
        if (intent.getAction().equals("com.telvalor.create_center_regime")) {
            PAGE_SIZE=1;
            matters.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        // The breadcrumb is created here, so it exists before any click handler or goToCreate
        // reads it.
        menus = new ArrayList<>();
        adapter = new CenterControlRegimeAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Reads from the fragment's adapter field, because the callback parameter of the
                // same name hides it.
                final UinRegime entity = ControlCenterRegimeFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            return;
                        }
                        //权限控制
                        if (!Setting.getMyAppSpWithCompanyRole()) {//非管理员
                            if (entity.getAdminUserNames() == null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                                if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    MyUtil.showToast("你没有权限删除");
                                    return;
                                } else {
                                    if (entity.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置管控，你没有权限删除");
                                        return;
                                    }
                                }
                            }
                        }

                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setTitle("请注意");
                        dialog.setMessage("是否要删除该制度");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Closes the open swipe menu before the delete request goes out.
                                ControlCenterRegimeFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                presenter.deleteRegime(entity.getId(), ControlCenterRegimeFragment.this, false);
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    // Drilling in pushes the item onto the breadcrumb, makes it the parent, takes
                    // over its isSystem and fetches its children from page 1 without delay.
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
                        // The new state is the inverse of the checkbox's current state. The
                        // activity then finishes at once, so each tap hands back a selection
                        // immediately.
                        if (isSeleted) {
                            CheckBox checkBox = view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterRegimeFragment.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("list", mSeletedList);
                            getActivity().setResult(0X02, intent);
                            getActivity().finish();

                        } else {
                            // Opens the detail screen after 200 ms, passing the item id and a true
                            // "type" flag.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), RegimeDetailActivity.class);
                                    intent.putExtra("id", entity.getId());
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                }
                            }, 200);

                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //监听RecyclerView的状态
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView处于拖拽状态监听
                if (1 == newState) {
                    //关闭已经打开的菜单
                    ControlCenterRegimeFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }

        });
    }

    /**
     * Builds a new adapter over menus on each call, so it has to be called again after every
     * change to the breadcrumb.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinRegime>(menus) {
            @Override
            public void convert(View view, int position, UinRegime matter) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(matter.getRegimeTitle());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a crumb shows that crumb's children and cuts the trail after it; with
                // crumbs A, B, C, tapping index 1 leaves A, B and lists B's children.
                String parentId = hsAdapter.getDataByIndex(position).getId();
                ControlCenterRegimeFragment.this.parentId = parentId;
                PAGE_SIZE = 1;
                getDatas();
                String id = hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Back to the top level: restores isSystem from the title, clears the parent and the
     * breadcrumb, and fetches without delay.
     */
    @OnClick(R.id.firstTv)
    public void onClick() {

        switch (getArguments().getString("title")) {
            case "制度个人管理":
                isSystem = 1;
                break;
            case "制度对外分享":
                isSystem = 0;
                break;
            case "制度组织团队":
                isSystem = -1;
                break;

        }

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

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_regime;
    }


    @Override
    public void initPresenter() {
        // The first fetch is posted after delayMillis rather than run here.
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
     * Builds a fresh query on every call, so the search text, parent, team and label are read as
     * they are at that moment.
     */
    private void getDatas() {
        UinRegime regime = new UinRegime();
        regime.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        regime.setRegimeTitle(Sys.checkEditText(query));
        if (Sys.isNotNull(parentId)) {
            regime.setParentId(parentId);
        } else {
            regime.setParentId("0");
        }

        switch (getArguments().getString("title")) {
            case "制度个人管理":
                regime.setIsSystem(1);
                break;
            case "制度对外分享":
                regime.setIsSystem(0);
                break;
            case "制度组织团队":
                // On the organisation tab, a picked team sends 3 with its id; otherwise the
                // company label sends 2; otherwise the query's isSystem is left unset.
                if (teamId != null) {
                    regime.setIsSystem(3);
                    regime.setTeamIds(teamId);
                } else {
                    if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        regime.setIsSystem(2);
                    }
                }
                break;

        }
        // The presenter returns its results through refreshListUi, using PAGE_SIZE to tell a
        // reload from an appended page.
        presenter.getCenterRegime(regime, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // The spinner stops only when page 1 arrives in refreshListUi.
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
        // Pull-to-refresh is turned off while this runs and turned back on once the next fetch is
        // scheduled, before its response comes in.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a last page of 10 rows moves PAGE_SIZE from 1 to 2 and fetches
                    // again, while a page of 7 ends paging.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        PAGE_SIZE++;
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
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_join:
                Intent intent = new Intent(getContext(), SearchRegimeActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "制度");
                startActivity(intent);
                break;
            case R.id.action_save:
                if (isSeleted) {
                    Intent mintent = new Intent();
                    mintent.putExtra("list", mSeletedList);
                    getActivity().setResult(0X02, mintent);
                    getActivity().finish();
                } else {
                    Intent intent2 = new Intent(getContext(), CreateControlCenterRegimeActivity.class);
                    intent2.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent2.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    // Maps the label back to the codes used in initView: all 0, no 1, company 2,
                    // team 3, u 4. A label that matches none of these, such as a picked team's
                    // name, sends no isSystem extra.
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
    public void refreshListUi(List<UinRegime> list) {
        try {
            // Page 1 replaces the rows and turns load-more back on; later pages are appended to
            // the end.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);

            }
            // Records the size of this page for onLoadMoreRequested to check.
            mCurrentCounter = list.size();
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinRegime> getSeletedEntity() {
        // Creates the list when the intent held no selection, so callers never receive null.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }


    /**
     * Adding clears the list first when the item is not already in it, so the selection then holds
     * that single item; contains relies on UinRegime.equals.
     */
    public void initContactGrid(UinRegime user, boolean isAdd) {
        if (isAdd) {//添加
            if (!mSeletedList.contains(user)) {
                mSeletedList.clear();
                mSeletedList.add(user);
            }
        } else {//移除
            for (int i = 0; i < mSeletedList.size(); i++) {
                // Removal compares ids, and stepping i back after each removal lets every matching
                // entry be checked, including neighbours.
                if (mSeletedList.get(i).getId().equals(user.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Team id sent with organisation-tab queries; it is set by the team picker and cleared by each
     * popup choice.
     */
    String teamId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first team in the returned list is used, so the list must have at least one
        // entry; its name becomes the label and page 1 is fetched at once.
        if (requestCode == 0X2716 && resultCode == 0X3E9) {
            ArrayList<UinCompanyTeam> listStr = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (listStr != null) {
                PAGE_SIZE = 1;
                selectTv.setText(listStr.get(0).getTeamName());
                teamId = listStr.get(0).getId();
                getDatas();
            }
        }
    }
}
