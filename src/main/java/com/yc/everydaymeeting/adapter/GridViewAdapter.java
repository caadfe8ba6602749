/*
 * Shows a list of picture addresses as thumbnails 80 dp high that fill the column width. Each
 * thumbnail is cropped to fill its cell and loaded by Glide over a light grey background.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a circle album as square thumbnails.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list becomes an empty one; otherwise the caller's list itself is kept, so later
        // changes to it show once the grid is notified.
        this.mList = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is an ImageView; Glide loading into the same view
        // cancels its earlier request, so a reused cell does not end up with the old picture.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The 80 dp height is converted to pixels for this screen's density.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        iv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Glide.with(context).load(getItem(position)).into(iv);
        return iv;
    }
}
