/*
 * Binds each UserModel to a list row showing its nick name. A tap on the row layout goes to an
 * optional GoNextInterface callback set by the owner. With no callback set, taps do nothing.
 */
package com.telvalor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import java.util.List;

public class UinContactMemberMenuAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private GoNextInterface nextInterface;

    public UinContactMemberMenuAdapter(List<UserModel> list) {
        super(R.layout.adapter_uin_contact_member_menu, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel sysUserModel) {
        helper.setText(R.id.titleTv, sysUserModel.getNickName());
        helper.setOnClickListener(R.id.list_itease_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the field at click time, so a callback set after rows are
                // bound still receives taps from those rows.
                if (nextInterface != null) {
                    nextInterface.gonext(sysUserModel);
                }
            }
        });
    }

    public GoNextInterface getNextInterface() {
        return nextInterface;
    }

    public void setNextInterface(GoNextInterface nextInterface) {
        this.nextInterface = nextInterface;
    }

    public interface GoNextInterface {

        void gonext(UserModel sysUserModel);

    }
}
