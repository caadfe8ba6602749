/*
 * Lists product service configurations with shelf controls: name, logo, a fixed price and rating
 * text, and a "服务能力" count equal to the number of packages. The item's status chooses the label of
 * the shelf toggle button. Taps on edit, toggle and delete are all reported as child clicks.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class SaleUpAdapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {

    public SaleUpAdapter(List<UinProductServiceConfig> data) {
        super(R.layout.item_sale_up, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {

        ImageView imageView = helper.getView(R.id.iv_image);
        String title = item.getName();
        // Despite its name, this holds the package count; a null package list leaves it at 0.
        Integer price = 0;
        if (item.getPackageList() != null) {
            price = item.getPackageList().size();
        }

        helper.setText(R.id.tv_title, title == null ? "" : title);
        // The price and the deal/rating line are constant text, independent of the item.
        helper.setText(R.id.tv_price, "￥0.00");
        helper.setText(R.id.tv_num, price == null ? "服务能力：0" : "服务能力：" + price);
        helper.setText(R.id.tv_code, "成交 0  |  服务评分 5.00");
        MyUtil.loadImageDymic(item.getLogo(), imageView, 0);
        // Registers all three buttons so the owner's child-click listener can tell them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_bj);
        helper.addOnClickListener(R.id.tv_xj);
        helper.addOnClickListener(R.id.tv_delete);
        // Status 1 shows "重新上架", 0 shows "下架" and 2 shows "上架". Any other value leaves the
        // button's current text.
        if (1 == item.getStatus()) {
            helper.setText(R.id.tv_xj, "重新上架");
        } else if (item.getStatus() == 0) {
            helper.setText(R.id.tv_xj, "下架");
        } else if (2 == item.getStatus()) {
            helper.setText(R.id.tv_xj, "上架");
        }
    }
}
