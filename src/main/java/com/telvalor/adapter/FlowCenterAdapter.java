/*
 * Rows for UinFlow approval items are inflated from adapter_flow_center_layout, and convert sets
 * nothing on them. The constructor stores a selection flag and an ICenterControlFlowView in
 * fields.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 *
 *  审批
 */
public class FlowCenterAdapter extends BaseQuickAdapter<UinFlow, BaseViewHolder> {


    private boolean isSeleted;
    private ICenterControlFlowView IBaseView;

    public FlowCenterAdapter(List<UinFlow> data, boolean isSeleted, ICenterControlFlowView iBaseView) {
        super(R.layout.adapter_flow_center_layout, data);
        this.isSeleted = isSeleted;
       IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlow item) {
    }
}
