package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Binds UinServiceProduct rows to item_marketing_service; taps on offShelf_layout reach the
 * adapter's child-click listener.
 */
public class MarketingServiceAdapter extends BaseQuickAdapter<UinServiceProduct, BaseViewHolder> {

    public MarketingServiceAdapter(List<UinServiceProduct> mlist) {
        super(R.layout.item_marketing_service, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceProduct item) {
        ImageView image = helper.getView(R.id.iv_image);
        String mainIconUrl = item.getPicture();
        String title = item.getName();//商品标题
        BigDecimal current_price = item.getPrice();//商品价格
        Integer sale = item.getNum();//库存

        helper.setText(R.id.tv_title, title == null ? "" : title);
        // A null price shows "￥0.00"; otherwise the BigDecimal text is used as is, so 12.5 shows
        // "￥12.5".
        helper.setText(R.id.tv_price, current_price == null ? "￥0.00" : "￥" + current_price);
        // A null stock count shows as 0.
        helper.setText(R.id.tv_num, sale == null ? "库存：0" : "库存：" + sale);
        MyUtil.loadImageDymic(mainIconUrl, image, 0);
        helper.addOnClickListener(R.id.offShelf_layout);
    }
}
