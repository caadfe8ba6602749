/*
 * Shows each alumni entry as a row with an avatar, a nickname and a fixed "校友" relation label.
 * Taps on the add button are reported through the adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.SchoolFellowDto;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * @describe：校友通讯录
 */

public class ResumeRelationshipAdapter extends BaseQuickAdapter<SchoolFellowDto, BaseViewHolder> {

    public ResumeRelationshipAdapter(@Nullable List<SchoolFellowDto> data) {
        super(R.layout.adapter_resume_relationship, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolFellowDto item) {
        AvatarImageView iv_image = helper.getView(R.id.avatar);
        MyUtil.loadImageDymic(item.getIcon(), iv_image, 4);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_ship, "校友");
        // Registers tv_addUser for child clicks, so an OnItemChildClickListener set on this
        // adapter receives the tap together with this row's position.
        helper.addOnClickListener(R.id.tv_addUser);
    }
}
