/*
 * Fills a ListView of UinContactMenu entries and reuses row views through a holder stored in the
 * view tag. Every row except the last gets a blue title with a right arrow. The last row is drawn
 * in the title colour with no arrow.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalor.bean.UinContactMenu;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.adapter.CustomBaseAdapter;
import com.yc.everydaymeeting.utils.MyUtil;

public class UinContactMenuAdapter extends CustomBaseAdapter<UinContactMenu> {

    public UinContactMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // Only a fresh row inflates the layout and looks up the title view; a recycled row takes
        // its holder back from the tag.
        if (convertView == null) {
            holder = new BaseViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_uin_contact_menu, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        UinContactMenu setMenu = getItem(position);
        holder.titleTv.setText(setMenu.getTitle());
        //显示箭头变色
        if (position != getCount() - 1) {//不是最后一个的时候，显示图标

            holder.titleTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.holo_blue_light));

            MyUtil.setDrawbleRight(getContext(), R.drawable.arrow_right, holder.titleTv);

        } else {//最后一个的时候，不显示图标
            // Both branches set the colour and the right drawable, so a recycled row never keeps
            // the style of the position it showed before.
            holder.titleTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.titleblack));
            MyUtil.setDrawbleRight(getContext(), -1, holder.titleTv);
        }
        return convertView;
    }
}
