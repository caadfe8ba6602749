package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class ApplyFriendListAdapter extends BaseQuickAdapter<UinMatter, BaseViewHolder> {

    public ApplyFriendListAdapter(List<UinMatter> data) {
        super(R.layout.adapter_apply_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMatter item) {
        helper.setText(com.necer.ncalendar.R.id.name,item.getUserName());
        helper.setText(com.wyt.searchbox.R.id.message,item.getCreateTime());

        String headImage = item.getIcon();

        AvatarImageView mAvatarImageView =  ((AvatarImageView) helper.getView(R.id.avatar));
        // With no icon, the initials are drawn on one of the first five AvatarImageView colours.
        // It is picked at random on every bind, so a rebound row may change colour.
        if(Sys.isNull(headImage)){
            int avatarType = new Random().nextInt(5);
            mAvatarImageView.setTextAndColor(MyUtil.subStringName(item.getUserName()), AvatarImageView.COLORS[avatarType]);
        }else {
            MyUtil.loadImageDymic(headImage,mAvatarImageView,2);
        }

        // isEnd "0" is pending: refuse and add are shown and the status text is hidden.
        if("0".equals(item.getIsEnd())){
            helper.setVisible(R.id.tv_refuse,true);
            helper.setVisible(R.id.tv_m,false);
            helper.setVisible(R.id.addBtn,true);
        }else {
            helper.setVisible(R.id.tv_refuse,false);

            // Status text: "1" agreed, "2" refused, "4" revoked. Other values set no text.
            switch (item.getIsEnd()){
                case "1":
                    helper.setText(R.id.tv_m,"已同意");
                    break;
                case "2":
                    helper.setText(R.id.tv_m,"已拒绝");
                    break;
                case "4":
                    helper.setText(R.id.tv_m,"已撤销");
                    break;
            }

            helper.setVisible(R.id.tv_m,true);
            helper.setVisible(R.id.addBtn,false);
        }

        // Listeners are added in every state. Only the visible buttons can be tapped.
        helper.addOnClickListener(R.id.addBtn);
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
