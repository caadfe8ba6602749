/*
 * Shows a paged, searchable list of flow controls, filtered by list type and by a parent control,
 * and lets the user drill into child controls, delete them, create new ones or pick some to hand
 * back. The "title" argument fixes the list type and thus the isSystem value. PAGE_SIZE, parentId,
 * teamId, the breadcrumb list menus and the selector label selectTv together make up the query
 * that getDatas builds. getDatas sends that query to the presenter, which answers through
 * refreshListUi. Every reload sets PAGE_SIZE to 1 before calling getDatas, because refreshListUi
 * reads it to decide between replacing the list and appending to it.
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
import com.telvalor.activity.contact.SearchControlActivity;
import com.telvalor.activity.control.CreateControlCenterControlActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyTeam;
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

public class ControlCenterControlFragment extends BaseUinFragment implements ICenterControlView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    private List<UinFlowControl> controls;
    private IControlCenterPresenter presenter;
    /**
     * PAGE_SIZE is the 1-based page number sent to the presenter, not a page length. Each
     * instance of this fragment keeps its own. refreshListUi replaces the list when it
     * is 1 and appends otherwise.
     */
    private int PAGE_SIZE = 1;
    /**
     * Number of items in the last page given to refreshListUi; onLoadMoreRequested treats a count
     * below 10 as the end of the list.
     */
    private int mCurrentCounter;
    private CenterControlAdapter adapter;
    /**
     * Delay used both to debounce typing in the search box and to put off reloads after refresh,
     * creation broadcasts and presenter setup.
     */
    private long delayMillis = 500;
    /**
     * Kept as a field, unlike the throwaway Handlers elsewhere, so that
     * removeCallbacksAndMessages(null) cancels only pending search reloads.
     */
    private final Handler searchHandler = new Handler();
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    private String companyId;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Selection mode, read from the host intent; a row tap then toggles the row and returns the
     * selection instead of opening the editor.
     */
    private boolean isSeleted;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * Breadcrumb path from the top level down to the control whose children are shown; its last
     * entry is passed on as "parent" when creating or editing.
     */
    private List<UinFlowControl> menus;
    private HScrollListViewAdapter<UinFlowControl> hsAdapter;
    Unbinder unbinder;
    /**
     * Seeded from the host intent's "list" extra, so rows chosen earlier start out selected; it is
     * null when that extra is absent, until getSeletedEntity replaces it.
     */
    private ArrayList<UinFlowControl> mSeletedList;
    /**
     * Id of the control whose children are listed, sent as parentType; an empty string means the
     * top level.
     */
    private String parentId;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.query)
    TextInputEditText query;
    private View notLoadingView;
    /**
     * Stays -1 until initView maps the title; drilling into a row replaces it with that row's
     * isSystem, and it is forwarded to the create and edit screens.
     */
    public Integer isSystem = -1;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Set only by the team picker result; while it is non-null, the organization-team query asks
     * for isSystem 3 limited to this team.
     */
    String teamId;

    /**
     * title 决定列表类型（个人管理、对外分享或组织团队）
     */
    public static ControlCenterControlFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("title", type);
        ControlCenterControlFragment fragment = new ControlCenterControlFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {

        // The title chosen in newInstance picks isSystem and, for the personal and shared lists,
        // hides the selector. An unmatched title leaves isSystem at -1 and the selector visible.
        switch (getArguments().getString("title")) {
            case "管控个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "管控对外分享":
                selectTv.setVisibility(View.GONE);
                isSystem = 0;
                break;
            case "管控组织团队":
                ///团队
                isSystem = 2;
                break;
        }
        companyId = getActivity().getIntent().getStringExtra("id");
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);

        // Chooses the selector label from the host's isSystem extra. A company admin always sees
        // the fixed label with the selector disabled, whatever that extra says.
        int isSystem2 = getActivity().getIntent().getIntExtra("isSystem", -1);
        if(isSeleted){
            if(Setting.getMyAppSpWithCompanyIsAdmin()){
                selectTv.setText(getString(R.string.center_public_u));
                selectTv.setEnabled(false);
            }else if(isSystem2==0){
                selectTv.setText(getString(R.string.center_public_all));
            }else if(isSystem2==1){
                selectTv.setText(getString(R.string.center_public_no));
            }else if(isSystem2==2){
                selectTv.setText(getString(R.string.center_public_company));
            }else if(isSystem2==3){
                selectTv.setText(getString(R.string.center_public_team));
            }else if(isSystem2==4){
                selectTv.setText(getString(R.string.center_public_u));
            }else{
                selectTv.setText(R.string.center_public);
            }
        }

        mSeletedList = new ArrayList<>();
        // If the cast fails, the exception is swallowed and the empty list assigned above is kept.
        try {
            mSeletedList = (ArrayList<UinFlowControl>) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception e) {

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Both lists must exist before initMenu and initAdapter, which wrap them in adapters.
        controls = new ArrayList<>();
        menus = new ArrayList<>();

        initMenu();

        parentId = getActivity().getIntent().getStringExtra("parentId");

        initAdapter();


        // Subscribes to creation broadcasts, which handleReceiver answers with a reload of page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_CONTROL});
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
                        PAGE_SIZE = 1;
                        getDatas();

                    }
                }, delayMillis);
            }
        });


        mMenuPopup  = new ControlCenterMenuPopup(getActivity());
        mMenuPopup .setVisibility(false,true,false,true,false,true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String menuItem) {
                selectTv.setText(menuItem);
                teamId=null;
                // Team visibility needs a concrete team, so a single-choice team picker opens
                // under request code 10006 and onActivityResult does the reload. Any other choice
                // resets to the top level and reloads after the delay.
                if (menuItem.equals("团队公开")) {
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (BroadCastContact.CREATE_CENTER_CONTROL.equals(intent.getAction())) {
            // The list is cleared right away, while the reload of page 1 waits for delayMillis.
            PAGE_SIZE = 1;
            controls.clear();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }


    private void initAdapter() {
        // The adapter gets the selection flag and this view, and it starts out on the shared
        // controls list.
        adapter = new CenterControlAdapter(controls, isSeleted, this);

        adapter.openLoadAnimation();
        lv.setAdapter(adapter);

        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);

        View viewByRes = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);

        adapter.setEmptyView(viewByRes);

        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // The outer adapter is named explicitly because the callback parameter with the
                // same name shadows the field.
                UinFlowControl entity = ControlCenterControlFragment.this.adapter.getItem(position);
                if (entity == null)
                    return;
                switch (view.getId()) {
                    case R.id.list_itease_layout:

                        if (isSeleted) {
                            // The checkbox state is read before toggling, so a checked row is
                            // deselected and an unchecked one selected. The result 1001 is then
                            // sent at once, so each tap ends the picker.
                            CheckBox box = view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !box.isChecked());
                            ControlCenterControlFragment.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("list", mSeletedList);
                            intent.putExtra("objectEntity", getActivity().getIntent().getSerializableExtra("entity"));
                            getActivity().setResult(1001, intent);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getContext(), CreateControlCenterControlActivity.class);
                            intent.putExtra("entity", entity);
                            intent.putExtra("isSystem", isSystem);
                            intent.putExtra("type", true);
                            // The editor receives the row itself, the current isSystem, the flag
                            // "type" set to true and, when the user has drilled in, the current
                            // parent.
                            if (menus.size() > 0) {
                                intent.putExtra("parent", menus.get(menus.size() - 1));
                            }

                            baseStartActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted)
                            return;

                        // A user without the company role and not listed among the row's admin
                        // user names may delete only rows whose creator's mobile equals their own
                        // user name and whose isSystem is not 4. Anyone else goes straight to the
                        // confirmation dialog.
                        if (!Setting.getMyAppSpWithCompanyRole() &&
                                (entity.getAdminUserNames() == null
                                        || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ControlCenterControlFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The open swipe menu closes before the presenter is asked to
                                // delete by id.
                                presenter.deleteControl(entity.getId(), ControlCenterControlFragment.this, false);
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
                    case R.id.isNextTv:
                        // Drilling in pushes the row onto the breadcrumb, takes over its isSystem
                        // and id, and loads page 1 of its children.
                        menus.add(entity);

                        initMenu();

                        isSystem = entity.getIsSystem();
                        parentId = entity.getId();

                        PAGE_SIZE = 1;
                        controls.clear();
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
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so a revealed delete button
                // closes as soon as the user starts dragging the list.
                if (1 == newState) {
                    ControlCenterControlFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();

        PAGE_SIZE = 1;
        // The first load is put off by delayMillis after the presenter is created.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds the query from the current user, the search text, parentId and the list type, then
     * requests page PAGE_SIZE. Callers must set PAGE_SIZE first.
     */
    private void getDatas() {
        UinFlowControl flowControl = new UinFlowControl();
        flowControl.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        String queryStr = Sys.checkEditText(query);
        flowControl.setControlName(queryStr);
        flowControl.setParentType(parentId);

        String type = getArguments().getString("title");
        switch (type) {
            case "管控个人管理":
                flowControl.setIsSystem(1);
                break;
            case "管控组织团队":
                // The organization-team list asks for team visibility (3) while a team is picked,
                // and company visibility (2) only when the selector shows the company label.
                // Otherwise isSystem stays unset on the query.
                if (teamId != null) {
                    flowControl.setIsSystem(3);
                    flowControl.setTeamIds(teamId);
                }else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                    flowControl.setIsSystem(2);
                }
                break;
            case "管控对外分享":
                flowControl.setIsSystem(0);
                break;

        }
        // Any "objectJson" extra from the host is passed through unchanged with the query.
        flowControl.setObjectJson(getActivity().getIntent().getStringExtra("objectJson"));
        presenter.getCenterControlList(flowControl, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while the load-more decision runs, and enabled again at the
        // end of the posted block.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the last page held 7 items, loading ends. If it held 10, page 2 becomes
                    // page 3 and is fetched after the delay.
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

    private void goToCreate() {
        // The creation screen receives the company id, the current isSystem and, when drilled in,
        // the deepest breadcrumb entry as parent.
        Intent intent = new Intent(getContext(), CreateControlCenterControlActivity.class);
        intent.putExtra("id", companyId);
        intent.putExtra("isSystem", isSystem);
        if (menus.size() > 0) {
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // In selection mode the save action returns the selection with result 1001, just
                // as a row tap does. Otherwise it opens creation.
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    intent.putExtra("objectEntity", getActivity().getIntent().getSerializableExtra("entity"));
                    getActivity().setResult(1001, intent);
                    getActivity().finish();
                } else {
                    goToCreate();
                }
                return true;
            // The join action opens the control search and falls through to return false.
            case R.id.action_join:
                Intent intent = new Intent(getContext(), SearchControlActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "管控");
                startActivity(intent);
                break;

        }
        return false;
    }


    @Override
    public void refreshListUi(List<UinFlowControl> controls) {
        try {
            // Page 1 replaces the data, stops the refresh spinner and enables load-more again;
            // later pages are appended. Any exception here is swallowed and leaves mCurrentCounter
            // at its old value.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(controls);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(controls);

            }
            mCurrentCounter = controls.size();
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinFlowControl> getSeletedEntity() {
        // Gives callers an empty list when no "list" extra was passed.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }


    /**
     * Selecting adds the entity if contains does not find it. Without the "moreSelect" extra the
     * list is cleared first, so only one item stays selected. Deselecting removes every entry with
     * the same id, and i-- stops the next entry being skipped after a removal.
     */
    public void initContactGrid(UinFlowControl dataTypeByUuid, boolean isSeleted) {
        if (isSeleted) {
            if (!mSeletedList.contains(dataTypeByUuid)) {
                if (!getActivity().getIntent().getBooleanExtra("moreSelect", false)) {
                    mSeletedList.clear();
                }
                mSeletedList.add(dataTypeByUuid);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(dataTypeByUuid.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_control;
    }


    private void initMenu() {
        // The adapter is rebuilt over the current menus each time, so callers change menus and
        // then call this method.
        hsAdapter = new HScrollListViewAdapter<UinFlowControl>(menus) {
            @Override
            public void convert(View view, int position, UinFlowControl item) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(item.getControlName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlowControl data = hsAdapter.getDataByIndex(position);
                // Tapping breadcrumb entry p lists that control's children and cuts the path to
                // p+1 entries: tapping B in A > B > C leaves A > B.
                parentId = data.getId();

                PAGE_SIZE = 1;
                getDatas();

                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // Opens the visibility popup anchored to the selector label.
        mMenuPopup.showPopupWindow(selectTv);
    }

    private ControlCenterMenuPopup mMenuPopup ;

    @OnClick(R.id.btn_first)
    public void onFirstClick() {
        // Returns to the top level: isSystem is restored from the title, parentId is cleared, the
        // breadcrumb is emptied and page 1 is loaded.
        String type = getArguments().getString("title");
        switch (type) {
            case "管控个人管理":
                isSystem = 1;
                break;
            case "管控对外分享":
                isSystem = 0;
                break;
            case "管控组织团队":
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
        // Only the first team picked is used; its name becomes the selector label and its id the
        // teamId that getDatas sends with isSystem 3.
        if(requestCode==10006&&resultCode==1001){
            ArrayList<UinCompanyTeam> mSeletedList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if(mSeletedList!=null){
                PAGE_SIZE=1;


                selectTv.setText(mSeletedList.get(0).getTeamName());
                teamId=mSeletedList.get(0).getId();
                getDatas();
            }
        }
    }
}
