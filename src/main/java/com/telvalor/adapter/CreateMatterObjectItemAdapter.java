/*
 * Binds each UinMatterObjectItem as a collapsible card. Its header shows a zero-based "E" index
 * and the object's name, and its body lists the fields parsed from the object's content JSON, one
 * inflated row each with an "L" index, column name, type and a required or optional tag. A switch
 * shows and edits the item's is_specified flag on the bound item itself. Deleting edits the
 * adapter's list, redraws everything and posts a CENTER_MATTER_OBJECT event, while taps on
 * layout_1 go to the item-child click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinMatterObjectItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateMatterObjectItemAdapter extends BaseQuickAdapter<UinMatterObjectItem, BaseViewHolder> {
    public CreateMatterObjectItemAdapter(List<UinMatterObjectItem> data) {
        super(R.layout.item_object, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UinMatterObjectItem entity) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_index, "E" + holder.getAdapterPosition());
        final TextView tvIndex = holder.getView(R.id.tv_index);
        final LinearLayout optionLayout = holder.getView(R.id.option_layout);
        tvIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the index toggles the body: a visible body collapses and shows the up
                // arrow, and a hidden one expands and shows the down arrow.
                if (optionLayout.getVisibility() == View.VISIBLE) {
                    optionLayout.setVisibility(View.GONE);
                    MyUtil.setDrawbleRight(mContext, R.drawable.ic_arrow_drop_up_grey_700_24dp, tvIndex);
                } else {
                    optionLayout.setVisibility(View.VISIBLE);
                    MyUtil.setDrawbleRight(mContext, R.drawable.ic_arrow_drop_down_grey_700_24dp, tvIndex);
                }
            }
        });
        ImageView deletBtn = holder.getView(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal uses the current layout position, and the full redraw renumbers the
                // "E" indexes of the rows after it.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_MATTER_OBJECT));
            }
        });
        SuperTextView teDingStv=holder.getView(R.id.te_ding_stv);
        LinearLayout addLayout = holder.getView(R.id.add_layout);
        TextView titleEt = holder.getView(R.id.titleEt);
        titleEt.setText(entity.getObject().getName());
        // The layout is cleared first so that a rebind rebuilds the field rows instead of
        // appending a second copy.
        addLayout.removeAllViews();
        // If parsing or building a row throws, the rows added before it stay, the rest are
        // skipped, and binding carries on to the switch.
        try {
            List<UinDynamicFormItem> contentList = JSON.parseArray(entity.getObject().getContentJson(), UinDynamicFormItem.class);
            // One row is inflated per parsed field, labelled from L0, so three fields give L0, L1
            // and L2.
            for (int i = 0; i < contentList.size(); i++) {
                View addView = LayoutInflater.from(mContext).inflate(R.layout.item_object_add_layout, null);
                TextView nameTv = addView.findViewById(R.id.name);
                TextView cloumNameTv = addView.findViewById(R.id.cloum_name);
                TextView cloumTypeTv = addView.findViewById(R.id.cloum_type);
                TextView isNullTv = addView.findViewById(R.id.is_null_cb);
                nameTv.setText("L" + i);
                cloumNameTv.setText(contentList.get(i).getColumnName());
                cloumTypeTv.setText(contentList.get(i).getColumnType());
                // Only the string "1" marks a field as required, shown as a red 必填 tag; any other
                // value shows the grey 选填 tag.
                if (contentList.get(i).getIsMust().equals("1")){
                    isNullTv.setText("必填");
                    isNullTv.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                }else {
                    isNullTv.setText("选填");
                    isNullTv.setTextColor(ContextCompat.getColor(mContext,R.color.contentGray));
                }
                addLayout.addView(addView);
            }
        } catch (Exception e) {
        }
        // The stored state is set before the listener is attached, so showing it does not call the
        // setter. After that, each toggle writes to this entity directly, not by position.
        teDingStv.setSwitchIsChecked(entity.isIs_specified());
        teDingStv.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setIs_specified(isChecked);
            }
        });

        holder.addOnClickListener(R.id.layout_1);
    }
}
