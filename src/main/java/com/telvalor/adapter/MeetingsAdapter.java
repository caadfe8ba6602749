package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import java.util.List;

/**
 * convert binds nothing, so every row shows adapter_more_app exactly as inflated, whatever the
 * entity holds.
 */
public class MeetingsAdapter extends BaseQuickAdapter<UinMeetingsEntity, BaseViewHolder> {
    public MeetingsAdapter(List<UinMeetingsEntity> mlist) {
        super(R.layout.adapter_more_app, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMeetingsEntity item) {

    }
}
