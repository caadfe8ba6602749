/*
 * Renders the left-hand list of SsoParame names and highlights only the row at pos. Since pos
 * starts at 0, the first row is highlighted until another one is chosen.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;

import java.util.List;

public class IndustriesLeftAdapter extends BaseQuickAdapter<SsoParame, BaseViewHolder> {
    int pos;

    public IndustriesLeftAdapter(List<SsoParame> data) {
        super(R.layout.adapter_industries_left_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SsoParame item) {
        helper.setText(R.id.titleTv, item.getName());
        // Every row that is not selected is reset to the default colours, so a reused holder never
        // keeps an old highlight.
        if (pos == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.select_blue));
            helper.setBackgroundColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.check_bg));
        } else {
            helper.setTextColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.drop_down_unselected));
            helper.setBackgroundColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * Stores the index and redraws all rows so that the previous highlight is cleared.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;

        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    /**
     * Unlike setSelectedPosition, this does not redraw; the change appears only at the next bind.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
