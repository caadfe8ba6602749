/*
 * Lists UinFlowControl entries by control name and reports taps on the name to the host as child
 * clicks.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ApplyControlClassAdapter extends BaseQuickAdapter<UinFlowControl, BaseViewHolder> {

    public ApplyControlClassAdapter(List<UinFlowControl> data) {
        super(R.layout.adapter_apply_control_class_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowControl item) {

        helper.setText(R.id.tv_name,item.getControlName());
        helper.addOnClickListener(R.id.tv_name);

    }
}
