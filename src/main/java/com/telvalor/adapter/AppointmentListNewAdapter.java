/*
 * Binds published appointments into cards. Each card shows the publisher's avatar and nickname,
 * the order title, date and address, booked and remaining counts, view count, price and online
 * site. The sign-up icon changes depending on whether the user has joined.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class AppointmentListNewAdapter extends BaseQuickAdapter<UinOrder, BaseViewHolder> {


    public AppointmentListNewAdapter(List<UinOrder> data) {
        super(R.layout.adapter_appoinmentnew_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinOrder item) {
        AvatarImageView avatar = helper.getView(R.id.avatar);

        // Without an icon, the avatar falls back to a text-and-colour badge built from the
        // nickname, with the row position also passed in.
        if (Sys.isNull(item.getUserIcon()))
            avatar.setTextAndColor(item.getUserNickName(), helper.getLayoutPosition());
        else
            MyUtil.loadImageDymic(item.getUserIcon(), avatar, 0);

        helper.setText(R.id.nameTv, item.getUserNickName());
        helper.setText(R.id.meetingname, item.getOrderName());
        helper.setText(R.id.timeTv, item.getWorkDate() + "    " + item.getAddress());
        helper.setText(R.id.num, "已预约" + item.getOrderNum() + "人");
        helper.setText(R.id.reNumTv, "剩余" + item.getRemainOrderNum() + "位");
        helper.setText(R.id.liulannum, item.getBrowseCount() + "人浏览");

        // A charge of "0", or one that Sys.isNull flags, is shown as 免费 (free) in green. Any other
        // value, e.g. "50", is shown as "￥50" in red.
        if (Sys.isCheckNull(item.getOrderCharge()).equals("0") || Sys.isNull(item.getOrderCharge())) {
            helper.setText(R.id.costTv, "免费");
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setText(R.id.costTv, "￥" + item.getOrderCharge());
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }


        helper.setText(R.id.addressTv, item.getOnlineSite());
        // An isJoin of 1 shows the disabled sign-up image. Any other value shows the normal one.
        if(item.getIsJoin()==1)
            helper.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext,R.drawable.baoming_disable));
        else
            helper.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext,R.drawable.baoming_normal));
    }
}
