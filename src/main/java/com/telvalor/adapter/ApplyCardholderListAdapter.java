/*
 * Binds one UserModel to each row of the adapter_apply_resume_list layout. The row shows the
 * nickname and the mobile number after a "U会：" prefix. The avatar is the user's icon when one is
 * set, and otherwise a text avatar built from the nickname. Taps on the add button are not handled
 * here; they are passed to the adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Lists the users who applied for a business card: name, U会 number, avatar and the add button.
 */
public class ApplyCardholderListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public ApplyCardholderListAdapter(List<UserModel> data) {
        super(R.layout.adapter_apply_resume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        helper.setText(R.id.name, item.getNickName());
        helper.setText(R.id.message, "U会：" + Sys.isCheckNull(item.getMobileNo()));
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), (ImageView) helper.getView(R.id.avatar), 2);
        } else {
            ((AvatarImageView) helper.getView(R.id.avatar)).setTextAndColor2(item.getNickName(), helper.getLayoutPosition());
        }
        // Registering addBtn lets a tap reach the adapter's OnItemChildClickListener along with
        // this row's position.
        helper.addOnClickListener(R.id.addBtn);
    }
}
