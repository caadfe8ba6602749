/*
 * Shows a month calendar for picking one day and returns that day to the caller with result code
 * 1600. At start the header shows today's month and day, the year and a label. Tapping the
 * month-day text opens the year selector at mYear, and the current-day button scrolls back to
 * today. Only a tap on a date closes the screen: onCalendarSelect sends the date both as a "time"
 * string with zero-padded month and day and as separate year, month and day integers.
 */
package com.telvalor.activity.goal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telvalor.activity.ground.BaseActivity;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.R;

public class ScheduleRangeActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarInterceptListener,
        View.OnClickListener {

    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;

    CalendarView mCalendarView;

    RelativeLayout mRelativeTool;
    /**
     * Year the year selector opens at; initView sets it to the current year, and each tapped date
     * sets it to that date's year.
     */
    private int mYear;

    private ImageView closeBtn;



    private boolean isFirst = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_range;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        closeBtn = (ImageView) findViewById(R.id.close_btn);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);

        closeBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ScheduleRangeActivity.this.finish();
            }
        });

        mTextMonthDay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Falls back to the calendar's current year if mYear is still 0.
                if(mYear == 0)
                    mYear = mCalendarView.getCurYear();
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                // While the year grid is open, the month-day text shows the year and the lunar and
                // year labels are hidden; onCalendarSelect makes them visible again.
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay()+"日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

    }

    private String getCurrentTime() {
        // Builds today's date as year-month-day with the month and day zero-padded, so month 3 and
        // day 7 become "03" and "07".
        String month = mCalendarView.getCurMonth() < 10 ? "0" + mCalendarView.getCurMonth() : "" + mCalendarView.getCurMonth();
        String day = mCalendarView.getCurDay() < 10 ? "0" + mCalendarView.getCurDay() : "" + mCalendarView.getCurDay();
        return mCalendarView.getCurYear() + "-" + month + "-" + day;
    }

    @Override
    protected void initData() {

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();


    }


    /**
     * Builds a Calendar day for the given year, month and day, carrying a marker colour and marker
     * text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections reported with isClick false are ignored, so only a tapped date finishes the
        // activity.
        if(!isClick){
            return;
        }

        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay()+"日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();


        // Month and day are zero-padded only in the "time" string, while the integer extras carry
        // the plain values; month 3, day 7 gives "-03-07" in the string and 3 and 7 as ints.
        String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : "" + calendar.getMonth();
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : "" + calendar.getDay();

        Intent intent = new Intent();
        intent.putExtra("time",calendar.getYear()+"-"+month+"-"+day);

        intent.putExtra("year",calendar.getYear());
        intent.putExtra("month",calendar.getMonth());
        intent.putExtra("day",calendar.getDay());

        setResult(1600,intent);
        finish();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false for every date leaves all days selectable.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(ScheduleRangeActivity.this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截滚动到无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onYearChange(int year) {
        // After a year change the header shows the calendar's current month, not a selected one,
        // beside the new year.
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月");
        mTextYear.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View view) {

    }
}
