/*
 * Draggable list adapter that shows each dynamic form item as a FormTextView placed into the row's
 * container.
 */
package com.telvalor.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ControlDraggableModelsAdapter extends BaseItemDraggableAdapter<UinDynamicFormItem,BaseViewHolder> {

    public ControlDraggableModelsAdapter(List<UinDynamicFormItem> data) {
        super(R.layout.adapter_control_draggable_model, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UinDynamicFormItem item) {
        // A fresh view is built on every bind and the container is cleared first, so a recycled
        // row holds only the current item's view.
        FormTextView view=new FormTextView(mContext,item,true);
        LinearLayout addLayout=(LinearLayout)holder.getView(R.id.addLayout);
        addLayout.removeAllViews();
        addLayout.addView(view);
    }
}
