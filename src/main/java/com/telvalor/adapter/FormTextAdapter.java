/*
 * Each row takes a list of UinDynamicFormItem and adds one FormTextView per entry, in list order,
 * into the row's addLayout container.
 */
package com.telvalor.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * 多行form
 */

public class FormTextAdapter extends BaseQuickAdapter<List<UinDynamicFormItem>, BaseViewHolder> {

    public FormTextAdapter( List<List<UinDynamicFormItem>> data) {
        super(R.layout.adapter_control_draggable_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<UinDynamicFormItem> item) {
        LinearLayout addLayout = helper.getView(R.id.addLayout);
        // A recycled row still holds the form views of its earlier list, so they are removed
        // first; without this, fields from different rows would stack up.
        addLayout.removeAllViews();
        for (int i = 0; i < item.size(); i++) {
            addLayout.addView(new FormTextView(mContext,item.get(i)));
        }
    }
}
