/*
 * Shows recently browsed service entries as a sectioned list in which each entity's item type
 * picks the row layout.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * 我最近的浏览
 */
public class RecentlyBrowseAdapter extends BaseMultiItemQuickAdapter<UinProductServiceConfig, BaseViewHolder> {

    public RecentlyBrowseAdapter(List<UinProductServiceConfig> data) {
        super(data);
        // Type 1 rows use the header layout and show the pinned header name; type 2 rows use the
        // service collection layout, and convert binds nothing for them.
        this.addItemType(1, R.layout.item_late_header);
        this.addItemType(2, R.layout.adapter_service_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_context, item.getPinnedHeaderName());
                break;
            case 2:
                break;

        }

    }

}
