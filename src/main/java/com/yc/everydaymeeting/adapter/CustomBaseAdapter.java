package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T; subclasses draw the rows.
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> mList = new ArrayList<>();

    public CustomBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the rows (the caller notifies the list).
     */
    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Appends rows, e.g. the next page (the caller notifies the list).
     */
    public void addDatas(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void removeAllData() {
        mList.clear();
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
