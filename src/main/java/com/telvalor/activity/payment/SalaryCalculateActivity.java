/*
 * Shows the salary calculation list for one month at a time and lets the user step between months.
 * The shown month lives on the date label in two forms: its text is the readable year-month, and
 * its tag is the yyyyMM key that every list request and the detail screen receive. The arrows move
 * an offset from the current month, which rebuilds both forms and reloads the list.
 * Pull-to-refresh reloads the same month, and tapping a row opens the editor for that person and
 * month.
 */
package com.telvalor.activity.payment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.SalaryCalculateAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.AttendanceSheet;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinSalaryCalculate;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//薪酬计算管理表
public class SalaryCalculateActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Number of months away from the current month, where negative means the past. It only changes
     * by one per arrow tap and is never reset, so the label always shows today's month plus this
     * offset.
     */
    int next = 0;
    private SalaryCalculateAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_calculate);
    }


    @Override
    public void initView() {
        setToolbarTitle("薪酬计算");
        // The tag must hold the yyyyMM key before the first load, because the request and row taps
        // read the month from the tag, not from the displayed text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String date = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM");
        String date2 = sdf2.format(new Date());
        tvDate.setTag(date);
        tvDate.setText(date2);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();//实例化适配器

        // A row tap passes the person and record ids as strings, plus the month key from the tag,
        // so the editor opens on the month currently shown.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinSalaryCalculate c = (UinSalaryCalculate) adapter.getItem(position);
                Intent intent = new Intent(SalaryCalculateActivity.this, CreateSalaryCalculateActivity.class);

                intent.putExtra("userId", "" + c.getUserId());
                intent.putExtra("id", "" + c.getId());
                intent.putExtra("userName", c.getUserName());
                intent.putExtra("time", tvDate.getTag().toString());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

            }
        });
    }


    @Override
    public void initPresenter() {
        getDatas();
    }

    private void initAdapter() {
        new AttendanceSheet();
        ArrayList<UinSalaryCalculate> list = new ArrayList<>();

        adapter = new SalaryCalculateAdapter(list);
        lv.setAdapter(adapter);
    }

    private void getDatas() {
        // Any request still in flight under this activity's tag is cancelled before posting, so a
        // quick run of month taps ends with only the last month's list applied.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinSalaryCalculate>>post(MyURL.kBaseURL+"salaryCalculate/getSalaryCalculateList.do")
                .params("time",tvDate.getTag().toString())
                .params("companyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryCalculate>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryCalculate>> response) {
                        List<UinSalaryCalculate> list=response.body().list;
                        // Replaces the whole list.
                        adapter.setNewData(list);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish also runs when the request fails, so the refresh spinner stops
                        // on every outcome, not just on success.
                        swipeLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    @Override
    @OnClick({R.id.iv_lastMonth, R.id.iv_nextMonth})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_lastMonth:
                next--;
                setTvDate(next);
                break;
            case R.id.iv_nextMonth:
                next++;

                setTvDate(next);
                break;
        }

    }

    /**
     * Rebuilds the month from the current date each time rather than stepping the shown month, so
     * the result is always today plus the offset. Calendar.add rolls the year, so an offset of -1
     * in January gives December of the previous year, tagged with that year's yyyyMM key. The
     * label and the tag are both updated before the reload reads the tag.
     */
    public void setTvDate(int next) {
        Date date = new Date();//取时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, next);   //按偏移月数调整
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM");
        SimpleDateFormat sdf5 = new SimpleDateFormat("yyyyMM");
        String dateString2 = sdf2.format(calendar.getTime());
        String dateString5 = sdf5.format(calendar.getTime());
        tvDate.setText(dateString2);
        tvDate.setTag(dateString5);
        getDatas();
    }
}
