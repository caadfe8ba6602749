/*
 * Binds each UinMatterObjectItem as a row showing a zero-based "E" index and its object's name,
 * with a delete button that edits the adapter's list directly. After a removal it redraws the
 * whole list and posts a CENTER_MATTER_OBJECT event so subscribers can react to the change. Taps
 * on layout_1 are left to the item-child click listener.
 */
package com.telvalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinMatterObjectItem;
import com.yc.everydaymeeting.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateFlowObjectItemAdapter extends BaseQuickAdapter<UinMatterObjectItem, BaseViewHolder> {
    public CreateFlowObjectItemAdapter(List<UinMatterObjectItem> data) {
        super(R.layout.item_flow_object, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, UinMatterObjectItem item) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_index, "E" + holder.getAdapterPosition());
        ImageView deletBtn = holder.getView(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is removed at the holder's current layout position, and the whole list
                // is redrawn so that the "E" indexes of later rows renumber.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_MATTER_OBJECT));
            }
        });
        TextView titleEt = holder.getView(R.id.titleEt);
        titleEt.setText(item.getObject().getName());

        holder.addOnClickListener(R.id.layout_1);
    }
}
