/*
 * Binds flow entries to rows showing type, name, child-flow count, owner names, admin names and
 * visibility tags. Outside selection mode each row gets a swipe delegate that shares one list of
 * opened layouts, so opening a row closes the others first. In selection mode no delegate is set,
 * and each checkbox is ticked when the entry's id appears in the host view's selected list. The
 * delete button, row body and child-count text report taps through the adapter's item-child click
 * listener.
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
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

//流程中心
public class CenterControlLAdapter extends BaseQuickAdapter<UinFlow, BaseViewHolder> {
    /**
     * Swipe layouts currently open, shared across rows. The delegate adds and removes entries, and
     * closeOpenedSwipeItemLayoutWithAnim empties the list.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    private boolean isSeleted;
    private ICenterControlFlowView IBaseView;

    public CenterControlLAdapter(List<UinFlow> modelList, boolean isSeleted, ICenterControlFlowView iBaseView) {
        super(R.layout.center_control_layout, modelList);
        this.isSeleted = isSeleted;
        this.IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinFlow model) {
        // The delegate is installed only outside selection mode and is replaced on every such
        // bind, because recycled holders reuse the same swipe layout.
        if (!isSeleted) {
            BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
            // 设置代理
            swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // 当前一个 item 打开时关闭已经打开的item
                    closeOpenedSwipeItemLayoutWithAnim();
                    // Added after the close-and-clear, so once the open finishes this layout is
                    // the only entry.
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

                    // Closing at drag start keeps two rows from being open at once during the
                    // animation.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
        helper.setText(R.id.typeTv, Sys.isCheckNull(model.getFlowType()));
        // setGone with false hides the type text even though it was just set.
        helper.setGone(R.id.typeTv, false);
        helper.setText(R.id.nameTv, Sys.isCheckNull(model.getFlowName()));
        helper.setText(R.id.isNextTv, "子流程(" + model.getChildNum() + ")");
        StringBuilder ownerBuilder = new StringBuilder();
        // Up to three owner nicknames are comma-joined, breaking at index 2. The owner suffix is
        // then appended after the loop whatever the count. For example, one owner A gives "A" plus
        // the suffix, and A,B,C,D gives "A,B,C" plus the suffix. An empty list shows a fixed
        // no-owner text.
        if (model.getOwnerUserList().size() > 0) {
            for (int i = 0; i < model.getOwnerUserList().size(); i++) {
                ownerBuilder.append(model.getOwnerUserList().get(i).getNickName());
                if (i == 2) {
                    break;
                } else {
                    if (i + 1 != model.getOwnerUserList().size()) {
                        ownerBuilder.append(",");
                    }
                }
            }
            ownerBuilder.append("等流程owner");
        } else {
            ownerBuilder.append("暂无流程owner");
        }
        // The builder is passed directly as a CharSequence; its current contents are what the view
        // shows.
        helper.setText(R.id.ownerTv, ownerBuilder);
        if (StringUtils.isEmpty(ownerBuilder)) {
            helper.setGone(R.id.ownerTv, false);
        } else {
            helper.setGone(R.id.ownerTv, true);
        }
        StringBuilder fzrBuilder = new StringBuilder();
        // Admin nicknames follow the same three-name, comma-joined rule. An empty admin list falls
        // back to the current user name passed through Sys.isCheckNull.
        if (model.getAdminUserList().size() > 0) {
            for (int i = 0; i < model.getAdminUserList().size(); i++) {
                fzrBuilder.append(model.getAdminUserList().get(i).getNickName());
                if (i == 2) {
                    break;
                } else {
                    if (i + 1 != model.getAdminUserList().size()) {
                        fzrBuilder.append(",");
                    }
                }
                ownerBuilder.append("等流程owner");
            }
        } else {
            fzrBuilder.append(Sys.isCheckNull(model.getCurrentUserName()));
        }
        helper.setText(R.id.fzrTv, fzrBuilder.toString());
        // The admin text is hidden when the joined result is empty and shown otherwise.
        if (StringUtils.isEmpty(fzrBuilder.toString())) {
            helper.setGone(R.id.fzrTv, false);
        } else {
            helper.setGone(R.id.fzrTv, true);
        }
        // Recycled rows keep the previous item's tags, so the container is cleared before
        // rebuilding.
        tradeLayout.removeAllViews();
        LinearLayout flowLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
        TextView secondTitle = (TextView) flowLayout.findViewById(R.id.second_title);
        // isSystem 0 gives a red visibility tag, a price tag and one tag per getSsoParameList
        // entry. Values 1 to 4 each give a single blue tag. Any other value adds no tag.
        if (model.getIsSystem() == 0) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_red);
            secondTitle.setText("完全公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));

            tradeLayout.addView(flowLayout);
            // A charge that passes Sys.isNotNull and is not "0" becomes a red tag with the yuan
            // unit, for example "12" shows "12元". Otherwise a green free-share tag is used.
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
            // Parameter tags use only each entry's name and keep the item layout's default
            // styling.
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
        CheckBox cb = (CheckBox) helper.getView(R.id.checkBox);
        boolean isEx = false;
        // In selection mode the checkbox is shown. It is ticked when a linear scan finds an entity
        // whose id equals this flow's id, and the result is fixed until the row is rebound.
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
        helper.addOnClickListener(R.id.list_itease_layout);
        // The child-count text has its own click id, so the host can open child flows separately
        // from a row tap.
        helper.addOnClickListener(R.id.isNextTv);
    }

    /**
     * Animates every recorded layout closed and then empties the list. It is public so the host
     * can collapse open rows itself.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
