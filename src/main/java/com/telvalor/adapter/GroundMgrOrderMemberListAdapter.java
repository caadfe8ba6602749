/*
 * Binds each UkEntity into the swipeable member row, taking status, booking count, total fee and a
 * VIP badge from the entity. The delegate set on every row shares mOpenedSil. A row that starts
 * opening closes those recorded as open, so at most one stays slid open. The host gets child
 * clicks for the icon, the VIP label, phone, message and the row root.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UkEntity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/* 会员列表
 * */
public class GroundMgrOrderMemberListAdapter extends BaseQuickAdapter<UkEntity, BaseViewHolder> {

    /**
     * Open swipe layouts. They are added on open, removed on close, and all dropped by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();//侧滑删除

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 2;

    public GroundMgrOrderMemberListAdapter(List<UkEntity> entities) {
        super(R.layout.adapter_ground_mgrorder_member, entities);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UkEntity item) {

        final BGASwipeItemLayout contentSil = helper.getView(R.id.sil_item_bgaswipe_root);
        // Set on every bind, since a recycled holder's layout may now show a different entity.
        contentSil.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // Shown by default, since setGone with true makes a view visible. They are hidden only
        // when the row is the logged-in user.
        helper.setGone(R.id.iv_tel_phone, true);
        helper.setGone(R.id.iv_message, true);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        MyUtil.loadImageDymic(item.getIcon(), iv_icon, 0);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_name, item.getNickName());

        // The detail list must be non-null. Its size is the booking count, so three details show
        // "预订数：3".
        int count = item.getDetailList().size();
        helper.addOnClickListener(R.id.tv_item_vip);
        helper.addOnClickListener(R.id.iv_tel_phone);
        helper.addOnClickListener(R.id.iv_message);

        // Matches by id, turning the entity's userId into a String with String.valueOf before
        // comparing.
        if (LoginInformation.getInstance().getUser().getId().equals(String.valueOf(item.getUserId()))) {
            helper.setGone(R.id.iv_tel_phone, false);
            helper.setGone(R.id.iv_message, false);
        }
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.sil_item_bgaswipe_root);

        // Only a state of exactly "1" reads as used. Null or any other value reads as unused.
        helper.setText(R.id.tv_status, "状态：" + ("1".equals(item.getState()) ? "已使用" : "未使用"));
        helper.setText(R.id.tv_count, "预订数：" + String.valueOf(count));
        helper.setText(R.id.tv_amount, "金额：" + (item.getTotalFee() != null ? item.getTotalFee() : ""));

        ImageView tv_vip = helper.getView(R.id.tv_vip);
        // A switch on a null String throws NullPointerException, so a missing level becomes "-1"
        // and takes the default branch.
        String vipLevel = (item.getVipLevel() == null) ? "-1" : item.getVipLevel();
        switch (vipLevel) {
            case "1":
                loadImageView(helper, R.drawable.vip_1);
                break;
            case "2":
                loadImageView(helper, R.drawable.vip_2);
                break;
            case "3":
                loadImageView(helper, R.drawable.vip_3);
                break;
            case "4":
                loadImageView(helper, R.drawable.vip_4);
                break;
            case "5":
                loadImageView(helper, R.drawable.vip_5);
                break;
            default:
                // Cancels any pending Glide load and clears the drawable, so a recycled row does
                // not keep the previous member's badge.
                Glide.with(mContext).clear(tv_vip);
                tv_vip.setImageDrawable(null);
                break;
        }

    }


    /**
     * Loads the given drawable resource into this holder's VIP badge view.
     */
    public void loadImageView(BaseViewHolder helper, int resId) {
        ImageView iv_icon = helper.getView(R.id.tv_vip);
        MyUtil.loadImageDymic(resId, iv_icon, 1);
    }


    /**
     * Closes each recorded layout with animation, then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


}
