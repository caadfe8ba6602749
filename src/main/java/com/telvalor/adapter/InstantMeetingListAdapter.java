/*
 * Lists instant meetings by name and registers the join button as a child-click target, so the
 * host reacts to a join tap through the adapter's item-child click listener rather than through a
 * whole-row click.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import java.util.List;

public class InstantMeetingListAdapter extends BaseQuickAdapter<UinMeetingsEntity,BaseViewHolder> {

    public InstantMeetingListAdapter(List<UinMeetingsEntity> data) {
        super(R.layout.adapter_instantmeeting_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMeetingsEntity item) {
        helper.setText(R.id.meetingname,item.getMeetingName());
        helper.addOnClickListener(R.id.join_meeting);
    }
}
