/*
 * Binds service configs into purchasable rows. The title comes from the item, and each row shows a
 * fixed price "￥0.00" and a stock of 0, because inventory is set to 0 before the text is built.
 * The image loader gets an empty path. Taps on the buy and add buttons go to the adapter's
 * child-click listener.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class ServiceBuyListAdapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {
    public ServiceBuyListAdapter(List<UinProductServiceConfig> datas) {
        super(R.layout.item_service_buy_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final UinProductServiceConfig item) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        holder.setText(R.id.tv_title, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.tv_price, "￥0.00");
        Integer inventory = 0;
        // Since inventory is 0, this always yields "库存：0".
        holder.setText(R.id.tv_num, inventory == null ? "服务能力：0" : "库存：" + (inventory));
        MyUtil.loadImageDymic("", iv_image, 0);
        holder.addOnClickListener(R.id.tv_buy);
        holder.addOnClickListener(R.id.tv_add);
    }
}
