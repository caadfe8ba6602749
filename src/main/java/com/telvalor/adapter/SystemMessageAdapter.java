/*
 * Binds SystemMessage records to adapter_system_message rows. convert sets the group name, the
 * time and the title, and colours the title by read state. It puts the HTML-filtered message body
 * into an ExpandTextView and registers tv_check for child-click callbacks.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.bean.SystemMessage;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * Function:sys 消息推送对象的适配器
 */

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {
    /**
     * This private field hides the base adapter's mContext inside this class. It is set from the
     * constructor argument and used for colour lookups.
     */
    private Context mContext;

    public SystemMessageAdapter(List<SystemMessage> data, Context context) {
        super(R.layout.adapter_system_message, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessage item) {
        // Only types 1 and 2 carry a group name. For other types tv_groupName is cleared.
        if (item.getType() == 1 || item.getType() == 2) {
            helper.setText(R.id.tv_groupName, item.getGroupName());
        } else {
            // Setting empty text instead of skipping the call matters because holders are reused,
            // so an earlier row's group name would otherwise stay visible.
            helper.setText(R.id.tv_groupName, "");
        }
        helper.setText(R.id.tv_time, item.getInsertTime());
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTitle = helper.getView(R.id.tv_title);
        // A readType of 0 gives the title the titleblack colour. Every other value gives it
        // contentGray.
        if (item.getReadType() == 0) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.titleblack));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentGray));
        }
        ExpandTextView expandTextView = helper.getView(R.id.contentTv);
        expandTextView.setTextColor();
        // The raw body passes through HtmlRegexpUtil.filterHtml before it is shown.
        expandTextView.setText(HtmlRegexpUtil.filterHtml(item.getContext()));
        helper.addOnClickListener(R.id.tv_check);
    }
}
