/*
 * Shows one user's monthly attendance summary and lets them open a detail list for each attendance
 * category. The selected month lives in monthTv and drives two loads: the presenter's statistics
 * request, which sets the header line through refreshInfo, and the getDatas POST, which stores
 * AttendancePoints and fills the counters. Both loads run in initPresenter, again when a month is
 * picked, and the statistics load also runs when the refresh broadcast arrives. Clicks read the
 * cached attendancePoints, the month text and the group id to build intents for the list, calendar
 * and sign-list screens.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.TimePickerView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.schedule.AttendanceCalendarActivity;
import com.telvalor.activity.schedule.LateListActivity;
import com.telvalor.activity.view.ICommentObjView;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.AttendanceCalendar;
import com.telvalor.bean.AttendancePoints;
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人统计
 */
public class PersonalStatisticsFragment extends BaseEventBusFragment implements ICommentObjView<AttendanceStatisticsEntity> {


    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;
    @BindView(R.id.travel_layout)
    LinearLayout travelLayout;
    @BindView(R.id.absent_layout)
    LinearLayout absentLayout;
    @BindView(R.id.missing_layout)
    LinearLayout missingLayout;
    @BindView(R.id.late_layout)
    LinearLayout lateLayout;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    @BindView(R.id.leave_layout)
    LinearLayout leaveLayout;
    @BindView(R.id.cc_layout)
    LinearLayout ccLayout;
    @BindView(R.id.aAttendance_layout)
    LinearLayout aAttendanceLayout;
    @BindView(R.id.monthImageBtn)
    ImageView monthImageBtn;
    @BindView(R.id.monthTv)
    TextView monthTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.avgTimeTv)
    TextView avgTimeTv;
    @BindView(R.id.aboutIg)
    ImageView aboutIg;
    @BindView(R.id.cqlTimeTv)
    TextView cqlTimeTv;
    @BindView(R.id.absentDays)
    TextView absentDays;
    @BindView(R.id.earlyDaysTv)
    TextView earlyDaysTv;
    @BindView(R.id.lackDaysTv)
    TextView lackDaysTv;
    @BindView(R.id.lateDaysTv)
    TextView lateDaysTv;
    @BindView(R.id.normalTimeTv)
    TextView normalTimeTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.tv_waiqin)
    TextView tvWaiqin;
    @BindView(R.id.waichuDays)
    TextView waichuDays;
    @BindView(R.id.chuchaiDays)
    TextView chuchaiDays;
    @BindView(R.id.resetDays)
    TextView resetDays;
    @BindView(R.id.allWorkTimeTv)
    TextView allWorkTimeTv;
    @BindView(R.id.contentTv1)
    TextView contentTv1;
    @BindView(R.id.qjNumTv)
    TextView qjNumTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.signListLinearLayout)
    LinearLayout signListLinearLayout;
    @BindView(qiu.niorgai.R.id.line1)
    View line1;
    @BindView(R.id.company_nameTv)
    TextView companyNameTv;
    /**
     * Holds the most recently picked month as text in the year-hyphen-month form; monthTv carries
     * the same value and is what the requests read.
     */
    private String choiceTime = new String();
    private TimePickerView pvTime;
    private IAttendancePresenter presenter;
    /**
     * Stays null until the first getDatas response arrives, so click handlers pass a null list and
     * startActivitys omits workClass before then.
     */
    private AttendancePoints attendancePoints;
    private AttendanceStatisticsEntity attendanceStatisticsEntity;
    private List<AttendanceCalendar> list;
    /**
     * Only set by a PERSONAL_REFRESH event; until one arrives it is null and is still passed as
     * "createUser" to the calendar screen.
     */
    private UserModel userModel;;
    /**
     * Group id taken from the host activity's "id" extra and sent as groupId to every request and
     * launched screen.
     */
    private String id;
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Other event codes are ignored, so only a PERSONAL_REFRESH event can replace userModel.
        if (eventCenter.getEventCode() == EventCenter.PERSONAL_REFRESH) {
            userModel = (UserModel) eventCenter.getData();
        }
    }
    private String scheduleTime;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_statistics;
    }

    @Override
    public void initView() {
        getDatePickerDialog();
    }

    @Override
    public void initPresenter() {
        // Both extras come from the activity intent, so every fragment in the same activity sees
        // the same group id and schedule time.
        id = getActivity().getIntent().getStringExtra("id");
        scheduleTime = getActivity().getIntent().getStringExtra("time");
        // The month text must be set before the two loads below, because each reads its month from
        // monthTv rather than taking a parameter.
        monthTv.setText(DateUtil.getTodayMONTHOFYEAR1());
        SysUserModel user = LoginInformation.getInstance().getUser();

        // Without an icon, the avatar shows text from MyUtil.subStringName and is colour-seeded by
        // the full nickname; otherwise the icon is loaded as an image.
        if (Sys.isNull(user.getIcon())) {
            avatar.setTextAndColorSeed(MyUtil.subStringName(user.getNickName()), user.getNickName());
        } else {
            MyUtil.loadImageDymic(user.getIcon(), avatar, 2);
        }
        usernameTv.setText(user.getNickName());

        presenter = new AttendancePresenterImpl();
        // The first statistics load; its result comes back through refreshInfo because this
        // fragment is passed as the view.
        presenter.getAttendanceStatistics(id, monthTv.getText().toString(),scheduleTime,this);
        getDatas();
        // Subscribes to the action that handleReceiver checks; only the statistics request is
        // repeated on it, not getDatas.
        registerReceiver(new String[]{"com.telvalor.refresh_schedule_sign"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Reloads for whatever month is currently displayed, so a month picked earlier is kept.
        if (intent.getAction().equals("com.telvalor.refresh_schedule_sign")){
            presenter.getAttendanceStatistics(id, monthTv.getText().toString(),scheduleTime,this);
        }
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void refreshInfo(AttendanceStatisticsEntity obj) {
        if (obj != null) {
            try {
                attendanceStatisticsEntity = obj;
                // Only the first hard-work entry is shown, with its nickname and sign time joined
                // by a work-time label; an empty list leaves the header text as it was.
                if(attendanceStatisticsEntity.getHardWorkList().size() > 0){
                    String nickName = attendanceStatisticsEntity.getHardWorkList().get(0).getNickName();
                    String signTime = attendanceStatisticsEntity.getHardWorkList().get(0).getSignTime();
                    companyNameTv.setText(nickName +"   上班时间："+signTime);
                }
            } catch (Exception e) {
            }
        }
    }

    private void getDatas() {
        // POSTs the displayed month and group id; tagging the request with this fragment lets OkGo
        // cancel it by that tag.
        OkGo.<LzyResponse<AttendancePoints>>post(MyURL.kBaseURL + "datas/attendance.do")
                .params("month", monthTv.getText().toString())
                .params("groupId", id)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<AttendancePoints>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AttendancePoints>> response) {
                        // The response model replaces the cached points before the views are
                        // filled, so the click handlers then open lists from this month.
                        attendancePoints = response.body().model;
                        setTvData(attendancePoints);
                    }
                });
    }

    /**
     * 设置数据
     *
     * @param attendancePoints
     */
    public void setTvData(AttendancePoints attendancePoints) {
        try {
            // All field writes share one try, so an exception on an early line, such as a null
            // work class, stops the rest of the counters from updating.
            contentTv.setText("班次类型：" + attendancePoints.getWorkClass().getClassName());
            avgTimeTv.setText("本月平均工时(h):" + attendancePoints.getAverageTime());
            try {
                // Attendance rate is normal days over working days times 100 with two forced
                // decimals: 18 normal out of 20 working days gives 90, shown as "90.00%"; a rate
                // below 1 has no leading zero, e.g. 0.5 prints ".50".
                String format = new DecimalFormat("#.00").format(attendancePoints.getZcNum()
                        / attendancePoints.getWorkNum() * 100.0F);
                cqlTimeTv.setText("本月出勤率: " + format + "%");
            } catch (Exception e) {
                // If the rate calculation throws, the rate falls back to a plain "0%".
                cqlTimeTv.setText("本月出勤率: 0%");
            }

            absentDays.setText(attendancePoints.getKgNum() + "次");
            earlyDaysTv.setText(attendancePoints.getZtNum() + "次");
            lackDaysTv.setText(attendancePoints.getQkNum() + "次");
            lateDaysTv.setText(attendancePoints.getCdNum() + "次");

            normalTimeTv.setText(attendancePoints.getZcNum() + "天");
            workTimeTv.setText(attendancePoints.getCqNum() + "天");
            tvWaiqin.setText(attendancePoints.getWqNum() + "天");
            //出差天数
            chuchaiDays.setText(attendancePoints.getCcNum() + "天");
            qjNumTv.setText(attendancePoints.getQjNum() + "天");

            allWorkTimeTv.setText(attendancePoints.getTotalTime() + "时");


            // Colouring runs only after every text is written because setTvBg decides from the
            // displayed string.
            setTvBg(absentDays);
            setTvBg(earlyDaysTv);
            setTvBg(lackDaysTv);
            setTvBg(lateDaysTv);
            setTvBg(normalTimeTv);
            setTvBg(workTimeTv);
            setTvBg(chuchaiDays);
            setTvBg(tvWaiqin);
            setTvBg(qjNumTv);
            setTvBg(allWorkTimeTv);
        } catch (Exception e) {

        }
    }

    /**
     * 判断字体颜色
     *
     * @param textView
     */
    private void setTvBg(TextView textView) {
        // Gray is chosen only for the exact strings "0.0天", "0.0次" and "0.0时"; a value rendered as
        // "0天" or "0.00次" does not match and stays black.
        if ("0.0天".equals(textView.getText().toString()) || "0.0次".equals(textView.getText().toString()) || "0.0时".equals(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.contentGray));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.titleblack));
        }
    }


    private void getDatePickerDialog() {
        // The picker is built once here, and its callback reloads both the statistics and the
        // counters for the chosen month.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date as a four-digit year, a hyphen and a two-digit month,
                // the form sent as the month parameter.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                choiceTime = format.format(date.getTime());
                monthTv.setText(choiceTime);
                presenter.getAttendanceStatistics(id, monthTv.getText().toString(),scheduleTime,PersonalStatisticsFragment.this);
                getDatas();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        // Preselects the current date so the picker opens on the same month that initPresenter
        // displays.
        pvTime.setDate(Calendar.getInstance());
    }

    @OnClick({R.id.normal_layout, R.id.monthTv, R.id.travel_layout, R.id.aAttendance_layout, R.id.absent_layout, R.id.cc_layout
            , R.id.late_layout, R.id.leave_layout, R.id.missing_layout, R.id.monthImageBtn, R.id.rest_layout,R.id.signListLinearLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_layout://正常出勤
                // Each tile uses its layout's second child as the screen title, so the layout must
                // keep a TextView at index 1.
                TextView tv3 = (TextView) normalLayout.getChildAt(1);
                Intent intent1 = new Intent(getActivity(), LateListActivity.class);
                // Passes null instead of a list when the counters have not loaded yet; the number
                // given to startActivitys tells LateListActivity which category it shows.
                intent1.putExtra("list", attendancePoints == null ? null : attendancePoints.getZcList());
                startActivitys(intent1, tv3.getText().toString(), 1);
                break;
            case R.id.monthTv:
                try {
                    // Showing the picker is wrapped so any exception is swallowed and the click
                    // does nothing.
                    pvTime.show();
                } catch (Exception e) {
                }

                break;
            case R.id.travel_layout://外勤
                TextView tv4 = (TextView) travelLayout.getChildAt(1);
                Intent intent2 = new Intent(getActivity(), LateListActivity.class);
                intent2.putExtra("list", attendancePoints == null ? null : attendancePoints.getWqList());
                startActivitys(intent2, tv4.getText().toString(), 2);
                break;
            case R.id.aAttendance_layout://其他出勤
                TextView tv5 = (TextView) aAttendanceLayout.getChildAt(1);
                Intent intent3 = new Intent(getActivity(), LateListActivity.class);
                intent3.putExtra("list", attendancePoints == null ? null : attendancePoints.getCqList());
                startActivitys(intent3, tv5.getText().toString(), 0);
                break;
            case R.id.absent_layout://旷工
                TextView tv6 = (TextView) absentLayout.getChildAt(1);
                Intent intent4 = new Intent(getActivity(), LateListActivity.class);
                intent4.putExtra("list", attendancePoints == null ? null : attendancePoints.getKgList());
                startActivitys(intent4, tv6.getText().toString(), 6);
                break;
            case R.id.cc_layout://出差
                TextView tv8 = (TextView) ccLayout.getChildAt(1);
                Intent intent5 = new Intent(getActivity(), LateListActivity.class);
                intent5.putExtra("list", attendancePoints == null ? null : attendancePoints.getCcList());
                startActivitys(intent5, tv8.getText().toString(), 7);
                break;
            case R.id.late_layout://迟到
                Intent intent6 = new Intent(getActivity(), LateListActivity.class);
                intent6.putExtra("list", attendancePoints == null ? null : attendancePoints.getCdList());
                TextView tv9 = (TextView) lateLayout.getChildAt(1);
                startActivitys(intent6, tv9.getText().toString(), 5);
                break;
            case R.id.leave_layout://早退
                TextView tv10 = (TextView) leaveLayout.getChildAt(1);
                Intent intent7 = new Intent(getActivity(), LateListActivity.class);
                intent7.putExtra("list", attendancePoints == null ? null : attendancePoints.getZtList());
                startActivitys(intent7, tv10.getText().toString(), 3);
                break;
            case R.id.missing_layout://缺卡
                TextView tv11 = (TextView) missingLayout.getChildAt(1);
                Intent intent8 = new Intent(getActivity(), LateListActivity.class);
                intent8.putExtra("list", attendancePoints == null ? null : attendancePoints.getQkList());
                startActivitys(intent8, tv11.getText().toString(), 4);
                break;
            case R.id.rest_layout://休假
                TextView tv12 = (TextView) restLayout.getChildAt(1);
                Intent intent9 = new Intent(getActivity(), LateListActivity.class);
                // No list extra is set for this tile, so the opened screen receives only the
                // common extras from startActivitys.
                startActivitys(intent9, tv12.getText().toString(), 7);
                break;
            case R.id.monthImageBtn:
                Intent intent10 = new Intent(getActivity(), AttendanceCalendarActivity.class);
                intent10.putExtra("groupId", id);
                // Sends userModel as it stands, which is null if no PERSONAL_REFRESH event has
                // been received.
                intent10.putExtra("createUser", userModel);
                startActivity(intent10);
                break;
            case R.id.signListLinearLayout:
                Intent intent11 = new Intent(getActivity(), BaseTabActivity.class);
                intent11.putExtra("groupId", id);
                // The month is sent as the TextView's CharSequence, and type 20 selects the
                // BaseTabActivity's content.
                intent11.putExtra("choiceTime", monthTv.getText());
                intent11.putExtra("type", 20);
                startActivity(intent11);
                break;
        }
    }

    private void startActivitys(Intent intent, String title, int type) {
        // workClass is attached only once points are loaded; month, groupId, type and title are
        // always set, with the month read from the display at click time.
        if(attendancePoints != null){
            intent.putExtra("workClass", attendancePoints.getWorkClass());
        }
        intent.putExtra("month", monthTv.getText());
        intent.putExtra("groupId", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
