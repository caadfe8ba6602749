/*
 * Shows sale data entries grouped into sections. Header rows display the section title. Item rows
 * display an entry's title and a button that reads "移除" when the entry is currently shown and "添加"
 * when it is not. Taps on the button are reported to the adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SaleDataMgrSection;
import com.yc.everydaymeeting.R;

import java.util.List;

public class SaleCenterDataMgrAdapter extends BaseSectionQuickAdapter<SaleDataMgrSection, BaseViewHolder> {

    public SaleCenterDataMgrAdapter(List<SaleDataMgrSection> data) {
        // The first layout is for entry rows and the second for header rows. The base section
        // adapter picks between them by each element's header flag.
        super(R.layout.adapter_sale_data_mgr_item, R.layout.adapter_sale_data_mgr_header, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, SaleDataMgrSection item) {
        helper.setText(R.id.titleTv, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDataMgrSection item) {
        helper.setText(R.id.titleTv, item.t.getTitle());
        TextView actionBtn = (TextView) helper.getView(R.id.actionBtn);
        // The button's activated state mirrors its label: false for remove, true for add. Both are
        // set on every bind, so a recycled row never keeps its previous state.
        if (item.t.isShow()) {
            actionBtn.setText("移除");
            actionBtn.setActivated(false);
        } else {
            actionBtn.setText("添加");
            actionBtn.setActivated(true);
        }

        helper.addOnClickListener(R.id.actionBtn);
    }
}
