/*
 * Binds each UinHigher into a draggable profile row with name, fan, order and share counts, an
 * intro, an avatar and a follow button. Clicks on the row and on the follow button go to the host.
 */
package com.telvalor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinHigher;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 调整排序
 */
public class HigherListAdapter extends BaseItemDraggableAdapter<UinHigher, BaseViewHolder> {


    public HigherListAdapter(List<UinHigher> data) {
        super(R.layout.adapter_professorlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinHigher item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.fansNum, item.getFanNum() + "粉丝");
        helper.setText(R.id.addressTv, item.getClassName());
        helper.setText(R.id.ordernum, item.getOrderNum() + "条预约");
        // A null share count shows as 0.
        helper.setText(R.id.fxNum, (item.getFxNum() == null?0:item.getFxNum()) + "条分享");

        // The intro is written when the description is non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(item.getDescription()))
            helper.setText(R.id.contentTv, "简介:" + Sys.isCheckNull(item.getDescription()));
        else
            helper.setText(R.id.contentTv, "");

        AvatarImageView avatar = helper.getView(R.id.avatar);
        // Without a logo, the avatar gets text taken from the name, together with the row's layout
        // position.
        if (!Sys.isNull(item.getLogo())) {
            MyUtil.loadImageDymic(item.getLogo(), avatar, 2);
        } else {
            avatar.setTextAndColor2(MyUtil.subStringName(item.getName()), helper.getLayoutPosition());
        }

        TextView focusBtn = helper.getView(R.id.focusBtn);

        // Only an isWatch of 1 counts as followed. The button is then deactivated and offers to
        // unfollow. Any other value activates it and offers to follow.
        if (item.getIsWatch() == 1) {
            focusBtn.setActivated(false);
            helper.setText(R.id.focusBtn, "取消关注");
        } else {
            focusBtn.setActivated(true);
            helper.setText(R.id.focusBtn, "关注");
        }
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.focusBtn);

    }

}
