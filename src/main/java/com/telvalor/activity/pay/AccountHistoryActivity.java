/*
 * Shows a paged list of transaction records (IndexModel items) with pull-to-refresh and load-more.
 * The page number to request is kept in the static PAGE_SIZE. Initial load and pull-to-refresh
 * reset it to 1 and call the presenter's getPayList after a 500 ms delay, passing this activity as
 * the view. refreshList replaces the list for page 1, appends for later pages, records the page's
 * size and advances the page number. Load-more stops once the last page held fewer than 10 items,
 * and the adapter's sticky divider groups rows under each item's getTopc category name.
 */
package com.telvalor.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.AccountHistorydapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.IndexModel;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.impl.PayPresenterImpl;
import com.telvalor.presenter.interfaces.IPayPresenter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/** 交易记录 */
public class AccountHistoryActivity extends BaseAppCompatActivity implements ICommentView<IndexModel>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Backing list handed to the adapter when it is built, so initView must create it before
     * initAdapter runs.
     */
    private List<IndexModel> controls;
    protected IPayPresenter presenter;
    private AccountHistorydapter adapter;
    private View notLoadingView;
    /**
     * Despite its name, this holds the next page number to request, not a page size. It is static,
     * so every instance of this activity shares it.
     */
    protected static int PAGE_SIZE = 1;
    /**
     * Wait in milliseconds before each fetch is posted.
     */
    private long delayMillis = 500;
    /**
     * Number of items in the most recently received page. onLoadMoreRequested compares it with 10
     * to decide whether another page may exist.
     */
    private int mCurrentCounter;
    private String companyId;
    private boolean isSeleted;
    private ArrayList<UinCompanyTeam> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_account_history);
    }

    @Override
    public void initView() {
        setToolbarTitle("交易记录");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        controls = new ArrayList<IndexModel>();
        initAdapter();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    /**
     * Wires the RecyclerView to a vertical layout, the adapter, the load-more trigger, an
     * empty-state view and a category divider.
     */
    private void initAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        adapter = new AccountHistorydapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent only for layout parameters and not attached (false); the
        // adapter shows it while it has no data.
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("当前无交易记录");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter.setEmptyView(view);
        // The divider draws category headers, skipping no leading rows, and asks the delegate
        // which positions start a category and what header text to draw.
        lv.addItemDecoration(BGADivider.newBitmapDivider()
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level3)
                .setMarginRightResource(R.dimen.size_level9)
                .setDelegate(new BGADivider.StickyDelegate() {
                    @Override
                    protected boolean isCategoryFistItem(int position) {
                        return adapter.isCategory(position);
                    }

                    @Override
                    protected String getCategoryName(int position) {
                        // If getItem or getTopc throws, an empty string is used as the category
                        // name so drawing does not fail.
                        try {
                            return adapter.getItem(position).getTopc();
                        } catch (Exception e) {
                            return "";
                        }
                    }

                    @Override
                    protected int getFirstVisibleItemPosition() {
                        // The first visible position lets the divider know which category header
                        // to keep pinned at the top.
                        return layoutManager.findFirstVisibleItemPosition();
                    }
                }));
    }

    /**
     * The page is reset to 1 because the static counter may still hold a later page from an
     * earlier instance.
     */
    @Override
    public void initPresenter() {
        presenter = new PayPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Requests the page currently held in PAGE_SIZE.
     */
    protected void getDatas() {
        presenter.getPayList(PAGE_SIZE, this);
    }

    /**
     * Resetting to page 1 makes refreshList replace the list instead of appending; the refresh
     * spinner is stopped only when that page-1 result arrives.
     */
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
        // Pull-to-refresh is disabled while the load-more decision runs so a refresh cannot reset
        // the page mid-decision; it is re-enabled at the end of the posted runnable, before the
        // delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // a page with fewer than 10 items means there is nothing more to load
                    if (mCurrentCounter < 10) {
                        // Example: a last page of 7 items gives 7 < 10, so the list is marked
                        // finished; a page of 10 items triggers a fetch of the next page instead.
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Shows the adapter's load-failure state if the decision above throws.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });
    }

    /**
     * Example: after a refresh, 10 items arrive with PAGE_SIZE 1, so the list is replaced and
     * load-more re-enabled, mCurrentCounter becomes 10 and PAGE_SIZE becomes 2; a later load-more
     * fetches page 2 and appends it.
     */
    @Override
    public void refreshList(List<IndexModel> list) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Any exception in this block is swallowed, so if one occurs before these lines the
            // counter and page number keep their old values.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
}
