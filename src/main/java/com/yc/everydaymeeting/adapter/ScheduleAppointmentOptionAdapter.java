/*
 * Shows ScheduleAppointmentOption time slots as rows with a "start - end" range and a work or rest
 * label, and lets the user toggle each slot with a tap. An isWorkOrRest of "0" shows work on a
 * purple background; any other value shows rest on gray. A click flips the flag on the model
 * object itself and calls notifyDataSetChanged, so the change is kept in the adapter's items, not
 * in the views.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.utils.Sys;

public class ScheduleAppointmentOptionAdapter extends CustomBaseAdapter<ScheduleAppointmentOption> {


    public ScheduleAppointmentOptionAdapter(Context con) {
        super(con);

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;

        if (convertView == null) {
            // 创建元素布局
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_appointment_option, null);
            holder = new BaseViewHolder();
            // In this layout the holder's titleTv points at the time view, not a title.
            holder.titleTv = (TextView) convertView.findViewById(R.id.timeTv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
            holder.actionLayoutL = (LinearLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        /**
         * 显示名称设置
         */
        final ScheduleAppointmentOption option = getItem(position);
        // Both ends pass through Sys.isCheckNull before being joined with " - ".
        holder.titleTv.setText(Sys.isCheckNull(option.getStartTime())+" - "+Sys.isCheckNull(option.getEndTime()));

        if(Sys.isCheckNull(option.getIsWorkOrRest()).equals("0")){
            holder.contentTv.setText("工作");
            holder.actionLayoutL.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.purple_dark));

        }else {
            holder.contentTv.setText("休息");
            holder.actionLayoutL.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        // 点击切换工作/休息状态
        holder.actionLayoutL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // The toggle uses the same "0" test as the display, so "0" becomes "1" and any other
              // value becomes "0".
              if(Sys.isCheckNull(option.getIsWorkOrRest()).equals("0")){
                  option.setIsWorkOrRest("1");
              }else {
                  option.setIsWorkOrRest("0");
              }
                // Without this refresh, the label and background would keep the old state until
                // the row is bound again.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }



}
