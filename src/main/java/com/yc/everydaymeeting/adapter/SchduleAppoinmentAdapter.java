/*
 * Binds each UinOrder into a row of the appointment list and recycles rows through a
 * BaseViewHolder kept in the view's tag. Each row shows the order's name, date and time, type and
 * label, plus a badge whose text and color depend on whether the order's user name equals the
 * logged-in user's. Tapping a row starts AppoinmentDetailActivity with the order id as the "id"
 * extra, and clearListView empties the data and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinOrder;

public class SchduleAppoinmentAdapter extends CustomBaseAdapter<UinOrder> {


    public SchduleAppoinmentAdapter(Context con) {
        super(con);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;

        // Only a freshly inflated row looks up its child views; the holder is stored as the tag so
        // a recycled row skips the findViewById calls.
        if (convertView == null) {
            // 创建元素布局
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_appoinment_item, null);
            holder = new BaseViewHolder();

            holder.titleTv = (TextView) convertView.findViewById(R.id.name);
            holder.createTimeTv = (TextView) convertView.findViewById(R.id.timeTv);
            // The generic holder fields are reused with this layout's meanings: contentTv2 is the
            // badge, contentTv3 the type and contentTv1 the label.
            holder.contentTv2 = (TextView) convertView.findViewById(R.id.titleicon);
            holder.contentTv3 = (TextView) convertView.findViewById(R.id.typeTv);
            holder.contentTv1 = (TextView) convertView.findViewById(R.id.labelTv);
            holder.actionLayoutL = (LinearLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        /**
         * 显示名称设置
         */
        final UinOrder order = getItem(position);


        holder.titleTv.setText(order.getOrderName());
        // Date and time are joined with one space into a single line of text.
        holder.createTimeTv.setText(order.getWorkDate()+" "+order.getWorkTime());
        holder.contentTv3.setText(order.getOrderType());
        holder.contentTv1.setText(order.getOrderLabel());



        // 当前登录用户发起的预约

            if(order.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
                // A match means the logged-in user started the appointment, shown blue; any other
                // user name gets the other label on green.
                holder.contentTv2.setText("我约的");
                holder.contentTv2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
            }else{
                holder.contentTv2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green));
                holder.contentTv2.setText("约我的");
            }


        // The listener is set again on every bind, so a recycled row opens the order now at this
        // position rather than the one it showed before.
        holder.actionLayoutL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(getContext(), AppoinmentDetailActivity.class);
                it.putExtra("id", order.getId());
                getContext().startActivity(it);
            }
        });



        return convertView;
    }

    /**
     * 清除列表数据
     */
    public void clearListView() {
        // The data is removed before the notify call, so the list redraws empty.
        removeAllData();
        notifyDataSetChanged();
    }

}
