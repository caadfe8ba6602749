/*
 * Shows schedules in a RecyclerView as plain text rows, each with the name on one line and the
 * start time on the next. It also tells GroupItemDecoration where each group starts and what its
 * title is, so headers are drawn without extra rows. Grouping relies on rows of the same type
 * being adjacent, because a new group begins wherever a row's type differs from the previous row's
 * type.
 */
package com.telvalor.activity.schedule;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalor.activity.schedule.group.GroupItemDecoration;
import com.yc.everydaymeeting.model.UinSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules grouped by their type (U会, 预约, 安排...), one row per schedule with its name and
 * start time, under a header per type.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupItemDecoration.GroupAdapter {

    private final Context context;
    private final List<UinSchedule> items = new ArrayList<>();

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12 dp converted to pixels for the current screen density; for example, 36 px at density
        // 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.DKGRAY);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UinSchedule item = items.get(position);
        // A null start time shows as an empty second line instead of the text "null".
        String time = item.getStartTime() == null ? "" : item.getStartTime();
        ((TextView) holder.itemView).setText(item.getScheduleName() + "\n" + time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getGroupTitle(int position) {
        return items.get(position).getType();
    }

    @Override
    public boolean isGroupStart(int position) {
        // The first row always opens a group, so the decoration reserves a header above it.
        if (position == 0) {
            return true;
        }
        String type = items.get(position).getType();
        String before = items.get(position - 1).getType();
        // Null-safe comparison: two null types count as the same group, and null next to a
        // non-null type starts a new one. For example, types [A, A, null, null, B] start groups at
        // positions 0, 2 and 4.
        return type == null ? before != null : !type.equals(before);
    }
}
