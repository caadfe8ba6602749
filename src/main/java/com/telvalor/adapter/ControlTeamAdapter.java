/*
 * Team list adapter whose convert sets nothing, so every row shows the flow-center layout exactly
 * as inflated, whatever the item holds.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ControlTeamAdapter extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> {

    public ControlTeamAdapter(List<UinCompanyTeam> list) {
        super(R.layout.adapter_flow_center_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UinCompanyTeam obj) {
    }
}
