// Stand-in for CalendarView (library not served): a month grid with lunar days, swiped month to month; a year view of twelve months; reports the picked day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {

    /**
     * This stub sets no date range, so it never calls onCalendarOutOfRange, which the library
     * calls when a day outside the set range is picked.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.rgb(0x1B, 0x96, 0xD4);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int year, month, day;
    private boolean yearMode;
    private float downX, downY;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        year = getCurYear();
        month = getCurMonth();
        day = getCurDay();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** Shows the twelve months of this year; tapping one opens it. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        setYear(year);
        invalidate();
    }

    public void scrollToCurrent() {
        yearMode = false;
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    /**
     * smoothScroll is ignored here and the view simply redraws, while the library animates the
     * move to the day when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        yearMode = false;
        select(year, month, day, false);
    }

    private void setYear(int newYear) {
        boolean changed = newYear != year;
        year = newYear;
        if (changed && yearChangeListener != null) {
            yearChangeListener.onYearChange(newYear);
        }
    }

    private void select(int y, int m, int d, boolean isClick) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        d = Math.min(d, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        Calendar calendar = calendar(y, m, d);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        setYear(y);
        month = m;
        day = d;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private static Calendar calendar(int y, int m, int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        return calendar;
    }

    /** The first cell of the month grid: the Sunday on or before the 1st. */
    private java.util.Calendar firstCell() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (yearMode) {
            drawYear(canvas);
            return;
        }
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        float text = Math.min(cellW, cellH) * 0.32f;
        paint.setTextSize(text);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 0.6f, paint);
        }
        java.util.Calendar c = firstCell();
        for (int row = 1; row <= 6; row++) {
            for (int col = 0; col < 7; col++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
                int y = c.get(java.util.Calendar.YEAR);
                int m = c.get(java.util.Calendar.MONTH) + 1;
                int d = c.get(java.util.Calendar.DAY_OF_MONTH);
                float cx = cellW * (col + 0.5f);
                float cy = cellH * (row + 0.5f);
                boolean selected = y == year && m == month && d == day;
                if (selected) {
                    paint.setColor(ACCENT);
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.45f, paint);
                }
                paint.setTextSize(text);
                paint.setColor(selected ? Color.WHITE : m == month ? Color.BLACK : Color.LTGRAY);
                if (!selected && y == getCurYear() && m == getCurMonth() && d == getCurDay()) {
                    paint.setColor(ACCENT);
                }
                canvas.drawText(String.valueOf(d), cx, cy, paint);
                paint.setTextSize(text * 0.6f);
                canvas.drawText(calendar(y, m, d).getLunar(), cx, cy + text * 0.8f, paint);
            }
        }
    }

    /**
     * Draws only the twelve month names, while the library's year view draws a small grid of days
     * for each month.
     */
    private void drawYear(Canvas canvas) {
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 4f;
        paint.setTextSize(Math.min(cellW, cellH) * 0.25f);
        for (int i = 0; i < 12; i++) {
            paint.setColor(i + 1 == month ? ACCENT : Color.BLACK);
            canvas.drawText((i + 1) + "月", cellW * (i % 3 + 0.5f), cellH * (i / 3 + 0.55f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    turn(dx < 0 ? 1 : -1);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Swiping: a year in the year view, else a month (its 1st is selected). */
    private void turn(int step) {
        if (yearMode) {
            setYear(year + step);
            invalidate();
            return;
        }
        int m = month + step;
        int y = year;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        select(y, m, 1, false);
    }

    private void tap(float x, float y) {
        if (yearMode) {
            int col = (int) (x / (getWidth() / 3f));
            int row = (int) (y / (getHeight() / 4f));
            int m = row * 3 + col + 1;
            if (m >= 1 && m <= 12) {
                yearMode = false;
                select(year, m, 1, false);
            }
            return;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 7f));
        if (row < 1 || row > 6 || col < 0 || col > 6) {
            return;
        }
        java.util.Calendar c = firstCell();
        c.add(java.util.Calendar.DAY_OF_MONTH, (row - 1) * 7 + col);
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), true);
    }
}
