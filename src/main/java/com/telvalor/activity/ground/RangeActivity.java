package com.telvalor.activity.ground;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择预订日期：在日历上点开始日、结束日。
 * 按天预订时以结果码1600返回 "time"（所选每一天的 yyyy-MM-dd，逗号隔开）；
 * 按时段预订（场地 "type" 为2）时再进入时段选择，以结果码1009返回 "startTime"、"endTime"、"count"、"timeMap"
 */
public class RangeActivity extends BaseAppCompatActivity implements CalendarView.OnCalendarSelectListener {
    public static final int RESULT_DAYS = 1600;
    public static final int RESULT_SLOTS = 1009;
    private static final int REQUEST_SLOTS = 1007;

    private CalendarView calendarView;
    private TextView rangeTv;
    private Calendar startDay;
    private Calendar endDay;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_range);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择日期");
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        rangeTv = (TextView) findViewById(R.id.rangeTv);
        Button dayBtn = (Button) findViewById(R.id.dayBtn);
        Button slotBtn = (Button) findViewById(R.id.slotBtn);
        calendarView.setOnCalendarSelectListener(this);
        rangeTv.setText("请点选开始日期");
        dayBtn.setVisibility(isSlotOnly() ? View.GONE : View.VISIBLE);
        slotBtn.setVisibility(hasSlots() ? View.VISIBLE : View.GONE);
        dayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnDays();
            }
        });
        slotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startDay == null) {
                    showToast("请先选择日期");
                    return;
                }
                Intent intent = new Intent(RangeActivity.this, slotPicker());
                intent.putExtra("time", format(startDay));
                intent.putExtra("timeMap", getIntent().getSerializableExtra("timeMap"));
                startActivityForResult(intent, REQUEST_SLOTS);
            }
        });
    }

    /**
     * 可按时段选择：场地按时段预订（type 2）
     */
    protected boolean hasSlots() {
        return getIntent().getIntExtra("type", 0) == 2;
    }

    /**
     * 只能按时段选择
     */
    protected boolean isSlotOnly() {
        return hasSlots();
    }

    protected Class<?> slotPicker() {
        return GroundTimeViewActivity.class;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (!isClick) {
            return;
        }
        // 第一次点开始日，第二次点结束日（早于开始日则作为新的开始日），再点则重新开始
        if (startDay == null || endDay != null || compare(calendar, startDay) < 0) {
            startDay = calendar;
            endDay = null;
            rangeTv.setText(format(startDay));
        } else {
            endDay = calendar;
            rangeTv.setText(format(startDay) + " 至 " + format(endDay));
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    private void returnDays() {
        if (startDay == null) {
            showToast("请先选择日期");
            return;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(startDay.getYear(), startDay.getMonth() - 1, startDay.getDay());
        Calendar last = endDay == null ? startDay : endDay;
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.clear();
        end.set(last.getYear(), last.getMonth() - 1, last.getDay());
        List<String> days = new ArrayList<>();
        while (!day.after(end)) {
            days.add(String.format(Locale.CHINA, "%d-%02d-%02d", day.get(java.util.Calendar.YEAR),
                    day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH)));
            day.add(java.util.Calendar.DATE, 1);
        }
        StringBuilder time = new StringBuilder();
        for (String d : days) {
            time.append(time.length() > 0 ? "," : "").append(d);
        }
        Intent intent = new Intent();
        intent.putExtra("time", time.toString());
        setResult(RESULT_DAYS, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SLOTS && resultCode == 1007 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("startTime", data.getStringExtra("startTime"));
            intent.putExtra("endTime", data.getStringExtra("endTime"));
            intent.putExtra("count", data.getIntExtra("count", 0));
            intent.putExtra("timeMap", data.getSerializableExtra("timeMap"));
            setResult(RESULT_SLOTS, intent);
            finish();
        }
    }

    private static int compare(Calendar a, Calendar b) {
        return (a.getYear() * 10000 + a.getMonth() * 100 + a.getDay()) - (b.getYear() * 10000 + b.getMonth() * 100 + b.getDay());
    }

    private static String format(Calendar calendar) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    @Override
    public void initPresenter() {

    }
}
