/*
 * Shows purchasable product services as tiles, each with its logo loaded from the item's logo
 * address and its name.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class BuyServiceAdapter extends BaseQuickAdapter<UinProductServiceConfig,BaseViewHolder> {
    public BuyServiceAdapter(List<UinProductServiceConfig> data) {
        super(R.layout.adapter_buy_service,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_product);
        MyUtil.loadImageDymic(item.getLogo(), imageView,0);
        helper.setText(R.id.tv_title,item.getName());
    }
}
