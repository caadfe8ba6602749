/*
 * Binds editable service-package forms, one per row, writing edits straight back into each row's
 * UinProductServicePackage. Name, price and capacity EditTexts, plus the address field, each hold
 * their current TextWatcher in the view tag. Every bind detaches the old watchers, fills the
 * fields, then attaches new watchers bound to the current entity. Other fields, such as cycle,
 * service type, pay mode and team, are display-only here and report taps through child-click
 * listeners, along with the delete button.
 */
package com.telvalor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServicePackage;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ServiceMarketAdapter extends BaseQuickAdapter<UinProductServicePackage, BaseViewHolder> {


    public ServiceMarketAdapter(List<UinProductServicePackage> list) {
        super(R.layout.adapter_service_market, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinProductServicePackage entity) {
        // The package title is numbered by layout position, so rows renumber as items move.
        helper.setText(R.id.titleTv, "服务套餐" + helper.getLayoutPosition());

        helper.addOnClickListener(R.id.deletBtn);

        // Watchers must come off before setText. Otherwise filling a recycled row fires the
        // previous row's watcher and writes this item's text into the other entity.
        removeTextWatcher((TextView) helper.getView(R.id.service_nameTv));
        removeTextWatcher((TextView) helper.getView(R.id.costEt));
        removeTextWatcher((TextView) helper.getView(R.id.numServerEt));
        removeTextWatcher((TextView) helper.getView(R.id.service_addressTv));
        helper.setText(R.id.service_nameTv, entity.getName());
        helper.setText(R.id.cycleTv, entity.getServiceTime());
        helper.setText(R.id.service_typeTv, entity.getServiceMode());
        helper.setText(R.id.pay_typeTv, entity.getPayMode());
        helper.setText(R.id.costEt, entity.getPrice());
        helper.setText(R.id.service_addressTv, entity.getAddress());
        helper.setText(R.id.numServerEt, entity.getAbility());
        //FIXME 是否设置了服务团队
        helper.setText(R.id.service_teamTv, entity.getTeamName());
        EditText nameTv = helper.getView(R.id.service_nameTv);
        EditText costEt = helper.getView(R.id.costEt);
        EditText numServerEt = helper.getView(R.id.numServerEt);
        TextView addressTv = helper.getView(R.id.service_addressTv);
        // The watchers are attached only after the fields are filled, so the setText calls above
        // write nothing back.
        addTextChangedListener(entity, 0, nameTv);
        addTextChangedListener(entity, 1, costEt);
        addTextChangedListener(entity, 2, numServerEt);

        // The address field is a TextView, not an EditText, so it gets its own watcher, which
        // writes to setAddress.
        TextWatcher addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                entity.setAddress(s.toString());
            }
        };
        addressTv.addTextChangedListener(addressWatcher);
        // The watcher is stored in the tag so removeTextWatcher can detach it on the next bind.
        addressTv.setTag(addressWatcher);

        helper.addOnClickListener(R.id.cycleTv);
        helper.addOnClickListener(R.id.service_typeTv);
        helper.addOnClickListener(R.id.pay_typeTv);
        helper.addOnClickListener(R.id.service_teamTv);
        helper.addOnClickListener(R.id.service_addressTv);


    }

    /**
     * The type selects the field to write: 0 sets the name, 1 the price and 2 the capacity. Any
     * other type makes the watcher write nothing.
     */
    private void addTextChangedListener(final UinProductServicePackage entity, final int type, EditText editText) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (type) {
                    case 0:
                        entity.setName(s.toString());
                        break;
                    case 1:
                        entity.setPrice(s.toString());
                        break;
                    case 2:
                        entity.setAbility(s.toString());
                        break;
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // The view tag holds the watcher, so the tag on these fields is reserved for this purpose.
        editText.setTag(watcher);
    }

    /**
     * Only a TextWatcher found in the tag is removed. A view with no tag or another tag keeps its
     * listeners.
     */
    private void removeTextWatcher(TextView textView) {
        Object old = textView.getTag();
        if (old instanceof TextWatcher) {
            textView.removeTextChangedListener((TextWatcher) old);
        }
    }
}
