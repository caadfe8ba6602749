/*
 * Binds approval members into avatar rows; an entry whose id is "isBtn" is drawn as an add-member
 * button instead of a person. People without an icon get their initials on a randomly picked
 * color, and the others load their icon image. Every row shows the nickname.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Random;

/**
 * 审批人员列表适配器
 **/
public class ExamineUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public ExamineUserAdapter(ArrayList<UserModel> list) {
        super(R.layout.exmine_member_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        AvatarImageView exmine_member_icon=helper.getView(R.id.exmine_member_icon);
        // getId() must be non-null here. The button row hides activity_line and person rows show
        // it.
        if(item.getId().equals("isBtn")){
            exmine_member_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.add_member));
            helper.setGone(R.id.activity_line,false);
        }else{
            helper.setGone(R.id.activity_line,true);
            if(Sys.isNull(item.getIcon())){
                // A new random index below 5 is drawn on each bind, so the initials color can
                // change whenever the row is rebound.
                exmine_member_icon.setTextAndColor(MyUtil.subStringName(item.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            }else{
                MyUtil.loadImageDymic(item.getIcon(), exmine_member_icon,2);
            }
        }
        helper.setText(R.id.exmine_member_name,item.getNickName());

    }
}
