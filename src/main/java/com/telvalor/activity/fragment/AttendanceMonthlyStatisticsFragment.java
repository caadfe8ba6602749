/*
 * Shows one user's attendance figures for a chosen month and lets the user open a detail list for
 * each category. initPresenter reads the group id and schedule time from the hosting activity's
 * intent and fills the header from the logged-in user. It then starts two loads: a presenter call
 * whose result arrives in refreshInfo, and getDatas, whose OkGo callback hands a
 * PersonalAttendanceVo to setTvData to fill and color the counters. The text in monthTv is the
 * shared month key: picking a month or receiving a refresh broadcast rewrites or rereads it and
 * repeats both loads. The click handlers pass that month on to the detail screens, together with
 * lists taken from the stored attendancePoints.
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
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PersonalAttendanceVo;
import com.telvalor.bean.UserModel;
import com.telvalor.bean.WorkUserSign;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceMonthlyStatisticsFragment extends BaseEventBusFragment implements ICommentObjView<AttendanceStatisticsEntity> {
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.company_nameTv)
    TextView companyNameTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.contentTv1)
    TextView contentTv1;
    @BindView(R.id.avgTimeTv)
    TextView avgTimeTv;//平均工时

    //--
    @BindView(R.id.absent_layout)
    LinearLayout absentLayout;//旷工
    @BindView(R.id.missing_layout)
    LinearLayout missingLayout;//缺卡

    @BindView(R.id.earlyDaysTv)
    TextView earlyDaysTv;//早退
    @BindView(R.id.lackDaysTv)
    TextView lackDaysTv;//缺勤

    @BindView(R.id.travel_layout)
    LinearLayout travelLayout;//外勤打卡
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;//正常打卡

    @BindView(R.id.lateDaysTv)
    TextView lateDaysTv;//迟到
    @BindView(R.id.normalTimeTv)
    TextView normalTimeTv;//正常上班时长

    @BindView(R.id.timeTv)//时间界面
            TextView timeTv;
    @BindView(R.id.monthImageBtn)//日历月
            ImageView monthImageBtn;
    @BindView(R.id.monthTv)//月份
            TextView monthTv;

    @BindView(R.id.aboutIg)
    ImageView aboutIg;
    @BindView(R.id.resetDays)
    TextView resetDays;//休假天数
    @BindView(R.id.absentDays)
    TextView absentDays;//旷工天数
    @BindView(R.id.chuchaiDays)
    TextView chuchaiDays;//出差天数
    @BindView(R.id.waichuDays)
    TextView waichuDays;//外出时长（小时）
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;//出勤天数
    @BindView(R.id.tv_waiqin)
    TextView tvWaiqin;//外勤打卡

    @BindView(R.id.aAttendance_layout)
    LinearLayout aAttendanceLayout;//年假
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;//夏休
    @BindView(R.id.cc_layout)
    LinearLayout ccLayout;//出差
    @BindView(R.id.late_layout)
    LinearLayout lateLayout;//时长
    @BindView(R.id.leave_layout)
    LinearLayout leaveLayout;//早退

    @BindView(R.id.qjNumTv)
    TextView qjNumTv;
    /**
     * Shows getZgs with the 时 suffix, one of the suffixes setTvBg checks when deciding on gray
     * text.
     */
    @BindView(R.id.allWorkTimeTv)
    TextView allWorkTimeTv;
    /**
     * Created in initPresenter; the month picker callback and the refresh receiver both call it,
     * so neither may fire before initPresenter has run.
     */
    private IAttendancePresenter presenter;
    @BindView(R.id.signListLinearLayout)
    LinearLayout signListLinearLayout;//工时异常

    @BindView(R.id.line1)View line1;
    /**
     * Latest result of getDatas, which the click handlers read their detail lists from; it is null
     * until the first successful response and replaced on each later one.
     */
    private PersonalAttendanceVo attendancePoints;
    private List<AttendanceCalendar> list;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_statistics;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private AttendanceStatisticsEntity attendanceStatisticsEntity;

    @Override
    public void initView() {
        // Builds the month picker up front so that tapping monthTv only has to show it.
        getDatePickerDialog();

    }

    private TimePickerView pvTime;

    @Override
    public void initPresenter() {
        // The hosting activity supplies these as the extras "id" and "time"; if they are absent,
        // null is passed on to both requests.
        id = getActivity().getIntent().getStringExtra("id");
        scheduleTime = getActivity().getIntent().getStringExtra("time");
        // Starts on the current month; both loads below read the month back from this text, so it
        // must be set before them.
        monthTv.setText(DateUtil.getTodayMONTHOFYEAR1());

        SysUserModel userModel = LoginInformation.getInstance().getUser();

        // Without an icon the avatar becomes a text avatar made from the nickname, with the full
        // nickname as its color seed.
        if (Sys.isNull(userModel.getIcon())) {
            avatar.setTextAndColorSeed(MyUtil.subStringName(userModel.getNickName()), userModel.getNickName());
        } else {
            MyUtil.loadImageDymic(userModel.getIcon(), avatar, 2);
        }
        usernameTv.setText(userModel.getNickName());

        presenter = new AttendancePresenterImpl();
        // The result comes back through refreshInfo because this fragment passes itself as the
        // view.
        presenter.getAttendanceStatistics(id, monthTv.getText().toString(), scheduleTime, this);

        // A second request, independent of the presenter call, for the numbers shown in the
        // counters; the code does not order the two against each other.
        getDatas();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only this action reloads, and it reuses the month already in monthTv rather than
        // resetting to the current month.
        if ("com.telvalor.refresh_schedule_sign".equals(intent.getAction())) {
            presenter.getAttendanceStatistics(id, monthTv.getText().toString(), scheduleTime, this);
            getDatas();
        }
    }



    private String id;  //考勤组id
    private String scheduleTime;  //排班id
    /**
     * Last picked month in yyyy-MM form; it is copied into monthTv, which is what later requests
     * read.
     */
    private String choiceTime = new String(); //选择的时间
    /**
     * Formats the "day" parameter of getDatas; the picker callback uses its own yyyy-MM formatter
     * instead.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void refreshInfo(AttendanceStatisticsEntity attendanceStatisticsEntity) {
        // A null entity leaves the previously stored one in place.
        if (attendanceStatisticsEntity != null) {
            try {
                this.attendanceStatisticsEntity = attendanceStatisticsEntity;
                int size = attendanceStatisticsEntity.getHardWorkList().size();
            }catch (Exception e){}
        }
    }

    private void getDatas() {

        // Cancels any request still tagged with this fragment, so when the month changes quickly
        // an older month's response cannot arrive after the newer one and overwrite it.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // month comes from monthTv, while day is always today's date, even when an earlier month
        // is shown.
        OkGo.<LzyResponse<PersonalAttendanceVo>>post(MyURL.kRestURL + "attendance/calcPersonalAttendance")
                .params("month", monthTv.getText().toString())
                .params("groupId", id)
                .params("day", sdf.format(new Date()))
                .tag(this)
                .execute(new DialogCallback<LzyResponse<PersonalAttendanceVo>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<PersonalAttendanceVo>> response) {
                        // A success with no model stores null, and setTvData then returns without
                        // touching the views, so the previous numbers stay on screen.
                        attendancePoints = response.body().model;
                        setTvData(attendancePoints);
                    }
                });
    }


    /**
     * 拼装考勤组考勤记录沟通数据
     */
    public void setTvData(PersonalAttendanceVo attendancePoints) {
        if (attendancePoints == null) {
            return;
        }

        // Every step below shares one try, so an exception at any step stops the remaining texts
        // and the coloring pass; views already written keep their new text.
        try {
            // Without a work class, the previous class text stays as it was.
            if(attendancePoints.getWorkClass()!=null)
            contentTv.setText("班次类型：" + attendancePoints.getWorkClass().getClassName());
            WorkUserSign hardWork = attendancePoints.getFirstHardWork();

            // The header shows the first record's name and sign time, with the sign time after the
            // label "   上班时间：".
            if (hardWork != null) {
                String nickName = hardWork.getNickName();
                String signTime = hardWork.getSignTime();
                companyNameTv.setText(nickName + "   上班时间：" + signTime);
            }

            avgTimeTv.setText("本月平均工时(h):" + attendancePoints.getPjgs());//是本月折合工时的平均

            // Each counter joins the raw value with a unit, so a zero that renders as 0.0 gives
            // "0.0次", which setTvBg grays out.
            absentDays.setText(attendancePoints.getKg() + "次");//旷工天数
            earlyDaysTv.setText(attendancePoints.getZt() + "次");//早退
            lackDaysTv.setText(attendancePoints.getQk() + "次");//缺卡
            lateDaysTv.setText(attendancePoints.getCd() + "次");//迟到

            normalTimeTv.setText(attendancePoints.getZcdk() + "天");//正常打卡
            workTimeTv.setText(attendancePoints.getCqts() + "天");//正常考勤天数

            tvWaiqin.setText(attendancePoints.getWqdk() + "天");//外勤打卡天数

            chuchaiDays.setText(attendancePoints.getCc() + "天");//出差天数

            qjNumTv.setText(attendancePoints.getQj() + "天");//请假
            allWorkTimeTv.setText(attendancePoints.getZgs() + "时");//折合工时

            // Coloring runs only after all texts are set, because setTvBg decides from the
            // rendered text, not from the number.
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
        }catch (Exception e){}


    }

    private void setTvBg(TextView textView) {
        // Only these exact rendered strings turn gray. Any other text, such as "0天", keeps the
        // title color, so the suffixes here must track the ones
        // appended in setTvData.
        if ("0.0天".equals(textView.getText().toString())|| "0.0次".equals(textView.getText().toString())|| "0.0小时".equals(textView.getText().toString())|| "0.0时".equals(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.contentGray));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.titleblack));
        }
    }

    private void getDatePickerDialog() {
        // The pick callback does the reload: it formats the chosen date as year and two-digit
        // month, writes that to monthTv and then runs both loads, which read it back from monthTv.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                choiceTime = sdf.format(date.getTime());
                monthTv.setText(choiceTime);

                // Passes the outer fragment explicitly, because inside the anonymous listener this
                // refers to the listener.
                presenter.getAttendanceStatistics(id, monthTv.getText().toString(), scheduleTime, AttendanceMonthlyStatisticsFragment.this);//重新加载数据
                getDatas();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}) //只显示年月
                .build();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());
    }



    @OnClick({R.id.monthImageBtn, R.id.monthTv, R.id.aAttendance_layout, R.id.travel_layout, R.id.missing_layout ,
            R.id.absent_layout, R.id.late_layout, R.id.leave_layout, R.id.normal_layout, R.id.cc_layout,
            R.id.rest_layout, R.id.signListLinearLayout})
    public void onClick(View view) {
        // All branches share this try, so a click before attendancePoints has loaded fails on its
        // null, is printed, and opens nothing.
        try {
            Intent intent;
            TextView textView;
            switch (view.getId()) {
                case R.id.monthTv:
                    try {
                        pvTime.show();
                    } catch (Exception e) {
                    }
                    break;
                case R.id.monthImageBtn://日历月
                    intent = new Intent(getActivity(), AttendanceCalendarActivity.class);
                    intent.putExtra("groupId", id);
                    // userModel is set only by a PERSONAL_REFRESH event, so it is null here until
                    // such an event has arrived.
                    intent.putExtra("createUser", userModel);
                    startActivity(intent);
                    break;

                case R.id.missing_layout://缺卡
                    // Each layout's second child is read as its count TextView, and its current
                    // text, such as "3次", becomes the title of the list screen; reordering the
                    // layout's children changes these titles or makes the cast throw.
                    textView = (TextView) missingLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    // The raw ArrayList cast lets the list travel as a Serializable extra; if the
                    // getter returns another List type, the cast throws and the outer catch
                    // handles it.
                    intent.putExtra("list", (ArrayList) attendancePoints.getQkList());
                    startActivitys(intent, textView.getText().toString(), 4);
                    break;
                case R.id.absent_layout://旷工
                    textView = (TextView) absentLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getKgList());
                    startActivitys(intent, textView.getText().toString(), 6);
                    break;
                case R.id.aAttendance_layout://年假
                    textView = (TextView) aAttendanceLayout.getChildAt(1);
                    // This entry and the next send no "list" extra, only the type code and the
                    // title.
                    startActivitys(new Intent(getActivity(), LateListActivity.class), textView.getText().toString(), 0);
                    break;
                case R.id.rest_layout://夏休
                    textView = (TextView) restLayout.getChildAt(1);
                    startActivitys(new Intent(getActivity(), LateListActivity.class), textView.getText().toString(), 7);
                    break;
                case R.id.normal_layout://正常打卡
                    textView = (TextView) normalLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getZcdkListDetail());
                    startActivitys(intent, textView.getText().toString(), 1);
                    break;
                case R.id.travel_layout://外勤打卡
                    textView = (TextView) travelLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getWqdkList());
                    startActivitys(intent, textView.getText().toString(), 2);
                    break;
                case R.id.late_layout://迟到
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getCdListDetail());
                    textView = (TextView) lateLayout.getChildAt(1);
                    startActivitys(intent, textView.getText().toString(), 5);
                    break;
                case R.id.leave_layout://早退
                    textView = (TextView) leaveLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getZtListDetail());

                    startActivitys(intent, textView.getText().toString(), 3);

                    break;
                case R.id.cc_layout://出差
                    textView = (TextView) ccLayout.getChildAt(1);
                    intent = new Intent(getActivity(), LateListActivity.class);
                    intent.putExtra("list", (ArrayList) attendancePoints.getCcList());

                    startActivitys(intent, textView.getText().toString(), 7);
                    break;

                case R.id.signListLinearLayout://工时异常check
                    intent = new Intent(getActivity(), BaseTabActivity.class);
                    intent.putExtra("groupId", id);
                    // The month goes out as monthTv's CharSequence, not a String, so the receiving
                    // screen must read it as a CharSequence extra.
                    intent.putExtra("choiceTime", monthTv.getText());
                    intent.putExtra("type", 20);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Adds the extras every list screen receives: the shown month, the group id, the caller's
     * numeric type code and the title. Callers attach any "list" extra before calling.
     */
    private void startActivitys(Intent intent, String title, int type) {
        intent.putExtra("month", monthTv.getText());
        intent.putExtra("groupId", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCenter.PERSONAL_REFRESH:
                // Keeps the user from the event for the calendar screen; the cast assumes that
                // this event code always carries a UserModel.
                userModel = (UserModel) eventCenter.getData();
                break;

        }
    }

    private UserModel userModel;



}
