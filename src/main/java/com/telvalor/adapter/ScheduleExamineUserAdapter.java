/*
 * Lists approval positions, each row showing the position name over the comma-joined nicknames of
 * its users. The constructor flag, kept in type, chooses on every bind which of two indicator
 * icons shows.
 */
package com.telvalor.adapter;

import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批人
 */
public class ScheduleExamineUserAdapter extends BaseQuickAdapter<UinFlowPosition, BaseViewHolder> {
    /**
     * Flags 1 and 2 show iv_j and hide iv_z, and 3 does the reverse. Any other value leaves both
     * as they were.
     */
    private int type;

    /**
     * @param data
     * @param flag  1 添加；2 编辑
     */
    public ScheduleExamineUserAdapter(List<UinFlowPosition> data, int flag) {
        super(R.layout.adapter_schedule_examine_user, data);
        type = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowPosition items) {
        SuperTextView sb_position = helper.getView(R.id.sb_position);
        helper.addOnClickListener(R.id.sb_position);
        sb_position.setLeftTopString(items.getPositionName());

        // There is no separator after the last name, so users a, b and c give "a,b,c", and an
        // empty list gives "".
        StringBuilder userNames = new StringBuilder();
        ArrayList<UserModel> userlist = items.getUserList();
        for (int i = 0; i < userlist.size(); i++) {
            userNames.append(userlist.get(i).getNickName());
            if (i != userlist.size() - 1) {
                userNames.append(",");
            }
        }
        // Cleared first so a recycled row never keeps the names of the position it showed before.
        sb_position.setLeftBottomString("");
        if (!TextUtils.isEmpty(userNames.toString())) {
            sb_position.setLeftBottomString(userNames.toString());
        }
        switch (type) {
            case 1: //添加
                helper.setVisible(R.id.iv_z, false);
                helper.setVisible(R.id.iv_j, true);
                break;
            case 2: //编辑
                helper.setVisible(R.id.iv_z, false);
                helper.setVisible(R.id.iv_j, true);
                break;
            case 3: //显示人数
                helper.setVisible(R.id.iv_z, true);
                helper.setVisible(R.id.iv_j, false);
                break;
        }
    }
}
