/*
 * Hands each user in the caller's list to GridCells.person together with its position, giving
 * either a picture or the no-icon cell. refresh swaps in a new list and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yc.everydaymeeting.model.SysUserModel;

import java.util.List;

/**
 * The members of a meeting or circle: picture and nickname each.
 */
public class MemberGridAdapter extends ListRefAdapter<SysUserModel> {

    public MemberGridAdapter(List<SysUserModel> list, Context context) {
        super(list, context);
    }

    public void refresh(List<SysUserModel> list) {
        replace(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysUserModel user = getItem(position);
        // Each list element must be non-null; its nickname and icon may be null or empty.
        return GridCells.person(context, user.getNickName(), user.getIcon(), position);
    }
}
