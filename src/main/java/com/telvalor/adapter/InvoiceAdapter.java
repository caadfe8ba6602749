/*
 * Renders one invoice per row: the price with a yen prefix on the right of the title view, a
 * status line colored by issue state, and the buyer, invoice type and invoice number texts below
 * it.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.InvoiceBean;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceBean,BaseViewHolder> {

    public InvoiceAdapter(List<InvoiceBean> data) {
        super(R.layout.adapter_invoice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        SuperTextView stv = helper.getView(R.id.titleStv);
        stv.setRightString("¥"+ Sys.isCheckNull(item.getPrice()));
        stv.setLeftString("申请日期：2018年10月09日");
        // Status 0 shows the pending label in gray and status 1 shows the issued label in orange;
        // any other status sets neither the label nor its color.
        if(item.getStatus()==0){
            stv.setLeftBottomString("待开具");
            stv.setLeftBottomTextColor(ContextCompat.getColor(mContext,com.necer.ncalendar.R.color.contentGray));
        }else if(1==item.getStatus()){
            stv.setLeftBottomString("已开具");
            stv.setLeftBottomTextColor(ContextCompat.getColor(mContext,R.color.orange));
        }
        helper.setText(R.id.buyName,"购方："+Sys.isCheckNull(item.getBuyCom()));
        // Type 1 is labelled electronic, and every other value, including 0, is labelled paper.
        helper.setText(R.id.type,(1==item.getType())?"类型：电子发票":"类型：纸质发票");
        helper.setText(R.id.invoice_no,"发票编号："+Sys.isCheckNull(item.getInvoiceNo()));
    }
}
