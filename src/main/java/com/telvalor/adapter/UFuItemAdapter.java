/*
 * Binds one service-account cell in the grid nested inside UFuAdapter: the name, the service type,
 * an icon and a checkbox with a background colour that marks whether the account is watched. With
 * no icon set, the avatar draws text from the service type, coloured by position. After a
 * successful request UFuAdapter flips isWatch and calls notifyDataSetChanged, which runs this
 * binding again.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinServiceAccount;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UFuItemAdapter extends BaseQuickAdapter<UinServiceAccount, BaseViewHolder> {


    public UFuItemAdapter(List<UinServiceAccount> data) {
        super(R.layout.adapter_ufu_find_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceAccount item) {
        helper.setText(R.id.nameTv,item.getServiceName());
        helper.setText(R.id.contentTv,item.getServiceType());
        AvatarImageView icon=helper.getView(R.id.icon);
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), icon, 0);
        } else {
            icon.setTextAndColor2(item.getServiceType(), helper.getLayoutPosition());
        }

        // Only "1" counts as watched. Both branches set the checkbox and the background, so a
        // recycled cell never keeps the other state; isWatch must be non-null.
        if (item.getIsWatch().equals("1")){
            helper.setChecked(R.id.checkBox,true);
            helper.setBackgroundRes(R.id.item_layout, R.color.list_devider_color);
        }else {
            helper.setChecked(R.id.checkBox,false);
            helper.setBackgroundRes(R.id.item_layout, R.color.griditem_bg);
        }
    }

}
