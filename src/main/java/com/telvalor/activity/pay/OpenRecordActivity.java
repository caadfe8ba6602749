/*
 * Shows a paged, pull-to-refresh list of IndexModel rows, with sticky category headers taken from
 * getTopc. Page 1 is requested 500 ms after initPresenter. refreshList, the ICommentView callback,
 * either replaces or appends rows and then advances PAGE_SIZE. A single Handler schedules both
 * refresh and load-more fetches, so onRefresh can cancel whichever one is pending. While a refresh
 * is pending, load-more is switched off, and it comes back on only when page 1 arrives.
 */
package com.telvalor.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class OpenRecordActivity extends BaseAppCompatActivity
        implements ICommentView<IndexModel>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AccountHistorydapter adapter;
    private List<IndexModel> controls;
    private IPayPresenter presenter;
    /**
     * Page number for the next request; it starts at 1 and rises after each delivered page. Being
     * static, it is shared by every instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Rows in the page delivered last; fewer than 10 ends paging in onLoadMoreRequested.
     */
    private int mCurrentCounter;

    private View notLoadingView;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private boolean isSeleted;
    private ArrayList<UinCompanyTeam> mSeletedList;
    private String companyId;
    private long delayMillis = 500L;
    /**
     * Shared by onRefresh and onLoadMoreRequested, so clearing its queue cancels a waiting fetch
     * of either kind.
     */
    private final Handler handler = new Handler();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_account_history);
    }

    @Override
    public void initView() {
        setToolbarTitle("开通记录");

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The adapter is built on this list in initAdapter, so it has to exist first.
        controls = new ArrayList<>();

        initAdapter();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        adapter = new AccountHistorydapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Scrolling lv to its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated with lv's parent for layout params but left unattached; the adapter displays it
        // when there are no rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = inflate.findViewById(R.id.titleTv);
        ImageView icon = inflate.findViewById(qiu.niorgai.R.id.icon);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi);
        icon.setImageDrawable(drawable);
        titleTv.setText("当前无交易记录");
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter.setEmptyView(inflate);

        // The sticky divider uses this delegate to find category starts, their header text and the
        // first visible position.
        lv.addItemDecoration(BGADivider.newBitmapDivider()
                .setStartSkipCount(0)
                .setMarginLeftResource(com.necer.ncalendar.R.dimen.size_level3)
                .setMarginRightResource(com.necer.ncalendar.R.dimen.size_level9)
                .setDelegate(new BGADivider.StickyDelegate() {
                    @Override
                    protected boolean isCategoryFistItem(int position) {
                        return adapter.isCategory(position);
                    }

                    @Override
                    protected String getCategoryName(int position) {
                        // A position with no item makes getTopc throw, and the header then shows
                        // an empty string.
                        try {
                            IndexModel accountModel = adapter.getItem(position);
                            return accountModel.getTopc();
                        } catch (Exception e) {
                            return "";
                        }
                    }

                    @Override
                    protected int getFirstVisibleItemPosition() {
                        return layoutManager.findFirstVisibleItemPosition();
                    }
                }));
    }



    @Override
    public void initPresenter() {
        presenter = new PayPresenterImpl();
        PAGE_SIZE = 1;
        // The first fetch runs 500 ms later on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // The presenter gets the page number and this ICommentView; the rows come back through
        // refreshList.
        presenter.getPayList(PAGE_SIZE, this);
    }



    @Override
    public void onRefresh() {
        // Removes any queued fetch, refresh or load-more, before scheduling the new page-1
        // request.
        handler.removeCallbacksAndMessages(null);
        // Load-more stays off until refreshList handles page 1 and turns it back on, so no
        // next-page request can start during the refresh.
        adapter.setEnableLoadMore(false);
        PAGE_SIZE = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is disabled while the load-more decision runs and re-enabled once it
        // completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 10 rows queues a fetch of page PAGE_SIZE after 500
                    // ms; a last page of 4 rows calls loadMoreEnd and no further page is
                    // requested.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // If the decision throws, the footer switches to its load-more failure state.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void refreshList(List<IndexModel> orgAccountModelList) {
        try {
            //首次加载数据
            if (PAGE_SIZE == 1) {
                // First page: replace all rows, stop the spinner and re-enable load-more.
                adapter.setNewData(orgAccountModelList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
            else {
                //加载更多
                adapter.loadMoreComplete();
                // Later pages: mark the current load as finished, then append the new rows below
                // the existing ones.
                adapter.addData(orgAccountModelList);
            }
            // Records the page size for the next load-more check and moves to the following page.
            // For example, 10 rows on page 2 leave mCurrentCounter at 10 and PAGE_SIZE at 3.
            mCurrentCounter = orgAccountModelList.size();
            PAGE_SIZE ++;
        } catch (Exception e) {
        }

    }
}
