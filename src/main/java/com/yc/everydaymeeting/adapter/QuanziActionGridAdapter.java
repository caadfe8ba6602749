package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yc.everydaymeeting.model.QuanziAction;

import java.util.List;

/**
 * The actions of a circle, team or department (notices, activities, cloud disk...): icon and
 * name each.
 */
public class QuanziActionGridAdapter extends ListRefAdapter<QuanziAction> {

    public QuanziActionGridAdapter(List<QuanziAction> list, Context context) {
        super(list, context);
    }

    public void refresh(List<QuanziAction> list) {
        replace(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuanziAction action = getItem(position);
        return GridCells.action(context, action.getLogoRes(), action.getName());
    }
}
