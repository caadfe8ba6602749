/*
 * Renders each dynamic form field as a row titled with its column name. The editor is chosen from
 * the column type string: a text or numeric box, a selector with a hint, or a switch.
 */
package com.telvalor.adapter;

import android.support.design.widget.TextInputEditText;
import android.text.InputType;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;

import java.util.List;

public class DynamicFormDetailAdapter extends
        BaseQuickAdapter<UinDynamicFormItem, BaseViewHolder> {

    public DynamicFormDetailAdapter(List<UinDynamicFormItem> list) {
        super(R.layout.form_detail_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UinDynamicFormItem information) {
        // All three editors are hidden first, so a recycled row starts blank and only the matching
        // branch below shows one again; an unrecognised type leaves all three hidden.
        holder.setGone(R.id.contentEt, false);
        holder.setGone(R.id.selectTv, false);
        holder.setGone(R.id.switchTv, false);
        holder.setText(R.id.titleTv, information.getColumnName());
        // The selector is registered on every row, but it can only be tapped on dropdown and time
        // rows, where it is visible.
        holder.addOnClickListener(R.id.selectTv);
        TextView selectTv = holder.getView(R.id.selectTv);
        TextInputEditText contentEt = holder.getView(R.id.contentEt);
        if (information.getColumnType().equals("文本型")) {
            holder.setGone(R.id.contentEt, true);
            // Text fields allow multiple lines, while number fields switch the keyboard to the
            // number class.
            contentEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (information.getColumnType().equals("数字型")) {
            holder.setGone(R.id.contentEt, true);
            contentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (information.getColumnType().equals("下拉型")) {
            holder.setGone(R.id.selectTv, true);
            selectTv.setHint("请选择类型");
        } else if (information.getColumnType().equals("时间型")) {
            holder.setGone(R.id.selectTv, true);
            selectTv.setHint("请选择时间");
        } else if (information.getColumnType().equals("开关型")) {
            holder.setGone(R.id.switchTv, true);
        }
    }
}
