/*
 * Editable list of reference items, each with a name field, a number field and a delete button.
 * Typing writes straight back into the adapter's data list, and delete removes the entry and
 * rebinds all rows.
 */
package com.telvalor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinCanKaoObj;
import com.yc.everydaymeeting.R;

import java.util.List;

public class CreateCankaoItemAdapter extends BaseQuickAdapter<UinCanKaoObj, BaseViewHolder> {

    public CreateCankaoItemAdapter(List<UinCanKaoObj> list) {
        super(R.layout.item_cankao_object, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UinCanKaoObj obj) {
        // Each bind adds new text watchers, and these stack on an EditText. Keeping the holder out
        // of recycling stops old watchers from writing into another item.
        holder.setIsRecyclable(false);
        // The label uses the zero-based adapter position, so with no header the first row reads
        // 参考项0.
        holder.setText(R.id.tv_index,"参考项"+holder.getAdapterPosition());

        ImageView deletBtn = holder.getView(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal uses the position at click time, and the full refresh renumbers every
                // label.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });
        EditText cankaoEt = holder.getView(R.id.cankaoEt);
        EditText cankaoMathEt = holder.getView(R.id.cankaoMathEt);
        // Text is set before this bind's watchers are attached, so the initial fill does not
        // trigger them.
        cankaoEt.setText(obj.getName());
        cankaoMathEt.setText(obj.getMath());
        //监听
        cankaoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Writes to whatever item sits at the row's current position, not to the captured
                // obj; the number field's watcher works the same way.
                getData().get(holder.getLayoutPosition()).setName(editable.toString());
            }
        });
        cankaoMathEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                getData().get(holder.getLayoutPosition()).setMath(editable.toString());
            }
        });
    }
}
