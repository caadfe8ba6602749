/*
 * Binds companies into adapter_pay_team rows, showing each company's logo, loaded through
 * MyUtil.loadImageDymic, and its name. No child-click views are registered here, unlike the other
 * adapters.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class PayCompanyAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder> {

    public PayCompanyAdapter(@Nullable List<UinCompany> team) {
        super(R.layout.adapter_pay_team, team);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompany item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        MyUtil.loadImageDymic(item.getLogoUrl(), iv_icon, 4);
        helper.setText(R.id.tv_name, item.getCompanyName());
    }
}
