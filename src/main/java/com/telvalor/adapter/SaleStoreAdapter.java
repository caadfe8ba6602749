/*
 * Lists stores, each showing its name, status, address, a fixed deal-and-rating line, and its
 * logo. The row whose id equals the store id returned by Setting is highlighted with the divider
 * color, and every other row is white. Taps on the whole row layout go to the child-click
 * listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinStore;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class SaleStoreAdapter extends BaseQuickAdapter<UinStore, BaseViewHolder> {

    public SaleStoreAdapter(List<UinStore> data) {
        super(R.layout.item_sale_store, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UinStore item) {

        // A null store name shows as empty text.
        helper.setText(R.id.tv_title, item.getStoreName() == null ? "" : item.getStoreName());
        // The layout ids are reused: tv_price holds the store status and tv_num holds the address.
        helper.setText(R.id.tv_price, item.getStatus());
        helper.setText(R.id.tv_num, item.getAddress());
        // This line is constant text and does not come from the item.
        helper.setText(R.id.tv_code, "成交 0  |  服务评分 5.00");
        ImageView imageView = helper.getView(R.id.iv_image);
        MyUtil.loadImageDymic(item.getLogo(), imageView, 0);
        helper.addOnClickListener(R.id.list_itease_layout);
        // Both branches set the background, so a recycled row never keeps the highlight of the
        // store it showed before.
        if (Setting.getMyAppSpWithStoreId().equals(item.getId())) {
            helper.setBackgroundColor(R.id.list_itease_layout, ContextCompat.getColor(mContext, R.color.list_devider_color));
        } else {
            helper.setBackgroundColor(R.id.list_itease_layout, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
