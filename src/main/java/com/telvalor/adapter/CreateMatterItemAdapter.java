/*
 * Binds each UinFlowMatter as a row showing its matter name and a delete button. Deletion removes
 * the item from the adapter's own list, redraws all rows and posts a CENTER_MATTER_OBJECT event,
 * so subscribers learn of the change without a callback to the adapter's owner.
 */
package com.telvalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateMatterItemAdapter extends BaseQuickAdapter<UinFlowMatter, BaseViewHolder> {

    public CreateMatterItemAdapter(List<UinFlowMatter> data) {
        super(R.layout.item_matter, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, UinFlowMatter item) {
        holder.setIsRecyclable(false);
        ImageView deletBtn = holder.getView(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal uses the holder's current layout position, not a position captured
                // at bind time, so it targets the row as it now stands.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_MATTER_OBJECT));
            }
        });

        TextView titleEt = holder.getView(R.id.titleEt);
        titleEt.setText(item.getMatterName());

    }


}
