/*
 * Lists one month's salary calculation records for the current company in a pull-to-refresh list
 * and lets a pending record be marked as granted. The selected month lives in `tvDate`: its text
 * is the displayed label and its tag is the "yyyyMM" value sent as the "time" parameter. The arrow
 * buttons move a month offset counted from today and reload. The refresh gesture, a grant, and a
 * month change all end in `getDatas`.
 */
package com.telvalor.activity.payment;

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
import com.telvalor.adapter.SalarySheetAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.AttendanceSheet;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinSalaryCalculate;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalarySheetActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.lv)
    RecyclerView lv;

    private SalarySheetAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_calculate);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪酬表");
        Date date = new Date();
        // The same instant is formatted twice: once as the request value stored in the tag, and
        // once as the label shown to the user.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM");
        String formatDate = simpleDateFormat.format(date);
        String format = sf.format(date);
        // `getDatas` calls `toString()` on this tag, so the tag must be set before the first
        // fetch.
        tvDate.setTag(formatDate);
        tvDate.setText(format);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        // The adapter library's item click listener is attached as a touch listener on the
        // RecyclerView.
        lv.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter at the tapped position and kept final so the
                // positive button's listener can pass its id to `success`.
                final UinSalaryCalculate item= (UinSalaryCalculate) adapter.getItem(position);
                AlertDialog dialog=new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("确认发放吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        success(item.getId());
                    }
                });
                // The confirmation only appears when the status is null or "N". Taps on records
                // with any other status build the dialog but never show it.
                if (item.getStatus()==null||"N".equals(item.getStatus())){
                    dialog.show();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * Posts the record id with status "Y" after cancelling other requests under this tag. On
     * success it shows the server's result message and reloads the same month.
     */
    private void success(Integer id) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UinSalaryCalculate>>post(MyURL.kBaseURL + "salaryCalculate/grantSalaryCalculate.do")
                .params("id",id)
                .params("status","Y")
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryCalculate>>(getContext()){
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryCalculate>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        getDatas();
                    }
                });
    }

    @Override
    public void initPresenter() {
        getDatas();
    }


    /**
     * The adapter starts with an empty list, and every fetch replaces its contents through
     * `setNewData`.
     */
    private void initAdapter() {
        new AttendanceSheet();
        List<UinSalaryCalculate> list = new ArrayList<>();
        adapter = new SalarySheetAdapter(list);
        lv.setAdapter(adapter);
    }

    /**
     * The month comes from `tvDate`'s tag and the company from settings. Both the success and
     * error paths stop the refresh spinner, so a failed pull does not leave it spinning.
     */
    private void getDatas() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UinSalaryCalculate>>post(MyURL.kBaseURL + "salaryCalculate/getSalaryCalculateList.do")
                .params("time",tvDate.getTag().toString())
                .params("companyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryCalculate>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryCalculate>> response) {
                        List<UinSalaryCalculate> list=response.body().list;
                        adapter.setNewData(list);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinSalaryCalculate>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    /**
     * Months relative to the current month: 0 is this month and -1 the previous one. Each arrow
     * tap changes it by exactly one.
     */
    int next=0;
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
     * 设置上个月和下个月
     *
     * @param next 相对当前月份的偏移月数
     */
    public void setTvDate(int next) {
        // The date is recomputed from today plus the offset, not from the month currently shown.
        // `Calendar.add` carries across years, so in January an offset of -1 gives December of the
        // previous year. For example, `next` = -2 in March shows January of the same year.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, next);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM");
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyyMM");
        tvDate.setText(sf.format(calendar.getTime()));
        tvDate.setTag(simpleDateFormat.format(calendar.getTime()));
        getDatas();
    }
}
