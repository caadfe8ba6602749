/*
 * Shows a paged, searchable list of the current company's service products, either for browsing
 * and editing or, in pick mode, for choosing items to hand back to the caller. Every reload path
 * sets the shared static PAGE_SIZE to 1 and then calls getDatas: pull to refresh, typing, choosing
 * a scope, drilling into a child, tapping a breadcrumb, the first-level button and both
 * broadcasts. getDatas reads parentId, the search text and the scope label, and fills the adapter.
 * The browse position lives in menus (the breadcrumb path) and parentId, and picks live in
 * mSeletedList.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterSaasView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlSaasAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceProduct;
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
 * 用于控制中心
 */

public class ControlCenterSaasActivity extends BaseAppCompatActivity
        implements ICenterSaasView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initPresenter; in this class it is used only to delete a product.
     */
    private IControlCenterPresenter presenter;

    /**
     * Comes from the "id" extra and is passed on as "id" to the create and search screens.
     */
    private String companyId;
    /**
     * Null at first. It is set to "" when returning to the top level and to a product id when
     * drilling in or tapping a breadcrumb.
     */
    private String parentId;
    /**
     * Starts from the "list" extra; in pick mode the confirm action returns it as "list" with
     * result code 1001.
     */
    private ArrayList<UinServiceProduct> mSeletedList;

    private List<UinServiceProduct> matters;   // 列表数据源

    /**
     * When true (pick mode), a row tap toggles its check box instead of opening the editor,
     * deletion is ignored and the toolbar shows a confirm item.
     */
    private boolean isSeleted;


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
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
     * Created in initAdapter over matters; onSuccess later replaces or extends its data.
     */
    private CenterControlSaasAdapter adapter;

    /**
     * Set from the tapped row before each switch; the delete confirm and the delayed editor launch
     * read this field when they run, not when the tap happened.
     */
    private UinServiceProduct entity;

    private int mCurrentCounter;    // 当前数据量
    /**
     * Static, so it is shared by every instance. It holds the next page number to request: reset
     * to 1 before reloads and set to page + 1 after each successful response, so after page 1
     * loads it is 2 and the next load-more asks for page 2.
     */
    private static int PAGE_SIZE = 1; // 页数

    /**
     * Popup of scope labels; its callback writes the chosen label into selectTv.
     */
    private ControlCenterMenuPopup mMenuPopup;

    @Override
    public void refreshListUi(List<UinServiceProduct> commandStatusList) {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("服务");
        getToolbar().setOnMenuItemClickListener(this);
        // Read before initAdapter, which passes this flag to the adapter.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        // -1 when the extra is absent, which falls through to the generic center_public label.
        int isSystem = getIntent().getIntExtra("isSystem", -1);

        // The admin setting overrides the extra: the scope label is fixed to center_public_u, and
        // the disabled view no longer fires onSelectClick, so the scope cannot be changed.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else if (isSystem == 0) {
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

        // Replaced by the extra below, which is null when absent; getSeletedEntity substitutes an
        // empty list in that case.
        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        // A failed cast is caught and leaves the list as it was before.
        try {
            mSeletedList = (ArrayList<UinServiceProduct>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Both lists must exist before initAdapter hands matters to the adapter and before any
        // initMenu call reads menus.
        matters = new ArrayList<>();
        menus = new ArrayList<>();

        initAdapter();

        // Either broadcast triggers a full reload in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_PRODUCT, "com.telvalor.save_stardetail"});

        // 查询
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each text change schedules its own reload after delayMillis and none is
                // cancelled, so fast typing sends one request per change, each reading the text as
                // it is when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Page 1 makes onSuccess replace the list rather than append to it.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);

            }
        });

        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(final String btName) {
                // Written first because getDatas derives the scope from this text.
                selectTv.setText(btName);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        // Changing scope returns to the top level: the parent is cleared and the
                        // breadcrumb is emptied and redrawn.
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
        // Both actions restart from page 1; matters is cleared here and later reassigned by
        // onSuccess.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_PRODUCT) ||
                intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();
        }
    }

    private void initAdapter() {
        adapter = new CenterControlSaasAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated with lv's parent only for its layout params and not attached, because the
        // adapter shows it when the list is empty.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
                super.onItemChildClick(adapter, view, position);
                entity = ControlCenterSaasActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete://删除
                        // Deleting is disabled in pick mode.
                        if (isSeleted) return;

                        // Users without the company role may delete only products they created
                        // (the creator's mobile equals the login user name) and never a product
                        // with isSystem 4. Users with the role skip both checks.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }

                            if (4 == entity.getIsSystem().intValue()) {
                                MyUtil.showToast("系统内置产品，你没有权限删除");
                                return;
                            }
                        }

                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setTitle("请注意");
                        dialog.setMessage("删除服务【" + entity.getName() + "】后会导致其他功能无法使用。你确定要删除吗？");
                        // On confirm the open swipe row is closed and the presenter is asked to
                        // delete the entity held in the field.
                        dialog.setPositiveButton("确定", (dialog12, which) -> {
                            dialog12.dismiss();
                            ControlCenterSaasActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteProductService(entity.getId(), ControlCenterSaasActivity.this);
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    // Drilling in pushes the row onto the breadcrumb, makes it the parent and
                    // loads its children from page 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId() + "";
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();

                        break;
                    case R.id.list_itease_layout:

                        // The box state is read before toggling, so an unchecked row is added and
                        // a checked one removed; notifyDataSetChanged then redraws all the boxes.
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterSaasActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // In browse mode, after 200 ms the editor opens with the entity and
                            // type true.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterSaasActivity.class);
                                    intent.putExtra("entity", entity);
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {

            }

        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so any row left swiped open
                // closes as soon as the user starts dragging.
                switch (newState) {
                    case 1:
                        adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Clears matters, so initView must already have created it; the first load is then
        // scheduled after delayMillis.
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
     * Loads one page under parentId for the company id from Setting, not the companyId extra, of
     * the name typed and the scope chosen (isSystem, mapped from the label as in onMenuItemClick).
     * Page 1 replaces the list, stops the refresh spinner and re-enables load-more; later pages are
     * appended. Any exception is swallowed, so PAGE_SIZE then stays unchanged.
     */
    private void getDatas() {
        // The page is captured so the callback handles the page it asked for even if PAGE_SIZE is
        // reset meanwhile.
        final int page = PAGE_SIZE;
        int isSystem = -1;
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            isSystem = 0;
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            isSystem = 1;
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            isSystem = 2;
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            isSystem = 3;
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            isSystem = 4;
        }
        // The isSystem value is derived from the scope label just above; for example, the
        // center_public_team label sends "3".
        OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "command/mobileServiceList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("parentId", parentId)
                .params("page", page + "")
                .params("name", Sys.checkEditText(query))
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("isSystem", isSystem == -1 ? "" : isSystem + "")
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        try {
                            // matters now refers to this page's list only; page 1 replaces the
                            // adapter data, and later pages are appended.
                            matters = response.body().list;

                            if (page == 1) {
                                adapter.setNewData(matters);

                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(matters);
                            }

                            // The size of the last page is kept for onLoadMoreRequested to decide
                            // whether another page may exist.
                            mCurrentCounter = matters.size();
                            PAGE_SIZE = page + 1;
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The delay in milliseconds before each scheduled reload; it is a field initializer, so it is
     * set before initView runs.
     */
    private long delayMillis = 500;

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
        // Pull to refresh is blocked while deciding and re-enabled at the end of this runnable,
        // before any scheduled fetch has returned.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page under 10 items is taken as the end: 7 items ends the loading,
                    // while 10 fetches page PAGE_SIZE after delayMillis.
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
        // Pick mode reuses the save menu with its first item retitled as the confirm action.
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
            // In pick mode this returns the selection. Otherwise it opens the creator with the
            // company id, the deepest breadcrumb as parent and the scope number from the label; no
            // isSystem extra is sent when the label matches none of the five.
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);

                    finish();
                } else {
                    Intent intent = new Intent(this, CreateControlCenterSaasActivity.class);
                    intent.putExtra("id", companyId);
                    if (menus.size() > 0)
                        intent.putExtra("parent", menus.get(menus.size() - 1));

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

                    startActivityForResult(intent, 5000);
                }
                return true;
            case R.id.action_join://搜索
                Intent intent = new Intent(this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "产品");
                startActivity(intent);
                break;
        }
        // Reached for the search item and for unhandled ids, so those clicks are not reported as
        // consumed.
        return false;
    }

    @Override
    public List<UinServiceProduct> getSeletedEntity() {
        // Guarantees callers a non-null list even when no "list" extra was supplied.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }

        return mSeletedList;
    }

    /**
     * Adding skips an item already present by equals. Removal instead matches on getId and drops
     * every match, stepping i back so the element shifted into slot i is checked too. For example,
     * [A, B, A'] with A' sharing A's id becomes [B].
     */
    public void initContactGrid(UinServiceProduct data, boolean isAdd) {

        if (isAdd) {
            if (!mSeletedList.contains(data)) {
                mSeletedList.add(data);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(data.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    // 导航
    private List<UinServiceProduct> menus;

    private HScrollListViewAdapter<UinServiceProduct> hsAdapter;

    /**
     * Builds a new adapter and listener over the current menus on each call, so callers change
     * menus first and then call this.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinServiceProduct>(menus) {
            @Override
            public void convert(View view, int position, UinServiceProduct item) {
                ((TextView) view.findViewById(R.id.titleTv)).setText(item.getName());
            }
        };
        menu.setAdapter(hsAdapter);

        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a breadcrumb loads that item's children and cuts the path after it: with
                // the path [X, Y, Z], tapping position 1 sets the parent to Y and the path to [X,
                // Y].
                UinServiceProduct dataByIndex = ControlCenterSaasActivity.this.hsAdapter.getDataByIndex(position);
                parentId = dataByIndex.getId() + "";

                PAGE_SIZE = 1;
                getDatas();

                ControlCenterSaasActivity.this.hsAdapter.getDataByIndex(position).getId();

                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Returns to the top level without changing the scope or the search text.
     */
    @OnClick(R.id.firstTv)
    public void onClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    /**
     * Opens the scope list anchored under the label; onItemClick then applies the choice.
     */
    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

}
