/*
 * Lists a user's monthly profit entries, each with a product name, an amount and a creation time
 * reformatted from a full timestamp to month, day, hour and minute.
 */
package com.telvalor.adapter;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UserMonthProfit;
import com.yc.everydaymeeting.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MarketingMonthProfitAdapter extends BaseQuickAdapter<UserMonthProfit,BaseViewHolder> {

    /**
     * The output pattern keeps only month, day, hour and minute, dropping the year and seconds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
    /**
     * This is the layout the create time must match; a value without the seconds part fails to
     * parse and lands in the catch below.
     */
    private SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MarketingMonthProfitAdapter(List<UserMonthProfit> data) {
        super(R.layout.adapter_marketing_month_profit,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMonthProfit item) {
        SuperTextView stv = helper.getView(R.id.sv_content);
        stv.setLeftTopString(item.getProductName());

        // Empty create times skip the bottom text; an unparseable one clears it and the failure is printed.
        if(!StringUtils.isEmpty(item.getCreateTime())){
            try {
                Date createDate = sdf_1.parse(item.getCreateTime());
                stv.setLeftBottomString(sdf.format(createDate));
            } catch (ParseException e) {
                stv.setLeftBottomString("");
                e.printStackTrace();
            }
        }
        // The money string is shown as given, without formatting.
        stv.setRightString(item.getMoney());
    }
}
