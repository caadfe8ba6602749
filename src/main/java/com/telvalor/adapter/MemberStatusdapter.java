/*
 * Binds a list of UserModel entries to rows inflated from adapter_member_status; convert fills in
 * nothing, so every row shows the layout exactly as inflated.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * 会议成员状态
 */

public class MemberStatusdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public MemberStatusdapter(List<UserModel> data) {
        super(R.layout.adapter_member_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

    }

}
