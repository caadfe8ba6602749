/*
 * Backs a one-column list of strings in which at most one row, chosen by index, is drawn with the
 * selected background and text color. A null array is treated as empty both at construction and in
 * replaceDatas. The public constructor fixes the default colors, and the package-private one lets
 * subclasses supply their own backgrounds.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The first column of the linked filter lists (type, sub-type, sub-sub-type): one text per row,
 * the selected row on white, the others on grey.
 */
public class TestAdapter extends BaseAdapter {

    private final Context context;
    private String[] datas;
    /**
     * -1 marks no selection, since no row position equals it.
     */
    private int selectedPosition = -1;
    private final int normalBg;
    private final int selectedBg;

    public TestAdapter(Context context, String[] datas) {
        this(context, datas, Color.rgb(0xF2, 0xF2, 0xF2), Color.WHITE);
    }

    TestAdapter(Context context, String[] datas, int normalBg, int selectedBg) {
        this.context = context;
        this.datas = datas == null ? new String[0] : datas;
        this.normalBg = normalBg;
        this.selectedBg = selectedBg;
    }

    /**
     * Resets the selection because the old index would point into the new rows; it does not notify
     * the list.
     */
    void replaceDatas(String[] datas) {
        this.datas = datas == null ? new String[0] : datas;
        selectedPosition = -1;
    }

    /**
     * Stores the index only; rows repaint after the caller notifies the list.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public String getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12dp converted to pixels, for example 36px at density 3; recycled views get it set
        // again.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(getItem(position));
        boolean selected = position == selectedPosition;
        tv.setBackgroundColor(selected ? selectedBg : normalBg);
        tv.setTextColor(selected ? Color.rgb(66, 145, 241) : Color.DKGRAY);
        return tv;
    }
}
