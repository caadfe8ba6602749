/*
 * Binds service orders into adapter_order rows: the logo, the product name from the order detail,
 * the total fee, and the order number on the title bar with a status label on its right side.
 * convert hides the invoice button first, and then the status switch decides which of pay, cancel
 * and invoice show. Delete, cancel, pay and invoice are registered as child clicks for the owning
 * screen to handle.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceOrder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<UinServiceOrder, BaseViewHolder> {

    public OrderAdapter(List<UinServiceOrder> datas) {
        super(R.layout.adapter_order, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceOrder item) {
        ImageView header = helper.getView(R.id.logo);
        MyUtil.loadImageDymic(item.getIcon(), header, 1);
        SuperTextView superTextView = helper.getView(R.id.titleStv);
        helper.setText(R.id.nameTv, item.getOrderDetail().getName());
        // Appending "" turns the fee into its string form for setText.
        helper.setText(R.id.chargeTv, item.getTotalFee() + "");
        superTextView.setLeftString("订单号:" + item.getOrderNo());
        helper.setVisible(R.id.tv_invoice, false);
        // Status is matched as a string. Status "0" with finish "1" counts as cancelled and hides
        // pay and cancel; "0" with any other finish, null included, is awaiting payment and shows
        // both.
        switch (item.getStatus()) {
            case "0": //待付款
                if (item.getFinish() != null && "1".equals(item.getFinish())) {//已取消
                    superTextView.setRightString("已取消");
                    helper.setVisible(R.id.tv_pay, false);
                    helper.setVisible(R.id.tv_cancel, false);
                } else {
                    superTextView.setRightString("待付款");
                    helper.setVisible(R.id.tv_pay, true);
                    helper.setVisible(R.id.tv_cancel, true);
                }
                break;
            case "1": //已付款
                superTextView.setRightString("已付款");
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.tv_cancel, false);
                // tv_invoice is hidden before the switch and made visible only here.
                helper.setVisible(R.id.tv_invoice, true);
                break;
            // "2" and "3" set the label and hide pay and cancel.
            case "2": //已发货
                superTextView.setRightString("已发货");
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.tv_cancel, false);
                break;
            case "3": //已收货
                superTextView.setRightString("确认收货");
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.tv_cancel, false);
                break;
            // Any other status leaves the right label and the pay and cancel visibility as the
            // reused row last had them.
            default:
                break;
        }

        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_invoice);
    }
}
