/*
 * Shows a company's regimes as a searchable tree, one page at a time. getDatas builds a UinRegime
 * query from the search text, the current parentId and the scope label in selectTv, and hands it
 * with the static page counter PAGE_SIZE to the presenter; refreshListUi takes each delivered page
 * and advances the counter. Every reload trigger (refresh, typing, scope pick, breadcrumb tap,
 * drill-down, broadcast) sets PAGE_SIZE back to 1 before calling getDatas, and page 1 replaces the
 * list while later pages append. The menus list is a breadcrumb of opened parents drawn by the
 * horizontal menu view. With the isSeleted extra set, row taps pick at most one regime, which the
 * confirm item returns as result code 2; otherwise taps open details and swipe-delete goes through
 * a permission check and a dialog.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.SearchRegimeActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlRegimeAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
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
 * 制度中心
 */
public class ControlCenterRegimeActivity extends BaseAppCompatActivity implements ICenterRegimeView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * Created in initPresenter, so any call to getDatas before that point has no presenter to
     * reach.
     */
    private IControlCenterPresenter presenter;
    /**
     * Breadcrumb of opened parent regimes, root first; its last element is the parent passed to
     * the create screen.
     */
    private List<UinRegime> menus;
    /**
     * Null or empty means the top level, which getDatas sends as parentId "0".
     */
    private String parentId;
    private CenterControlRegimeAdapter adapter;
    /**
     * Holds the next page number to request, not a size. It is static, so its value is shared by
     * every instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    private ArrayList<UinRegime> matters;
    private HScrollListViewAdapter<UinRegime> hsAdapter;
    private boolean isSeleted;
    /**
     * Holds the regimes picked in selection mode; it may start with the caller's "list" extra.
     */
    private ArrayList<UinRegime> mSeletedList;
    private ControlCenterMenuPopup mMenuPopup;
    private String companyId;
    private View notLoadingView;
    /**
     * Delay used for every deferred reload in this screen, so triggers that fire together end in
     * one later request.
     */
    private long delayMillis = 500;
    /**
     * Item count of the last delivered page. onLoadMoreRequested uses it to decide whether more
     * pages remain.
     */
    private int mCurrentCounter;
    private final Handler mSearchHandler = new Handler();
    private final Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas();
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("制度");
        getToolbar().setOnMenuItemClickListener(this);
        // True switches the whole screen into picking mode: row taps select, delete is ignored,
        // and the toolbar shows a confirm item.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Users who are company admins get the center_public_u scope and cannot change it, because
        // selectTv is disabled.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            // Maps the isSystem extra 0 to 4 onto the scope labels. For example, the default -1
            // shows the plain center_public label, which getDatas matches to no number, so the
            // query carries no isSystem value.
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
        try {
            // Replaces the empty list with the caller's selection. When the extra is absent this
            // leaves null, which getSeletedEntity turns back into an empty list.
            mSeletedList = (ArrayList<UinRegime>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, which builds the adapter around this list, and before
        // initPresenter clears it.
        matters = new ArrayList<>();
        initAdapter();
        // Lets another screen ask for a reload after it creates a regime; handleReceiver handles
        // the action.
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
                // Each edit replaces any pending reload with one from page 1 after delayMillis
                // (500 ms). The query text is read when the reload runs, not when it was typed.
                mSearchHandler.removeCallbacks(mSearchRunnable);
                mSearchHandler.postDelayed(mSearchRunnable, delayMillis);
            }
        });
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Changing the label is what changes the scope, since getDatas reads the scope
                // back from selectTv's text.
                selectTv.setText(s);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                // After the delay, goes back to the top level and drops the breadcrumb, so the new
                // scope starts at its root.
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

    /**
     * 广播
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Clears the rows at once and reloads page 1 after delayMillis.
        if (intent.getAction().equals("com.telvalor.create_center_regime")) {
            PAGE_SIZE = 1;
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
        // The breadcrumb list is created here, before any code that adds to it or clears it.
        menus = new ArrayList<>();
        adapter = new CenterControlRegimeAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Registers this activity's onLoadMoreRequested for scrolling to the end of the list.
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
                final UinRegime entity = ControlCenterRegimeActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // In picking mode the new state is the opposite of what the checkbox shows
                        // now. The redraw afterwards updates the rows.
                        if (isSeleted) {
                            CheckBox cb = view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !cb.isChecked());
                            ControlCenterRegimeActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // Opens the detail screen after 200 ms with the row's id and type
                            // true.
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
                    // Drills into a row: pushes it onto the breadcrumb, makes it the parent and
                    // reloads its children from page 1 into a cleared list.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                        } else {
                            // Users without the company role may delete only if their user name is
                            // in adminUserNames, or if they created the regime and its isSystem is
                            // not 4. Example: a creator not listed as admin gets the dialog for
                            // isSystem 2 but a toast for isSystem 4.
                            if (!Setting.getMyAppSpWithCompanyRole()) {
                                // 不是管理员
                                boolean isHaveQx = false;
                                if (entity.getAdminUserNames() != null) {
                                    if (entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                                        isHaveQx = true;
                                    }
                                }
                                if (!isHaveQx) {
                                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                        MyUtil.showToast("你没有权限删除");
                                        return;
                                    }
                                    if (entity.getIsSystem() == 4) {
                                        MyUtil.showToast("系统内置管控，你没有权限删除");
                                        return;
                                    }
                                }

                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("是否要删除该制度");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Closes the open swipe row before the delete request is sent.
                                    ControlCenterRegimeActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                    presenter.deleteRegime(entity.getId(), ControlCenterRegimeActivity.this, false);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        }

                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag closes any row left swiped open.
                        adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;

                }
            }
        });
    }

    private void initMenu() {
        // The adapter is rebuilt on every call because menus may have been replaced or cleared
        // since the last one.
        hsAdapter = new HScrollListViewAdapter<UinRegime>(menus) {
            @Override
            public void convert(View view, int position, UinRegime item) {
                TextView textView = view.findViewById(R.id.titleTv);
                textView.setText(item.getRegimeTitle());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Jumps back to a breadcrumb level. Example: tapping position 1 of [A, B, C]
                // reloads B's children and trims the trail to [A, B].
                UinRegime regime = hsAdapter.getDataByIndex(pos);
                parentId = regime.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(pos).getId();
                menus = menus.subList(0, pos + 1);
                initMenu();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        // Relies on initView having created matters already; the first load then runs after
        // delayMillis.
        matters.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 获取datas
     */
    private void getDatas() {
        UinRegime entity = new UinRegime();
        // The query is rebuilt on every call, so search text, parent and scope always reflect the
        // screen's current state.
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setRegimeTitle(Sys.checkEditText(query));
        if (Sys.isNotNull(parentId)) {
            entity.setParentId(parentId);
        } else {
            entity.setParentId("0");
        }
        // Reverse of the mapping in initView: the label currently shown picks the isSystem number
        // 0 to 4 sent to the presenter.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            entity.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            entity.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            entity.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            entity.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            entity.setIsSystem(4);
        }
        presenter.getCenterRegime(entity, PAGE_SIZE, this);
    }

    @OnClick({R.id.firstTv})
    public void onClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @OnClick({R.id.selectTv})
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    @Override
    public void onRefresh() {
        // Only resets the page number. refreshListUi replaces the rows when page 1 arrives and
        // stops the spinner.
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
        // Pull-to-refresh is off while a page is loading so a refresh cannot reset PAGE_SIZE
        // mid-load; it is turned back on once the page request has been sent or paging ends.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A previous page with fewer than 10 rows is treated as the last one. For
                    // example, 7 rows ends paging, while 10 rows requests the page PAGE_SIZE
                    // already points to.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                                swipeLayout.setEnabled(true);
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Normal mode offers the create menu. Picking mode shows the save menu with its first item
        // relabeled 确认.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the regime search screen for the same company id.
            case R.id.action_join:
                Intent intent = new Intent(this, SearchRegimeActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "制度");
                startActivity(intent);
                break;
            case R.id.action_save:
                // In picking mode, returns the selection with result code 2 and closes the screen.
                // Otherwise it opens the create screen with the breadcrumb tail as parent and the
                // current scope number.
                if (isSeleted) {
                    intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(2, intent);
                    finish();
                } else {
                    intent = new Intent(ControlCenterRegimeActivity.this, CreateControlCenterRegimeActivity.class);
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
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinRegime> regimes) {
        try {
            // Page 1 replaces the rows, stops the refresh spinner and turns load-more back on,
            // since loadMoreEnd may have turned it off. Later pages are appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(regimes);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(regimes);
            }
            mCurrentCounter = regimes.size();
            // Advances only after a page has been handled, so the next load-more asks for the
            // following page.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinRegime> getSeletedEntity() {
        // Never returns null, even when the "list" extra was missing.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<UinRegime>();
        }
        return mSeletedList;
    }

    public void initContactGrid(UinRegime entity, boolean isChecked) {
        // Single choice: checking a regime not already held replaces the whole list with it.
        // Unchecking removes every entry with the same id, and the i-- re-checks the element that
        // shifted into the removed slot.
        if (isChecked) {
            if (!mSeletedList.contains(entity)) {
                mSeletedList.clear();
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
}
