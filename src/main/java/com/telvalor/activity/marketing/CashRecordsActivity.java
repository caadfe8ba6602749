/*
 * Shows a month's withdrawal records in a pull-to-refresh, paged list, with the month and a
 * withdrawal total in a header row. initAdapter picks the current month and requests page 1.
 * onRefresh and the month picker reset the page counter to 1 and reload after a short delay.
 * onLoadMoreRequested fetches the next page until a page comes back with fewer than ten records.
 * Each response goes through refreshUi, which replaces or appends rows and advances PAGE_SIZE, and
 * then getTotalProfit, which updates the header total.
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
import com.telvalor.adapter.CashRecordsAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserCashRecords;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：提现记录
 */

public class CashRecordsActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.sv_month_profit)
    SuperTextView svMonthProfit;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Size of the most recent page returned; onLoadMoreRequested stops paging once this is below
     * 10.
     */
    private int mCurrentCounter;
    private CashRecordsAdapter mAdapter;
    /**
     * sdf formats the month sent to the server as yyyy-MM and sdf_1 formats the header label; both
     * read the shared month field.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM"), sdf_1 = new SimpleDateFormat("yyyy年MM月");
    private List<UserCashRecords> userCashRecordsList, list;
    private Double totalProfit;
    /**
     * Despite the name, this is the number of the next page to request: it starts at 1, is reset
     * to 1 by onRefresh and is incremented after each response that refreshUi handles.
     */
    private int PAGE_SIZE = 1;

    private TimePickerView pvTime;    //时间选择器
    /**
     * Month whose records are shown; initAdapter sets it to now and the picker replaces it.
     */
    private Date month;
    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private long delayMillis = 200;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_cash_records);
    }

    @Override
    public void initView() {

        setToolbarTitle("提现记录");


        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
        svMonthProfit.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {

            }
        }).setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {

                // pvTime exists by now because initAdapter, called above, builds it.
                pvTime.show();

            }
        });
        userCashRecordsList = new ArrayList<>();
    }

    private void initAdapter() {

        // month must be set before getDatas below, which formats it into the request.
        month = new Date();
        mAdapter = new CashRecordsAdapter(userCashRecordsList);
        lv.setAdapter(mAdapter);
        // Passing lv lets the adapter call onLoadMoreRequested when the list is scrolled near its
        // end.
        mAdapter.setOnLoadMoreListener(this, lv);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

            }
        });
        // First load: PAGE_SIZE is still 1 here, so refreshUi will replace the adapter's data
        // rather than append.
        this.getDatas();
        getDatePickerDialog();
    }


    @Override
    public void onRefresh() {
        // Back to page 1 so refreshUi replaces the rows instead of appending to them.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CashRecordsActivity.this.getDatas();
            }
        }, delayMillis);
    }

    public void getDatas() {

        // Cancels any request still running with this activity as its tag, so a late response for
        // an older month or page does not reach refreshUi.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserCashRecords>> request = OkGo.<LzyResponse<UserCashRecords>>post(MyURL.kBaseURL + "hp/fetchMoneyList.do")
                .params("month", sdf.format(month))
                .params("page", PAGE_SIZE + "")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<UserCashRecords>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UserCashRecords>> response) {
                // list is shared state holding only the records of this response.
                list = response.body().list;
                refreshUi(list);
                getTotalProfit(list);

            }
        });
    }

    /**
     * 计算提现总额
     */
    private void getTotalProfit(List<UserCashRecords> list) {
        // The sum covers only the records passed in, which after a load-more is just the newest
        // page. Example: money values "10.5", null and "2.25" give 10.5 + 2.25 = 12.75, shown as
        // 提现 ￥12.75; an empty list shows 0.0.
        BigDecimal sum = BigDecimal.valueOf(0.0);
        for (UserCashRecords userCashRecords : list) {
            if (userCashRecords.getMoney() == null) {

                continue;
            }
            // BigDecimal.valueOf goes through Double.toString, so a value like "2.25" is added as
            // exactly 2.25.
            sum = sum.add(BigDecimal.valueOf(Double.parseDouble(userCashRecords.getMoney())));
        }
        totalProfit = sum.doubleValue();
        svMonthProfit.setLeftBottomString("提现 ￥" + sum.toPlainString());
    }

    private void refreshUi(List<UserCashRecords> list) {
        svMonthProfit.setLeftTopString(sdf_1.format(month));
        try {
            // PAGE_SIZE still holds the page just requested; it advances only at the end of this
            // block.
            if (PAGE_SIZE == 1) {
                //第一次加载
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                // Later pages end the load-more spinner and are appended to the rows already
                // shown.
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            mCurrentCounter = list.size();
            // Example: page 1 with 10 rows leaves PAGE_SIZE at 2 and mCurrentCounter at 10, so the
            // next load-more asks for page 2.
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
    private void getDatePickerDialog() {
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a month reloads that month from page 1.
                month = date;
                onRefresh();


            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        // The picker opens on today's date.
        pvTime.setDate(Calendar.getInstance());
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more decides what to do; it is turned back on
        // at the end of the posted runnable, before any delayed fetch runs.
        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 rows is taken as the end of the data, and
                    // loadMoreEnd(true) stops further load-more calls. Example: a second page of 4
                    // rows sets mCurrentCounter to 4, so the next call ends paging.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd(true);
                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Load-more never asks for page 1 again. If a refresh reset the
                                // counter, the refresh loads page 1 and no request is sent here.
                                if (PAGE_SIZE == 1) {
                                    mAdapter.loadMoreComplete();
                                    return;
                                }
                                CashRecordsActivity.this.getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {

                    // Any exception while deciding marks the load-more as failed.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });

    }
}
