/*
 * Rows for building a dynamic form, each showing a column's name in an editable field and its type
 * in a tappable label. Delete and type taps go to the item-child click listener, and name edits
 * are written back into the data list.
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

public class CreateDynamicFormAdapter extends BaseQuickAdapter<UinDynamicFormItem, BaseViewHolder> {

    public CreateDynamicFormAdapter(List<UinDynamicFormItem> list) {
        super(R.layout.dynamicform_create_item, list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UinDynamicFormItem uinDynamicFormItem) {
        baseViewHolder.addOnClickListener(R.id.deleteBtn);
        baseViewHolder.addOnClickListener(R.id.item_typeTv);

        baseViewHolder.setText(R.id.form_detailTv, uinDynamicFormItem.getColumnName());
        baseViewHolder.setText(R.id.item_typeTv, uinDynamicFormItem.getColumnType());
        //监听
        TextInputEditText customDetailEt = baseViewHolder.getView(R.id.form_detailTv);
        // Each edit sets the column name of the item at the row's current layout position, so the
        // list holds the typed name without a separate save step.
        customDetailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                getData().get(baseViewHolder.getLayoutPosition()).setColumnName(editable.toString());
            }
        });

    }
}
