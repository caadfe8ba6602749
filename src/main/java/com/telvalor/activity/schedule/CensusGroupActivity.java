/*
 * Shows a per-member attendance summary for one group over a chosen date range. The two date
 * fields start at today and each opens a year-month-day picker that only rewrites its own text. A
 * fetch posts the company id, the group id from the intent and both dates, and refreshUi puts the
 * returned rows into the list adapter. The first fetch runs when the adapter is set up; later ones
 * run on the query button or a swipe-to-refresh, and both reset the page counter so the rows are
 * replaced rather than appended. Tapping a row's chart icon opens a web view built from that row's
 * names and the dates on screen.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.adapter.CensusGroupAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.CheckWorkSign;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CensusGroupActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTimes)
    TextView tvEndTimes;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the "groupId" intent extra in initView and used only to build the chart URL;
     * getDatas reads the same extra again itself.
     */
    private String groupId;
    /**
     * Replaced by a newly built picker on every tap of either date field.
     */
    private TimePickerView pvTime;
    /**
     * Last picked date as "yyyy-MM-dd"; both pickers write it, so it only reflects whichever field
     * was set last.
     */
    private String dateTime;

    //上拉刷新
    private int PAGE_SIZE = 1;
    /**
     * Delay before a swipe-to-refresh starts its fetch.
     */
    private long delayMillis = 200;
    /**
     * Set to the size of the most recent batch passed to refreshUi.
     */
    private int mCurrentCounter;
    private List<CheckWorkSign> list;
    private CensusGroupAdapter adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_census_group);
    }

    @Override
    public void initView() {
        setToolbarTitle("考勤群组统计");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mLinearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Attaches the adapter and sends the first request.
        initAdapter();
        list=new ArrayList<>();
        groupId = getIntent().getStringExtra("groupId");
        //开始日期
        tvStartTime.setText(DateUtil.getToday1());
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDialog(tvStartTime);
            }
        });

        //结束日期
        tvEndTimes.setText(DateUtil.getToday1());
        tvEndTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDialog(tvEndTimes);
            }
        });

    }

    /**
     * Picking a date only updates the given field's text; nothing is fetched until the query
     * button or a swipe, and the dates are read from the fields at that moment.
     */
    private void getDatePickerDialog(final TextView tv) {

        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The pattern gives a four-digit year, a two-digit month and a two-digit day
                // joined by hyphens, which is the text later sent as startTime or endTime.
                dateTime = sdf.format(Long.valueOf(date.getTime()));
                tv.setText(dateTime);

            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        // The picker always opens on the current date, not on the date already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    private void initAdapter() {
        adapter = new CensusGroupAdapter(list);
        lv.setAdapter(adapter);
        // The parent is passed only so the empty view gets layout params; attachToRoot is false
        // because the adapter shows it when the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                CheckWorkSign item = (CheckWorkSign) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_h5:
                        Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                        // User name and nick name are URL-encoded with Uri.encode; the group id
                        // and date strings go in as they are. The dates come from the fields'
                        // current text, so they may differ from those of the last query.
                        intent.putExtra("url", "http://u.app.example/mdatas/attendanceChart.shtml?groupId="+groupId+"&userName="+Uri.encode(item.getUserName())+"&startTime="+
                                tvStartTime.getText().toString()+"&endTime="+tvEndTimes.getText().toString()+"&nickName="+Uri.encode(item.getNickName()));
                        startActivity(intent);
                        break;
                }
            }
        });
        getDatas();
    }

    private void getDatas() {
                    // Cancels any request still pending under this activity's tag, the same tag
                    // given to the new request below.
                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                    OkGo.<LzyResponse<CheckWorkSign>>post(MyURL.kBaseURL + "mdatas/getAttendanceList.do")
                    .params("isNeedSignTime", 0)
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .params("groupId", getIntent().getStringExtra("groupId"))
                    .params("startTime", tvStartTime.getText().toString())
                    .params("endTime", tvEndTimes.getText().toString())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CheckWorkSign>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<CheckWorkSign>> response) {
                            // A null list in the response is replaced with an empty one so
                            // refreshUi and the adapter always get a non-null list.
                            list.clear();
                            list=response.body().list;
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            refreshUi(list);
                        }
                    });

    }
    /**
     * With PAGE_SIZE 1 the adapter's data is replaced, the refresh spinner stops and load-more is
     * enabled; otherwise load-more is finished and the rows are appended. The counter then goes
     * up, so a reset gives 1 (replace) and becomes 2, and a later fetch without a reset appends.
     * Any exception in these steps is caught and ignored.
     */
    public void refreshUi(List<CheckWorkSign> list) {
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
        }catch (Exception e){
        }
    }

    @Override
    public void onRefresh() {
        // Reset so the response replaces the list; the spinner keeps running until refreshUi stops
        // it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @OnClick(R.id.tv_btn)
    public void onClick() {
        // Same reset as a swipe, but the fetch starts at once with no delay.
        PAGE_SIZE = 1;
        getDatas();
    }
}
