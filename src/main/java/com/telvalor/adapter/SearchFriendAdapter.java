/*
 * Binds contacts to rows that show an avatar and a name.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 通讯录联系人
 */
public class SearchFriendAdapter extends BaseQuickAdapter<QuanziEntity, BaseViewHolder> {


    public SearchFriendAdapter(List<QuanziEntity> data) {
        super(R.layout.adapter_search_friend, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final QuanziEntity team) {
        AvatarImageView avatarImageView = baseViewHolder.getView(R.id.avatar);
        // With no icon, the avatar shows text cut from the name by MyUtil.subStringName, and the
        // row position is passed along. Otherwise MyUtil.loadImageDymic loads the icon into the
        // avatar.
        if (Sys.isNull(team.getIcon())) {
            avatarImageView.setTextAndColor2(MyUtil.subStringName(team.getName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(team.getIcon(), avatarImageView, 2);
        }
        baseViewHolder.setText(R.id.name, team.getName());
    }

}
