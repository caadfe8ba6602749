/*
 * Binds each service order row. The first order detail supplies the picture, name, unit price and
 * quantity, while all the details together give the item count and the total. The order status
 * code selects the label on the right of the title, and the buyer's nickname goes on the left.
 * Taps on the title and on the order-detail link are reported as child clicks.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.bean.UinServiceOrderDetail;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.util.List;

public class SaleOrderAdapter extends BaseQuickAdapter<UinServiceOrder, BaseViewHolder> {

    public SaleOrderAdapter(List<UinServiceOrder> data) {
        super(R.layout.adapter_sale_order, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceOrder item) {
        ImageView logo = helper.getView(R.id.logo);
        SuperTextView titleStv = helper.getView(R.id.titleStv);
        List<UinServiceOrderDetail> detailList = item.getDetailList();
        // Picture, name, price and quantity come from the first detail only. With no details, these
        // fields, the total and the status text are cleared.
        if (null != detailList && !detailList.isEmpty()) {
            UinServiceOrderDetail orderDetail = detailList.get(0);
            MyUtil.loadImageDymic(orderDetail.getPicture(), logo, 0);
            helper.setText(R.id.nameTv, orderDetail.getName());
            helper.setText(R.id.chargeTv, "￥" + orderDetail.getPrice());
            helper.setText(R.id.numTv, "x" + orderDetail.getNum());
            // Each detail's price is added times its quantity (a blank quantity once), and empty
            // prices are skipped. For example, "10", "" and "2.5", each x1, total 12.5. A
            // non-numeric price or quantity throws.
            BigDecimal totlePrice = BigDecimal.valueOf(0.0);
            for (UinServiceOrderDetail d : detailList) {
                if (StringUtils.isEmpty(d.getPrice())) {
                    continue;
                }
                // The price is parsed as a double, and BigDecimal.valueOf then uses that double's
                // shortest decimal form, so "19.9" stays 19.9. The quantity is parsed directly as
                // a BigDecimal.
                double p = Double.parseDouble(d.getPrice());
                totlePrice = totlePrice.add(StringUtils.isEmpty(d.getNum()) ? BigDecimal.valueOf(p) : BigDecimal.valueOf(p).multiply(new BigDecimal(d.getNum())));
            }
            // The item count is the size of the detail list, so details with empty prices still
            // count. toPlainString prints the total without exponent notation, for example 1000.0
            // rather than 1E+3.
            helper.setText(R.id.tv_total, "共计" + detailList.size() + "件商品 合计：" + totlePrice.toPlainString());
            // Only the codes "0" to "3" set a label. Any other code leaves the right-hand string
            // unchanged.
            switch (item.getStatus()) {
                case "0":
                    //待付款
                    titleStv.setRightString("待付款");
                    break;
                case "1":
                    titleStv.setRightString("已付款");
                    //已付款
                    break;
                case "2":
                    //已发货
                    titleStv.setRightString("已发货");
                    break;
                case "3":
                    //确认收货
                    titleStv.setRightString("确认收货");
                    break;
            }
        } else {
            // With no details, the image and every product text are blanked so that nothing from a
            // recycled row's previous order remains.
            logo.setImageDrawable(null);
            helper.setText(R.id.nameTv, "");
            helper.setText(R.id.chargeTv, "");
            helper.setText(R.id.numTv, "");
            helper.setText(R.id.tv_total, "");
            titleStv.setRightString("");
        }
        UserModel user = item.getUser();
        // This runs in both branches, and a missing user gives an empty left string.
        titleStv.setLeftString(user != null ? user.getNickName() : "");
        // Both the title bar and the order-detail link report taps through the adapter's
        // child-click listener, with this row's position.
        helper.addOnClickListener(R.id.titleStv);
        helper.addOnClickListener(R.id.tv_orderDetail);
    }
}
