/*
 * Binds MonitorLog entries to adapter_target_log rows. convert parses createDate as "yyyy-MM-dd
 * HH:mm" and shows only its HH:mm part, with the description, the nickname, the full date string
 * and the icon. If parsing fails, the exception is printed and none of the row's views are set in
 * that call.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.MonitorLog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Function:IT监控：日志列表
 */

public class TargetLogAdapter extends BaseQuickAdapter<MonitorLog, BaseViewHolder> {

    public TargetLogAdapter(@Nullable List<MonitorLog> data) {
        super(R.layout.adapter_target_log, data);
    }

    /**
     * The two formatters are created once per adapter and reused on every bind: sdf parses the
     * stored string and sdf1 re-formats it.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

    @Override
    protected void convert(BaseViewHolder helper, MonitorLog item) {
        try {
            // The parse comes first, so a value that does not match the pattern skips every
            // setText below. A valid value whose time part is 09:30 shows "09:30".
            Date date = sdf.parse(item.getCreateDate());
            helper.setText(R.id.timeTv, sdf1.format(date));
            helper.setText(R.id.nameTv, item.getDescription());
            helper.setText(R.id.lixingTv, item.getNickName());
            helper.setText(R.id.contentTv, item.getCreateDate());
            ImageView imageView = helper.getView(R.id.ic_icon);
            // The icon goes through MyUtil.loadImageDymic with mode 4, where the expose adapter
            // uses 2.
            MyUtil.loadImageDymic(item.getIcon(), imageView, 4);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
