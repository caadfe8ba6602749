/*
 * Binds cash record rows: each row shows the record's creation time reformatted for display in the
 * center and its money value on the right.
 */
package com.telvalor.adapter;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UserCashRecords;
import com.yc.everydaymeeting.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CashRecordsAdapter  extends BaseQuickAdapter<UserCashRecords, BaseViewHolder> {
    /**
     * Display format with month, day, hour and minute and no year or seconds.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 HH:mm");
    /**
     * Format the creation time must match to be parsed.
     */
    private SimpleDateFormat sdf_1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public CashRecordsAdapter(List<UserCashRecords> data) {
        super(R.layout.adapter_cash_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCashRecords item) {
        // The center text is reset on every bind, so a recycled row never keeps the previous
        // record's time.
        SuperTextView svContent=helper.getView(R.id.sv_content);
        // An empty time, or one that does not match sdf_1, leaves the center text empty.
        svContent.setCenterString("");
        if (!StringUtils.isEmpty(item.getCreateTime())){
            try {
                Date parse = sdf_1.parse(item.getCreateTime());
                svContent.setCenterString(sdf.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The money string is shown as given, with no formatting.
        svContent.setRightString(item.getMoney());
    }
}
