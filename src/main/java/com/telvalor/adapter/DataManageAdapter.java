/*
 * Binds data-management records to rows with a name, content text, a flow of tag chips and a
 * child-count link. Depending on the constructor flag, each row also gets either a selection
 * checkbox or swipe-to-delete behaviour. In checkbox mode the selection comes from the
 * ICenterDataView passed in, matched by id. mOpenedSil records swiped-open rows, so the swipe
 * delegate and closeOpenedSwipeItemLayoutWithAnim can keep at most one open. The tag chips are
 * rebuilt from scratch on every bind.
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
import com.telvalor.activity.view.ICenterDataView;
import com.telvalor.bean.UinDataManage;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class DataManageAdapter extends
        BaseQuickAdapter<UinDataManage, BaseViewHolder> {

    /**
     * True shows checkboxes for picking records; false wires the swipe layout instead.
     */
    private boolean isSeleted;

    /**
     * Supplies the current selection list in checkbox mode.
     */
    private ICenterDataView IBaseView;

    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public DataManageAdapter(ArrayList<UinDataManage> list, boolean isSeleted, ICenterDataView view) {
        super(R.layout.adapter_center_product, list);
        this.isSeleted = isSeleted;
        IBaseView = view;
    }

    @Override
    protected void convert(BaseViewHolder holder, UinDataManage information) {
        if (!isSeleted) {
            BGASwipeItemLayout swipeItemLayout = holder.getView(R.id.sil_item_bgaswipe_root);
            // Closing all other open rows both when a row starts opening and when it has opened
            // keeps only one row swiped at a time.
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
        }
        // The delete button is registered as a click target in both modes.
        holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        holder.setText(R.id.teamTv, Sys.isCheckNull(information.getContent()));
        FlowLayout layout = (FlowLayout) holder.getView(R.id.tradeLayout);
        holder.setText(R.id.name, Sys.isCheckNull(information.getName()));
        // Clearing first is needed because the FlowLayout is reused across rows and would
        // otherwise pile up tags from earlier items.
        layout.removeAllViews();
        // A value of "1" gives a single red internal-use tag. A value of "0" gives a blue external
        // tag, then a price or free tag, then one tag per getSsoParameList entry. Any other value
        // leaves the flow empty.
        if (information.getIsPublic().equals("1")) {
            // 内部使用
            LinearLayout layoutView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_industries_list_item, layout, false);
            TextView textView = (TextView) layoutView.findViewById(R.id.second_title);
            textView.setBackgroundResource(R.drawable.bg_text_red);
            textView.setText("内部使用");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            layout.addView(layoutView);
        } else if (information.getIsPublic().equals("0")) {
            // 外部引用
            LinearLayout layoutView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_industries_list_item, layout, false);
            TextView textView = (TextView) layoutView.findViewById(R.id.second_title);
            textView.setBackgroundResource(R.drawable.bg_text_blue);
            textView.setText("外部引用");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            layout.addView(layoutView);
            // A charge that is present and not "0" shows as a price, e.g. "50" becomes "50元"; a
            // missing charge or "0" shows the green free-share tag.
            if (Sys.isNotNull(information.getIsCharge()) && !information.getIsCharge().equals("0")) {
                // 收费
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                        R.layout.adapter_industries_list_item, layout, false);
                TextView title = (TextView) view.findViewById(R.id.second_title);
                title.setBackgroundResource(R.drawable.bg_text_red);
                title.setText(information.getIsCharge() + "元");
                title.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                layout.addView(view);
            } else {
                // 免费
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                        R.layout.adapter_industries_list_item, layout, false);
                TextView title = (TextView) view.findViewById(R.id.second_title);
                title.setBackgroundResource(R.drawable.bg_text_green);
                title.setText("免费分享");
                title.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                layout.addView(view);
            }
            // These parameter tags keep the item layout's default background and colour, unlike
            // the status tags above.
            for (int i = 0; i < information.getSsoParameList().size(); i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                        R.layout.adapter_industries_list_item, layout, false);
                TextView ssoTv = view.findViewById(R.id.second_title);
                ssoTv.setText(information.getSsoParameList().get(i).getName());
                layout.addView(view);
            }
        }

        // In selection mode the checkbox is made visible and is ticked only if the view's selected
        // list holds an entry with this record's id. In the other mode its visibility is left as
        // the layout or an earlier bind set it.
        CheckBox checkBox = holder.getView(R.id.checkBox);
        if (isSeleted) {
            holder.setGone(R.id.checkBox, true);
            boolean flag = false;
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(information.getId())) {
                    flag = true;
                    break;
                }
            }
            checkBox.setChecked(flag);
        }
        // For example, a child count of 3 shows "子数据(3)".
        holder.setText(R.id.isNextTv, "子数据(" + information.getChildNum() + ")");
        // The row body and the child-count text are registered as separate child-click targets,
        // alongside the delete button.
        holder.addOnClickListener(R.id.list_itease_layout);
        holder.addOnClickListener(R.id.isNextTv);
    }

    /**
     * Animates each tracked row shut and clears the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
