/*
 * Binds each UinFlowServe to the same adapter_center_product row used for products, filling in
 * name, content, tags and a child-service count. Construction fixes one of two modes. In swipe
 * mode rows can be dragged open to expose delete, and mOpenedSil holds open rows so the next swipe
 * can close them. In selection mode a checkbox is ticked when the host view's selected list
 * contains an entity with the same id. Delete, row and child-count taps are all reported as child
 * clicks to whatever listener the host attaches.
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
import com.telvalor.activity.view.ICenterServiceView;
import com.telvalor.bean.UinFlowServe;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlServiceAdapter extends BaseQuickAdapter<UinFlowServe, BaseViewHolder> {

    /**
     * Source of the current selection; queried only while isSeleted is true.
     */
    private   ICenterServiceView IBaseView;


    /**
     * Open swipe rows; filled by the open callback and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Chosen once in the constructor. True shows checkboxes and skips the swipe delegate.
     */
    private boolean isSeleted;

    public CenterControlServiceAdapter(ArrayList<UinFlowServe> beans, boolean isSeleted, ICenterServiceView baseView) {
        super(R.layout.adapter_center_product, beans);
        this.isSeleted = isSeleted;
        this.IBaseView = baseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowServe item) {
        if (!isSeleted) {
            BGASwipeItemLayout rl_swipe_root = helper.getView(R.id.sil_item_bgaswipe_root);
            // Reattached each bind since the row view may belong to a different item now. Starting
            // to open a row closes the tracked ones, and finishing opening records it.
            rl_swipe_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    // Removes a row closed by the user, so a later close-all does not animate it
                    // again.
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);


        helper.setText(R.id.teamTv, Sys.isCheckNull(item.getContent()));
        FlowLayout flowLayout = helper.getView(R.id.tradeLayout);
        helper.setText(R.id.name, Sys.isCheckNull(item.getName()));
        // Required because recycled rows would otherwise keep the last item's tags.
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.adapter_industries_list_item, flowLayout, false);
        TextView tx1 = linearLayout.findViewById(R.id.second_title);


        // A value of 0 gives a red public tag plus charge and parameter tags. Values 1 to 4 give
        // one blue tag each. Unlisted values show no tag.
        if (item.getIsSystem() == 0) {
            tx1.setBackgroundResource(R.drawable.bg_text_red);
            tx1.setText("完全公开");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            flowLayout.addView(linearLayout);
            // For example, isCharge "20" yields a red "20元" tag. An empty, null or "0" value
            // yields the green free tag instead.
            if (Sys.isNotNull(item.getIsCharge()) && !item.getIsCharge().equals("0")) {
                LinearLayout w1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView m1 = w1.findViewById(R.id.second_title);
                m1.setBackgroundResource(R.drawable.bg_text_red);
                m1.setText(item.getIsCharge() + "元");
                m1.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                flowLayout.addView(w1);
            } else {
                LinearLayout w1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView m1 = w1.findViewById(R.id.second_title);
                m1.setBackgroundResource(R.drawable.bg_text_green);
                m1.setText("免费分享");
                m1.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                flowLayout.addView(w1);
            }
            // Appends one unstyled tag per SSO parameter, named from the entry.
            for (int i = 0; i < item.getSsoParameList().size(); i++) {
                LinearLayout tg = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView t2 = tg.findViewById(R.id.second_title);
                t2.setText(item.getSsoParameList().get(i).getName());
                flowLayout.addView(tg);
            }

        } else if (item.getIsSystem() == 1) {
            tx1.setBackgroundResource(R.drawable.bg_text_blue);
            tx1.setText("不公开");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(linearLayout);
        } else if (item.getIsSystem() == 2) {
            tx1.setBackgroundResource(R.drawable.bg_text_blue);
            tx1.setText("组织公开");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(linearLayout);
        } else if (item.getIsSystem() == 3) {
            tx1.setBackgroundResource(R.drawable.bg_text_blue);
            tx1.setText("团队公开");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(linearLayout);
        } else if (item.getIsSystem() == 4) {
            tx1.setBackgroundResource(R.drawable.bg_text_blue);
            tx1.setText("U会缺省");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(linearLayout);
        }

        CheckBox checkBox = helper.getView(R.id.checkBox);
        // In swipe mode neither visibility nor checked state is set here.
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            boolean is = false;
            // Stops at the first matching id. With no selected entities the box stays unchecked.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    is = true;
                    break;
                }
            }
            checkBox.setChecked(is);
        }

        helper.setText(R.id.isNextTv, "子服务(" + item.getChildNum() + ")");
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.isNextTv);

    }

    /**
     * Shared by the delegate callbacks. It closes every tracked row with animation and then
     * forgets them all.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
