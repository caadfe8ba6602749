/*
 * Shows a month-detail attendance list that mixes header rows and sign-in rows, with the row kind
 * taken from each entity's item type. Header rows summarize a day's check count and optional
 * working hours. Data rows show a time, an address and a status badge whose text and background
 * follow the sign state, and the two missing-card states expose an apply button that the host
 * handles as a child click.
 */
package com.telvalor.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.CheckWorkMonthDetailSignEntity;
import com.yc.everydaymeeting.R;

import java.util.List;

public class LateListAdapter extends BaseMultiItemQuickAdapter<CheckWorkMonthDetailSignEntity,BaseViewHolder> {


    /**
     * The registered types must match the case labels in convert, because the switch there reads
     * the holder's view type.
     */
    public LateListAdapter(List<CheckWorkMonthDetailSignEntity> data) {
        super(data);
        // 1: header, 2: data row
        addItemType(1, R.layout.item_late_header);
        addItemType(2, R.layout.item_late_data);
    }

    /**
     * Both attach overrides only defer to the base class and add no behavior.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckWorkMonthDetailSignEntity item) {
        switch (helper.getItemViewType()){
            case 1 :
                // Builds the day summary: for example, a check count of 2 and an average of 8 give
                // the date followed by 打卡2次，工时共计8小时, and a null average drops the hours clause.
                helper.setText(R.id.tv_context,item.getpDate()+"打卡"+item.getCheckCount()+"次"+(item.getAvgSeconds()==null?"":"，工时共计"+item.getAvgSeconds()+"小时"));
                break;

            case 2 :
                // The raw sign-state code is set first and stays as the badge text only for codes
                // the switch below does not handle.
                helper.setText(R.id.xiaban_stateTv, item.getSignState());
                helper.setText(R.id.tv_time,item.getStartTime()==null?"":item.getStartTime());
                helper.setText(R.id.tv_address,item.getAddress()==null?"":item.getAddress());
                // The mark, location icon and apply button are reset on each bind, so a recycled
                // holder does not keep the visibility set for a missing-card row.
                helper.setText(R.id.tv_mark,"");
                helper.setVisible(R.id.tv_mark,false);
                helper.setVisible(R.id.iv_location_icon,true);
                helper.setVisible(R.id.tv_applyCard,false);
                // Codes 0 to 9 map to labels such as normal, late, early leave, absent, rest,
                // field work, leave and business trip, each with its own badge background; codes 6
                // and 7 are the morning and afternoon missing-card cases.
                switch (item.getSignState()){
                    case "0":
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        helper.setText(R.id.xiaban_stateTv, "正常");
                        break;
                    case "1":
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_latey);
                        try {
                            helper.setText(R.id.xiaban_stateTv, "迟到");
                        }catch (Exception e){}
                        break;
                    case "2":
                        helper.setText(R.id.xiaban_stateTv, "早退");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_latey);
                        break;
                    case "3":
                        helper.setText(R.id.xiaban_stateTv, "旷工");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_kg);
                        break;
                    case "4":
                        helper.setText(R.id.xiaban_stateTv, "休息");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        break;
                    case "5":
                        helper.setText(R.id.xiaban_stateTv, "外勤");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        break;
                    // A missing card hides the location icon and shows the apply button, and only
                    // these rows register the button as a child-click target.
                    case "6":
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_orange);
                        helper.setVisible(R.id.iv_location_icon,false);
                        helper.setText(R.id.xiaban_stateTv, "上午缺卡");
                        helper.setVisible(R.id.tv_applyCard,true);
                        helper.addOnClickListener(R.id.tv_applyCard);

                        break;
                    case "7":
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_orange);
                        helper.setVisible(R.id.iv_location_icon,false);
                        helper.setText(R.id.xiaban_stateTv, "下午缺卡");
                        helper.setVisible(R.id.tv_applyCard,true);
                        helper.addOnClickListener(R.id.tv_applyCard);

                        break;
                    case "8":
                        helper.setText(R.id.xiaban_stateTv, "请假");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        break;
                    case "9":
                        helper.setText(R.id.xiaban_stateTv, "出差");
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        break;
                    // Unknown codes keep the raw text with the normal background.
                    default:
                        helper.setBackgroundRes(R.id.xiaban_stateTv, com.necer.ncalendar.R.drawable.bg_text_calendar_normal);
                        break;
                }

                helper.setText(R.id.tv_address,item.getAddress());
                break;
        }
    }

}
