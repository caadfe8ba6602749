/*
 * Shows a list of ScheduleExamineEntity approval records in an adapter-backed list. Each row shows
 * the type icon, title, initiator, content, creation time and a status stamp, and tapping a row
 * opens one of two detail screens depending on when the record was created. Rows reuse their child
 * views through a holder stored as the view's tag. The adapter keeps the caller's List by
 * reference. upateList and clearListView change that list in place, refresh swaps in a different
 * list, and each of the three then calls notifyDataSetChanged so the attached list redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.ScheduleExamineDetailOldActivity;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class SchduleExamineAdapter extends BaseAdapter {

    /**
     * This is the List object given to the constructor or to refresh, not a copy, so changes made
     * here are visible to whoever passed it in.
     */
    private List<ScheduleExamineEntity> mlist;
    private Context context;

    public SchduleExamineAdapter(List<ScheduleExamineEntity> list, Context context) {
        mlist = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public ScheduleExamineEntity getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after upateList, clearListView or refresh the same id
        // can refer to a different record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseViewHolder viewHolder;
        // Inflation and findViewById run only for new rows. A recycled row takes its holder from
        // the tag, so scrolling does not repeat the lookups.
        if (convertView == null) {
            viewHolder = new BaseViewHolder();
            // With a null parent, the XML root's layout params are not resolved against the list,
            // so the inflated row uses default params.
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_examine_item_layout, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.name);
            viewHolder.contentTv2 = (TextView) convertView.findViewById(R.id.fqrTv);
            viewHolder.expandTextView = (ExpandTextView) convertView.findViewById(R.id.message);
            viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.createTimeTv = (TextView) convertView.findViewById(R.id.time);
            viewHolder.actionLayoutL = (LinearLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }

        final ScheduleExamineEntity entity = getItem(position);


        // isEnd takes precedence: "2" selects examine_refuse, "1" examine_pass and "4" yichexiao.
        // Any other value falls back to isCurrnetEnd, which uses the same mapping and shows
        // examination when nothing matches. For example, isEnd "0" with isCurrnetEnd "1" shows
        // examine_pass.
        if (entity.getIsEnd().equals("2")) {
            viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.examine_refuse));
        } else if (entity.getIsEnd().equals("1")) {
            viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.examine_pass));
        }else if (entity.getIsEnd().equals("4")) {
            viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yichexiao));
        } else {
            // Putting the literal first means a null isCurrnetEnd matches no case and ends up
            // showing examination.
            if("2".equals(entity.getIsCurrnetEnd())){
                viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.examine_refuse));
            }else  if("1".equals(entity.getIsCurrnetEnd())){
                viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.examine_pass));
            }else  if("4".equals(entity.getIsCurrnetEnd())){
                viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yichexiao));
            }else {
                // Every branch sets a drawable, so a recycled row never keeps the previous item's
                // stamp.
                viewHolder.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.examination));
            }
        }

        MyUtil.loadImageDymic(entity.getTypeIcon(), viewHolder.imageView,7);
        viewHolder.contentTv.setText(Sys.isCheckNull(entity.getApproveTitle()));
        viewHolder.contentTv2.setText("发起人："+Sys.isCheckNull(entity.getNickName()));
        viewHolder.expandTextView.setText(Sys.isCheckNull(entity.getApproveContent()));
        viewHolder.createTimeTv.setText(Sys.isCheckNull(entity.getCreateTime()));
        // A new listener replaces the row's previous one on every bind, so the captured entity
        // always matches the record the row is showing.
        viewHolder.actionLayoutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b stays false if either time fails to parse, and the row then opens
                // ExamineDetailActivity. Records created before the fixed cutoff time open
                // ScheduleExamineDetailOldActivity instead.
                boolean b = false;
                try {
                    b = DateUtil.formateTimeStrToDate1(entity.getCreateTime()).before(DateUtil.formateTimeStrToDate1("2018-01-08 23:59"));
                }catch (Exception e){

                }

                if(b){//旧版
                    Intent intent = new Intent(context, ScheduleExamineDetailOldActivity.class);
                    // Both detail screens receive only the record id, under the key "id".
                    intent.putExtra("id", entity.getId());
                    context.startActivity(intent);
                }else{//新版

                    Intent intent = new Intent(context, ExamineDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    context.startActivity(intent);
                }

            }
        });


        return convertView;
    }

    public void upateList(List<ScheduleExamineEntity> list) {
        // Appends to the same list rather than replacing it, so earlier rows stay and the new
        // records come after them.
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    public void clearListView() {
        // Empties the shared list itself, so the caller's list is emptied as well.
        mlist.clear();
        notifyDataSetChanged();
    }

    public void refresh(List<ScheduleExamineEntity> newList) {
        // Swaps in the new List object. Later upateList and clearListView calls then change
        // newList, not the list held before.
        mlist = newList;
        notifyDataSetChanged();
    }
}
