/*
 * Binds position entries to swipeable rows. Each row shows the name, description, up to three
 * member names, visibility tags and a child-position count. All rows share one list of opened
 * swipe layouts, so opening or starting to open any row first closes the others with animation. In
 * selection mode swiping is off, and each checkbox is ticked when its id appears in the host
 * view's selected list. Otherwise, swiping depends on Setting.getHasRole. The delete button, row
 * body and child-count text report taps through the adapter's item-child click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlJobAdapter extends BaseQuickAdapter<UinFlowPosition, BaseViewHolder> {
    /**
     * Swipe layouts currently open, shared by all rows. The delegate callbacks add and remove
     * entries, and closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    private boolean isSeleted;
    private ICenterJobView IBaseView;

    public CenterControlJobAdapter(ArrayList<UinFlowPosition> positions, boolean isSeleted, ICenterJobView iBaseView) {
        super(R.layout.adapter_center_job, positions);
        this.isSeleted = isSeleted;
        this.IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinFlowPosition model) {
        // The delegate is set again on every bind because a recycled holder reuses its swipe
        // layout for a different item.
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        // 设置代理
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // 当前一个 item 打开时关闭已经打开的item
                closeOpenedSwipeItemLayoutWithAnim();
                // Added after the others are closed and cleared, so once an open finishes this
                // layout is the only entry.
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

                // Closing when a drag begins means the previously open row does not stay open
                // while this one slides.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Swiping exposes the delete button. It is disabled in selection mode. Otherwise it is
        // enabled only when Setting.getHasRole accepts the item's isSystem value and user name.
        if (!isSeleted) {
            if (Setting.getHasRole(model.getIsSystem(), model.getUserName())) {
                swipeItemLayout.setSwipeAble(true);
            } else {
                swipeItemLayout.setSwipeAble(false);
            }
        } else {
            swipeItemLayout.setSwipeAble(false);
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.setText(R.id.name, Sys.isCheckNull(model.getPositionName()));
        helper.setText(R.id.typeTv, Sys.isCheckNull(model.getType()));
        helper.setText(R.id.teamTv, Sys.isCheckNull(model.getPositionDesc()));
        // Nicknames are joined with commas and stop at index 2 with a members suffix. For A,B,C,D
        // the result is "A,B,C" plus the suffix. Exactly three members also get the suffix. For
        // A,B the result is "A,B" with no suffix. An empty list shows the current user name
        // instead.
        StringBuilder ownerBuilder = new StringBuilder();
        if (model.getUserList().size() > 0) {
            for (int i = 0; i < model.getUserList().size(); i++) {
                ownerBuilder.append(model.getUserList().get(i).getNickName());
                if (i == 2) {
                    ownerBuilder.append("等成员");
                    break;
                } else {
                    if (i + 1 != model.getUserList().size()) {
                        ownerBuilder.append(",");
                    }
                }
            }
        } else {
            ownerBuilder.append(model.getCurrentUserName());
        }
        // setGone with false hides the type text, so the value set above is not shown.
        helper.setGone(R.id.typeTv, false);
        FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
        // A recycled row still holds the previous item's tags, so the container is emptied before
        // it is rebuilt.
        tradeLayout.removeAllViews();
        LinearLayout flowLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
        TextView secondTitle = (TextView) flowLayout.findViewById(R.id.second_title);
        // isSystem 0 gives a red visibility tag, a price tag, then one tag per entry of
        // getSsoParameList. Values 1 to 4 each give a single blue tag with its own label. Any
        // other value leaves the container empty.
        if (model.getIsSystem() == 0) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_red);
            secondTitle.setText("完全公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));

            tradeLayout.addView(flowLayout);
            // The charge is shown as a red tag with the yuan unit when it passes Sys.isNotNull and
            // is not "0". Otherwise a green free-share tag appears. For example, "5" gives a red
            // "5元" and "0" gives the green tag.
            if (Sys.isNotNull(model.getIsCharge()) && !model.getIsCharge().equals("0")) {
                LinearLayout flowLayout2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView secondTitle2 = (TextView) flowLayout2.findViewById(R.id.second_title);
                secondTitle2.setBackgroundResource(R.drawable.bg_text_red);
                secondTitle2.setText(model.getIsCharge() + "元");
                secondTitle2.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                tradeLayout.addView(flowLayout2);
            } else {
                LinearLayout flowLayout2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView secondTitle2 = (TextView) flowLayout2.findViewById(R.id.second_title);
                secondTitle2.setBackgroundResource(R.drawable.bg_text_green);
                secondTitle2.setText("免费分享");
                secondTitle2.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                tradeLayout.addView(flowLayout2);
            }
            // Parameter tags keep the item layout's default background and text color.
            for (int i = 0; i < model.getSsoParameList().size(); i++) {
                LinearLayout flowLayout2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView secondTitle2 = (TextView) flowLayout2.findViewById(R.id.second_title);
                secondTitle2.setText(model.getSsoParameList().get(i).getName());
                tradeLayout.addView(flowLayout2);
            }
        } else if (model.getIsSystem() == 1) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("不公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(flowLayout);
        } else if (model.getIsSystem() == 2) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("组织公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(flowLayout);
        } else if (model.getIsSystem() == 3) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("团队公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(flowLayout);
        } else if (model.getIsSystem() == 4) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("U会缺省");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(flowLayout);
        }
        helper.setText(R.id.memberTv, ownerBuilder.toString());
        CheckBox cb = (CheckBox) helper.getView(R.id.checkBox);
        boolean isEx = false;
        // Same selection rule as the other adapters: only in selection mode, and the checkbox is
        // ticked by an id match found with a linear scan at bind time.
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(model.getId())) {
                    isEx = true;
                    break;
                }
            }
            cb.setChecked(isEx);
        }
        helper.setText(R.id.isNextTv, "子岗位(" + model.getChildNum() + ")");
        helper.addOnClickListener(R.id.list_itease_layout);
        // Separate click ids let the host tell a tap on the child-count text apart from a tap on
        // the row body.
        helper.addOnClickListener(R.id.isNextTv);
    }

    /**
     * Closes every recorded layout with animation, then clears the list. The delegate calls it,
     * and it is public so the host can collapse open rows.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
