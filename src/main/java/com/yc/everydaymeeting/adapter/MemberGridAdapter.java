package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yc.everydaymeeting.model.SysUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a meeting or circle: picture and nickname each.
 */
public class MemberGridAdapter extends BaseAdapter {

    private List<SysUserModel> mList;
    private final Context context;

    public MemberGridAdapter(List<SysUserModel> list, Context context) {
        this.mList = list == null ? new ArrayList<SysUserModel>() : list;
        this.context = context;
    }

    public void refresh(List<SysUserModel> list) {
        this.mList = list == null ? new ArrayList<SysUserModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SysUserModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysUserModel user = getItem(position);
        return GridCells.person(context, user.getNickName(), user.getIcon(), position);
    }
}
