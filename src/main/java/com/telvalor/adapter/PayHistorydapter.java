/*
 * Binds payment-history rows, where each IndexModel carries a UinPayRecord in its obj field.
 * convert picks a label and icon from the record's pay type. For transfers it also shows both
 * parties, and it fills the time and weekday columns from timeEnd. isCategory uses
 * getPositionForCategory, which scans the items from the top, to tell whether a row is the first
 * of its topc group.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.IndexModel;
import com.telvalor.bean.UinPayRecord;
import com.telvalor.bean.UserModel;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.ParseException;
import java.util.List;

public class PayHistorydapter extends BaseQuickAdapter<IndexModel, BaseViewHolder> {

    public PayHistorydapter(List<IndexModel> data) {
        super(R.layout.adapter_account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexModel item) {
        // right1 is hidden first because holders are recycled; only the "Z" branch makes it
        // visible again.
        helper.setVisible(R.id.right1, false);
        // The cast assumes every item's obj is a UinPayRecord; any other type throws
        // ClassCastException here.
        UinPayRecord model = (UinPayRecord) item.getObj();
        helper.setText(R.id.costTv, model.getTotalFee());
        if (model.getPayType().equals("wx")) {
            helper.setText(R.id.contentTv, "微信支付-会员充值");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext, R.drawable.iconfont_wxzf));
        } else if (model.getPayType().equals("ali")) {
            helper.setText(R.id.contentTv, "支付宝支付-会员充值");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext, R.drawable.iconfont_zfb));
        } else if (model.getPayType().equals("U") && model.getTotalFee().contains("-")) {
            helper.setText(R.id.contentTv, "U会支付-扫码支付");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext, R.drawable.chongzhi));
        } else if (model.getPayType().equals("U") && !model.getTotalFee().contains("-")) {
            helper.setText(R.id.contentTv, "U会收款-扫码收款");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext, R.drawable.chongzhi));
        } else if (model.getPayType().equals("Z")) {
            //转账样式
            helper.setText(R.id.contentTv, "U会转账");
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(mContext, R.drawable.chongzhi));
            // The right1 block shows the two parties: icon1 and userName come from user, icon2 and
            // payUserName from payUser.
            helper.setVisible(R.id.right1, true);
            ImageView icon1 = helper.getView(R.id.icon1);
            ImageView icon2 = helper.getView(R.id.icon2);
            UserModel payUser = model.getPayUser();
            UserModel user = model.getUser();
            // Either party may be null; its name and avatar are then cleared.
            if (user != null) {
                helper.setText(R.id.userName, user.getNickName());
                MyUtil.loadImageDymic(user.getIcon(), icon1, 2);
            } else {
                helper.setText(R.id.userName, "");
                icon1.setImageDrawable(null);
            }
            if (payUser != null) {
                helper.setText(R.id.payUserName, payUser.getNickName());
                MyUtil.loadImageDymic(payUser.getIcon(), icon2, 2);
            } else {
                helper.setText(R.id.payUserName, "");
                icon2.setImageDrawable(null);
            }
        }
        //设置时间
        helper.setText(R.id.timeTv, "");
        helper.setText(R.id.weekTv, "");
        try {
            // A record from today gets formateTime2 and a fixed weekday label; an older one gets
            // formateTime1 and the weekday from dayForWeek1.
            if (DateUtil.IsToday(model.getTimeEnd())) {
                helper.setText(R.id.timeTv, DateUtil.formateTime2(DateUtil.formateTimeStrToDate(model.getTimeEnd())));
                helper.setText(R.id.weekTv, "今天");
            } else {
                helper.setText(R.id.timeTv, DateUtil.formateTime1(DateUtil.formateTimeStrToDate(model.getTimeEnd())));
                helper.setText(R.id.weekTv, DateUtil.dayForWeek1(model.getTimeEnd()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when pos is the first index carrying its own topc value, e.g. topc values A, A, B
     * give true for 0 and 2 and false for 1. Any exception, such as from a missing item or a null
     * topc, yields false.
     */
    public boolean isCategory(int pos) {
        try {
            return (pos == getPositionForCategory((getItem(pos).topc)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Linear scan from index 0, so the first match wins and cost grows with the item count;
     * returns -1 when no item has that category.
     */
    public int getPositionForCategory(String category) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).topc.equals(category))
                return i;
        }

        return -1;
    }

}
