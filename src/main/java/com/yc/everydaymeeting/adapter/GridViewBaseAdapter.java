/*
 * Turns each member relation in the caller's list into a person cell through GridCells. The cell
 * uses the related user's nickname and icon, and refreshList swaps in a new list and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yc.everydaymeeting.model.UinGroupRel;

import java.util.List;

/**
 * The members of a circle committee: picture and nickname each.
 */
public class GridViewBaseAdapter extends ListRefAdapter<UinGroupRel> {

    public GridViewBaseAdapter(List<UinGroupRel> list, Context context) {
        super(list, context);
    }

    public void refreshList(List<UinGroupRel> list) {
        replace(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UinGroupRel rel = getItem(position);
        // A relation without a user gives an empty name and no icon, so the cell takes the no-icon
        // path.
        String name = rel.getUser() == null ? "" : rel.getUser().getNickName();
        String icon = rel.getUser() == null ? null : rel.getUser().getIcon();
        return GridCells.person(context, name, icon, position);
    }
}
