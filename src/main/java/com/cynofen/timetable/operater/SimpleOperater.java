/*
 * Builds and refreshes the timetable inside a TimetableView. showView clears the host and lays out
 * a date header and a scrolling body, made of the slot column and one FrameLayout per shown day,
 * then fills the columns through changeWeek. Every vertical position is a slot index times
 * itemHeight, so touches, the "+" box and the entries share one grid. The header's dates are
 * worked out from the week number relative to today's week, and dateWeek lets the header show a
 * week other than the current one. init must run first, because dp() reads the stored context.
 */
package com.cynofen.timetable.operater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynofen.timetable.TimetableView;
import com.cynofen.timetable.listener.ISchedule;
import com.cynofen.timetable.model.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the timetable's views: the date header, the slot column and the day columns with the
 * entries of the shown week.
 */
public class SimpleOperater extends AbsOperater implements ISchedule.OnDateBuildListener {

    /**
     * Header day names, indexed from 0 for Monday; only the first five are used when weekends are
     * hidden.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Entry backgrounds, picked in turn by each entry's position in the shown week's list.
     */
    private static final int[] COLORS = {Color.parseColor("#4FC3F7"), Color.parseColor("#FF9A55"),
            Color.parseColor("#66BB6A"), Color.parseColor("#7E57C2"), Color.parseColor("#EF5350"),
            Color.parseColor("#26A69A")};

    private Context context;
    private TimetableView source;
    private LinearLayout dateLayout;
    private LinearLayout slideLayout;
    /**
     * One slot per weekday index 0 to 6; hidden or not yet built days stay null, which changeWeek
     * checks for.
     */
    private final FrameLayout[] dayColumns = new FrameLayout[7];
    /**
     * The single "+" box currently on screen, or null once the columns have been cleared.
     */
    private LinearLayout flagLayout;
    /**
     * Row height in pixels (50dp), shared by the slot labels, the touch grid, the box and the
     * entries.
     */
    private int itemHeight;
    /**
     * Week whose dates the header shows; -1 until set, which means the header follows the current
     * week.
     */
    private int dateWeek = -1;
    private boolean showWeekends = true;

    /**
     * Converts dp to pixels with the screen density and truncates the result, e.g. 50dp at density
     * 2.0 gives 100.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    @Override
    public void init(Context context, AttributeSet attrs, TimetableView source) {
        this.context = context;
        this.source = source;
        this.itemHeight = dp(50);
    }

    @Override
    public LinearLayout getFlagLayout() {
        return flagLayout;
    }

    @Override
    public LinearLayout getDateLayout() {
        return dateLayout;
    }

    @Override
    public void setWeekendsVisiable(boolean weekendsVisiable) {
        this.showWeekends = weekendsVisiable;
        // Rebuilds everything, so the column count, the header and the entries all follow the new
        // day count.
        showView();
    }

    private int days() {
        return showWeekends ? 7 : 5;
    }

    @Override
    public void showView() {
        // Starting from an empty host means repeated calls replace the previous layout instead of
        // stacking a second one below it.
        source.removeAllViews();
        dateLayout = new LinearLayout(context);
        dateLayout.setOrientation(LinearLayout.HORIZONTAL);
        source.addView(dateLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        ScrollView scrollView = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(body);
        // Height 0 with weight 1 lets the scroll view take whatever height the 44dp header leaves.
        source.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        slideLayout = new LinearLayout(context);
        slideLayout.setOrientation(LinearLayout.VERTICAL);
        body.addView(slideLayout, new LinearLayout.LayoutParams(dp(source.monthWidthDp()), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fixed column height, e.g. 12 slots of 100px give 1200px, so the body can be taller than
        // the screen and scroll.
        int height = itemHeight * source.maxSlideItem();
        // Dropping the old references keeps a weekend column from an earlier build from being
        // filled after weekends are hidden.
        for (int d = 0; d < 7; d++) {
            dayColumns[d] = null;
        }
        for (int d = 0; d < days(); d++) {
            final int day = d;
            final FrameLayout column = new FrameLayout(context);
            column.setBackgroundColor(d % 2 == 0 ? Color.WHITE : Color.rgb(0xFA, 0xFA, 0xFA));
            column.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    // Only the finger lift counts; the slot is the touch height divided by the row
                    // height, e.g. y 250px with 100px rows gives slot 2, counted from 0.
                    if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                        showFlag(column, day, (int) (event.getY() / itemHeight));
                    }
                    // Returning true claims the whole gesture, which is what lets the column
                    // receive the ACTION_UP at all.
                    return true;
                }
            });
            dayColumns[d] = column;
            body.addView(column, new LinearLayout.LayoutParams(0, height, 1));
        }
        // Order matters: labels and dates come first, then changeWeek fills the new columns with
        // the current week's entries without redrawing the header.
        updateSlideView();
        updateDateView();
        changeWeek(source.curWeek(), false);
    }

    private void showFlag(FrameLayout column, final int day, final int start) {
        // Taking the previous box out of whichever column held it keeps at most one box on screen.
        if (flagLayout != null && flagLayout.getParent() != null) {
            ((ViewGroup) flagLayout.getParent()).removeView(flagLayout);
        }
        flagLayout = new LinearLayout(context);
        flagLayout.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0x30, 0, 0, 0));
        bg.setCornerRadius(dp(4));
        flagLayout.setBackground(bg);
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setTextColor(Color.WHITE);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        flagLayout.addView(plus);
        flagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (source.onFlaglayoutClickListener() != null) {
                    // Reports the 0-based day and 0-based slot of the tapped cell.
                    source.onFlaglayoutClickListener().onFlaglayoutClick(day, start);
                }
            }
        });
        // One row high minus 2dp, with 1dp margins, so the box fits inside the cell the same way
        // an entry does.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight - dp(2));
        lp.topMargin = start * itemHeight + dp(1);
        lp.leftMargin = lp.rightMargin = dp(1);
        column.addView(flagLayout, lp);
    }

    @Override
    public void updateSlideView() {
        // Before the first showView there is no column to fill.
        if (slideLayout == null) {
            return;
        }
        slideLayout.removeAllViews();
        for (int i = 0; i < source.maxSlideItem(); i++) {
            // Each label gets exactly one row's height, so it lines up with the cells beside it.
            View v = source.onSlideBuildListener().getView(context, i, itemHeight);
            slideLayout.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    /**
     * The week number of today, counted as the caller counts weeks (Monday first).
     */
    private static int todayWeek() {
        // Counts weeks with Monday as the first day, the same numbering mondayOf uses as its base.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    private static Calendar mondayOf(int week) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this is the number of days since
        // Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        // Moves by whole weeks from this week, e.g. with today in week 10, week 12 adds 14 days;
        // the time of day is kept.
        c.add(Calendar.DAY_OF_MONTH, (week - todayWeek()) * 7);
        return c;
    }

    @Override
    public void updateDateView() {
        if (dateLayout == null) {
            return;
        }
        // A positive dateWeek, set by onUpdateDate or by a forced week change, wins over the
        // current week.
        int week = dateWeek > 0 ? dateWeek : source.curWeek();
        dateLayout.removeAllViews();
        Calendar c = mondayOf(week);
        TextView month = new TextView(context);
        month.setGravity(Gravity.CENTER);
        // The month label follows the Monday, so a week that runs from one month into the next
        // shows the earlier month.
        month.setText((c.get(Calendar.MONTH) + 1) + "月");
        dateLayout.addView(month, new LinearLayout.LayoutParams(dp(source.monthWidthDp()), ViewGroup.LayoutParams.MATCH_PARENT));
        for (int d = 0; d < days(); d++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(WEEK_NAMES[d] + "\n" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
            // The day's time in millis, which onHighLight reads back to find today.
            tv.setTag(c.getTimeInMillis());
            dateLayout.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        onHighLight();
    }

    @Override
    public void onHighLight() {
        if (dateLayout == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        // Starts at 1 to skip the month label, which has no tag; every later child is a day cell
        // tagged by updateDateView.
        for (int i = 1; i < dateLayout.getChildCount(); i++) {
            View v = dateLayout.getChildAt(i);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis((Long) v.getTag());
            // Matching year and day of year means the same calendar day, whatever the time of day.
            boolean isToday = c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            v.setBackgroundColor(isToday ? Color.rgb(0xE3, 0xF2, 0xFD) : Color.TRANSPARENT);
        }
    }

    @Override
    public void onUpdateDate(int curWeek, int targetWeek) {
        // Only the target week is used: the header is redrawn for it while the entries stay as
        // they are.
        dateWeek = targetWeek;
        updateDateView();
    }

    @Override
    public void changeWeek(int week, boolean isCurWeek) {
        // A forced change also moves the current week, notifying the week listener when it
        // differs, and redraws the header; otherwise the header keeps the dates it had.
        if (isCurWeek) {
            TimetableView.setCurWeek(source, week);
            dateWeek = week;
            updateDateView();
        }
        for (int d = 0; d < days(); d++) {
            if (dayColumns[d] != null) {
                dayColumns[d].removeAllViews();
            }
        }
        // The box went out with the column contents, so the reference is dropped and
        // hideFlaglayout then has nothing to hide.
        flagLayout = null;
        List<Schedule> shown = new ArrayList<>();
        for (Schedule s : source.dataSource()) {
            // Membership is tested on the boxed week number; an entry that lists the same week
            // twice is still added only once.
            if (s.getWeekList() != null && s.getWeekList().contains(week)) {
                shown.add(s);
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            Schedule s = shown.get(i);
            // Entries count days from 1 = Monday and columns from 0 = Monday; a Saturday entry
            // (day 6, index 5) is skipped when only five days show.
            int day = s.getDay() - 1;
            if (day < 0 || day >= days() || dayColumns[day] == null) {
                continue;
            }
            dayColumns[day].addView(item(s, shown, i), itemParams(s));
        }
    }

    @Override
    public void changeWeekbat(int week, boolean smooth) {
        // Only the current week changes; nothing is redrawn and smooth is not used.
        TimetableView.setCurWeek(source, week);
    }

    private FrameLayout.LayoutParams itemParams(Schedule s) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, s.getStep()) * itemHeight - dp(2));
        lp.topMargin = s.getStart() * itemHeight + dp(1);
        lp.leftMargin = lp.rightMargin = dp(1);
        return lp;
    }

    private View item(final Schedule s, final List<Schedule> shown, int index) {
        TextView tv = new TextView(context);
        tv.setText(s.getName());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(dp(2), dp(2), dp(2), dp(2));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(COLORS[index % COLORS.length]);
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        // The long-click listener gets the entry through this tag.
        tv.setTag(s);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (source.onItemClickListener() != null) {
                    // The tap reports every entry that shares a row with this one, this entry
                    // first.
                    source.onItemClickListener().onItemClick(v, overlapping(s, shown));
                }
            }
        });
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (source.onItemLongClickListener() != null) {
                    source.onItemLongClickListener().onLongClick(v, s.getDay(), s.getStart());
                    // The long press is consumed only when a listener handles it, so the default
                    // handling runs otherwise.
                    return true;
                }
                return false;
            }
        });
        return tv;
    }

    /**
     * The entries of the same day whose slots overlap the given one, the given one first.
     */
    private static List<Schedule> overlapping(Schedule s, List<Schedule> shown) {
        List<Schedule> list = new ArrayList<>();
        list.add(s);
        for (Schedule o : shown) {
            // Rows are half-open ranges [start, start + step): start 2 step 2 overlaps start 3 but
            // not start 4; the identity check keeps s from being added twice.
            if (o != s && o.getDay() == s.getDay() && o.getStart() < s.getStart() + Math.max(1, s.getStep())
                    && s.getStart() < o.getStart() + Math.max(1, o.getStep())) {
                list.add(o);
            }
        }
        return list;
    }
}
