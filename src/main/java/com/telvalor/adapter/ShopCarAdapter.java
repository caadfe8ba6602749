/*
 * Fills each adapter_shop_car_list row from a PayBean. The entry's object-type label decides which
 * of six bean classes its payload is cast to. Title, creation time, type and description are read
 * from that bean into four text views. The bean's charge string is parsed, formatted and shown in
 * three money views.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {
    public ShopCarAdapter( List<PayBean> data) {
        super(R.layout.adapter_shop_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        String title = "";
        String time = "";
        String type = "";
        String content = "";
        String isCharge = "";
        // equals is called on getObjectType(), so it must not be null. The label must match the
        // real class of getObj(), or the cast in that branch throws ClassCastException.
        String itemType=item.getObjectType();
        if (itemType.equals("岗位")) {
            UinFlowPosition p =(UinFlowPosition)item.getObj();
            title=p.getPositionName();
            time=p.getCreateTime();
            type=p.getType();
            content=p.getPositionDesc();
            isCharge= p.getIsCharge();
        }else if(itemType.equals("管控")){
            UinFlowControl p =(UinFlowControl)item.getObj();
            title=p.getControlName();
            time=p.getCreateTime();
            type=p.getControlType();
            content=p.getControlDesc();
            isCharge= p.getIsCharge();
        }else if(itemType.equals("目标")){
            UinCommandType p =(UinCommandType)item.getObj();
            title=p.getTypeName();
            time=p.getCreateTime();
            type=p.getType();
            content=p.getContent();
            isCharge= p.getIsCharge();
        }else if(itemType.equals("事项")){
            UinFlowMatter p=(UinFlowMatter) item.getObj();
            title=p.getMatterName();
            time=p.getCreateTime();
            type=p.getType();
            content=p.getMatterDesc();
            isCharge= p.getIsCharge();
        }else if(itemType.equals("流程")){
            UinFlow p =(UinFlow) item.getObj();
            title=p.getFlowName();
            time=p.getCreateTime();
            type=p.getFlowType();
            content=p.getFlowDesc();
            isCharge= p.getIsCharge();
        }else if(itemType.equals("制度")){
            UinRegime p =(UinRegime) item.getObj();
            title=p.getRegimeTitle();
            time=p.getCreateTime();
            type=p.getRegimeType();
            content=p.getRegimeDesc();
            isCharge= p.getIsCharge();
        }
        // If the label matches none of the branches, every value stays the empty string. The row
        // then shows blank texts, and the three charge parses below fail.
        helper.setText(R.id.title, title);
        helper.setText(R.id.time, time);
        helper.setText(R.id.typeTv1, type);
        helper.setText(R.id.typeTv2,content);
        MoneyView selectedChargeTv =helper.getView(R.id.selectedChargeTv);
        MoneyView costTv =helper.getView(R.id.costTv);
        MoneyView chargeTv =helper.getView(R.id.chargeTv);
        // All three money views get the same charge value, and each has its own try, so one
        // failing view does not stop the others. An empty or non-numeric charge makes
        // Double.valueOf throw. The view then keeps whatever it showed before, which in a recycled
        // row can be an earlier item's amount.
        try {
            selectedChargeTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(isCharge)));
        }catch (Exception e){
        }
        try {
            costTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(isCharge)));
        }catch (Exception e){

        }
        try {
            chargeTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(isCharge)));
        }catch (Exception e){

        }
        // The summary text is the same fixed one-item count on every row.
        helper.setText(R.id.hasSelectNumTv,"共选择1项");
    }


}
