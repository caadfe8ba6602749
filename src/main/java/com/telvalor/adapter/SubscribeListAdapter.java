/*
 * Binds a list of UinOrder records to rows of adapter_subscribe_list. The base adapter calls
 * convert once for each row it shows, passing that row's holder and record. convert fills in the
 * avatar, the nickname, the order name, the date and address, the booking and browse counts, a
 * price label and a join icon. It also registers reNumTv so that taps on it reach the adapter's
 * child-click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 订阅主题列表
 */

public class SubscribeListAdapter extends BaseQuickAdapter<UinOrder, BaseViewHolder> {

    public SubscribeListAdapter(List<UinOrder> data) {
        super(R.layout.adapter_subscribe_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinOrder item) {
        AvatarImageView avatarImageView = helper.getView(R.id.avatar);
        // When Sys.isNull holds for the icon, the avatar draws text from the nickname, with a
        // colour chosen from the row's layout position. Otherwise Glide loads the icon into the
        // avatar.
        if (Sys.isNull(item.getUserIcon())) {
            avatarImageView.setTextAndColor(item.getUserNickName(), helper.getLayoutPosition());
        } else {
            Glide.with(mContext).load(item.getUserIcon()).into(avatarImageView);
        }
        helper.setText(R.id.nameTv, item.getUserNickName());
        helper.setText(R.id.meetingname, item.getOrderName());
        // The work date and the address share one TextView, joined by four spaces.
        helper.setText(R.id.timeTv, item.getWorkDate() + "    "
                + item.getAddress());
        helper.setText(R.id.num, "已预约" + item.getOrderNum() + "人");
        helper.addOnClickListener(R.id.reNumTv);
        helper.setText(R.id.liulannum, item.getBrowseCount() + "人浏览");
        // A charge counts as free when Sys.isCheckNull gives "0" or when Sys.isNull holds. For
        // example, "0" shows "免费" in green and "30" shows "￥30" in red.
        if (Sys.isCheckNull(item.getOrderCharge()).equals("0") || Sys.isNull(item.getOrderCharge())) {
            helper.setText(R.id.costTv, "免费");
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setText(R.id.costTv, "￥" + item.getOrderCharge());
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }
        helper.setText(R.id.addressTv, item.getOnlineSite());

        // Both branches set an image so that a reused holder never keeps the previous row's icon.
        // Only 1 selects the disabled icon.
        if (item.getIsJoin() == 1) {
            helper.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext,
                    R.drawable.baoming_disable));
        } else {
            helper.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext,
                    R.drawable.baoming_normal));
        }
    }
}
