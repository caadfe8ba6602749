/*
 * Draws the week bar: a left label with the current week and a horizontal scroller with one cell
 * per week, from 1 to itemCount, each showing how many entries list that week. updateView rebuilds
 * every cell from dataSource and curWeek, so the setters change nothing on screen until showView
 * or updateView runs. Tapping a cell moves curWeek, redraws, and only then reports the week. After
 * each rebuild the scroller moves toward the current week's cell.
 */
package com.cynofen.timetable.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynofen.timetable.listener.IWeekView;
import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.model.ScheduleEnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of weeks above the timetable: "第N周" with the number of entries in that week, the
 * current week highlighted. Tapping a week reports it; the label on the left (the current week)
 * reports a tap of its own, to switch the week with a list.
 */
public class WeekView extends LinearLayout {

    /**
     * Schedules copied out of the last source list; only their week lists are read here.
     */
    private final List<Schedule> dataSource = new ArrayList<>();
    /**
     * Number of week cells drawn, from week 1 up to this value.
     */
    private int itemCount = 25;
    private int curWeek = 1;
    private IWeekView.OnWeekItemClickedListener onWeekItemClickedListener;
    private IWeekView.OnWeekLeftClickedListener onWeekLeftClickedListener;
    private final TextView leftTv;
    private final LinearLayout container;
    private final HorizontalScrollView scrollView;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTv = new TextView(context);
        leftTv.setGravity(Gravity.CENTER);
        leftTv.setPadding(dp(10), 0, dp(10), 0);
        // The label only forwards the tap; it does not change the week itself.
        leftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWeekLeftClickedListener != null) {
                    onWeekLeftClickedListener.onWeekLeftClicked();
                }
            }
        });
        addView(leftTv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        scrollView.addView(container);
        // Width 0 with weight 1 gives the scroller all the width the label leaves.
        addView(scrollView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public WeekView source(List<? extends ScheduleEnable> list) {
        // Replaces any earlier data; a null list just leaves it empty.
        dataSource.clear();
        if (list != null) {
            for (ScheduleEnable e : list) {
                dataSource.add(e.getSchedule());
            }
        }
        return this;
    }

    public WeekView itemCount(int count) {
        this.itemCount = count;
        return this;
    }

    public int itemCount() {
        return itemCount;
    }

    public WeekView curWeek(int week) {
        this.curWeek = week;
        return this;
    }

    public WeekView callback(IWeekView.OnWeekItemClickedListener listener) {
        this.onWeekItemClickedListener = listener;
        return this;
    }

    public WeekView callback(IWeekView.OnWeekLeftClickedListener listener) {
        this.onWeekLeftClickedListener = listener;
        return this;
    }

    public WeekView isShow(boolean show) {
        // GONE also frees the space the bar took in its parent.
        setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public WeekView showView() {
        return updateView();
    }

    public WeekView updateView() {
        leftTv.setText("第" + curWeek + "周");
        container.removeAllViews();
        // Counting scans every entry for each week, so the cost grows with weeks times entries.
        for (int week = 1; week <= itemCount; week++) {
            final int w = week;
            int count = 0;
            for (Schedule s : dataSource) {
                if (s.getWeekList() != null && s.getWeekList().contains(week)) {
                    count++;
                }
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(8), dp(6), dp(8), dp(6));
            // Weeks without entries get a blank second line, so every cell has two lines and the
            // same height.
            tv.setText("第" + week + "周" + (count > 0 ? "\n" + count + "项" : "\n "));
            tv.setTextColor(week == curWeek ? Color.WHITE : Color.DKGRAY);
            if (week == curWeek) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.rgb(66, 145, 241));
                bg.setCornerRadius(dp(4));
                tv.setBackground(bg);
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar is updated before the listener runs, so the new week is already
                    // selected when the listener is called.
                    curWeek = w;
                    updateView();
                    if (onWeekItemClickedListener != null) {
                        onWeekItemClickedListener.onWeekClicked(w);
                    }
                }
            });
            container.addView(tv);
        }
        // curWeek counts from 1 and the cells from 0; the index is captured now, so the posted
        // task uses the week of this rebuild.
        final int index = curWeek - 1;
        // Posting runs the scroll after layout, when the cell's position and the scroller's width
        // are known.
        post(new Runnable() {
            @Override
            public void run() {
                View v = container.getChildAt(index);
                // A week outside 1..itemCount has no child here, so nothing scrolls.
                if (v != null) {
                    // Puts the cell's left edge at the middle of the scroller, clamped at 0, e.g.
                    // left 600px in a 400px-wide scroller scrolls to 400px.
                    scrollView.smoothScrollTo(Math.max(0, v.getLeft() - scrollView.getWidth() / 2), 0);
                }
            }
        });
        return this;
    }
}
