/*
 * Binds one editable field-definition row per UinDynamicObjectItem: a name box, a comment box, a
 * type label picked from a fixed list, and a nullability checkbox. Each edit is written straight
 * back into the list item at the row's bind-time position, so the adapter's data list itself holds
 * the form's result and can be read after editing. The listeners are attached before the stored
 * values are filled in, so filling the boxes also writes the same values back through those
 * listeners.
 */
package com.telvalor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.telvalor.bean.UinDynamicObjectItem;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class CreateDynamicObjectItemAdapter extends BaseQuickAdapter<UinDynamicObjectItem, BaseViewHolder> {

    public CreateDynamicObjectItemAdapter(List<UinDynamicObjectItem> data) {
        super(R.layout.dynamic_object_create_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UinDynamicObjectItem item) {

        // With recycling off, this holder is not reused for another item while it is shown, so the
        // listeners attached below stay with this row.
        helper.setIsRecyclable(false);
        // This is captured once at bind time, and every write-back below goes to the item at this
        // index. For example, a row bound at position 2 always updates getItem(2), even if the
        // list later shifts.
        final int position=helper.getAdapterPosition();
        final EditText nameEt=helper.getView(R.id.name_et);
        final EditText commentEt=helper.getView(R.id.comment_et);
        final TextView typeEt=helper.getView(R.id.type_et);
        typeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the nine labels offered as column types. The chosen label's text is
                // stored on the item, not its index.
                List less = new ArrayList();
                less.add("文本型");
                less.add("数字型");
                less.add("工时型");
                less.add("金额型");
                less.add("下拉型");
                less.add("时间型");
                less.add("开关型");
                less.add("成员型");
                less.add("地址型");
                StyledDialog.buildIosSingleChoose(less, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int which) {
                        // Setting the label fires the type watcher below, which stores the same
                        // text, so the explicit setter call after it repeats that write.
                        typeEt.setText(text);
                        getItem(position).setColumnTypes(text.toString());
                    }
                }).setBackground(R.drawable.material_card).show();
            }
        });
        final CheckBox isNullCb=helper.getView(R.id.is_null_cb);
        final CheckBox selectCb=helper.getView(R.id.select_cb);


        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the whole current text, so each keystroke replaces the
                // stored name with the full contents of the box.
                getItem(position).setColumnName(s.toString());
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comment box follows the same rule: the full current text replaces the stored
                // comment on every change.
                getItem(position).setColumnComments(s.toString());
            }
        });
        typeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires both for dialog choices and for the initial fill at the end of
                // convert.
                getItem(position).setColumnTypes(s.toString());
            }
        });
        // Set before the listener is attached, so showing the stored nullability does not mark
        // the row for deletion through setCheck.
        isNullCb.setChecked(item.getIsNullable()==1);
        isNullCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getItem(position).setCheck(isChecked);
            }
        });

        // These fills run after the watchers are attached, so each one immediately writes the
        // shown value back into the item at position.
        nameEt.setText(item.getColumnName());
        commentEt.setText(item.getColumnComments());
        typeEt.setText(item.getColumnTypes());

    }

}
