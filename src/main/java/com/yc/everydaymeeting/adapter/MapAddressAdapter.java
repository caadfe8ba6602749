package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found around a point: name over address.
 */
public class MapAddressAdapter extends android.widget.BaseAdapter {

    private List<PoiInfo> mList;
    private final Context context;

    public MapAddressAdapter(List<PoiInfo> list, Context context) {
        this.mList = list == null ? new ArrayList<PoiInfo>() : list;
        this.context = context;
    }

    public void refreshList(List<PoiInfo> list) {
        this.mList = list == null ? new ArrayList<PoiInfo>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiInfo info = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setText(info.name);
        TextView address = new TextView(context);
        address.setTextColor(Color.GRAY);
        address.setText(info.address);
        row.addView(name);
        row.addView(address);
        return row;
    }
}
