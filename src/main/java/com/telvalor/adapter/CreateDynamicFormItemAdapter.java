/*
 * Same row layout as the dynamic-form creation list, but with the type label hidden. Each row
 * keeps an editable column name and a delete button whose click goes to the item-child click
 * listener.
 */
package com.telvalor.adapter;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;

import java.util.List;

public class CreateDynamicFormItemAdapter extends BaseQuickAdapter<UinDynamicFormItem, BaseViewHolder> {

    public CreateDynamicFormItemAdapter(List<UinDynamicFormItem> list) {
        super(R.layout.dynamicform_create_item, list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UinDynamicFormItem uinDynamicFormItem) {
        baseViewHolder.addOnClickListener(R.id.deleteBtn);
        // setGone with false hides the type label, so it takes no space; no click listener is
        // registered for it here.
        baseViewHolder.setGone(R.id.item_typeTv,false);
        baseViewHolder.setText(R.id.form_detailTv, uinDynamicFormItem.getColumnName());
        //监听
        TextInputEditText customDetailEt = baseViewHolder.getView(R.id.form_detailTv);
        customDetailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the edited text into the item at the holder's current position, keeping
                // the data list in step with the field.
                getData().get(baseViewHolder.getLayoutPosition()).setColumnName(editable.toString());
            }
        });

    }
}
