/*
 * Shows each service order with the picture, name, price and quantity of its first line, plus a
 * total over all its lines. The status goes on the right of the title bar and the buyer's nickname
 * on the left. The action buttons depend on the role string given at construction.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.bean.UinServiceOrderDetail;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.util.List;

public class BuyBillAdapter extends BaseQuickAdapter<UinServiceOrder,BaseViewHolder>{
    /**
     * Role string. "seller" leaves both action buttons visible; any other value, null included,
     * hides the first button and relabels the second as 再次购买.
     */
    private final String type;

    public BuyBillAdapter(List<UinServiceOrder> data,String type) {
        super(R.layout.adapter_buy_bill,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceOrder item) {
        ImageView logo = helper.getView(R.id.logo);
        SuperTextView titleStv = helper.getView(R.id.titleStv);
        // A null detail list is handled the same way as an empty one.
        List<UinServiceOrderDetail> commodityList = item.getDetailList();
        // Product fields, total and status are set only when the order has lines. Otherwise the
        // recycled views are cleared.
        if (commodityList != null && !commodityList.isEmpty()) {
            UinServiceOrderDetail commodity = commodityList.get(0);
            MyUtil.loadImageDymic(commodity.getPicture(), logo, 0);
            helper.setText(R.id.nameTv, commodity.getName());
            helper.setText(R.id.chargeTv, "￥" + commodity.getPrice());
            helper.setText(R.id.numTv, "x" + commodity.getNum());
            // Adds each unit price times its quantity and skips blank prices; a blank quantity
            // counts once. E.g. lines at 10 (x2) and 5.5 (x1) give 25.5. A non-numeric price or
            // quantity throws NumberFormatException.
            BigDecimal total = BigDecimal.valueOf(0.0);
            for (UinServiceOrderDetail com:commodityList) {
                if(StringUtils.isEmpty(com.getPrice())) continue;
                // The price goes through a double and then BigDecimal.valueOf, which reads
                // Double.toString, so "5.5" stays exactly 5.5. The quantity is parsed straight
                // into a BigDecimal.
                BigDecimal price = BigDecimal.valueOf(Double.parseDouble(com.getPrice()));
                total = total.add(StringUtils.isEmpty(com.getNum()) ? price : price.multiply(new BigDecimal(com.getNum())));
            }
            // The count is the number of lines, not the sum of the quantities: lines at x2 and x1
            // read 共计2件商品.
            helper.setText(R.id.tv_total,"共计" + commodityList.size() + "件商品 合计：" + total.toPlainString());
            // A switch on a String throws NullPointerException when the status is null. A status
            // outside "0" to "3" leaves the right text as the recycled view had it.
            switch (item.getStatus()){
                case "0":
                    titleStv.setRightString("待付款");
                    break;
                case "1":
                    titleStv.setRightString("已付款");
                    break;
                case "2":
                    titleStv.setRightString("已发货");
                    break;
                case "3":
                    titleStv.setRightString("确认收货");
                    break;
            }
        } else {
            logo.setImageDrawable(null);
            helper.setText(R.id.nameTv, "");
            helper.setText(R.id.chargeTv, "");
            helper.setText(R.id.numTv, "");
            helper.setText(R.id.tv_total, "");
            titleStv.setRightString("");
        }
        item.getUser();
        // A null nickname shows as an empty string.
        titleStv.setLeftString(item.getUserNickName() != null ? item.getUserNickName() : "");
        helper.addOnClickListener(R.id.titleStv);
        helper.addOnClickListener(R.id.tv_orderDetail);
        // Calling equals on the literal works even when type is null. The second argument of
        // setGone is visibility: true shows the view, and false sets it to GONE.
        if("seller".equals(type)){
            helper.setGone(R.id.tv_bn1,true);
            helper.setGone(R.id.tv_bn2,true);
        }else{
            helper.setGone(R.id.tv_bn1,false);
            helper.setGone(R.id.tv_bn2,true);
            helper.setText(R.id.tv_bn2, "再次购买");
            helper.addOnClickListener(R.id.tv_bn2);
        }
    }
}
