/*
 * Shows UinMeetingsEntity rows with icon, name, signup and view counts, cost, time, join state,
 * company badge, address and a paid badge. Rows are recycled through convertView, with a
 * ViewHolder stored as the tag. Tapping a row opens MeetingDetailedActivity with the meeting id
 * when DemoHelper reports a login, and opens LoginActivity otherwise. upateList, clearListView and
 * refresh change the held list and redraw.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class LocalmeetingAdapter extends BaseAdapter {

    private Context context;
    private List<UinMeetingsEntity> mlist;

    public LocalmeetingAdapter(List<UinMeetingsEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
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

        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // A new holder is filled only when no convertView is offered. Otherwise the holder
            // comes from the recycled view's tag.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.localmeeting_item_layout, null);

            // findViewById returns an inferred type here, so the assignments need no casts.
            holder.icon =  convertView.findViewById(R.id.meetingicon);
            holder.companyIcon =  convertView.findViewById(R.id.ifcompany);
            holder.isonlineIcon =  convertView.findViewById(R.id.isonlineIcon);
            holder.nameTv =  convertView.findViewById(R.id.meetingname);
            holder.meetingTimeTv = convertView.findViewById(R.id.meetingTimeTv);
            holder.meetingAddressTv =  convertView.findViewById(R.id.meetingAddressTv);
            holder.numTv =  convertView.findViewById(R.id.meetingnum);
            holder.meetingliulannum = convertView.findViewById(R.id.meetingliulannum);
            holder.jionIcon =  convertView.findViewById(R.id.join_meeting);
            holder.costTv = convertView.findViewById(R.id.costTv);
            holder.isChargeIcon = convertView.findViewById(R.id.isChargeIcon);
            holder.localmeetingLayout = convertView.findViewById(R.id.localmeetingLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final UinMeetingsEntity entity = mlist.get(position);
        MyUtil.loadImageDymic(entity.getIcon(), holder.icon, 1);
        holder.nameTv.setText(Sys.isCheckNull(entity.getMeetingName()));
        // Example: a join count of 12 shows "已报名12人". A browse count of 40 on the next line shows
        // "40人浏览".
        holder.numTv.setText("已报名" + entity.getJoinCount() + "人");
        holder.meetingliulannum.setText(entity.getBrowseCount() + "人浏览");
        // The label is "免费" in juse when the charge is "0" or Sys.isNull reports it empty.
        // Otherwise it is "￥" plus the raw string in mochase, so "50" becomes "￥50".
        if (Sys.isCheckNull(entity.getMeetingCharge()).equals("0") || Sys.isNull(entity.getMeetingCharge())) {
            holder.costTv.setText("免费");
            holder.costTv.setTextColor(context.getResources().getColor(R.color.juse));
        } else {
            holder.costTv.setText("￥" + entity.getMeetingCharge());
            holder.costTv.setTextColor(context.getResources().getColor(R.color.mochase));
        }
        // The formatted time is passed through MyUtil.ToDBC before it is displayed.
        holder.meetingTimeTv.setText(MyUtil.ToDBC(Sys.isCheckNull(entity.getMeetingFormatTime())));
        // An isJoin of 1 shows the baoming_disable drawable. Any other value shows baoming_normal.
        if (entity.getIsJoin() == 1) {
            holder.jionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.baoming_disable));
        } else {
            holder.jionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.baoming_normal));
        }
        // A belong value of "1" shows the company badge. Writing "1".equals also tolerates a null
        // value.
        if ("1".equals(mlist.get(position).getMeetingBelong())) {
            holder.companyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.companyIcon.setVisibility(View.GONE);
        }
        // getIsOnline must not be null. "1" shows the online badge and the online site, and any
        // other value shows the offline site.
        if (entity.getIsOnline().equals("1")) {
            holder.isonlineIcon.setVisibility(View.VISIBLE);
            holder.meetingAddressTv.setText(entity.getMeetingOnlineSite());
        } else {
            holder.isonlineIcon.setVisibility(View.GONE);
            holder.meetingAddressTv.setText(entity.getMeetingOfflineSite());
        }

        // The paid badge depends on Sys.StrToInt of the charge being above zero. This check is
        // separate from the string test that sets the cost text.
        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {
            holder.isChargeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isChargeIcon.setVisibility(View.GONE);
        }

        // The entity is captured per bind, so a recycled row opens the meeting it currently shows.
        holder.localmeetingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, not when the row is bound.
                if (DemoHelper.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(context, MeetingDetailedActivity.class);
                    intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        return convertView;
    }


    /**
     * Adds into the caller's list object, which therefore must be mutable.
     */
    public void upateList(List<UinMeetingsEntity> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so the supplier's list is emptied as well.
     */
    public void clearListView() {
        mlist.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference instead of copying the new list.
     */
    public void refresh(List<UinMeetingsEntity> mlist){
        this.mlist = mlist;
        this.notifyDataSetChanged();
    }

    /**
     * Caches the row's views so a recycled row skips the lookups.
     */
    public class ViewHolder {
        ImageView icon;
        ImageView companyIcon;
        public ImageView isonlineIcon;
        ImageView jionIcon;
        public ImageView isChargeIcon;
        LinearLayout localmeetingLayout;
        TextView nameTv;
        public TextView meetingliulannum;
        TextView numTv;
        public TextView costTv;
        public TextView meetingAddressTv;
        public TextView meetingTimeTv;
    }
}
