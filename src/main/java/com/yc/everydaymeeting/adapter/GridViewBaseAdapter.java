package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yc.everydaymeeting.model.UinGroupRel;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a circle committee: picture and nickname each.
 */
public class GridViewBaseAdapter extends BaseAdapter {

    private List<UinGroupRel> mList;
    private final Context context;

    public GridViewBaseAdapter(List<UinGroupRel> list, Context context) {
        this.mList = list == null ? new ArrayList<UinGroupRel>() : list;
        this.context = context;
    }

    public void refreshList(List<UinGroupRel> list) {
        this.mList = list == null ? new ArrayList<UinGroupRel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UinGroupRel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UinGroupRel rel = getItem(position);
        String name = rel.getUser() == null ? "" : rel.getUser().getNickName();
        String icon = rel.getUser() == null ? null : rel.getUser().getIcon();
        return GridCells.person(context, name, icon, position);
    }
}
