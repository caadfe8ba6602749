package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinMeetingAuth;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class MeetingJoinUserAdapter extends BaseQuickAdapter<UinMeetingAuth, BaseViewHolder> {


    public MeetingJoinUserAdapter(@Nullable List<UinMeetingAuth> mlist) {
        super(R.layout.adapter_meeting_join_user, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMeetingAuth item) {
        AvatarImageView imageButton = helper.getView(R.id.companylogo);
        // getUserModel() must be non-null for every item.
        UserModel userModel = item.getUserModel();
        if (Sys.isNotNull(userModel.getIcon())) {
            MyUtil.loadImageDymic(userModel.getIcon(),(ImageView) helper.getView(R.id.companylogo),0);
        } else {
            // Without an icon, initials are drawn. The second argument is the row's layout
            // position, so the look follows the row, not the user.
            imageButton.setTextAndColor2(MyUtil.subStringName(userModel.getNickName()), helper.getLayoutPosition());
        }
        helper.setText(R.id.name, Sys.isCheckNull(userModel.getNickName()));
        // The join time is shown as given, with null turned into text by Sys.isCheckNull.
        helper.setText(R.id.time, Sys.isCheckNull(item.getTime()));

    }

}
