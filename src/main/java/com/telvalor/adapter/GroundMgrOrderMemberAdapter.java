/*
 * Binds each ReserveUser into a swipeable member row with avatar, nickname, status, booking count
 * and fee. The delegate set on every row shares mOpenedSil. Opening a row first closes any row
 * recorded as open, so at most one stays slid open. The host gets child clicks for the icon, the
 * VIP label, phone, message and the row root.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.ReserveUser;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/* 会员列表
 * */
public class GroundMgrOrderMemberAdapter extends BaseQuickAdapter<ReserveUser, BaseViewHolder> {

    /**
     * Swipe layouts now open. The opened callback fills it, and the closed callback or
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();//侧滑删除

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 2;

    public GroundMgrOrderMemberAdapter(List<ReserveUser> entities) {
        super(R.layout.adapter_ground_mgrorder_member, entities);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReserveUser item) {

        final BGASwipeItemLayout contentSil = helper.getView(R.id.sil_item_bgaswipe_root);
        // The delegate is set again on every bind because holders are recycled, and the same
        // layout may now show another member.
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

        // setGone with true shows a view, so the phone and message icons start visible and are
        // hidden below only on the logged-in user's own row.
        helper.setGone(R.id.iv_tel_phone, true);
        helper.setGone(R.id.iv_message, true);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        MyUtil.loadImageDymic(item.getIcon(), iv_icon, 0);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_name, item.getNickName());

        helper.addOnClickListener(R.id.tv_item_vip);
        helper.addOnClickListener(R.id.iv_tel_phone);
        helper.addOnClickListener(R.id.iv_message);

        // Compares user names as text, turning the item's username into a String with
        // String.valueOf first.
        if (LoginInformation.getInstance().getUser().getUserName().equals(String.valueOf(item.getUsername()))) {
            helper.setGone(R.id.iv_tel_phone, false);
            helper.setGone(R.id.iv_message, false);
        }
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.sil_item_bgaswipe_root);

        helper.setText(R.id.tv_status, "状态：" + "未使用");
        helper.setText(R.id.tv_count, "预订数：" + "2");
        // A null fee shows as an empty amount instead of the text null.
        helper.setText(R.id.tv_amount, "金额：" + (item.getFee() != null ? item.getFee() : ""));

        ImageView tv_vip = helper.getView(R.id.tv_vip);

    }


    public void loadImageView(BaseViewHolder helper, int resId) {
        ImageView iv_icon = helper.getView(R.id.tv_vip);
        MyUtil.loadImageDymic(resId, iv_icon, 1);
    }


    /**
     * Closes every recorded layout with animation, then clears the list so closed layouts are not
     * tracked or closed again.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


}
