/*
 * Binds dynamic form templates to rows showing name and remark, and registers the add button, logo
 * and content area as separate child-click targets.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDynamicForm;
import com.yc.everydaymeeting.R;

import java.util.List;

public class DynamicFormAdapter extends
        BaseQuickAdapter<UinDynamicForm, BaseViewHolder> {

    public DynamicFormAdapter(List<UinDynamicForm> list) {
        super(R.layout.adapter_dynamicform_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UinDynamicForm information) {
        holder.setText(R.id.nameTv, information.getName());
        holder.setText(R.id.contentTv, information.getRemark());
        holder.addOnClickListener(R.id.addBtn);
        holder.addOnClickListener(R.id.logo);
        holder.addOnClickListener(R.id.content);
    }
}
