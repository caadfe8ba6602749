/*
 * Shows company members with an avatar, nickname and a role badge taken from their user type.
 */
package com.telvalor.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyMemberAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public CompanyMemberAdapter(List<UserModel> data) {
        super(R.layout.adapter_company_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserModel entity) {
        AvatarImageView photo = baseViewHolder.getView(R.id.avatar);
        if (Sys.isNull(entity.getIcon())) {
            photo.setTextAndColor2(MyUtil.subStringName(entity.getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getIcon(), photo, 2);
        }
        baseViewHolder.setText(R.id.name, entity.getNickName());
        TextView tv = (TextView) baseViewHolder.getView(R.id.name);
        // Type "1" gets the manager badge and "2" the creator badge. Every other type still calls
        // setDrawbleRight, passing -1, so every bind sets the badge slot whatever the row showed
        // before.
        if (entity.getUserType().equals("1")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr, tv);
        } else if (entity.getUserType().equals("2")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_creator, tv);
        } else {
            MyUtil.setDrawbleRight(mContext, -1, tv);
        }
    }
}
