/*
 * Adapter for QuanFileEntity rows whose layout is chosen by the caller; convert is empty, so rows
 * show the inflated layout without item data.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.model.QuanFileEntity;

import java.util.List;

public class CloudPlateListAdapter extends BaseQuickAdapter<QuanFileEntity, BaseViewHolder> {
    public CloudPlateListAdapter(int layoutResId, List<QuanFileEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanFileEntity item) {

    }
}
