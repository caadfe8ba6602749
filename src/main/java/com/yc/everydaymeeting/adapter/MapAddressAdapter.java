/*
 * Lists places found around a point, building each row fresh as a black name over a grey address.
 * refreshList swaps in a new list and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Places found around a point: name over address.
 */
public class MapAddressAdapter extends ListRefAdapter<PoiInfo> {

    public MapAddressAdapter(List<PoiInfo> list, Context context) {
        super(list, context);
    }

    public void refreshList(List<PoiInfo> list) {
        replace(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a new row.
        PoiInfo info = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 10 dp of padding on every side, converted to pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        // A null name or address shows as empty text.
        name.setText(info.name);
        TextView address = new TextView(context);
        address.setTextColor(Color.GRAY);
        address.setText(info.address);
        row.addView(name);
        row.addView(address);
        return row;
    }
}
