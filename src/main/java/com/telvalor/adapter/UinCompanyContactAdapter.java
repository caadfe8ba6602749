/*
 * Multi-type adapter for company contact rows with three declared view types. The constructor
 * registers a layout only for TYPE_LEVEL_0, and convert switches on the holder's view type.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.MultipleItem;
import com.yc.everydaymeeting.R;

import java.util.List;

public class UinCompanyContactAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    private static final String TAG = UinCompanyContactAdapter.class.getSimpleName();

    /**
     * View-type ids that MultipleItem reports and convert matches on; addItemType maps a type id
     * to its row layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;


    public UinCompanyContactAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MultipleItem item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                break;
        }
    }
}
