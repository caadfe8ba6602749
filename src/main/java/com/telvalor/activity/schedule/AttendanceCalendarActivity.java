/*
 * Shows a month calendar of attendance, with a list of the selected day's sign records below it.
 * The first load, and each later change of the selected day, posts the month and group id to the
 * attendance endpoint. The response's per-day records become marks on the calendar and are cached
 * in aCalendarMap by date. The selected day's record is then expanded into one list row per sign.
 * requestSeq discards stale responses. nowTime, set on calendar changes, drives the future-day
 * check and the extras sent when opening the make-up card screen.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.necer.ncalendar.calendar.ACalendar;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.AttendanceCalendardapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.AttendanceCalendar;
import com.telvalor.bean.AttendancePoints;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class AttendanceCalendarActivity extends BaseAppCompatActivity implements OnCalendarChangedListener {

    /**
     * Selected day as yyyy-MM-dd, written only by onCalendarChanged. assembleData parses it with
     * sdf, and startApplyCardActivity passes it on as the "nowTime" extra.
     */
    private String nowTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ncalendarrrr)
    NCalendar ncalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    private List<AttendanceCalendar> attendanceCalendarList;
    private List<AttendanceCalendar.Sign> signList;
    private AttendanceCalendardapter adapter;
    private String groupId;
    private UserModel createUser;
    private TextView tvApplyCard;
    /**
     * Reset to 1 at the start of every refreshDiligenceUi, so each refresh takes the setNewData
     * branch and replaces the list rather than appending to it.
     */
    private int PAGE_SIZE = 1;
    /**
     * Counts month requests so only the latest response updates the screen.
     */
    private int requestSeq;
    /**
     * Day pattern: used for the date keys looked up in aCalendarMap, for today's date and for
     * parsing nowTime.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Month pattern used for the "month" request parameter, e.g. "2017-11".
     */
    private SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat sdf_2 = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat sdf_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_attendance_calendar);
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.attendanceCalendar));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ncalendar.setOnCalendarChangedListener(this);
        createUser = (UserModel) getIntent().getSerializableExtra("createUser");
        initAdapter();
    }

    private void initAdapter() {
        attendanceCalendarList = new ArrayList<>();
        signList = new ArrayList<>();
        adapter = new AttendanceCalendardapter(attendanceCalendarList);
        recyclerView.setAdapter(adapter);
        // Row child clicks: the apply button opens the make-up card screen, and the picture button
        // previews that row's sign picture or shows a toast when the row has none.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_applyCard:
                        startApplyCardActivity();
                        break;
                    case R.id.picBtn:
                        try {
                            // Indexes the field list, which assembleData fills with the current
                            // rows. An out-of-range position throws inside the try and is ignored.
                            AttendanceCalendar attendanceCalendar = attendanceCalendarList.get(position);
                            String picture = attendanceCalendar.getPicture();
                            if (Sys.isNotNull(picture))
                                MyPickUtils.photoPreviewWrapper(getContext(), picture);
                            else
                                MyUtil.showToast("无打卡图片");
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
        // The empty view is shown when the day has no rows and carries its own apply button.
        // tvApplyCard is kept so assembleData can hide it for days after today.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.attendan_cecalendar_apply_fillcard, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        tvApplyCard = (TextView) emptyView.findViewById(R.id.tv_applyCard);
        emptyView.findViewById(R.id.tv_applyCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApplyCardActivity();
            }
        });
        // First load uses today for both arguments, e.g. on 2017-11-07 it requests month "2017-11"
        // and selects key "2017-11-07".
        getDatas(sdf_1.format(new Date()), sdf.format(new Date()));
    }

    private void startApplyCardActivity() {
        // Without a department head user from the intent, a toast is shown and no screen opens.
        if (createUser == null) {
            MyUtil.showToast("部门主管为空");
            return;
        }

        Intent intent = new Intent(getContext(), ApplyControlActivity.class);
        intent.putExtra("nowTime", nowTime);
        intent.putExtra("type", 0);
        intent.putExtra("groupId", groupId);
        intent.putExtra("createUser", createUser);
        startActivity(intent);
    }


    //获取当前月的考勤情况

    /**
     * @param time 如：2017-10
     * @param date 如：2017-11-07
     */

    private void getDatas(String time, final String date) {
        // Read from the intent on every request and kept in the field so startApplyCardActivity
        // can pass it along.
        groupId = getIntent().getStringExtra("groupId");
        // Each request takes the next number. If days 1 and 2 are picked quickly, the response for
        // seq 1 arrives when requestSeq is already 2 and is dropped.
        final int seq = ++requestSeq;
        PostRequest<LzyResponse<AttendancePoints>> request = OkGo.<LzyResponse<AttendancePoints>>post(MyURL.kBaseURL + "datas/attendance.do")
                .params("month", time, new boolean[0])
                .params("groupId", groupId, new boolean[0])
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AttendancePoints>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AttendancePoints>> response) {
                if (seq != requestSeq) {
                    return;
                }
                LzyResponse<AttendancePoints> body = response.body();
                AttendancePoints attendanceCalendar = body.model;
                // The day records replace the field list object. tagging then walks this same
                // object before assembleData clears it and refills it with rows.
                attendanceCalendarList = attendanceCalendar.getList();
                tagging(attendanceCalendarList, date, attendanceCalendar);
            }
        });
    }


    /**
     * Date string (yyyy-MM-dd) to that day's record, rebuilt from each accepted response.
     */
    protected Map<String, AttendanceCalendar> aCalendarMap = new HashMap<>();

    //日历上做标记，以日期为键缓存当天的考勤数据

    /**
     * @param attendanceCalendar
     * @param date               如：2017-11-07
     */
    private void tagging(final List<AttendanceCalendar> attendanceCalendar, final String date, final AttendancePoints attendanceCalendar1) {
        if (attendanceCalendar != null) {
            try {
                aCalendarMap.clear();
                // The marks and list are built in a runnable posted to the calendar view, so the
                // work runs on the UI thread.
                ncalendar.post(new Runnable() {
                    @Override
                    public void run() {
                        // Points are collected in a separate list, so clearing the shared record
                        // list in assembleData does not remove them before setPoint.
                        List<ACalendar> points = new ArrayList<>();
                        for (AttendanceCalendar pointChild : attendanceCalendar) {
                            ACalendar aCalendar = new ACalendar();
                            aCalendar.setStatus(pointChild.getStatus());
                            aCalendar.setDate(pointChild.getDate());
                            points.add(aCalendar);

                            aCalendarMap.put(pointChild.getDate(), pointChild);
                        }

                        // Null when the month has no record for the selected day, which sends
                        // assembleData into its empty branch.
                        AttendanceCalendar test = aCalendarMap.get(date);
                        refreshDiligenceUi(test, attendanceCalendar1);

                        // Marks are set after the list refresh, using the point list built before
                        // the record list was cleared.
                        ncalendar.setPoint(points);

                    }
                });

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    private void refreshDiligenceUi(AttendanceCalendar test, AttendancePoints attendanceCalendar) {
        try {

            PAGE_SIZE = 1;


            assembleData(test, attendanceCalendar);

            if (PAGE_SIZE == 1) {
                adapter.setNewData(attendanceCalendarList);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(attendanceCalendarList);
            }
            PAGE_SIZE++;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Builds one row per sign of the selected day. Each row copies the month's work-class start
     * and end times (empty strings when absent), the sign, the day's time and the sign's picture.
     * If nowTime cannot be parsed, the ParseException is caught in refreshDiligenceUi.
     */
    private void assembleData(AttendanceCalendar test, AttendancePoints attendanceCalendar) throws ParseException {
        // Made visible first so that a hide from an earlier future day does not carry over.
        tvApplyCard.setVisibility(View.VISIBLE);
        attendanceCalendarList.clear();
        if (test != null && test.getList() != null && !test.getList().isEmpty()) {
            List<AttendanceCalendar.Sign> list = test.getList();
            int item = 0;
            for (AttendanceCalendar.Sign s : list) {
                item++;
                AttendanceCalendar attendanceCalendar2 = new AttendanceCalendar();
                // WorkClass is an inner class, so it needs an AttendanceCalendar instance to be
                // created.
                AttendanceCalendar.WorkClass workClass = new AttendanceCalendar().new WorkClass();
                AttendancePoints.WorkClass workClass1 = attendanceCalendar.getWorkClass();
                if (workClass1 != null) {
                    workClass.setStartTime(workClass1.getStartTime());
                    workClass.setEndTime(workClass1.getEndTime());
                } else {
                    workClass.setStartTime("");
                    workClass.setEndTime("");
                }
                attendanceCalendar2.setWorkClass(workClass);
                attendanceCalendar2.setSign(s);

                attendanceCalendar2.setTime(test.getTime());
                attendanceCalendar2.setPicture(s.getPicture());
                attendanceCalendarList.add(attendanceCalendar2);
            }
            // The first row carries the row count, e.g. 3 signs give index 3.
            attendanceCalendarList.get(0).setIndex(item);
        } else {
            attendanceCalendarList = new ArrayList<>();
            // nowTime parses to midnight of that day. Today's midnight is never after now, so the
            // button stays visible for today. A selected 2017-11-08 seen on 2017-11-07 hides it.
            Date lastTime = sdf.parse(nowTime);
            Date now = new Date();
            if (lastTime.after(now)) {
                tvApplyCard.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCalendarChanged(DateTime dateTime) {
        // LocalDate.toString gives ISO yyyy-MM-dd, the same form as the aCalendarMap keys.
        nowTime = dateTime.toLocalDate().toString();
        // The same day gives the request month, e.g. "2017-11", and the header text in year-month
        // form.
        String p_time = DateUtil.formateTime(DateUtil.formateTimeStrToDate2(nowTime), "yyyy-MM");
        String time = DateUtil.formateTime(DateUtil.formateTimeStrToDate2(nowTime), "yyyy年MM月");
        tvDate.setText(time);
        getDatas(p_time, nowTime);
    }


    //定位到今天

    public void setDate(View view) {
        // Moves the calendar to today, formatted as yyyy-MM-dd.
        ncalendar.setDate(sdf.format(new Date()));
    }

    //定位到上个月

    public void toLastMonth() {
        ncalendar.toLastPager();
    }

    //定位到下个月

    public void toNextMonth() {
        ncalendar.toNextPager();
    }

    /**
     * Bound to both arrow icons, which page the calendar back or forward one month.
     */
    @Override
    @OnClick({R.id.iv_lastMonth, R.id.iv_nextMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_lastMonth:
                toLastMonth();
                break;
            case R.id.iv_nextMonth:
                toNextMonth();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
