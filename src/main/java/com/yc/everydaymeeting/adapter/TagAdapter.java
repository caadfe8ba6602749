/*
 * Keeps its own copy of the tags and builds each one as a TextView whose background and text
 * colour follow the selected state. The containing layout then only has to toggle selection. Items
 * are shown with String.valueOf, so any type works and a null item reads as the word null.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a tag flow layout, each a rounded label that turns blue when selected.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Filled by copying, so later changes to the caller's list are not seen until it is passed in
     * again.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private GradientDrawable shape(int stroke, int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
        // The border is 2 px wide, not 2 dp.
        d.setStroke(2, stroke);
        d.setColor(fill);
        return d;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 12 dp left and right and 5 dp top and bottom, converted to pixels.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics());
        tv.setPadding(h, v, h, v);
        int selected = Color.rgb(66, 145, 241);
        StateListDrawable bg = new StateListDrawable();
        // Order matters: a state list uses the first entry that matches, and the empty state set
        // matches everything, so the default must come last.
        bg.addState(new int[]{android.R.attr.state_selected}, shape(selected, selected));
        bg.addState(new int[]{}, shape(Color.LTGRAY, Color.WHITE));
        tv.setBackground(bg);
        // The same first-match rule applies here, with white text when selected and dark grey
        // otherwise.
        tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.DKGRAY}));
        tv.setText(String.valueOf(getItem(position)));
        return tv;
    }

    /**
     * Adds tags after the ones shown.
     */
    public void onlyAddAll(List<T> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // Redraws even when datas is null.
        notifyDataSetChanged();
    }

    /**
     * Replaces the tags shown.
     */
    public void clearAndAddAll(List<T> datas) {
        // Clearing first and then delegating means one notification covers both the removal and
        // the additions.
        mDataList.clear();
        onlyAddAll(datas);
    }
}
