package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yc.everydaymeeting.model.QuanziAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of a circle, team or department (notices, activities, cloud disk...): icon and
 * name each.
 */
public class QuanziActionGridAdapter extends BaseAdapter {

    private List<QuanziAction> mList;
    private final Context context;

    public QuanziActionGridAdapter(List<QuanziAction> list, Context context) {
        this.mList = list == null ? new ArrayList<QuanziAction>() : list;
        this.context = context;
    }

    public void refresh(List<QuanziAction> list) {
        this.mList = list == null ? new ArrayList<QuanziAction>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public QuanziAction getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuanziAction action = getItem(position);
        return GridCells.action(context, action.getLogoRes(), action.getName());
    }
}
