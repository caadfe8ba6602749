/*
 * Lists SysMobileMenu entries as rows with a name, remark text and icon, and exposes each row's
 * add button through the adapter's child-click callback.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class MoreAppAdapter extends BaseQuickAdapter<SysMobileMenu, BaseViewHolder> {
    public MoreAppAdapter(List<SysMobileMenu> data) {
        super(R.layout.adapter_more_app, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SysMobileMenu item) {
        helper.setText(R.id.titleTv,item.getName());
        helper.setText(R.id.contentTv,item.getRemark());
        MyUtil.loadImageDymic(item.getIcon(),helper.getView(R.id.icon),0);
        // Registering the button here means taps reach whoever set the adapter's item-child-click
        // listener, together with this row's position.
        helper.addOnClickListener(R.id.addBtn);
    }
}
