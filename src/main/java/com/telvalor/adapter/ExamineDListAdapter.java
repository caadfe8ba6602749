/*
 * Fills each approval row from a ScheduleExamineEntity with a status icon, type icon, title,
 * initiator, expandable content and creation time, and makes the whole row open a detail screen.
 * The status icon comes from isEnd first, and from isCurrnetEnd when isEnd holds none of the
 * handled codes. On a click, the creation time is compared with a fixed cutoff to choose between
 * two detail activities, and either one receives the entry id under the "id" extra.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.ScheduleExamineDetailOldActivity;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 审批列表适配器
 **/
public class ExamineDListAdapter extends BaseQuickAdapter<ScheduleExamineEntity, BaseViewHolder> {
    public ExamineDListAdapter(List<ScheduleExamineEntity> list) {
        super(R.layout.schedule_examine_item_layout, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ScheduleExamineEntity item) {
        ImageView avatar=helper.getView(R.id.avatar);
        TextView name=helper.getView(R.id.name);
        TextView fqrText=helper.getView(R.id.fqrTv);
        ExpandTextView message=helper.getView(R.id.message);
        ImageView imagview=helper.getView(R.id.imageview);
        TextView timeText=helper.getView(R.id.time);
        LinearLayout list_itease_layout=helper.getView(R.id.list_itease_layout);
        // isEnd is dereferenced directly, so it must be non-null. Codes 2, 1 and 4 map to the
        // examine_refuse, examine_pass and yichexiao drawables.
        if(item.getIsEnd().equals("2")){
            imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.examine_refuse));
        }else if(item.getIsEnd().equals("1")){
            imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.examine_pass));
        }else if(item.getIsEnd().equals("4")){
            imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.yichexiao));
        }else{
            // The constant-first comparisons let a null isCurrnetEnd reach the final branch, which
            // shows the examination drawable. For example, isEnd "3" with isCurrnetEnd "1" shows
            // examine_pass.
            if("2".equals(item.getIsCurrnetEnd())){
                imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.examine_refuse));
            }else if("1".equals(item.getIsCurrnetEnd())){
                imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.examine_pass));
            }else  if("4".equals(item.getIsCurrnetEnd())){
                imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.yichexiao));
             }else{
                imagview.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.examination));
            }
        }

        MyUtil.loadImageDymic(item.getTypeIcon(), avatar, 7);
        name.setText(Sys.isCheckNull(item.getApproveTitle()));
        fqrText.setText("发起人："+Sys.isCheckNull(item.getNickName()));
        message.setText(Sys.isCheckNull(item.getApproveContent()));
        timeText.setText(Sys.isCheckNull(item.getCreateTime()));
        // The listener is attached on every bind and captures the current item, so a recycled row
        // opens the entry it now shows.
        list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries created up to this cutoff open in the old detail screen; unparsable times use the new one
                boolean isOld=false;
                // Both strings go through the same DateUtil parser and before is strict, so an
                // entry created exactly at the cutoff instant opens the new screen.
                try {
                    isOld = DateUtil.formateTimeStrToDate1(item.getCreateTime())
                            .before(DateUtil.formateTimeStrToDate1("2018-01-08 23:59"));
                } catch (Exception e) {
                }
                if(isOld){
                    Intent intent=new Intent(mContext,ScheduleExamineDetailOldActivity.class);
                    intent.putExtra("id",item.getId());
                    mContext.startActivity(intent);
                }else{
                    Intent intent=new Intent(mContext, ExamineDetailActivity.class);
                    intent.putExtra("id",item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
