/*
 * Binds UinServiceProduct items to marketing-goods rows that show the picture, the name and a
 * price panel, and taps on the price panel go to the host through the base adapter.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 营销商品
 */

public class FindMarketingGoodsAdapter extends BaseQuickAdapter<UinServiceProduct, BaseViewHolder> {

    public FindMarketingGoodsAdapter(List<UinServiceProduct> data) {
        super(R.layout.adapter_find_marketing_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceProduct item) {
        // A null price is shown as 0 and a null picture becomes an empty URL, so neither null is
        // passed on.
        BigDecimal mPrice = new BigDecimal(0);
        if (item.getPrice() != null) {
            mPrice = item.getPrice();
        }
        String url = "";
        if (item.getPicture() != null) {
            url = item.getPicture();
        }
        MyUtil.loadImageDymic(url, (ImageView) helper.getView(R.id.iv_product), 0);
        helper.setText(R.id.tv_title, item.getName());
        SuperTextView stv_price = helper.getView(R.id.stv_price);
        // BigDecimal keeps its scale when printed, so 12.50 shows as "12.50" and a missing price
        // shows as "0".
        stv_price.setLeftTopString(mPrice + "");
        // The bottom label is only the fixed prefix, with no amount after it.
        stv_price.setLeftBottomString("分成：");
        helper.addOnClickListener(R.id.stv_price);
    }
}
