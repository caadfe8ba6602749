/*
 * Lists circle entries with a checkbox each and keeps their checked state in a static map from
 * position to Boolean, so every instance shares whichever map was built last. The constructor and
 * refreshList both replace that map and fill it with false for each position through initDate.
 * initSelectedItem then sets matching positions to true, so it must run after the list is in
 * place. getView caches one inflated row per position in lmap and reads the checkbox state from
 * the shared map on each bind.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MyGroundToQuanAdapter extends BaseAdapter {
    private List<QuanziEntity> mlist;
    private Context context;

    // Row views cached per position
    HashMap<Integer, View> lmap = new HashMap<>();

    /**
     * Static, so a later adapter's constructor or refreshList replaces the map that getIsSelected
     * returns to every instance.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        MyGroundToQuanAdapter.isSelected = isSelected;

    }

    public MyGroundToQuanAdapter(List<QuanziEntity> mlist, Context context) {
        super();
        this.mlist = mlist;
        this.context = context;
        isSelected = new HashMap<>();
        initDate();
    }

    // 初始化isSelected的数据
    private void initDate() {
        for (int i = 0; i < mlist.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public QuanziEntity getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // The recycled convertView is ignored: each position keeps the view first inflated for it.
        // refreshList does not clear lmap, so after a refresh that cached view is re-bound with
        // whatever item now sits at the same position.
        if (lmap.get(position) == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myground_to_quan_item_layout, null);
            holder.icon = (AvatarImageView) convertView.findViewById(R.id.meetingicon);
            holder.nameTv = (TextView) convertView.findViewById(R.id.meetingname);
            holder.meetingAddressTv = (TextView) convertView.findViewById(R.id.meetingAddressTv);
            holder.numTv = (TextView) convertView.findViewById(R.id.meetingnum);
            holder.cb = (CheckBox) convertView.findViewById(R.id.checkBox);
            lmap.put(position, convertView);
            convertView.setTag(holder);
        } else {
            convertView = lmap.get(position);
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // A position missing from the map yields null, and unboxing it throws; the empty catch
            // then leaves the checkbox in its previous state.
            holder.cb.setChecked(getIsSelected().get(position));
        } catch (Exception e) {
        }

        QuanziEntity customGroup = mlist.get(position);


        // With no icon, the avatar shows text taken from the group name, or from the nickname when
        // the group name is null. Its colour is picked by an unseeded Random from COLORS indexes 0
        // to 4, so the colour can change on each bind.
        if (Sys.isNull(customGroup.getIcon())) {
            if (Sys.isNull(customGroup.getGroupName())) {
                holder.icon.setTextAndColor(MyUtil.subStringName(customGroup.getNickname()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            } else {
                holder.icon.setTextAndColor(MyUtil.subStringName(customGroup.getGroupName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            }
        } else {
            MyUtil.loadImageDymic(customGroup.getGroupLogo(), holder.icon, 2);
        }
        // The title follows the same fallback: the group name when present, otherwise the
        // nickname.
        if (Sys.isNotNull(customGroup.getGroupName())) {
            holder.nameTv.setText(Sys.isCheckNull(customGroup.getGroupName()));
        } else {
            holder.nameTv.setText(Sys.isCheckNull(customGroup.getNickname()));
        }

        holder.meetingAddressTv.setText(Sys.isCheckNull(customGroup.getColumnOfflineSite()));

        holder.numTv.setText(Sys.isCheckNull(customGroup.getGroupDescribe()));

        return convertView;
    }

    /**
     * isSelected is rebuilt here, so every position of the new list starts unchecked.
     */
    public void refreshList(List<QuanziEntity> mlist) {
        this.mlist = mlist;
        isSelected = new HashMap<>();
        initDate();
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public AvatarImageView icon;
        public TextView nameTv;
        public TextView meetingAddressTv;
        public TextView numTv;
        public CheckBox cb;

    }

    /**
     * 初始化已经选中数据
     */
    public void initSelectedItem(ArrayList<QuanziEntity> averageConsumptions) {
        // Any exception, such as a null id on a list item, ends the loops early and is ignored, so
        // notifyDataSetChanged is skipped.
        try {
            // Compares every list item with every given item by id, so the work is list size times
            // selection size. A match sets that position to true, and nothing is ever set back to
            // false. Example: list ids [a, b, c] with selection [c] gives {0:false, 1:false,
            // 2:true}.
            if (averageConsumptions != null && averageConsumptions.size() > 0) {
                QuanziEntity ac;
                for (int i = 0; i < mlist.size(); i++) {
                    ac = mlist.get(i);
                    for (int j = 0; j < averageConsumptions.size(); j++) {
                        QuanziEntity ac2 = averageConsumptions.get(j);
                        if (ac.getId().equals(ac2.getId())) {
                            getIsSelected().put(i, true);
                        }
                    }
                }

                // 更新
                notifyDataSetChanged();

            }

        } catch (Exception e) {
        }

    }

}
