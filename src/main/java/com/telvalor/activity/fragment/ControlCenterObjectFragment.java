/*
 * Shows a paged, searchable list of flow objects loaded from uinFlowObject/list.do. Users can
 * drill down into child objects, filter by visibility, create and delete objects, or use a pick
 * mode that returns a selection to the calling activity. initView reads the tab title and the host
 * activity's extras, then wires the list, the search box and the filter popup; initPresenter then
 * triggers the first load. Reloads go through onRefresh, which resets to page 1 and calls getDatas
 * after delayMillis; load-more increments the page and calls getDatas directly, whose callback
 * replaces or appends adapter data depending on the page. The shared state in parentId, menus,
 * teamId and the selectTv label shapes each query, and broadcasts, EventBus events and activity
 * results all trigger refreshes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.control.CreateControlCenterObjectActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterObjectView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlObjectAdapter;
import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.presenter.DialogCallback;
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
 * Acts as its own pull-to-refresh, load-more and toolbar-menu listener, so the swipe layout and
 * the adapter call back into onRefresh and onLoadMoreRequested.
 */
public class ControlCenterObjectFragment extends BaseEventBusFragment implements ICenterObjectView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv)
    RecyclerView        lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout  swipeLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText   query;
    @BindView(R.id.menu)
    HScrollListView     menu;
    @BindView(R.id.bodyLayout)
    RelativeLayout      bodyLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.selectTv)
    TextView selectTv;

    private CenterControlObjectAdapter adapter;
    private IControlCenterPresenter   presenter;
    private ArrayList<UinFlowObject>  matters;
    private HScrollListViewAdapter<UinFlowObject> hsAdapter;
    /**
     * Breadcrumb of the objects drilled into, root first; its last entry is passed as the parent
     * when a new object is created.
     */
    private List<UinFlowObject>         menus;
    /**
     * Parent whose children are listed. It is null on the first load and sent as an empty
     * parentId; drilling down sets it to the tapped object's id, and the reset paths set it to 0,
     * which is sent as "0".
     */
    private Integer                     parentId;
    /**
     * Delay in ms before each fetch. A search fetches about 1000 ms after the last keystroke: 500
     * for the debounce plus 500 inside onRefresh.
     */
    private long                        delayMillis = 500;
    /**
     * Kept separate so afterTextChanged cancels only its own pending search; the other delays use
     * fresh Handlers that nothing cancels.
     */
    private final Handler               searchHandler = new Handler();
    /**
     * Despite its name, this is the page number sent as "page". Each instance of this fragment
     * keeps its own counter. onRefresh resets it to 1 and each load-more adds 1.
     */
    private int PAGE_SIZE = 1;

    private String companyId;
    /**
     * Objects picked in pick mode; initView replaces it with the host intent's "list" extra, which
     * is null when that extra is absent.
     */
    private ArrayList<UinFlowObject> mSeletedList;
    /**
     * Pick-mode flag from the host intent; in this mode a row tap returns the selection and the
     * delete action does nothing.
     */
    private boolean isSeleted;
    /**
     * Number of items in the most recent page; onLoadMoreRequested treats fewer than 10 as the
     * last page.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    private ControlCenterMenuPopup mMenuPopup;

    /**
     * Id of the team chosen in the team picker; while set, the team tab queries with isSystem 3
     * and this id. Choosing any other popup option clears it.
     */
    private String            teamId;
    /**
     * Visibility type of the current level, set from the title, from a drilled-into object or by
     * the reset button. Only the create screen receives it; getDatas computes its own value.
     */
    public Integer            isSystem = -1;

    /**
     * The title must be one of the three tab names that initView, getDatas and onClick switch on.
     */
    public static ControlCenterObjectFragment newInstance(String title) {
        Bundle                       bundle = new Bundle();
        bundle.putString("title", title);
        ControlCenterObjectFragment fragment = new ControlCenterObjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_object;
    }

    @Override
    public void initView() {
        // The tab title fixes the base visibility: 1 for personal, 0 for shared, 2 for team, and
        // the first two tabs hide the filter label. Any other title leaves isSystem at -1.
        String s = getArguments().getString("title");
        switch (s) {
            case "主体个人管理":
                isSystem = 1;
                selectTv.setVisibility(View.GONE);
                break;
            case "主体对外分享":
                isSystem = 0;
                selectTv.setVisibility(View.GONE);
                break;
            case "主体组织团队":
                isSystem = 2;
                break;
        }


        isSeleted = getActivity().getIntent().getBooleanExtra("isSeleted", false);
        int system = getActivity().getIntent().getIntExtra("isSystem", -1);
        // Admins get a fixed, disabled label; others see the label that matches the incoming
        // isSystem extra, e.g. 3 shows the team label. getDatas and onMenuItemClick compare
        // against these strings, so the label text also serves as filter state.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        }else {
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
        // When the extra is absent this sets mSeletedList to null; a failed cast is swallowed and
        // the empty list is kept.
        try {
            mSeletedList = (ArrayList<UinFlowObject>) getActivity().getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        matters = new ArrayList<UinFlowObject>();
        menus = new ArrayList<UinFlowObject>();


        // Must run after matters is created, because the adapter is built on that list.
        initAdapter();


        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_SERVICE, "com.telvalor.save_stardetail"});


        // The search text is read again in getDatas as the name parameter.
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
                        // Typing two keys 300 ms apart: the first posts for 500 ms, the second
                        // cancels it and reposts for 800 ms, and onRefresh then fetches at 1300
                        // ms.
                        onRefresh();
                    }
                }, delayMillis);
            }
        });


        mMenuPopup = new ControlCenterMenuPopup(getActivity());
        mMenuPopup.setVisibility(false, true, false, true, false, true);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String edit) {

                // The label text doubles as the filter that getDatas reads back, so only texts
                // equal to the string resources select a visibility.
                selectTv.setText(edit);
                teamId = null;


                // The team option opens a single-choice team picker; onActivityResult with request
                // 10006 completes the choice.
                if (edit.equals("团队公开")) {
                    Intent selectMyTeam = new Intent(getContext(), MyTeamAcitivity.class);
                    selectMyTeam.putExtra("isSeleted", true);
                    selectMyTeam.putExtra("isSingle", true);
                    startActivityForResult(selectMyTeam, 10006);
                } else {

                    // Other options return to the root. onRefresh is called before parentId is set
                    // to 0, which still works because getDatas runs another delayMillis later and
                    // reads parentId then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onRefresh();
                            parentId = 0;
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

    private void goToCreate() {
        Intent intent = new Intent(getContext(), CreateControlCenterObjectActivity.class);
        intent.putExtra("id", companyId);
        if (menus.size() > 0) {


            // The deepest breadcrumb entry becomes the parent of the new object; at the root no
            // parent is sent.
            intent.putExtra("parent", menus.get(menus.size() - 1));
        }
        intent.putExtra("isSystem", isSystem);

        // onActivityResult does not handle request 5000; this list reloads only through
        // handleReceiver, onEventComming or a manual refresh.
        startActivityForResult(intent, 5000);
    }



    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_SERVICE) || intent.getAction().equals("com.telvalor.save_stardetail")) {

            // Fired after a service is saved or deleted, or a star detail is saved. The list reloads from page 1.
            matters.clear();
            onRefresh();
        }
    }

    private void initAdapter() {

        // The adapter receives the pick-mode flag and this fragment as its ICenterObjectView.
        adapter = new CenterControlObjectAdapter(matters, isSeleted, ControlCenterObjectFragment.this);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(lv);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);

        /*列表子控件点击事件*/
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Reads the row from the fragment's adapter field, because the adapter parameter
                // here shadows it.
                final UinFlowObject entity = ControlCenterObjectFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.isNextTv: {
                        // Drilling down pushes the row onto the breadcrumb and lists its children;
                        // the row's isSystem becomes the level's, so a create at this level uses
                        // the same visibility.
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        isSystem = entity.getIsSystem();
                        // Emptying and notifying clears the screen at once while the delayed
                        // reload is still pending.
                        matters.clear();
                        ControlCenterObjectFragment.this.adapter.notifyDataSetChanged();
                        onRefresh();


                        break;

                    }
                    case R.id.list_itease_layout: {
                        if (isSeleted) {
                            CheckBox                       checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // The checkbox's current state is inverted to get the new one: an
                            // unchecked box adds the entity and a checked one removes it. The
                            // selection is then returned with result 1001 and the host finishes,
                            // so each tap ends pick mode; the host's "position" extra is echoed
                            // back.
                            initContactGrid(entity, !checkBox.isChecked());

                            ControlCenterObjectFragment.this.adapter.notifyDataSetChanged();

                            Intent i = new Intent();
                            i.putExtra("list", mSeletedList);
                            i.putExtra("position", getActivity().getIntent().getIntExtra("position", 0));
                            getActivity().setResult(1001, i);
                            ControlCenterObjectFragment.this.getActivity().finish();
                        } else {
                            // Outside pick mode, a tap opens the object form in edit mode after
                            // 200 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterObjectActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                }
                            }, 200);

                        }
                        break;

                    }
                    case R.id.tv_item_bgaswipe_delete: {

                        if(isSeleted){
                            return;
                        }
                        // Users without the company role may delete only objects they created, and
                        // never those with isSystem 4; users with the role skip both checks.
                        if (!Setting.getMyAppSpWithCompanyRole()){
                            if (!entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            if (4 == entity.getIsSystem()){
                                MyUtil.showToast("系统内置主体，你没有权限删除");
                                return;
                            }
                        }
                        //Builder创建对象
                        AlertDialog.Builder builder = new AlertDialog.Builder(ControlCenterObjectFragment.this.getContext());
                        //设置标题
                        builder.setTitle("请注意");
                        //设置正文
                        builder.setMessage("删除主体【" + entity.getName() + "】后会导致主体，事项无法使用。你确定要删除吗？");
                        //确定按钮被点击后，向服务器发送请求，删除一个item
                        //创建确定按钮，并给按钮设置一个点击侦听，即点击后的动作
                        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                            //销毁弹窗
                            dialog.dismiss();
                            //关闭打开的侧滑菜单
                            ControlCenterObjectFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // Posts the id to delete.do. Only success is handled here, and it
                            // reloads from page 1.
                            OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "uinFlowObject/delete.do")//
                                    .params("id", entity.getId().intValue())//
                                    .execute(new DialogCallback<LzyResponse<String>>(getActivity()) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<String>> response) {
                                            ToastUtils.showShort("删除成功");
                                            onRefresh();

                                        }
                                    });

                        });
                        //取消按钮被点击了的处理
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        //使用builder创建并显示对话框
                        builder.show();
                    }
                }
            }
        });


        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:

                        break;
                    // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //关闭打开的侧滑菜单
                        ControlCenterObjectFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                    // 由于惯性，当用户的手指离开屏幕后，屏幕仍然在滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });


    }


    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        // Relies on matters having been created in initView, and starts the first load at page 1.
        matters.clear();
        onRefresh();
    }

    private void getDatas() {


        // The UinFlowObject only gathers the query parameters; the fragment's own isSystem field
        // is not used for the query.
        UinFlowObject uinFlowObject = new UinFlowObject();
        uinFlowObject.setParentId(parentId);
        uinFlowObject.setName(Sys.checkEditText(query));
        String s = getArguments().getString("title");
        // The personal and shared tabs always send 1 and 0. The team tab sends 3 plus the team id
        // when a team was picked, or 2 when the label reads the company option. Otherwise isSystem
        // stays null and is sent as an empty string.
        switch (s) {
            case "主体个人管理":
                uinFlowObject.setIsSystem(1);
                break;
            case "主体对外分享":
                uinFlowObject.setIsSystem(0);
                break;
            case "主体组织团队":
                if (teamId != null){
                    uinFlowObject.setIsSystem(3);
                    uinFlowObject.setTeamIds(teamId);
                }else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                    uinFlowObject.setIsSystem(2);
                }
                break;
        }

        OkGo.<LzyResponse<UinFlowObject>>post(MyURL.kBaseURL + "uinFlowObject/list.do")//
                .params("page", PAGE_SIZE)//
                .params("companyId", Setting.getMyAppSpWithCompany())//
                .params("userName", LoginInformation.getInstance().getUser().getUserName())//
                .params("parentId", uinFlowObject.getParentId() == null ? "" : uinFlowObject.getParentId() + "")//
                .params("isSystem", uinFlowObject.getIsSystem() == null ? "" : uinFlowObject.getIsSystem() + "")//
                .params("teamIds", uinFlowObject.getTeamIds() + "")//
                .params("name", uinFlowObject.getName())//
                .execute(new DialogCallback<LzyResponse<UinFlowObject>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFlowObject>> response) {
                        try {
                            // Copies the returned page. Page 1 replaces the adapter data and stops
                            // the pull-to-refresh spinner; later pages are appended after the
                            // footer completes.
                            matters = new ArrayList<>(response.body().list);
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(matters);
                                swipeLayout.setRefreshing(false);
                                // Re-enabled because a previous loadMoreEnd may have switched
                                // paging off.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(matters);
                            }
                            // Stores the page size for the next load-more decision.
                            mCurrentCounter = matters.size();
                        } catch (Exception e) {
                            // A response that cannot be read, such as one with no list, stops the
                            // spinner on page 1 or marks the footer failed on later pages.
                            if (PAGE_SIZE == 1) {
                                swipeLayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 before the delayed fetch, so the callback replaces the data instead of
        // appending.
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
        // Pull-to-refresh is disabled while the page counter is decided and re-enabled at the end
        // of the posted runnable, before the fetch itself returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page with fewer than 10 items ends paging. If page 1 returns 10, the
                    // counter moves to 2 and page 2 is fetched; if page 2 returns 4, the next
                    // request calls loadMoreEnd(true), which hides the footer.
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
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save: {
                // In pick mode, save returns the current selection with result 1001, the same way
                // a row tap does.
                if (isSeleted) {
                    Intent i = new Intent();
                    i.putExtra("list", mSeletedList);
                    i.putExtra("position", getActivity().getIntent().getIntExtra("position", 0));
                    getActivity().setResult(1001, i);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getContext(), CreateControlCenterObjectActivity.class);
                    intent.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    // Maps the filter label back to isSystem 0 to 3; an unmatched label sends no
                    // isSystem extra.
                    if(getString(R.string.center_public_all).equals(selectTv.getText().toString())){
                        intent.putExtra("isSystem", 0);

                    }else if(getString(R.string.center_public_no).equals(selectTv.getText().toString())){
                        intent.putExtra("isSystem",1);
                    }else if(getString(R.string.center_public_company).equals(selectTv.getText().toString())){
                        intent.putExtra("isSystem",2);
                    }else if(getString(R.string.center_public_team).equals(selectTv.getText().toString())){
                        intent.putExtra("isSystem",3);
                    }

                    startActivityForResult(intent, 5000);
                }

                return true;
            }
            case R.id.action_join: {
                Intent intent = new Intent(getContext(), SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "服务");
                startActivity(intent);
                // Falls through to return false, unlike save.
                break;
            }
        }
        return false;
    }

    @Override
    public List<UinFlowObject> getSeletedEntity() {
        // Replaces the null list left by a missing "list" extra with an empty one.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    public void initContactGrid(UinFlowObject entity, boolean bo) {
        // When adding, a duplicate by equals is ignored. Unless the host set "moreSelect", the
        // list is cleared first, so only one object stays selected.
        if (bo) {
            if (!mSeletedList.contains(entity)) {
                if (!getActivity().getIntent().getBooleanExtra("moreSelect", false)) {
                    mSeletedList.clear();
                }

                mSeletedList.add(entity);
            }
        } else {
            // Removal matches by id rather than equals and removes every match; i-- keeps the loop
            // from skipping the element that shifts into the removed slot.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }


    }

    //顶部层级导航菜单，点击某一级时回到该级
    private void initMenu() {
        // The adapter is rebuilt on each call because it is created with whatever list menus holds
        // at that moment.
        hsAdapter = new HScrollListViewAdapter<UinFlowObject>(menus) {
            @Override
            public void convert(View view, int position, UinFlowObject item) {
                TextView menu = (TextView) view.findViewById(R.id.titleTv);
                menu.setText(item.getName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Jumps back to the tapped level. With A > B > C, tapping B (index 1) lists B's
                // children and keeps A > B.
                UinFlowObject item = hsAdapter.getDataByIndex(position);
                parentId = item.getId();

                onRefresh();

                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    @OnClick(R.id.rightAllChildTv)
    public void onClick() {
        String s = getArguments().getString("title");
        switch (s) {
            case "主体个人管理":
                isSystem = 1;
                break;
            case "主体对外分享":
                isSystem = 0;
                break;
            case "主体组织团队":
                isSystem = 2;
                break;
        }


        // Returns to the root with parentId 0 rather than the initial null, so the request then
        // carries "0".
        parentId = 0;
        onRefresh();
        menus.clear();
        initMenu();
    }

    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first returned team is used. Because teamId is set before onRefresh, the reload
        // queries with isSystem 3.
        if (requestCode == 10006 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (list != null) {

                selectTv.setText(list.get(0).getTeamName());
                teamId = list.get(0).getId();
                onRefresh();
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // The object form posts this after a save or delete.
        if (EventCenter.REFRASH_OBJECT_LIST == eventCenter.getEventCode()) {
            onRefresh();
        }
    }
}
