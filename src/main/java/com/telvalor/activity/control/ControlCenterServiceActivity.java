/*
 * Shows a pageable, searchable list of services loaded through the presenter. The list is filtered
 * by the scope label shown in selectTv, by the search text and by parentId, which is the directory
 * currently opened. Every reload path sets PAGE_SIZE back to 1 and calls getDatas: typing, the
 * scope popup, broadcasts, pull-to-refresh, breadcrumb taps and the firstTv reset. refreshListUi
 * then replaces the rows for page 1 or appends them otherwise, and advances PAGE_SIZE. With the
 * "isSeleted" extra the screen acts as a picker: taps toggle entries in mSeletedList, and the save
 * action returns that list. Otherwise taps open a service for editing and the save action opens
 * creation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterServiceView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlServiceAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowServe;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterServiceActivity extends BaseAppCompatActivity implements ICenterServiceView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private IControlCenterPresenter presenter;
    private ArrayList<UinFlowServe> matters;
    private CenterControlServiceAdapter adapter;
    /**
     * Size of the last page received; onLoadMoreRequested treats fewer than 10 as the end of the
     * data.
     */
    private int mCurrentCounter;
    /**
     * Holds the next page number to request, not a size: it is reset to 1 before a fresh load and
     * incremented by refreshListUi after each result. Being static, its value is shared by all
     * instances of this activity.
     */
    private static int PAGE_SIZE = 1;
    private View notLoadingView;
    private boolean isSeleted;
    /**
     * Services picked in selection mode, seeded from the "list" extra and returned under the same
     * key on confirm.
     */
    private ArrayList<UinFlowServe> mSeletedList;
    /**
     * Delay in milliseconds applied before most reloads and before the first load.
     */
    private long delayMillis = 500;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.menu)
    HScrollListView menu;

    private HScrollListViewAdapter<UinFlowServe> hsAdapter;
    /**
     * Breadcrumb path of opened directories; the last entry is the parent of the rows shown and is
     * passed as "parent" when creating.
     */
    private List<UinFlowServe> menus;
    private String parentId;//上级目录的ID
    @BindView(R.id.selectTv)
    TextView selectTv;
    //公开范围
    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Taken from the "id" extra and forwarded to the search and create screens.
     */
    private String companyId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("内部服务");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Company admins are locked to the center_public_u label, which getDatas maps to isSystem
        // 4. Other users get the label for isSystem extras 0 to 4; any other value, including the
        // default -1, shows the generic label, and getDatas then sends no isSystem.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) { //如果我是公司管理者
//        只能选择创建公司的服务,公开范围默认为企业成员可见
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (isSystem == 0) {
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
        }

        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        // A missing "list" extra makes getSerializableExtra return null, which replaces the empty
        // list; getSeletedEntity recreates it in that case. A cast failure is swallowed and leaves
        // the empty list in place.
        try {
            mSeletedList = (ArrayList<UinFlowServe>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        matters = new ArrayList<>();
        menus = new ArrayList<>();
        initAdapter();
        // Both actions are handled in handleReceiver, which reloads page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_SERVICE, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            // The handler and runnable are kept as fields of this watcher so that the same
            // runnable instance can be found and removed on the next keystroke. Typing three
            // characters quickly therefore sends one request, delayMillis after the last one.
            private final Handler searchHandler = new Handler();
            private final Runnable searchRunnable = new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            };

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change replaces any pending page-1 reload, which runs after delayMillis.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, delayMillis);

            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        // The chosen label is written to selectTv, and getDatas reads that text back to pick
        // isSystem. After delayMillis the view returns to the top level with an empty breadcrumb.
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String value) {
                selectTv.setText(value);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        parentId = "";
                        getDatas();
                        menus.clear();
                        initMenu();
                    }
                }, delayMillis);

            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_SERVICE) ||
                intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();
        }
    }

    /**
     * Binds the adapter to matters, which the adapter shares, so clearing matters elsewhere
     * empties the shown rows. It also sets the empty view and load-more, handles clicks on child
     * views of a row, and closes swipe menus when the user drags.
     */
    private void initAdapter() {
        adapter = new CenterControlServiceAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent only for layout parameters; passing false keeps it
        // unattached until the adapter shows it.
        notLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(notLoadingView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinFlowServe entity = ControlCenterServiceActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Opening a row as a directory pushes it onto the breadcrumb, makes its id the
                    // parentId and reloads from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId() + "";
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        // In selection mode the new state is the opposite of the checkbox's
                        // current one. It is recorded in mSeletedList, and then every row is
                        // rebound so the checkbox reflects the list.
                        if (isSeleted) {
                            CheckBox checkBox = view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterServiceActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Outside selection mode the row opens in
                            // CreateControlCenterServiceActivity with type=true after a 200 ms
                            // delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterServiceActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);

                                }
                            }, 200L);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        //删除
                        if (isSeleted) {
                            //选择模式下不能删除
                            return;
                        }
                        //如果不是公司管理员
                        boolean roleOwner = !Setting.getMyAppSpWithCompanyRole();
                        // Without the company role, a delete is allowed only when the creator's
                        // mobile equals the logged-in user name and isSystem is not 4. With the
                        // role, both checks are skipped and the confirmation dialog shows
                        // directly.
                        if (roleOwner) {
                            boolean mine = entity.getCreateUser()
                                    .getMobile()
                                    .equals(LoginInformation.getInstance().getUser().getUserName());
                            //如果不为公司管理员并且不为服务创建者
                            if (!mine) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            if (4 == entity.getIsSystem()) {
                                //系统内置服务不能删除
                                MyUtil.showToast("系统内置服务，你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除服务【" + entity.getName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                        // The open swipe row is closed before the delete request is sent through
                        // the presenter.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            ControlCenterServiceActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteService(entity.getId(), ControlCenterServiceActivity.this);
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
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any swiped-open row so its delete button does not stay
                // exposed while the list scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }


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
     * Builds the query entity from parentId, the query text read through Sys.checkEditText, and an
     * isSystem value matched from the selectTv label. For example, the center_public_company label
     * gives 2. A label that matches none of the five leaves isSystem unset. It then requests page
     * PAGE_SIZE.
     */
    private void getDatas() {
        UinFlowServe searchEntity = new UinFlowServe();
        searchEntity.setParentId(parentId);
        String queryContent = Sys.checkEditText(query);
        searchEntity.setName(queryContent);
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            searchEntity.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            searchEntity.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            searchEntity.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            searchEntity.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            searchEntity.setIsSystem(4);
        }
        presenter.getCenterServiceList(searchEntity, PAGE_SIZE, this);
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
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            MenuItem item = menu.getItem(0);
            item.setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the search screen for this company with type "服务".
            case R.id.action_join:
                Intent intent = new Intent(ControlCenterServiceActivity.this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "服务");
                startActivity(intent);
                break;
            case R.id.action_save:
                // Returns mSeletedList under "list" with result code 1001 and closes the screen.
                if (isSeleted) {
                    //确认
                    Intent intent1 = new Intent();
                    intent1.putExtra("list", mSeletedList);
                    setResult(1001, intent1);
                    finish();
                } else {
                    // Opens creation under the last breadcrumb entry, if there is one, with
                    // request code 5000. Only labels 0 to 3 send an isSystem extra;
                    // center_public_u and the generic label send none.
                    Intent intent2 = new Intent(this, CreateControlCenterServiceActivity.class);
                    intent2.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent2.putExtra("parent", menus.get(menus.size() - 1));
                    }
                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intent2.putExtra("isSystem", 3);
                    }
                    startActivityForResult(intent2, 5000);

                }

                return true;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowServe> list) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlowServe> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adding skips an entity already present according to contains, which uses equals. Removing
     * compares ids and drops every match; the i-- re-checks the element that shifts into the
     * removed slot. For example, ids [A, B, B] minus B gives [A].
     */
    public void initContactGrid(UinFlowServe entity, boolean isSeleted) {
        if (isSeleted) {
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

    /*
    * 初始化菜单栏
    * */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowServe>(menus) {
            @Override
            public void convert(View holder, int position, UinFlowServe itemData) {
                TextView titleTv = holder.findViewById(R.id.titleTv);
                String name = itemData.getName();
                titleTv.setText(name);
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UinFlowServe dataByIndex = hsAdapter.getDataByIndex(position);
                parentId = dataByIndex.getId() + "";
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    @OnClick(R.id.firstTv)
    public void onClick() {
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
}
