/*
 * Lists the users who took part in a group vote, showing each user's nickname and avatar in an
 * adapter_quantoupiao_person_detail row.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * 群投票 查看投票人员名单
 */
public class QuanToupiaoPersonDetailAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public QuanToupiaoPersonDetailAdapter(@Nullable List<UserModel> data) {
        super(R.layout.adapter_quantoupiao_person_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        helper.setText(R.id.tv_name, item.getNickName());
      helper.setText(R.id.tv_name,item.getNickName());

        // The icon goes to MyUtil.loadImageDymic with no null or empty check and with 4 as the
        // third argument, so that call alone decides what an empty icon shows.
        AvatarImageView imageView = helper.getView(R.id.avatar);
        MyUtil.loadImageDymic(item.getIcon(), imageView, 4);
    }
}
