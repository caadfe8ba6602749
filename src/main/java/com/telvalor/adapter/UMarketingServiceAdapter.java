/*
 * Binds service products for a marketing list: code, description, title, price, stock, creation
 * time and picture. Null fields are replaced by fixed placeholders, so no field is left unset on a
 * recycled row. Taps on the off-shelf area go to the adapter's child click listener.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class UMarketingServiceAdapter extends BaseQuickAdapter<UinServiceProduct, BaseViewHolder> {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public UMarketingServiceAdapter(List<UinServiceProduct> data) {
        super(R.layout.item_u_marketing_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceProduct item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        String picture = item.getPicture();
        String title = item.getName();
        BigDecimal price = item.getPrice();
        Integer num = item.getNum();

        helper.setText(R.id.tv_code, item.getFwCode() == null ? "" : item.getFwCode());
        helper.setText(R.id.tv_context, item.getContent() == null ? "" : item.getContent());

        helper.setText(R.id.tv_title, title == null ? "" : title);
        // A null price shows ￥0.00. Otherwise BigDecimal.toString is used, so 12.5 shows as ￥12.5
        // and the value keeps its own scale.
        helper.setText(R.id.tv_price, price == null ? "￥0.00" : "￥" + price);
        // A null stock count shows as 0.
        helper.setText(R.id.tv_num, num == null ? "库存：0" : "库存：" + num);
        // The creation time is shown exactly as the bean holds it.
        helper.setText(R.id.tv_downtime, item.getCreateTime());
        MyUtil.loadImageDymic(picture, iv_image, 0);
        helper.addOnClickListener(R.id.offShelf_layout);
    }
}
