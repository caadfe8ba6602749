/*
 * Shows service accounts in the same adapter_pay_team layout used for teams, loading each
 * account's icon into iv_icon through MyUtil.loadImageDymic and its service name into tv_name;
 * nothing is kept beyond the data list.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceAccount;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class PayUfuAdapter extends BaseQuickAdapter<UinServiceAccount, BaseViewHolder> {
    public PayUfuAdapter(@Nullable List<UinServiceAccount> data) {
        super(R.layout.adapter_pay_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceAccount item) {
        ImageView img_temp = helper.getView(R.id.iv_icon);
        MyUtil.loadImageDymic(item.getIcon(),img_temp,4);
        helper.setText(R.id.tv_name,item.getServiceName());
    }
}
