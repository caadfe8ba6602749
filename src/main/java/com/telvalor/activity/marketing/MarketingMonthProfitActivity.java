/*
 * Lists the user's profit entries for one chosen month in a paged, pull-to-refresh list, with the
 * month and the total of all loaded entries in a header row. The month field drives every request.
 * The picker replaces it and calls onRefresh, which resets PAGE_SIZE to 1 so that refreshUi
 * replaces the list. getDatas sends month and page, refreshUi places the page and advances
 * PAGE_SIZE, and getTotalProfit re-sums the adapter's whole data after each reply.
 */
package com.telvalor.activity.marketing;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.MarketingMonthProfitAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserMonthProfit;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MarketingMonthProfitActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.sv_month_profit)
    SuperTextView svMonthProfit;
    @BindView(R.id.lv)
    RecyclerView lv;

    private List<UserMonthProfit> list;
    private List<UserMonthProfit> userMonthProfitList;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Size of the last page returned; fewer than 10 items ends loading.
     */
    private int mCurrentCounter;
    private MarketingMonthProfitAdapter mAdapter;
    private TimePickerView pvTime;
    private Date month;//查询的月份
    /**
     * Format sent to the server: four-digit year, a dash, then a two-digit month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Format shown in the header's top-left text.
     */
    private SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyy年MM月");

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_marketing_month_profit);
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.monthProfit));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();

        // Only the right-hand image opens the month picker; pvTime is built in initAdapter,
        // earlier in this same initView.
        svMonthProfit.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {

            }
        })
                .setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
                    @Override
                    public void onClickListener(ImageView imageView) {
                        pvTime.show();
                    }
                });


        userMonthProfitList = new ArrayList<>();
    }

    private int PAGE_SIZE = 1;

    private void initAdapter() {
        // The first load uses the current month.
        month = new Date();
        mAdapter = new MarketingMonthProfitAdapter(userMonthProfitList);
        lv.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(this, lv);
        mAdapter.openLoadAnimation();
        View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyview);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                view.getId();
            }
        });

        // The first page is requested before the picker exists; the picker is needed only once the
        // user taps.
        getDatas();
        getDatePickerDialog();
    }

    @Override
    public void onRefresh() {
        // Reset before the delay, so a pending load-more runnable sees page 1 and sends nothing.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Requests the page for the chosen month; cancelling by tag first drops any earlier fetch
     * still pending.
     */
    public void getDatas() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserMonthProfit>> request = OkGo.<LzyResponse<UserMonthProfit>>post(MyURL.kBaseURL.concat("hp/moneyList.do"))
                .params("month", sdf.format(month))
                .params("page", PAGE_SIZE + "")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<UserMonthProfit>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UserMonthProfit>> response) {
                list = response.body().list;
                refreshUi(list);
                // Sums every row now in the adapter, not just this page, so the total grows as
                // pages are appended and starts over after a page-1 replace.
                getTotalProfit(mAdapter.getData());
            }

        });

    }

    private Double totalProfit;

    /**
     * Sums every entry in the given list (all loaded pages). Entries with null money are
     * skipped. A non-numeric value or a null list throws here, outside any catch.
     */
    private void getTotalProfit(List<UserMonthProfit> list) {
        BigDecimal sum = BigDecimal.valueOf(0.0);
        for (UserMonthProfit userMonthProfit : list) {
            if (userMonthProfit.getMoney() == null) {
                continue;
            }
            sum = sum.add(BigDecimal.valueOf(Double.parseDouble(userMonthProfit.getMoney())));
        }
        totalProfit = sum.doubleValue();

        // The sum prints without a fixed number of decimals. For example, 10 and 2.5 show as
        // ￥12.5.
        svMonthProfit.setLeftBottomString("本月收益：￥" + sum.toPlainString());
    }

    private void refreshUi(List<UserMonthProfit> list) {

        // The header shows the month even if the page fails to load.
        svMonthProfit.setLeftTopString(sdf_1.format(month));

        try {
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;

        } catch (Exception e) {
            // Any failure stops the spinner and marks load-more as failed, whatever the page.
            swipeLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 初始化月份选择器
     */
    private void getDatePickerDialog() {
        // The picker shows year and month only; picking one sets month and reloads from page 1
        // through onRefresh.
        pvTime = new TimePickerView.Builder(MarketingMonthProfitActivity.this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {            //选中事件回调
                month = date;//把时间赋值
                onRefresh();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间

    }

    /**
     * Milliseconds waited before a refresh or next-page fetch is sent.
     */
    private long delayMillis = 200;

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the posted runnable decides, and it is back on at the end
        // of that runnable, before the fetch.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // With 10 items on the last page the next page is fetched after delayMillis;
                    // with 4, loading ends.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Load-more never asks for page 1. If a refresh reset the
                                // counter, the refresh loads page 1 and no request is sent here.
                                if (PAGE_SIZE == 1) {
                                    mAdapter.loadMoreComplete();
                                    return;
                                }
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });

    }

    @Override
    public void initPresenter() {

    }
}
