/*
 * Binds IndexModel rows, each carrying a UinPayRecord, into account history items. Each item shows
 * the amount, a label and icon chosen from the pay type and the sign of the fee, and the time with
 * either "今天" or a weekday. isCategory and getPositionForCategory group rows by topc: a row heads
 * its group when it is the first row with that topc.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.IndexModel;
import com.telvalor.bean.UinPayRecord;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;

import java.text.ParseException;
import java.util.List;

public class AccountHistorydapter extends BaseQuickAdapter<IndexModel, BaseViewHolder> {

    public AccountHistorydapter(List<IndexModel> data) {
        super(R.layout.adapter_account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexModel item) {

        // obj is cast to UinPayRecord outside the try below, so a different type is not caught in
        // this method.
        final UinPayRecord typeModel = (UinPayRecord) item.getObj();
        helper.setText(R.id.costTv,typeModel.getTotalFee());

        // "wx" and "ali" map to fixed recharge labels. For "U" the sign of the fee string decides:
        // "-12.00" is shown as a scan payment and "12.00" as a scan receipt. Other pay types set
        // neither text nor icon.
        if(typeModel.getPayType().equals("wx")){
            helper.setText(R.id.contentTv,"微信支付-会员充值");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext,R.drawable.iconfont_wxzf));
        }else if(typeModel.getPayType().equals("ali")){
            helper.setText(R.id.contentTv,"支付宝支付-会员充值");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext,R.drawable.iconfont_zfb));
        }else if(typeModel.getPayType().equals("U") && typeModel.getTotalFee().contains("-")){
            helper.setText(R.id.contentTv,"U会支付-扫码支付");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext,R.drawable.chongzhi));
        }else if(typeModel.getPayType().equals("U") && !typeModel.getTotalFee().contains("-")){
            helper.setText(R.id.contentTv,"U会收款-扫码收款");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext,R.drawable.chongzhi));
        }

        // Both fields are cleared first, so a parse failure leaves them blank instead of showing
        // text from a recycled view.
        helper.setText(R.id.timeTv,"");
        helper.setText(R.id.weekTv,"");
        try {

            // Records from today show formateTime2 with "今天". Older records show formateTime1 with
            // the weekday from dayForWeek1. Any exception is printed, and the cleared fields stay
            // empty.
            if (DateUtil.IsToday(typeModel.getTimeEnd())) {
                helper.setText(R.id.timeTv, DateUtil.formateTime2(DateUtil.formateTimeStrToDate(typeModel.getTimeEnd())));
                helper.setText(R.id.weekTv,"今天");
            } else {
                helper.setText(R.id.timeTv,DateUtil.formateTime1(DateUtil.formateTimeStrToDate(typeModel.getTimeEnd())));
                helper.setText(R.id.weekTv, DateUtil.dayForWeek1(typeModel.getTimeEnd()));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * For topc values [A, A, B], positions 0 and 2 return true and position 1 returns false. Any
     * exception, such as an out-of-range position or a null topc, yields false.
     */
    public boolean isCategory(int position) {

        try {
            return position == getPositionForCategory(getItem(position).topc);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Linear scan that returns the first index whose topc equals the argument, or -1 when none
     * matches.
     */
    public int getPositionForCategory(String topc) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).topc.equals(topc)) {
                return i;
            }
        }
        return -1;
    }

}
