/*
 * Shows a paged, searchable list of one company's products, loaded through the presenter and drawn
 * by CompanyMgrServiceAdapter, with pull-to-refresh and load-more. The static PAGE_SIZE is really
 * the next page number. Fresh loads set it to 1 before getDatas, getDatas sends it with the
 * request, and refreshListUi advances it after each response. The boolean extra "isSeleted" picks
 * the mode. In pick mode, tapping a row toggles it in mSeletedList, and the save menu returns that
 * list with result code 1001. In browse mode, tapping a row opens it in
 * CreateCompanyServiceActivity, and save opens a blank create screen. A CREATE_SERVICE broadcast
 * reloads the list from page 1.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICompanyServiceView;
import com.telvalor.adapter.CompanyMgrServiceAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyMgrServiceActivity extends BaseAppCompatActivity implements ICompanyServiceView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Next page to request, not a page size; being static, its value is shared by every instance
     * of this activity.
     */
    private static int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private View notLoadingView;
    private CompanyMgrServiceAdapter adapter;
    private ICompanyPresenter presenter;
    private List<UinCompanyProduct> products;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Item count of the last page received; onLoadMoreRequested treats fewer than 10 as the final
     * page.
     */
    private int mCurrentCounter;
    private boolean isSeleted;
    private String companyId;
    /**
     * Delay used both to debounce search typing and before each scheduled load.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    private Runnable searchTask;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    /**
     * Products chosen in pick mode; it is filled from the caller's "list" extra so earlier choices
     * stay selected, and it is handed back on save.
     */
    private ArrayList<UinCompanyProduct> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        setToolbarTitle("产品服务");
        getToolbar().setOnMenuItemClickListener(this);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<>();
        try {
            // An absent extra yields null here, replacing the empty list made above;
            // getSeletedEntity later swaps a null for a new empty list.
            mSeletedList = (ArrayList<UinCompanyProduct>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        products = new ArrayList<UinCompanyProduct>();
        initAdapter();
        // Lets handleReceiver reload the list when a service is created elsewhere.
        registerReceiver(new String[]{BroadCastContact.CREATE_SERVICE});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts its own reload after delayMillis (500 ms). An earlier post that
                // has not yet run is dropped, so only the last edit leads to a page-1 request using
                // the text present when it runs.
                if (searchTask != null) {
                    searchHandler.removeCallbacks(searchTask);
                }
                searchTask = new Runnable() {

                    @Override
                    public void run() {
                        // Resetting to page 1 makes refreshListUi replace the list with the search
                        // results instead of appending them.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                };
                searchHandler.postDelayed(searchTask, delayMillis);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_SERVICE)) {
            // Restart from page 1 so the new service appears in a fresh list.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new CompanyMgrServiceAdapter(products, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Scrolling to the end of lv calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSeleted) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    // The new state is the opposite of the row's current checkbox: an unchecked
                    // box adds the item and a checked one removes it, then the whole list redraws.
                    initContactGrid(CompanyMgrServiceActivity.this.adapter.getData().get(position), !checkBox.isChecked());
                    CompanyMgrServiceActivity.this.adapter.notifyDataSetChanged();
                } else {
                    // Browse mode opens the tapped product after 200 ms, with "type" true
                    // alongside the entity.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent intent = new Intent(getContext(), CreateCompanyServiceActivity.class);
                            intent.putExtra("entity", (Serializable) CompanyMgrServiceActivity.this.adapter.getItem(position));
                            intent.putExtra("type", true);
                            baseStartActivity(intent);
                        }
                    }, 200);
                }
            }
        });

    }


    @Override
    public void initPresenter() {
        // Used as the company filter in getDatas and passed on when creating a new service.
        companyId = getIntent().getStringExtra("companyId");
        presenter = new CompanyPresenterImpl();
        PAGE_SIZE = 1;
        // The first load is page 1, run delayMillis after the presenter exists.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds a filter from the trimmed search text and companyId and asks for page PAGE_SIZE; the
     * presenter delivers the rows to refreshListUi.
     */
    private void getDatas() {
        UinCompanyProduct entity = new UinCompanyProduct();
        entity.setProductName(Sys.checkEditText(query));
        entity.setCompanyId(companyId);
        presenter.getCompanyProductList(entity, PAGE_SIZE, this);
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
        // Pull-to-refresh is turned off while the load-more decision runs and back on at its end,
        // which comes before any delayed request returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 10 rows schedules the next page, while 7 rows ends
                    // load-more; PAGE_SIZE is not reset, so the next page follows the one just
                    // shown.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                }catch (Exception e){
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Title is "create" in browse mode and "confirm" in pick mode.
        if (!isSeleted) {
            menu.getItem(0).setTitle("创建");
        } else {
            menu.getItem(0).setTitle("确认");

        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save: {
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    // Result code 1001 with the chosen products under "list".
                    setResult(1001, intent);
                    finish();
                } else {
                    Intent intent1 = new Intent(this, CreateCompanyServiceActivity.class);
                    // Opens the create screen for this company; the new list entry arrives through
                    // the CREATE_SERVICE broadcast.
                    intent1.putExtra("companyId", companyId);
                    startActivityForResult(intent1, 2);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinCompanyProduct> products) {
        // Holds only the latest page, not the whole list the adapter shows.
        this.products = products;
        try {
            // Page 1 replaces the adapter data, stops the refresh spinner and re-enables
            // load-more; later pages are appended and the load-more footer is closed.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(products);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(products);
            }
            // Record this page's size for the load-more check, then move to the next page; if any
            // step above throws, neither happens.
            this.mCurrentCounter = products.size();
            PAGE_SIZE++;
        }catch (Exception e){}

    }



    @Override
    public List<UinCompanyProduct> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Adding uses contains, so equality decides duplicates; removing compares getId and drops
     * every match, with i-- keeping the index on the element that shifted into the removed slot.
     */
    public void initContactGrid(UinCompanyProduct entity, boolean check) {
        if (check) {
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
}
