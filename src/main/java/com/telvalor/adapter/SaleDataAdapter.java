/*
 * Shows a mixed list of sale data. Each item's getItemType selects the layout registered in the
 * constructor. TYPE_ADD items become a clickable add cell, and TYPE_DATA items show a title and a
 * number.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SaleData;
import com.yc.everydaymeeting.R;

import java.util.List;

public class SaleDataAdapter extends BaseMultiItemQuickAdapter<SaleData, BaseViewHolder> {

    public SaleDataAdapter(List<SaleData> data) {
        super(data);
        //布局的type
        addItemType(SaleData.TYPE_ADD, R.layout.adapter_sale_data_item_add);
        addItemType(SaleData.TYPE_DATA, R.layout.adapter_sale_data_item);

    }

    @Override
    public void setNewData(List<SaleData> data) {
        // Only delegates to the base adapter, which replaces the backing list and refreshes the
        // view.
        super.setNewData(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleData item) {
        if (SaleData.TYPE_ADD == item.getItemType()) {
            // The add cell's taps go to the adapter's child-click listener.
            helper.addOnClickListener(R.id.addTv);
        }

        if (SaleData.TYPE_DATA == item.getItemType()) {
            helper.setText(R.id.titleTv, item.getTitle());
            // Prepending "" turns the number into its string form for display.
            helper.setText(R.id.contentTv, "" + item.getNum());
        }
    }
}
