package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvalor.bean.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of people (responsible, members, copied): picture and nickname each.
 */
public class UserModelGridAdapter extends BaseAdapter {

    private List<UserModel> mList;
    private final Context context;

    public UserModelGridAdapter(List<UserModel> list, Context context) {
        this.mList = list == null ? new ArrayList<UserModel>() : list;
        this.context = context;
    }

    public void refresh(List<UserModel> list) {
        this.mList = list == null ? new ArrayList<UserModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UserModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserModel user = getItem(position);
        return GridCells.person(context, user.getNickName(), user.getIcon(), position);
    }
}
