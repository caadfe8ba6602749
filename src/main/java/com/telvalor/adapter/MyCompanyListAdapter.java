/*
 * Shows each UinCompany as a single-row item: the company name, passed through Sys.isCheckNull,
 * becomes the left text of a SuperTextView, and the logo URL is loaded into that same view's left
 * icon. No click targets are registered here.
 */
package com.telvalor.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class MyCompanyListAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder>{


    public MyCompanyListAdapter(List<UinCompany> data, boolean isSeleted) {
        super(R.layout.adapter_company_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompany item) {
        SuperTextView listItemLayout =helper.getView(R.id.list_itease_layout);
        listItemLayout.setLeftString(Sys.isCheckNull(item.getCompanyName()));
        MyUtil.loadImageDymic(item.getLogoUrl(),listItemLayout.getLeftIconIV(),0);
    }
}
