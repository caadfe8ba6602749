/*
 * Shows one month of attendance records for the current company in a pull-to-refresh list, and
 * lets the user page month by month and pick an attendance group. The month lives in tvDate's tag
 * as a yyyyMM string, which every list load sends as time. The chosen group id lives in
 * tvGroupName's tag and is handed, with a record id, to CreateAttendanceSheetActivity when a row
 * is tapped. List loads run on entry, on resume, on a month change and on a pull; the group list
 * loads in initPresenter.
 */
package com.telvalor.activity.payment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.AttendanceSheetAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.AttendanceSheet;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinAttendanceSheet;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//考勤记录
public class AttendanceSheetActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.ll_date)
    RelativeLayout llDate;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    /**
     * Backs the RecyclerView; it starts empty and each list load replaces its data wholesale.
     */
    private AttendanceSheetAdapter adapter;
    /**
     * Groups from the last group load; listGroup holds their names in the same order, so an index
     * into listGroup picks the matching entry here.
     */
    private List<UinCheckWorkGroup> listGroup1;
    /**
     * Picker labels, appended from listGroup1 on each successful group load.
     */
    private List<String> listGroup = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_attendance_sheet);
    }

    @Override
    public void initView() {
        setToolbarTitle("考勤");
        // The tag is the yyyyMM form sent to the server and the text is the form shown; getDatas
        // reads the tag, so it has to be set before any load.
        String tagDate = new SimpleDateFormat("yyyyMM").format(new Date());//当前时间
        String tvshowDate = new SimpleDateFormat("yyyy年MM").format(new Date());//当前时间
        tvDate.setTag(tagDate);
        tvDate.setText(tvshowDate);
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        //下拉刷新监听及进度圈颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
    }

    private void initAdapter() {
        AttendanceSheet attendanceSheet = new AttendanceSheet();
        List<UinAttendanceSheet> list = new ArrayList<>();
        adapter = new AttendanceSheetAdapter(list);
        lv.setAdapter(adapter);
        // Tapping a row opens the edit screen for that record in the selected group; until a group
        // load has set tvGroupName's tag, the tap only shows a toast.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (tvGroupName.getTag() == null) {
                    MyUtil.showToast("考勤群组");
                    return;
                }
                UinAttendanceSheet attendanceSheet = (UinAttendanceSheet) adapter.getItem(i);
                Intent intent = new Intent(AttendanceSheetActivity.this, CreateAttendanceSheetActivity.class);
                intent.putExtra("id", attendanceSheet.getId() + "");
                intent.putExtra("groupId", tvGroupName.getTag().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Both loads read the month from tvDate's tag.
        getDatas();
        getDatasUinGroup();
    }

    //考勤列表
    private void getDatas() {
        // Drops any list load still in flight for this activity, so when loads overlap (resume,
        // month taps, pulls) only the newest result reaches the adapter.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinAttendanceSheet>>post(MyURL.kBaseURL + "attendanceSheet/selectAttendanceSheetList.do")
                .params("time", tvDate.getTag().toString())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this).execute(new DialogCallback<LzyResponse<UinAttendanceSheet>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinAttendanceSheet>> response) {
                // setNewData replaces the whole list rather than appending to it.
                List<UinAttendanceSheet> list = response.body().list;
                swipeLayout.setRefreshing(false);
                adapter.setNewData(list);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the spinner also stops when a request fails.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    //考勤组
    private void getDatasUinGroup() {
        // Tagged apart from the list loads, which would otherwise cancel it (and it them).
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), tvGroupName);
        OkGo.<LzyResponse<UinCheckWorkGroup>>post(MyURL.kBaseURL + "attendanceSheet/selectAttendanceSheetList.do")
                .params("time", tvDate.getTag().toString())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(tvGroupName).execute(new DialogCallback<LzyResponse<UinCheckWorkGroup>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCheckWorkGroup>> response) {
                listGroup1 = response.body().userList;
                // An absent or empty group list leaves the tag null, which keeps row taps blocked.
                if (listGroup1 != null&&listGroup1.size()>0) {
                    // The first group becomes the default selection.
                    String groupName = listGroup1.get(0).getWorkGroupName();
                    String groupId = listGroup1.get(0).getId()+"";
                    tvGroupName.setText("考勤群组："+groupName);
                    tvGroupName.setTag(groupId);
                    for(int i = 0; i < listGroup1.size(); i++){
                        listGroup.add(listGroup1.get(i).getWorkGroupName());
                    }
                }
            }
        });
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save://改变考勤组
                if(listGroup!=null){
                    if(listGroup.size()>0){
                        // options1 indexes listGroup, which mirrors listGroup1's order, so the
                        // same index gives the group's name and id.
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                            String groupName = listGroup1.get(options1).getWorkGroupName();
                            String groupId = listGroup1.get(options1).getId()+"";//获取组id
                            tvGroupName.setText("考勤群组："+groupName);
                            tvGroupName.setTag(groupId);
                        }).build();
                        pvOptions.setPicker(listGroup);//一级选择器
                        pvOptions.show();
                    }else{
                        MyUtil.showToast("考勤群组");
                    }
                }else{
                    MyUtil.showToast("考勤群组");
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the save menu; its first item becomes the group switch, handled under
        // action_save.
        menu.getItem(0).setTitle("切换");
        return true;
    }
    //设置日期
    public void setTvDate(int next) {
        // next is an offset in months from today, not from the month shown; Calendar.add rolls the
        // year over, so from January an offset of -1 gives December of the year before.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, next);//加减一个月或者多个月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMM");
        tvDate.setText(sdf.format(calendar.getTime()));
        tvDate.setTag(sdf2.format(calendar.getTime()));
        getDatas();
    }


    /**
     * Running month offset from the current month, changed by one on each arrow tap.
     */
    int next = 0;

    @OnClick({R.id.iv_lastMonth, R.id.iv_nextMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_lastMonth://上个月
                // Pre-decrement passes the new offset, so three taps back give -3.
                setTvDate(--next);
                break;
            case R.id.iv_nextMonth://下个月
                setTvDate(++next);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the month currently shown. The spinner is cleared in getDatas' callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list whenever the screen comes back, such as after
        // CreateAttendanceSheetActivity saves a record and finishes.
        getDatas();
    }
}
