/*
 * Binds each like record into a small row showing the liker's nickname and avatar, loading the
 * icon when present and otherwise drawing initials.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 点赞布局
 */
public class CommentZanListAdapter extends BaseQuickAdapter<UinCommandStarDetail, BaseViewHolder> {
    public CommentZanListAdapter(List<UinCommandStarDetail> data) {
        super(R.layout.adapter_comment_zan, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinCommandStarDetail data) {
        // The name view id comes from the calendar library's R class, not this app's R class.
        baseViewHolder.setText(com.necer.ncalendar.R.id.name, data.getFromUser().getNickName());
        AvatarImageView headView = baseViewHolder.getView(R.id.logo);
        // With no icon the initials come from the user name field rather than the nickname shown
        // beside them.
        if(Sys.isNotNull(data.getFromUser().getIcon())){
            MyUtil.loadImageDymic(data.getFromUser().getIcon(),headView,2);
        }else{
            headView.setTextAndColor2(MyUtil.subStringName(data.getUserName()),baseViewHolder.getLayoutPosition());
        }

    }
}
