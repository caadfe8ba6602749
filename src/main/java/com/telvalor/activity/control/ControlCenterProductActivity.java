/*
 * Shows a paged, searchable product list that can be drilled into by parent product. In normal
 * mode, rows open an editor or can be deleted; in selection mode, rows toggle membership in a
 * picked list that is returned to the caller. Every fetch goes through getDatas, which builds a
 * query from parentId, the search text and the filter label in selectTv, then asks the presenter
 * for page PAGE_SIZE. Results come back through refreshListUi, which replaces the rows on page 1,
 * appends them otherwise, and advances the page counter. Search edits, the filter popup,
 * pull-to-refresh, broadcasts and breadcrumb taps all reset the counter to 1 before fetching.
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
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterProductView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlProductAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterProductActivity extends BaseAppCompatActivity implements ICenterProductView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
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
    /**
     * Delay before each posted fetch: search, filter change, refresh, load-more and the first
     * load.
     */
    private long delayMillis = 500L;
    /**
     * A single handler so typing can cancel a pending search; the other fetches post on fresh
     * Handlers and are not cancelled by it.
     */
    private final Handler mSearchHandler = new Handler();
    private CenterControlProductAdapter adapter;
    /**
     * Item from the most recent child click; the delayed editor launch and the delete dialog read
     * it later.
     */
    private UinFlowProduct entity;
    private IControlCenterPresenter presenter;
    private ArrayList<UinFlowProduct> matters;
    /**
     * Despite the name, this is the page number sent to the presenter: it starts at 1 and rises by
     * one after each result. Being static, it is shared by every instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    /**
     * True when opened for picking: rows toggle checkboxes, delete does nothing and the toolbar
     * shows a confirm item.
     */
    private boolean isSeleted;
    /**
     * Picked products, seeded from the "list" extra and returned under "list" on confirm.
     */
    private ArrayList<UinFlowProduct> mSeletedList;
    private String companyId;
    /**
     * Id of the product whose children are listed; null or empty means the top level.
     */
    private String parentId;
    /**
     * Drill-down path shown in the horizontal menu; its last entry is the current parent.
     */
    private List<UinFlowProduct> menus;
    private HScrollListViewAdapter<UinFlowProduct> hsAdapter;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.numTv)
    TextView numTv;
    private ControlCenterMenuPopup mMenuPopup;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("业务");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int intExtra = getIntent().getIntExtra("isSystem", -1);
        // Company admins get the filter fixed to center_public_u and cannot open the popup. Others
        // get a label chosen by the isSystem extra 0..4, and any other value, including the
        // default -1, shows the generic label. getDatas maps the label back to a number, so the
        // label text is the only record of the filter.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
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
        companyId = getIntent().getStringExtra("id");
        try {
            // If the extra is absent this assigns null; getSeletedEntity replaces null with an
            // empty list.
            mSeletedList = (ArrayList<UinFlowProduct>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        //设置刷新时动画的颜色，可以设置4个
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        matters = new ArrayList<>();
        menus = new ArrayList<>();
        initAdapter();
        // Either action makes handleReceiver reload page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_PRODUCT, "com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search fetch and posts a new one 500 ms later,
                // always from page 1, using whatever text the field holds when the fetch runs.
                Handler handler = mSearchHandler;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);

            }
        });

        // The chosen label becomes selectTv's text, which getDatas reads as the filter; after the
        // delay, the view returns to the top level with an empty path.
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String name) {
                selectTv.setText(name);
                mMenuPopup.dismiss();

                PAGE_SIZE = 1;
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
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_PRODUCT) || intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            getDatas();
        }
    }

    private void initAdapter() {
        //item动画

        adapter = new CenterControlProductAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Set before the switch, so every branch below acts on the item at this position.
                entity = ControlCenterProductActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:

                        if (isSeleted) {

                            CheckBox checkBox = view.findViewById(R.id.checkBox);
                            // The new state is the opposite of the checkbox's current state, so a
                            // tap on an unchecked row adds the product to mSeletedList.
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterProductActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // The editor opens after 200 ms with the item and type=true.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent it = new Intent(getContext(), CreateControlCenterProductActivity.class);
                                    it.putExtra("entity", ControlCenterProductActivity.this.entity);
                                    it.putExtra("type", true);
                                    baseStartActivity(it);
                                }
                            }, 200);
                        }
                        break;
                    // Drilling in pushes the item onto the path and lists its children from page
                    // 1.
                    case R.id.isNextTv:
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId() + "";
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            return;
                        } else {
                            // Non-admins may delete only items whose creator's mobile equals the
                            // logged-in user name, and never items with isSystem 4. Admins skip
                            // both checks.
                            if (!Setting.getMyAppSpWithCompanyRole()) {
                                //非公司管理员

                                if (!entity.getCreateUser().getMobile().equals(LoginInformation
                                        .getInstance().getUser().getUserName())) {
                                    MyUtil.showToast("你没有权限删除");
                                    return;
                                } else if (4 == entity.getIsSystem()) {

                                    MyUtil.showToast("系统内置产品，你没有权限删除");
                                    return;
                                }
                            }
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                        builder1.setTitle("请注意");
                        builder1.setMessage("删除产品【" + entity.getName() + "】后会导致管控，事项无法使用。你确定要删除吗？");
                        // On confirm, the open swipe row closes and the presenter is asked to
                        // delete the item by id.
                        builder1.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                            dialog.dismiss();
                            ControlCenterProductActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteProduct(entity.getId(), ControlCenterProductActivity.this);//删除

                        });

                        builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder1.show();
                        break;
                }

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }


        });

        ControlCenterProductActivity.this.lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Starting a drag closes any open swipe row.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 开始拖动时收起已展开的侧滑项
                        adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }
            }
        });


    }

    @Override
    public void initPresenter() {
        // matters is created in initView, so this must run after initView. The first load is
        // posted after delayMillis.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        matters.clear();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Builds the query from the current state. For example, with the label center_public_company
     * and text "ab", it sends name "ab", isSystem 2 and the current parentId. The generic label
     * leaves isSystem unset.
     */
    private void getDatas() {
        UinFlowProduct productBo = new UinFlowProduct();
        productBo.setParentId(parentId);
        productBo.setName(Sys.checkEditText(query));
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())
                ) {
            productBo.setIsSystem(0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())
                ) {
            productBo.setIsSystem(1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())
                ) {
            productBo.setIsSystem(2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())
                ) {
            productBo.setIsSystem(3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())
                ) {
            productBo.setIsSystem(4);
        }
        presenter.getCenterProductList(productBo, PAGE_SIZE, this);
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        // Page 1 makes refreshListUi replace the rows and stop the refresh spinner.
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Size of the last batch received; onLoadMoreRequested uses it to decide whether more pages
     * exist.
     */
    private int mCurrentCounter;

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while this runs and re-enabled as soon as the check or fetch
        // is scheduled, not when data arrives.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last batch under 10 items counts as the end. For example, 7 items calls
                    // loadMoreEnd(true); 10 items fetches the next page, whose number
                    // refreshListUi has already advanced.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e) {
                    // Any exception in the check marks load-more as failed.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Normal mode shows the create menu; selection mode shows the save menu, its first item
        // retitled as confirm.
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
            case R.id.action_save:
                // In selection mode, the picked list is returned with result code 1001. Otherwise
                // the create screen opens with the company id, the current parent (last path
                // entry, if any) and the isSystem number matching the filter label, under request
                // code 5000.
                if (isSeleted) {
                    Intent it = new Intent();
                    it.putExtra("list", mSeletedList);
                    setResult(1001, it);
                    finish();

                } else {
                    Intent intent = new Intent(this, CreateControlCenterProductActivity.class);
                    intent.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent.putExtra("parent", menus.get(menus.size() - 1));
                    }

                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())
                            ) {
                        intent.putExtra("isSystem", 0);

                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())
                            ) {
                        intent.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())
                            ) {
                        intent.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())
                            ) {
                        intent.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())
                            ) {
                        intent.putExtra("isSystem", 4);
                    }

                    startActivityForResult(intent, 5000);
                }
                return true;
            // Opens the search screen for products of this company; this case falls through to
            // return false.
            case R.id.action_join:
                Intent intent = new Intent(this, SearchTestActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "产品");
                startActivity(intent);
                break;
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowProduct> matterBos) {
        try {
            // Page 1 replaces the rows and re-enables load-more; later pages close the load-more
            // footer and append. The counter then advances, so a first batch of 10 leaves
            // PAGE_SIZE at 2 for the next load-more. An exception skips the counter update.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(matterBos);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(matterBos);
            }
            mCurrentCounter = matterBos.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinFlowProduct> getSeletedEntity() {
        // Creates the list lazily, so callers never receive null.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adds the product only if the list does not already contain it by equals. Removal compares
     * ids and drops every match; i-- keeps the index on the element that shifted into the removed
     * slot, so removing id a from [a, b, a] leaves [b].
     */
    public void initContactGrid(UinFlowProduct product, boolean isSelected) {

        if (isSelected) {
            if (!mSeletedList.contains(product)) {
                mSeletedList.add(product);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(product.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }

        }

    }

    private void initMenu() {
        // Rebuilds the adapter from menus on every call, so changes to the path appear only after
        // this runs.
        hsAdapter = new HScrollListViewAdapter<UinFlowProduct>(menus) {
            @Override
            public void convert(View view, int position, UinFlowProduct item) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(item.getName());

            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // Tapping a crumb lists that crumb's children from page 1 and trims the path to
                // pos + 1 entries; tapping position 1 of three keeps the first two.
                UinFlowProduct categoryBo = hsAdapter.getDataByIndex(pos);
                parentId = categoryBo.getId() + "";
                PAGE_SIZE = 1;
                getDatas();

                hsAdapter.getDataByIndex(pos).getId();
                menus = menus.subList(0, pos + 1);
                initMenu();


            }
        });
    }

    @OnClick(R.id.firstTv)
    public void onClick() {
        // Returns to the top level: parentId becomes empty, the path is cleared and the breadcrumb
        // redrawn.
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        // Opens the filter popup anchored to the label.
        mMenuPopup.showPopupWindow(selectTv);
    }
}
