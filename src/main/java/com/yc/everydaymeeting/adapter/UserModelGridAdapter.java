/*
 * Gives each UserModel in the list one grid cell, built by GridCells.person from its nickname,
 * icon and position; refresh passes a new list to the base class's replace.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.bean.UserModel;

import java.util.List;

/**
 * A grid of people (responsible, members, copied): picture and nickname each.
 */
public class UserModelGridAdapter extends ListRefAdapter<UserModel> {

    public UserModelGridAdapter(List<UserModel> list, Context context) {
        super(list, context);
    }

    public void refresh(List<UserModel> list) {
        replace(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserModel user = getItem(position);
        // convertView is not passed on, so cells are not recycled here.
        return GridCells.person(context, user.getNickName(), user.getIcon(), position);
    }
}
