/*
 * Binds approval entries into the same row layout that ExamineDListAdapter uses. The status icon
 * comes from isCurrnetEnd alone, and title, initiator, content and time are set directly on the
 * holder. No click handling is registered here.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 审批列表适配器
 **/
public class ExmineAdapter extends BaseQuickAdapter<ScheduleExamineEntity, BaseViewHolder> {
    public ExmineAdapter(List<ScheduleExamineEntity> list) {
        super(R.layout.schedule_examine_item_layout, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ScheduleExamineEntity item) {
        // isCurrnetEnd is dereferenced, so it must be non-null. Codes 2, 1 and 4 select the
        // refuse, pass and yichexiao drawables, and any other value shows examination.
        if(item.getIsCurrnetEnd().equals("2")){
            helper.setImageDrawable(R.id.imageview,ContextCompat.getDrawable(mContext,R.drawable.examine_refuse));
        }else if(item.getIsCurrnetEnd().equals("1")){
            helper.setImageDrawable(R.id.imageview,ContextCompat.getDrawable(mContext,R.drawable.examine_pass));
        }else if(item.getIsCurrnetEnd().equals("4")){
            helper.setImageDrawable(R.id.imageview,ContextCompat.getDrawable(mContext,R.drawable.yichexiao));
        }else{
            helper.setImageDrawable(R.id.imageview,ContextCompat.getDrawable(mContext,R.drawable.examination));
        }
        MyUtil.loadImageDymic(item.getTypeIcon(), (ImageView) helper.getView(R.id.avatar),7);
        // Only the nickname goes through Sys.isCheckNull; title, content and time are set exactly
        // as returned.
        helper.setText(R.id.name,item.getApproveTitle());
        helper.setText(R.id.fqrTv,"发起人："+Sys.isCheckNull(item.getNickName()));
        helper.setText(R.id.message,item.getApproveContent());
        helper.setText(R.id.time,item.getCreateTime());
    }
}
