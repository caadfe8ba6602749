package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that shows the caller's list itself (not a copy); replacing it redraws the rows.
 */
abstract class ListRefAdapter<T> extends BaseAdapter {

    protected final Context context;
    private List<T> mList;

    ListRefAdapter(List<T> list, Context context) {
        this.mList = list == null ? new ArrayList<T>() : list;
        this.context = context;
    }

    void replace(List<T> list) {
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
