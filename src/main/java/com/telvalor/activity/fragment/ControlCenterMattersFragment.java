/*
 * Shows a paged, searchable list of matters with a breadcrumb trail of parent matters. It serves
 * two modes: plain browsing and editing, or, when the host intent sets isSeleted, picking matters
 * to hand back to the caller with result code 1001. getDatas builds a UinFlowMatter query from the
 * search box, parentId, the title argument and any chosen team, and passes it with PAGE_SIZE to
 * the presenter, which answers through refreshListUi. Most reloads set PAGE_SIZE first and then
 * call getDatas after delayMillis, so refreshListUi can tell a first page (replace) from a later
 * one (append). menus holds the breadcrumb path: drilling into a row appends to it and sets
 * parentId, and tapping a crumb truncates it.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchMatterActivity;
import com.telvalor.activity.control.ControlCenterMatterActivity;
import com.telvalor.activity.control.CreateControlCenterMatterActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterMatterAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.music.net.RequestThreadPool;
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
 * Acts as the ICenterMatterView the presenter reports back to, and also as the toolbar menu,
 * load-more and pull-to-refresh listener for its own list.
 */
public class ControlCenterMattersFragment extends BaseUinFragment implements ICenterMatterView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    Unbinder unbinder;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    /**
     * Created in initPresenter, so getDatas must not run before that call.
     */
    private IControlCenterPresenter presenter;
    /**
     * Size of the last page passed to refreshListUi; onLoadMoreRequested treats fewer than 10 rows
     * as the end of the list, e.g. a page of 7 stops further loading.
     */
    private int mCurrentCounter;
    /**
     * Holds the page number sent with each list request, not a size. 1 means the first page, and
     * refreshListUi replaces the list only when it is 1. Each instance of this fragment keeps its
     * own.
     */
    private int PAGE_SIZE = 1;
    private CenterMatterAdapter adapter;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    /**
     * The list first handed to the adapter; handleReceiver and the drill-down click clear it
     * before reloading.
     */
    private ArrayList<UinFlowMatter> matters;
    /**
     * Read from the host intent in initView; when true, a row tap returns the selection at once,
     * the delete action is ignored and the save menu item returns mSeletedList.
     */
    private boolean isSeleted;
    @BindView(R.id.menu)
    HScrollListView menu;
    /**
     * Breadcrumb path; its last element is the current parent and is sent as "parent" when
     * creating or editing a matter.
     */
    private ArrayList<UinFlowMatter> menus;
    private HScrollListViewAdapter<UinFlowMatter> hsAdapter;
    /**
     * Matter last long-pressed, kept until the 10008 result arrives so its id can go into the move
     * request.
     */
    private UinFlowMatter entitys;
    private View notLoadingView;

    /**
     * Category passed to the create screen by goToCreate; getDatas derives its own filter from the
     * title instead of reading this field.
     */
    public Integer isSystem=-1;
    /**
     * Id of the level being listed; onFirstClick and the popup set it to an empty string to return
     * to the top level, and it starts as the host intent's "parentId" extra, which may be null.
     */
    private String parentId;
    private ArrayList<UinFlowMatter> mSeletedList;
    private String companyId;
    @BindView(R.id.selectTv)
    TextView selectTv;
    private ControlCenterMenuPopup mMenuPopup;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The title is stored in the arguments because initView, getDatas and onFirstClick all switch
     * on it; only the three titles listed there set a category.
     */
    public static ControlCenterMattersFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title",title);
        ControlCenterMattersFragment fragment = new ControlCenterMattersFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Team chosen through the 10006 picker; null means no team filter, and every popup choice
     * resets it.
     */
    String teamId;

    @Override
    public void initView() {
        // Each known title fixes the default category; for the first two the visibility selector
        // is hidden because getDatas pins their filter, and any other title leaves isSystem at -1.
        switch (getArguments().getString("title")){
            case "个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "组织团队":
                isSystem = 2;
                break;

        }

        companyId = getActivity().getIntent().getStringExtra("id");
        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted",false);
        int mIsSystem = getActivity().getIntent().getIntExtra("isSystem",-1);
        // The admin setting wins over the caller's isSystem extra and locks the selector;
        // otherwise the extra picks the label, e.g. 3 shows center_public_team and an absent extra
        // (-1) falls back to center_public.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        }else if (mIsSystem==0){
            selectTv.setText(R.string.center_public_all);
        }else  if (mIsSystem == 1){
            selectTv.setText(R.string.center_public_no);
        }else if (mIsSystem ==2){
            selectTv.setText(R.string.center_public_company);
        }else if (mIsSystem ==3){
            selectTv.setText(R.string.center_public_team);
        }else if (mIsSystem == 4){
            selectTv.setText(R.string.center_public_u);
        }else {
            selectTv.setText(R.string.center_public);
        }

        mSeletedList = new ArrayList<>();
        try {


            // getSerializableExtra returns null when the extra is absent, so this can replace the
            // empty list with null; getSeletedEntity recreates it on demand, and a failed cast is
            // swallowed, keeping the empty list.
            mSeletedList = (ArrayList<UinFlowMatter>) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception e) {


        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        lv.setLayoutManager(llm);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        matters = new ArrayList<>();

        try {


            menus = (ArrayList<UinFlowMatter>) getActivity().getIntent().getSerializableExtra("menus");
        }catch (Exception e){

        }
        // Guarantees a list so the size checks, add and clear calls on menus can run.
        if (menus==null){
            menus = new ArrayList<>();
        }

        // Draws any breadcrumb path passed in by the caller before the first load.
        initMenu();
        parentId = getActivity().getIntent().getStringExtra("parentId");

        // Must follow the creation of matters, because the adapter is built over that list.
        initAdapter();
        // Both actions are handled in handleReceiver by reloading the first page.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER,"com.telvalor.save_stardetail"});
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
                    @Override
                    public void run() {
                        // Resets to the first page so refreshListUi replaces the rows with the new
                        // search results instead of appending them.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        mMenuPopup.setVisibility(false,true,false,true,false,true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String item) {
                // The label is set before branching because getDatas later compares it with
                // center_public_company to decide whether to send category 2.
                selectTv.setText(item);
                teamId = null;
                // The team option only opens a single-choice team picker; the reload happens in
                // onActivityResult with request code 10006.
                if (item.equals("团队公开")){
                    Intent intent = new Intent(getContext(),MyTeamAcitivity.class);
                    intent.putExtra("isSeleted",true);
                    intent.putExtra("isSingle",true);
                    startActivityForResult(intent,10006);
                }else {
                    PAGE_SIZE = 1;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Any other option returns to the top level: parent cleared, first
                            // page reloaded and the breadcrumb emptied and redrawn.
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
        // The floating button opens the same create screen as the save menu item outside pick
        // mode.
        fabButtonGroup.setOnClickListener((view) ->{goToCreate();});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Either broadcast empties the local list and reloads the first page after delayMillis.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Binds the adapter to the RecyclerView, sets the empty view and routes child clicks to
     * selection, drill-down or delete depending on the clicked view id.
     */
    private void initAdapter() {
        adapter = new CenterMatterAdapter(matters, isSeleted,this);

        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(lv);
        // Lets the adapter skip load-more while the rows do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(this,  lv);
        View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate1);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The qualified this reaches the field, because the callback parameter named
                // adapter shadows it.
                UinFlowMatter item = ControlCenterMattersFragment.this.adapter.getItem(position);
                switch (view.getId()){
                    case R.id.list_itease_layout:
                        // In pick mode a tap flips the row's checkbox state into mSeletedList and
                        // then returns the whole selection, together with the caller's "entity"
                        // extra as "objectEntity", so a single tap ends the pick.
                        if (isSeleted) {
                            CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(item, !cb.isChecked());
                            ControlCenterMattersFragment.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("list", mSeletedList);
                            intent.putExtra("objectEntity",getActivity().getIntent().getSerializableExtra("entity"));
                            getActivity().setResult(1001, intent);
                            getActivity().finish();
                            return;
                        } else {
                            // Outside pick mode the tap opens the edit screen after 200 ms with
                            // type true, the company id and the current parent when one exists.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterMatterActivity.class);
                                    intent.putExtra("entity", item);
                                    intent.putExtra("type", true);
                                    intent.putExtra("id", companyId);
                                    if (menus.size()>0){
                                        intent.putExtra("parent",menus.get(menus.size()-1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                    // Drill-down: the item becomes the new breadcrumb tail and parent, its
                    // category is adopted for creation, and the first page of its children is
                    // loaded.
                    case R.id.isNextTv:
                        menus.add(item);
                        initMenu();
                        isSystem = item.getIsSystem();
                        parentId = item.getId();
                        PAGE_SIZE =1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted){
                            return;
                        }
                        // Users without the company role may delete only if their user name is in
                        // the item's admin names, or they created it (creator mobile equals their
                        // user name) and it is not category 4; role holders skip these checks.
                        if (!Setting.getMyAppSpWithCompanyRole()){
                            if (null == item.getAdminUserNames() || !item.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                                if (!item.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        } else if (item.getIsSystem()==4){
                                    MyUtil.showToast("系统内置事项，你没有权限删除");
                                    return;
                                }
                            }
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除事项后会导致引用无法使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterMattersFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // Runs only after the user confirms; the open swipe row is closed
                                // first so it does not stay open.
                                presenter.deleteControlMatter(item.getId(), ControlCenterMattersFragment.this,false);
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
                }

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // Remembers the pressed matter and opens another matter list in pick mode with the
                // current breadcrumb and parent; the chosen target comes back as request 10008.
                entitys = (UinFlowMatter) adapter.getItem(position);
                Intent intent = new Intent(getContext(),ControlCenterMatterActivity.class);
                intent.putExtra("isSeleted",true);
                intent.putExtra("list",new ArrayList<>());
                intent.putExtra("isSystem",-1);
                intent.putExtra("menus",menus);
                intent.putExtra("parentId",parentId);
            startActivityForResult(intent,10008);

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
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
    /**
     * Delay in milliseconds used before most reloads in this class.
     */
    private long delayMillis =500;
    /**
     * A single handler so afterTextChanged can cancel the search reload still pending.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Creates the presenter and schedules the first page load.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        UinFlowMatter matter = new UinFlowMatter();
        matter.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        // The search text becomes the name filter.
        matter.setMatterName(Sys.checkEditText(query));
        matter.setParentType(parentId);
        switch (getArguments().getString("title")){
            case "个人管理":
                matter.setIsSystem(1);
                break;
            case "对外分享":
                matter.setIsSystem(0);
                break;
            case "组织团队":
                // Team tab: with no team chosen, category 2 is sent only when the label reads
                // center_public_company, otherwise no category is set; with a team chosen,
                // category 3 and its id are sent.
                if (teamId==null){
                    if (getString(R.string.center_public_company).equals(selectTv.getText().toString())){
                        matter.setIsSystem(2);
                    }
                }else {
                    matter.setIsSystem(3);
                    matter.setTeamIds(teamId);
                }

                break;

        }


        // Passes the caller's "objectJson" extra through to the query unchanged.
        matter.setObjectJson(getActivity().getIntent().getStringExtra("objectJson"));

        // PAGE_SIZE here is the page number, so the result's position in the list depends on what
        // the caller set it to.
        presenter.getCenterMatterList(matter, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at the first page; refreshListUi stops the spinner when that
        // page arrives.
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is paused while load-more is processed and re-enabled as soon as this
        // runnable ends, before the delayed request returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);

                        adapter.loadMoreComplete();
                    } else {
                        // A full last page means more may exist, e.g. 10 rows on page 2 advances
                        // to page 3 and fetches it after delayMillis.
                        PAGE_SIZE++;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                }catch (Exception e){
                    // Any exception marks load-more as failed so the adapter can offer a retry.
                    adapter.loadMoreEnd(false);
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_join:
                // The search item opens the matter search screen scoped to this company and is not
                // reported as consumed.
                Intent search2 = new Intent(getContext(), SearchMatterActivity.class);
                search2.putExtra("id", companyId);
                search2.putExtra("type", "事项");
                startActivity(search2);

                break;
            case R.id.action_save:
                // Save returns the current selection in pick mode and otherwise opens the create
                // screen.
                if (isSeleted){
                    Intent intent1 = new Intent();
                    intent1.putExtra("list",mSeletedList);
                    intent1.putExtra("objectEntity",getActivity().getIntent().getSerializableExtra("entity"));
                    getActivity().setResult(1001,intent1);
                    getActivity().finish();
                }else {
                    goToCreate();
                }
                return true;
        }
        return false;
    }

    /**
     * The new matter goes under the breadcrumb tail when one exists, and takes the current
     * isSystem value as its category.
     */
    private void goToCreate() {
        Intent create = new Intent(getActivity(), CreateControlCenterMatterActivity.class);

            create.putExtra("id", companyId);
        if (menus.size()>0){
            create.putExtra("parent",menus.get(menus.size()-1));
        }

        create.putExtra("isSystem",isSystem);
        startActivity(create);
    }

    @Override
    public void refreshListUi(List<UinFlowMatter> list) {
        try {
            // The first page replaces the rows, stops the refresh spinner and turns load-more back
            // on after an earlier loadMoreEnd; later pages are appended after completing the
            // load-more state.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {

                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Stored for onLoadMoreRequested; exceptions in this method are swallowed, so a
            // failure leaves the previous count.
            mCurrentCounter = list.size();
        }catch (Exception e){

        }
    }

    @Override
    public List<UinFlowMatter> getSeletedEntity() {
        // Recreates the list when the host intent left it null.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    @Override
    public void initContactGrid(UinFlowMatter contact, boolean isSeleted) {
        // Adding skips items already present (by equals); unless the intent sets "moreSelect", the
        // list is cleared first, so only one item is kept.
        if (isSeleted) {
            if (!mSeletedList.contains(contact)) {
                if (!getActivity().getIntent().getBooleanExtra("moreSelect",false)){
                    mSeletedList.clear();
                }
                mSeletedList.add(contact);
            }
        } else {
            // Removal matches by id and steps i back after each removal, so every entry with that
            // id is dropped, not only the first.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(contact.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Builds a fresh adapter over the current menus each time, because the crumb click replaces
     * menus with a new list.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowMatter>(menus) {
            @Override
            public void convert(View convertView, int position, UinFlowMatter entity) {

                ((TextView)convertView.findViewById(R.id.titleTv)).setText(entity.getMatterName());
            }
        };
        menu.setAdapter(hsAdapter);
        // tapping a breadcrumb reloads that level and drops the deeper levels
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlowMatter entity = hsAdapter.getDataByIndex(position);
                parentId = entity.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();
                // Keeps the crumbs up to the tapped one, e.g. [X, Y, Z] tapped at position 1
                // becomes [X, Y] with Y as parent.
                menus = new ArrayList<>(menus.subList(0, position + 1));
                initMenu();
            }
        });
    }

    @OnClick({R.id.selectTv})
    public void onClick() {
        // Shows the category popup anchored under the selector label.
        mMenuPopup.showPopupWindow(selectTv);
    }
    @OnClick({R.id.firstTv})
    public void onFirstClick(){
        switch (getArguments().getString("title")){
            case "个人管理":
                isSystem = 1;
                break;
            case "对外分享":
                isSystem = 0;
                break;
            case "组织团队":
                isSystem = 2;
                break;

        }
        PAGE_SIZE =1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 10008 result moves the long-pressed matter under the first matter picked; earlier
        // requests tagged with this fragment are cancelled first, and only success shows a toast.
        if (requestCode == 10008 && resultCode == 1001) {
            List<UinFlowMatter> matters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (matters == null || matters.isEmpty()) {
                MyUtil.showToast("未选择");
                return;
            }
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            OkGo.<LzyResponse<UinFlowMatter>>post(MyURL.kRestURL +"flowMatter/createIndependentMatter")
                    .params("id", entitys.getId())
                    .params("parentId", matters.get(0).getId())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<UinFlowMatter>>() {

                        @Override
                        public void onSuccess(Response<LzyResponse<UinFlowMatter>> response) {
                            MyUtil.showToast("转移成功");
                        }
                    });
        }else if (requestCode == 10006 &&resultCode==1001){
            ArrayList<UinCompanyTeam> seletedList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (seletedList==null){
                return;
            }
            PAGE_SIZE =1;
            selectTv.setText(seletedList.get(0).getTeamName());
            teamId = seletedList.get(0).getId();
            getDatas();
        }
    }

    /**
     * Layout that supplies every view bound with BindView above.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_matters;
    }
}
