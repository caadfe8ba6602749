/*
 * Binds service account rows that swipe open to reveal a delete action, showing each account's
 * name, type, description, seat, creation time, admins, visibility and logo. Open swipe rows are
 * tracked in mOpenedSil, and opening or starting to open a row first closes all the others, so at
 * most one stays open. Taps on the delete action and on list_itease_layout go to the item-child
 * click listener.
 */
package com.telvalor.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CustomServiceAccountAdapter extends BaseQuickAdapter<UinServiceAccount,BaseViewHolder> {
    public CustomServiceAccountAdapter(List<UinServiceAccount> data) {
        super(R.layout.adapter_customservice_account_item,data);
    }

    /**
     * Holds the swipe layouts that are currently open. Each is added on open, removed on close,
     * and the list is emptied by closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();



    @Override
    protected void convert(BaseViewHolder helper, UinServiceAccount item) {
        BGASwipeItemLayout swipe=helper.getView(R.id.sil_item_bgaswipe_root);

        swipe.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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
        // Both tags are made visible first because the branches below may hide them for this item.
        helper.setVisible(R.id.tv_manager, true);
        helper.setVisible(R.id.tv_wc, true);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.setText(R.id.logoname, item.getServiceName());
        helper.setText(R.id.tv_type, item.getServiceTypeName());
        helper.setText(R.id.content_tv, item.getServiceDesc());
        // A missing seat shows [未设置]; otherwise the seat name is wrapped in brackets.
        helper.setText(R.id.tv_xiwei,item.getUinServiceMobileSeat()!=null?"["+item.getUinServiceMobileSeat().getSeatName()+"]":"[未设置]");
        helper.setText(R.id.tv_time, item.getCreateTime());

        ArrayList<UserModel> adminUserList = item.getAdminUserList();
        String adminValue = "";
        if (adminUserList != null) {
            // At most two nicknames are listed, each followed by a comma, with "..." added when a
            // third exists. For example, [A, B, C] gives "A,B,..." and [A] gives "A,".
            for (int i = 0; i < adminUserList.size(); i++) {
                if (i > 1) {
                    adminValue = adminValue + "...";
                    break;
                }
                adminValue += adminUserList.get(i).getNickName() + ",";
            }
        }
        // An empty or missing admin list hides the tag instead of showing text.
        if (!adminValue.equals("")) {
            helper.setText(R.id.tv_manager, adminValue.equals("") ? "未设置" : adminValue);
        } else {
            helper.setVisible(R.id.tv_manager, false);
        }
        // Concatenating with "" lets the value compare as text whatever its type. A null or
        // unmatched value shows 未设置 and hides the tag.
        if ("0".equals("" + item.getIsSystem())) {
            helper.setText(R.id.tv_wc, "完全公开");
        } else if ("1".equals("" + item.getIsSystem())) {
            helper.setText(R.id.tv_wc, "不公开");
        } else if ("2".equals("" + item.getIsSystem())) {
            helper.setText(R.id.tv_wc, "组织公开");
        } else if ("3".equals("" + item.getIsSystem())) {
            helper.setText(R.id.tv_wc, "团队公开");
        } else {
            helper.setText(R.id.tv_wc, "未设置");
            helper.setVisible(R.id.tv_wc, false);
        }

        AvatarImageView logo=helper.getView(R.id.logo);

        // Without an icon, the avatar falls back to setTextAndColor2, using the service type and
        // the row position.
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), logo, 0);
        } else {
            logo.setTextAndColor2(item.getServiceType(),helper.getLayoutPosition());
        }
    }

    /**
     * Closes every tracked open row with animation and then forgets them all. It can also be
     * called from outside the adapter.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
