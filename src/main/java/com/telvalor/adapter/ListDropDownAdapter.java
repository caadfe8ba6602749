/*
 * Shows menu choices as TextViews built in code and remembers one checked position. The checked
 * row gets a "  ✓" suffix, blue text and a light-blue background, while every other row is dark
 * grey on white. setCheckItem moves the mark and redraws the list; getCheckItem reads the checked
 * string back.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The choices of one drop-down menu of a search screen; the checked choice is marked "✓" and
 * coloured.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first choice is checked until setCheckItem is called. A value outside
     * 0..size-1 leaves no row marked.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Makes the attached list call getView again so the old and new checked rows both repaint.
        notifyDataSetChanged();
    }

    /**
     * The checked choice, or null when none is.
     */
    public String getCheckItem() {
        // Checks the bounds instead of throwing. With three choices, for example, a position of 3
        // or -1 returns null.
        return checkItemPosition >= 0 && checkItemPosition < list.size() ? list.get(checkItemPosition) : null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        // Text, colour and background are set on both branches because a recycled TextView may
        // still carry the checked look of another row.
        boolean checked = position == checkItemPosition;
        tv.setText(checked ? getItem(position) + "  ✓" : getItem(position));
        tv.setTextColor(checked ? Color.rgb(66, 145, 241) : Color.DKGRAY);
        tv.setBackgroundColor(checked ? Color.rgb(0xF2, 0xF7, 0xFF) : Color.WHITE);
        return tv;
    }
}
