/*
 * Binds schedule messages to rows with the sender's icon, the body rendered from HTML, and the
 * creation time. One HtmlSpanner, built for the screen width, and one date format serve every row.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.htmlspanner.HtmlSpanner;
import com.telvalor.bean.UinScheduleMessage;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleMessageAdapter extends BaseQuickAdapter<UinScheduleMessage, BaseViewHolder> {

    private Context mContext;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private HtmlSpanner htmlSpanner;

    public ScheduleMessageAdapter(List<UinScheduleMessage> data, Context mContext) {
        super(R.layout.adapter_schedule_message, data);
        this.mContext = mContext;
        htmlSpanner = new HtmlSpanner(mContext, ScreenUtils.getScreenW(), null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinScheduleMessage item) {
        ImageView logo = helper.getView(R.id.avatar);
        MyUtil.loadImageDymic(item.getUserIcon(), logo, 4);
        helper.setText(R.id.content, htmlSpanner.fromHtml(item.getMessageContent()))
                .setText(R.id.tv_time, item.getCreateTime());
        // Replaces the raw text set above. createTime is parsed as milliseconds since the epoch
        // and shown in the yyyy-MM-dd HH:mm:ss pattern; text that isn't a number makes parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tv_time, sdf.format(new Date(Long.parseLong(item.getCreateTime()))));
    }


}
