/*
 * Binds each UserModel in a member-application list to one row: an avatar, the nickname, and
 * either the doApplyLayout with its applyBtn and refuseBtn or a coloured resultTv label. The user
 * type string alone decides which of the two is shown. The hosting screen reacts to the buttons
 * through the adapter's child-click callback.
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

import java.util.List;

public class CompanyMgrMemberPaddingAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public CompanyMgrMemberPaddingAdapter(List<UserModel> data) {
        super(R.layout.adapter_company_mgr_member_padding, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        AvatarImageView imageView = (AvatarImageView) helper.getView(R.id.avatar);
        // With no icon, the avatar draws text cut from the nickname instead of an image, and
        // setTextAndColor2 also receives the row's layout position.
        if (Sys.isNull(item.getIcon())) {
            imageView.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getIcon(), imageView, 2);//头像
        }
        helper.setText(R.id.name, Sys.isCheckNull(item.getNickName()));
        // Both listeners are registered on every bind, even for rows whose button layout is then
        // hidden.
        helper.addOnClickListener(R.id.applyBtn);
        helper.addOnClickListener(R.id.refuseBtn);

        // Only "0" and "4" show resultTv with fixed text and colour. Any other value falls through
        // to the last branch, which shows doApplyLayout. For example, type "1" shows the buttons.
        // Each branch sets both views, so a recycled row never keeps the other state.
        if (item.getUserType().equals("0")) {//已通过
            helper.setGone(R.id.doApplyLayout, false);
            helper.setGone(R.id.resultTv, true);
            helper.setText(R.id.resultTv, "已通过");
            helper.setTextColor(R.id.resultTv, ContextCompat.getColor(mContext, R.color.holo_blue_light));
        } else if (item.getUserType().equals("4")) {//已拒绝
            helper.setGone(R.id.doApplyLayout, false);
            helper.setGone(R.id.resultTv, true);
            helper.setText(R.id.resultTv, "已拒绝");
            helper.setTextColor(R.id.resultTv, ContextCompat.getColor(mContext, R.color.red));
        } else {//待审核
            helper.setGone(R.id.doApplyLayout, true);
            helper.setGone(R.id.resultTv, false);
        }
    }
}
