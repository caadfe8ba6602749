/*
 * Shows meeting rows like the other meeting list, plus a checkbox whose state is read from a
 * position-keyed map. That map, isSelected, is static, so all instances share it, and each
 * constructor call replaces it. Rows are not recycled through convertView. lmap keeps one inflated
 * view per position and hands back that view every time the position is requested. Within this
 * class, the map is only ever filled with false. refreshList clears it and seeds it again for the
 * new list.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.HashMap;
import java.util.List;

/**
 * 可勾选的会议列表适配器
 */
public class MyGroundToMeetingAdapter extends BaseAdapter {

    private Context context;
    private List<UinMeetingsEntity> mlist;
    /**
     * Shared by every instance. The static getter and setter let other classes read it or swap in
     * another map.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Maps each position to its inflated row. Entries are added and never removed, so each
     * position keeps one view for the adapter's whole life.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replacing the map changes what later getView calls read, and initDate writes into the
     * replacement.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        MyGroundToMeetingAdapter.isSelected = isSelected;
    }

    public MyGroundToMeetingAdapter(List<UinMeetingsEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
        // A fresh map is made here, which discards selections left by any earlier instance.
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        initDate();
    }

    // 初始化isSelected的数据
    private void initDate() {
        // Seeds false for each position of the current list; positions added later have no
        // entry.
        for (int i = 0; i < mlist.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public UinMeetingsEntity getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Example: the first call for position 3 inflates a row and stores it. Later calls for 3
        // return that same view, whatever convertView the ListView passes.
        if (lmap.get(position) == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myground_to_meeting_item_layout, null);

            holder.icon = convertView.findViewById(R.id.meetingicon);
            holder.companyIcon = convertView.findViewById(R.id.ifcompany);
            holder.isonlineIcon = convertView.findViewById(R.id.isonlineIcon);
            holder.nameTv = convertView.findViewById(R.id.meetingname);
            holder.meetingTimeTv = convertView.findViewById(R.id.meetingTimeTv);
            holder.meetingAddressTv = convertView.findViewById(R.id.meetingAddressTv);
            holder.numTv = convertView.findViewById(R.id.meetingnum);
            holder.meetingliulannum = convertView.findViewById(R.id.meetingliulannum);
            holder.costTv = convertView.findViewById(R.id.costTv);
            holder.isChargeIcon = convertView.findViewById(R.id.isChargeIcon);
            holder.cb = convertView.findViewById(R.id.checkBox);
            lmap.put(position, convertView);
            convertView.setTag(holder);
        } else {
            convertView = lmap.get(position);
            holder = (ViewHolder) convertView.getTag();
        }

        // A position without an entry gives null, and unboxing it throws a NullPointerException.
        // That exception is caught here, so the checkbox simply keeps its previous state.
        try {
            // 根据isSelected来设置checkbox的选中状况
            holder.cb.setChecked(getIsSelected().get(position));
        } catch (Exception e) {
        }

        // Binding goes on whether or not the checkbox could be set.
        final UinMeetingsEntity entity = mlist.get(position);
        MyUtil.loadImageDymic(entity.getIcon(), holder.icon, 1);
        holder.nameTv.setText(Sys.isCheckNull(entity.getMeetingName()));
        holder.numTv.setText("已报名" + entity.getJoinCount() + "人");
        holder.meetingliulannum.setText(entity.getBrowseCount() + "人浏览");
        // Same cost rule as elsewhere: "0" or empty gives "免费", and "30" gives "￥30".
        if (Sys.isCheckNull(entity.getMeetingCharge()).equals("0") || Sys.isNull(entity.getMeetingCharge())) {
            holder.costTv.setText("免费");
            holder.costTv.setTextColor(context.getResources().getColor(R.color.juse));
        } else {
            holder.costTv.setText("￥" + entity.getMeetingCharge());
            holder.costTv.setTextColor(context.getResources().getColor(R.color.mochase));
        }
        holder.meetingTimeTv.setText(MyUtil.ToDBC(Sys.isCheckNull(entity.getMeetingFormatTime())));
        if ("1".equals(mlist.get(position).getMeetingBelong())) {
            holder.companyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.companyIcon.setVisibility(View.GONE);
        }
        // getIsOnline must not be null. "1" selects the online site, and anything else selects the
        // offline site.
        if (entity.getIsOnline().equals("1")) {
            holder.isonlineIcon.setVisibility(View.VISIBLE);
            holder.meetingAddressTv.setText(entity.getMeetingOnlineSite());
        } else {
            holder.isonlineIcon.setVisibility(View.GONE);
            holder.meetingAddressTv.setText(entity.getMeetingOfflineSite());
        }
        // The paid badge appears only when Sys.StrToInt of the charge is greater than zero.
        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {
            holder.isChargeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isChargeIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps lmap, so cached views per position are rebound with the new entities; the selection
     * map is reset for the new list.
     */
    public void refreshList(List<UinMeetingsEntity> mlist) {
        this.mlist = mlist;
        // Clearing before seeding again removes entries beyond the new size. Example: an old list
        // of 10 and a new list of 4 leaves keys 0 to 3, all false.
        getIsSelected().clear();
        initDate();
        this.notifyDataSetChanged();
    }

    /**
     * The fields are public, so other classes can reach a row's views through its tag.
     */
    public class ViewHolder {
        public ImageView icon;
        public ImageView companyIcon;
        public ImageView isonlineIcon;
        public ImageView isChargeIcon;
        public CheckBox cb;
        public TextView nameTv;
        public TextView meetingliulannum;
        public TextView meetingTimeTv;
        public TextView costTv;
        public TextView numTv;
        public TextView meetingAddressTv;
    }

}
