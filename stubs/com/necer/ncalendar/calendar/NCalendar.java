// Stand-in for NCalendar (library not served): a month grid; tapping a day, setDate and turning the page select a date and report it; marked days get a dot.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single month grid drawn on one view: unlike NCalendar it cannot fold into a week view or be
 * swiped between pages, so the shown month changes only through setDate, toLastPager, toNextPager
 * or a tap on a grey day of the month before or after.
 */
public class NCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int[] DOT_COLORS = {Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x1B, 0x96, 0xD4)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, String> points = new HashMap<>();
    private LocalDate selected = LocalDate.now();
    private OnCalendarChangedListener listener;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    /** Marks these days with a dot whose colour follows the day's status. */
    public void setPoint(List<ACalendar> list) {
        points.clear();
        for (ACalendar point : list) {
            if (point.getDate() != null) {
                points.put(point.getDate(), point.getStatus() == null ? "" : point.getStatus());
            }
        }
        invalidate();
    }

    /** Selects the day given as "yyyy-MM-dd". */
    public void setDate(String date) {
        select(LocalDate.parse(date));
    }

    public void toLastPager() {
        select(selected.minusMonths(1));
    }

    public void toNextPager() {
        select(selected.plusMonths(1));
    }

    private void select(LocalDate date) {
        selected = date;
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onCalendarChanged(selected.toDateTimeAtStartOfDay());
        }
    }

    private LocalDate firstCell() {
        LocalDate first = selected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(Math.min(cellW, cellH) * 0.35f);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 0.6f, paint);
        }
        LocalDate day = firstCell();
        for (int row = 1; row <= 6; row++) {
            for (int col = 0; col < 7; col++, day = day.plusDays(1)) {
                float cx = cellW * (col + 0.5f);
                float cy = cellH * (row + 0.5f);
                if (day.equals(selected)) {
                    paint.setColor(Color.rgb(0x1B, 0x96, 0xD4));
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(day.getMonthOfYear() == selected.getMonthOfYear() ? Color.BLACK : Color.LTGRAY);
                }
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + paint.getTextSize() / 3, paint);
                String status = points.get(day.toString());
                if (status != null) {
                    paint.setColor(DOT_COLORS[Math.abs(status.hashCode()) % DOT_COLORS.length]);
                    canvas.drawCircle(cx, cy + Math.min(cellW, cellH) * 0.32f, 2.5f * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 7f));
            if (row >= 1 && row <= 6 && col >= 0 && col < 7) {
                select(firstCell().plusDays((row - 1) * 7 + col));
            }
        }
        return true;
    }
}
