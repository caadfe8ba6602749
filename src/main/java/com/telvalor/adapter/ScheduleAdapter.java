/*
 * Binds schedule entries to swipeable rows that show the name, addresses, start and end times and
 * a type icon. Every bind sets a delegate on the row's swipe layout that shares mOpenedSil with
 * the adapter, so opening one row animates any other open row shut. The entry's type string
 * decides which icons and check-in views appear. Child view ids are registered so the adapter's
 * child click and long-click listeners receive taps on them.
 */
package com.telvalor.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<UinSchedule, BaseViewHolder> {
    /**
     * Swipe layouts reported open through the delegate. Each open callback first closes and clears
     * the others, so afterwards the list holds only the row just opened.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public ScheduleAdapter(List<UinSchedule> data) {
        super(R.layout.schedule_item_new_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinSchedule items) {

        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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

        try {
            TextView onlineTv = helper.getView(R.id.onlineaddressTv);
            // Paint.setFlags replaces every paint flag, so anti-aliasing has to be switched back
            // on after the underline is set.
            onlineTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            onlineTv.getPaint().setAntiAlias(true);

            // This chain resets views a recycled row may still carry from another entry. The
            // check-in button and text start hidden and the online row starts visible, before the
            // type checks below change them; both times pass through timePart.
            helper.setText(R.id.addressTv, items == null ? "" : items.getOfflineAddress())
                    .setText(R.id.nameTv, items.getScheduleName())
                    .setText(R.id.schedule_clockTv, timePart(items.getEndTime()))
                    .setText(R.id.schedule_stateTv, timePart(items.getStartTime()))
                    .setText(R.id.onlineaddressTv, items.getOnlineAddress())
                    .setGone(R.id.qiandao, false)
                    .setGone(R.id.qiandaoTv, false)
                    .setGone(R.id.onlineLayout, true);

            // "U会" and "考勤" entries show the check-in button, with the first and last times on two
            // lines, each passed through Sys.isCheckNull.
            if ("U会".equals(items.getType()) || "考勤".equals(items.getType())) {
                helper.setGone(R.id.qiandao, true).setGone(R.id.qiandaoTv, true)
                        .setText(R.id.qiandaoTv, Sys.isCheckNull(items.getFirstTime()) + "\n" + Sys.isCheckNull(items.getLastTime()));
            }
            if ("考勤".equals(items.getType())) {
                helper.setGone(R.id.onlineLayout, false)
                        .setImageDrawable(R.id.typeImageView, ContextCompat.getDrawable(mContext, R.drawable.schedule_kaoqin))
                        .setImageDrawable(R.id.qianIcon, ContextCompat.getDrawable(mContext, R.drawable.iconfont_qiandao));
            }

            // "U会" swaps both icons, while "预约" and "安排" below change only the type icon. A type
            // matching none of the four keeps whatever icon the layout or the row's previous entry
            // left.
            if ("U会".equals(items.getType())) {
                helper.setImageDrawable(R.id.typeImageView, ContextCompat.getDrawable(mContext, R.drawable.schedule_uhui))
                        .setImageDrawable(R.id.qianIcon, ContextCompat.getDrawable(mContext, R.drawable.icon_admission));
            }
            if ("预约".equals(items.getType())) {
                helper.setImageDrawable(R.id.typeImageView, ContextCompat.getDrawable(mContext, R.drawable.schedule_yue));
            }
            if ("安排".equals(items.getType())) {
                helper.setImageDrawable(R.id.typeImageView, ContextCompat.getDrawable(mContext, R.drawable.icon_arrange));
            }
            helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
            helper.addOnLongClickListener(R.id.tv_item_bgaswipe_delete);
            helper.addOnLongClickListener(R.id.qiandao);

            helper.addOnClickListener(R.id.left_layout);
            helper.addOnClickListener(R.id.nameTv);
            helper.addOnClickListener(R.id.qiandao);
            helper.addOnClickListener(R.id.detailBtn);
            helper.addOnClickListener(R.id.onlineLayout);
            helper.addOnClickListener(R.id.addressLayout);
            // Whatever the type checks set, this check decides the final visibility of the online
            // row from Sys.isNull on the online address. The offline address row follows the same
            // rule.
            if (Sys.isNull(items.getOnlineAddress())) {
                helper.setGone(R.id.onlineLayout, false);

            } else {
                helper.setGone(R.id.onlineLayout, true);
            }

            if (Sys.isNull(items.getOfflineAddress())) {
                helper.setGone(R.id.addressLayout, false);
            } else {
                helper.setGone(R.id.addressLayout, true);
            }

            helper.setText(R.id.schedule_stateTv, timePart(items.getStartTime()));
        } catch (Exception e) {
        }
    }

    /**
     * Returns the value without its first ten characters, or an empty string when it is null or
     * shorter than that.
     */
    private static String timePart(String value) {
        // A 16-character value keeps its last six characters, and a value of exactly ten
        // characters gives "".
        return value == null || value.length() < 10 ? "" : value.substring(10);
    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
