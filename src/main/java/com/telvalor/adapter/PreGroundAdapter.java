/*
 * Declares a meeting-room list on the adapter_pre_ground layout whose convert binds nothing, so
 * each row shows the layout exactly as inflated, whatever its item holds.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.util.List;

public class PreGroundAdapter extends BaseQuickAdapter<UinMeetingRoom, BaseViewHolder> {
    public PreGroundAdapter(List<UinMeetingRoom> data) {
        super(R.layout.adapter_pre_ground, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UinMeetingRoom item) {

    }
}
