/*
 * Renders a service order card. The first detail line supplies the picture, name, unit price and
 * quantity; the footer counts the detail lines and sums their amounts; and the title view carries
 * the buyer's nickname and a status label. The title view and the detail button are child-click
 * targets for the host.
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

public class MarketingOrderAdapter extends BaseQuickAdapter<UinServiceOrder,BaseViewHolder> {

    public MarketingOrderAdapter(List<UinServiceOrder> data) {
        super(R.layout.adapter_marketing_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceOrder item) {

        ImageView header = helper.getView(R.id.logo);
        SuperTextView stv = helper.getView(R.id.titleStv);
        List<UinServiceOrderDetail> listDetail = item.getDetailList();
        // With an empty detail list, the picture, texts, total and status are all left untouched,
        // and only the buyer name and click targets are set.
        if(!listDetail.isEmpty()){
            UinServiceOrderDetail orderDetail =listDetail.get(0);
            MyUtil.loadImageDymic(orderDetail.getPicture(),header,0);
            helper.setText(R.id.nameTv,orderDetail.getName());
            helper.setText(R.id.chargeTv,"￥"+orderDetail.getPrice());
            helper.setText(R.id.numTv,"x"+orderDetail.getNum());
            // Sums unit prices times their quantities (a blank quantity once) and skips empty
            // prices, so 10 (x2) and 5.5 (x1) give 25.5.
            BigDecimal total=BigDecimal.valueOf(0.0);
            for(UinServiceOrderDetail detail:listDetail){
                if(StringUtils.isEmpty(detail.getPrice())){
                    continue;
                }
                BigDecimal price=BigDecimal.valueOf(Double.parseDouble(detail.getPrice()));
                total=total.add(StringUtils.isEmpty(detail.getNum())?price:price.multiply(new BigDecimal(detail.getNum())));
            }
            // The count is the number of detail lines, not the summed quantities, so two lines of
            // x2 and x1 read 共计2件商品.
            helper.setText(R.id.tv_total,"共计"+listDetail.size()+"件商品 合计："+total.toPlainString());
            // Status codes 0 to 3 read unpaid, paid, shipped and received; other codes leave the
            // right text unchanged.
            switch (item.getStatus()){
                case "0":
                    stv.setRightString("待付款");
                    break;
                case "1":
                    stv.setRightString("已付款");
                    break;
                case "2":
                    stv.setRightString("已发货");
                    break;
                case "3":
                    stv.setRightString("确认收货");
                    break;
            }

        }
        // A null user shows an empty name.
        UserModel model =item.getUser();
        stv.setLeftString(model!=null?model.getNickName():"");
        helper.addOnClickListener(R.id.titleStv);
        helper.addOnClickListener(R.id.tv_orderDetail);

    }
}
