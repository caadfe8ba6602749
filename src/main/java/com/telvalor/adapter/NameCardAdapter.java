/*
 * Shows each UinUserBusinessCard as a row with the holder's real name, position name and company
 * name, taken straight from the item with no null handling and no click targets.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.R;

import java.util.List;

public class NameCardAdapter extends BaseQuickAdapter<UinUserBusinessCard, BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, UinUserBusinessCard item) {
     helper.setText(R.id.nameTv,item.getRealName());
     helper.setText(R.id.positioNameTv,item.getPositionName());
     helper.setText(R.id.companyNameTv,item.getCompanyName());
    }
public NameCardAdapter(List<UinUserBusinessCard> data) {
    super(R.layout.adapter_namecard_list, data);
}
}
