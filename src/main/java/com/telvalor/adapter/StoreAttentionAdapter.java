/*
 * Fills a company row with its comma-separated keywords. Each keyword becomes its own inflated tag
 * view inside a FlowLayout.
 */
package com.telvalor.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.List;

public class StoreAttentionAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder> {
    public StoreAttentionAdapter(List<UinCompany> data) {
        super(R.layout.adapter_store_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompany item) {
        FlowLayout tradeLayout =helper.getView(R.id.tradeLayout);
        // A recycled row still holds the previous company's tags, so they are cleared before new
        // ones are added.
        tradeLayout.removeAllViews();
        // For example, "a,b,c" yields three tags in that order.
        String[] Keywords=item.getKeywords().split(",");
        if(Keywords!=null){
            for (int i=0;i<Keywords.length;i++){
                LinearLayout hotlayout = (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                ((TextView)hotlayout.findViewById(R.id.second_title)).setText(Keywords[i]);
                tradeLayout.addView(hotlayout);
            }

        }



    }
}
