/*
 * Supplies a list of strings to an AdapterView, one centred dark-grey TextView per entry, built in
 * code with no layout resource. The count and items come straight from the list held by reference,
 * and each item id is its position.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The choices of a drop-down filter list (e.g. 全部 / 已分成 / 待分成), one centred text each.
 */
public class GroupAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public GroupAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        // Positions double as ids, so an item's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made, so
        // every row returned is a TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp to pixels for the screen density; for example, at density 3.0 it gives 36
        // px. The int cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setText(getItem(position));
        return tv;
    }
}
