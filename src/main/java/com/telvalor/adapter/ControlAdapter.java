/*
 * Binds each UinFlowControl to a row titled 管控 plus its 1-based position, shows the control name,
 * and registers child clicks on controlTv and deletBtn.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ControlAdapter extends BaseQuickAdapter<UinFlowControl, BaseViewHolder> {

    public ControlAdapter(List<UinFlowControl> data) {
        super(R.layout.adapter_control_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowControl item) {
        // Position 0 shows 管控1. The number comes from the layout position, not the item, so it
        // changes only when rows are rebound.
        helper.setText(R.id.title, "管控" + (helper.getLayoutPosition() + 1));
        helper.addOnClickListener(R.id.controlTv);
        helper.addOnClickListener(R.id.deletBtn);
        helper.setText(R.id.controlTv, item.getControlName());
    }
}
