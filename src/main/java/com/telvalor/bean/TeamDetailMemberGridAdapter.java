package com.telvalor.bean;

import android.content.Context;

import com.yc.everydaymeeting.adapter.UserModelGridAdapter;

import java.util.List;

/**
 * The members and admins of a team or department, as a grid of pictures and nicknames.
 */
public class TeamDetailMemberGridAdapter extends UserModelGridAdapter {

    public TeamDetailMemberGridAdapter(List<UserModel> list, Context context) {
        super(list, context);
    }
}
