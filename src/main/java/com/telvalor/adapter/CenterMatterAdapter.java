/*
 * Binds each UinFlowMatter to an adapter_center_matter row. The row shows the matter's name, type
 * and description, an admin summary line, visibility and charge tags, and a child-matter count.
 * Empty type or description views are collapsed. The isSeleted flag, set in the constructor,
 * switches between swipe-to-delete rows and checkbox rows. In swipe mode mOpenedSil tracks open
 * rows so a new swipe closes the old one. In checkbox mode the box is ticked when the host view's
 * selected list holds the same id. Taps on delete, the row and the child count reach the host
 * through the adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我管理的事项
 */
public class CenterMatterAdapter extends BaseQuickAdapter<UinFlowMatter, BaseViewHolder> {

    /**
     * Provides the selected entities; convert reads it only in selection mode.
     */
    private ICenterMatterView IBaseView;

    /**
     * Swipe rows currently open, shared across all bound rows.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * True selects checkbox mode and leaves the swipe delegate unset.
     */
    private boolean isSeleted;

    public CenterMatterAdapter(ArrayList<UinFlowMatter> beans, boolean isSeleted, ICenterMatterView baseView) {
        super(R.layout.adapter_center_matter, beans);
        this.isSeleted = isSeleted;
        this.IBaseView = baseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowMatter item) {
        if (!isSeleted) {
            BGASwipeItemLayout rl_swipe_root = helper.getView(R.id.sil_item_bgaswipe_root);
            // Reassigned on every bind because the holder may be recycled. Opening or starting to
            // open a row first closes whatever is tracked.
            rl_swipe_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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
        }
        // Registered in both modes; the host's child-click handler acts on it.
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);

        FlowLayout flowLayout = helper.getView(R.id.tradeLayout);

        helper.setText(R.id.matter_nameTv, Sys.isCheckNull(item.getMatterName()));
        helper.setText(R.id.matter_typeTv, Sys.isCheckNull(item.getType()));
        helper.setText(R.id.contentTv, Sys.isCheckNull(item.getMatterDesc()));
        // In this library setGone(id, false) hides the view, so a null or empty description
        // removes the line from the layout.
        if (StringUtils.isEmpty(item.getMatterDesc())) {
            helper.setGone(R.id.contentTv, false);
        } else {
            helper.setGone(R.id.contentTv, true);
        }
        if (StringUtils.isEmpty(item.getType())) {
            helper.setGone(R.id.matter_typeTv, false);
        } else {
            helper.setGone(R.id.matter_typeTv, true);
        }

        // Lists at most three admin names, otherwise the current user's name
        StringBuilder asd = new StringBuilder();
        // With admins A, B, C, D the loop appends "A,", "B,", then "C" with the suffix and stops,
        // giving "A,B,C等管理员". Exactly three admins also get the suffix, two give "A,B", and none
        // falls back to getCurrentUserName.
        if (item.getAdminUserList().size() > 0) {
            for (int i = 0; i < item.getAdminUserList().size(); i++) {
                asd.append(item.getAdminUserList().get(i).getNickName());
                if (i == 2) {
                    asd.append("等管理员");
                    break;
                }
                // Puts a comma only between names, never after the last one.
                if (i + 1 != item.getAdminUserList().size()) {
                    asd.append(",");
                }
            }
        } else {
            asd.append(item.getCurrentUserName());
        }
        helper.setText(R.id.memberTv, asd.toString());
        CheckBox checkBox = helper.getView(R.id.checkBox);
        // Checkbox mode shows the box; in swipe mode the layout's own setting stays.
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            boolean is = false;
            // Scans the host's selected list for an equal id and stops at the first match; an
            // empty list leaves the box unchecked.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    is = true;
                    break;
                }
            }
            checkBox.setChecked(is);
        }

        helper.setGone(R.id.matter_typeTv, !StringUtils.isEmpty(item.getType()));
        // Recycled rows keep the previous item's tags, so the flow is emptied first.
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.adapter_industries_list_item, flowLayout, false);
        TextView tx1 = linearLayout.findViewById(R.id.second_title);


        // Only 0 adds a charge tag and the SSO parameter tags. Values 1 to 4 add one blue tag, and
        // other values add nothing.
        if (item.getIsSystem() == 0) {
            tx1.setBackgroundResource(R.drawable.bg_text_red);
            tx1.setText("完全公开");
            tx1.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            flowLayout.addView(linearLayout);
            // For example, isCharge "8" shows a red "8元" tag. Null or "0" shows the green free
            // tag.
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
            // One default-styled tag per parameter, labelled with the entry's name.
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
        helper.setText(R.id.isNextTv, "子事项(" + item.getChildNum() + ")");
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.isNextTv);

    }

    /**
     * Closes every tracked row with animation, then clears the list so nothing is closed twice.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
