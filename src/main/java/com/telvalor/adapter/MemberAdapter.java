package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Member list showing each user's avatar and nickname.
 */
public class MemberAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public MemberAdapter(List<UserModel> mlist) {
        super(R.layout.adapter_member, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        AvatarImageView imageButton = helper.getView(R.id.avatar);
        helper.setText(R.id.textTv, item.getNickName());

        if (Sys.isNull(item.getIcon())) {
            // Without an icon, initials are drawn. A constant 2 is passed here, where the other
            // member lists pass the row position.
            imageButton.setTextAndColor2(MyUtil.subStringName(item.getNickName()),  2);
        } else {
            MyUtil.loadImageDymic(item.getIcon(), imageButton, 2);
        }
    }

}
