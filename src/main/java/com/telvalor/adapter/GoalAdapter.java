/*
 * Binds UinTarget items into goal cards. Each card shows the goal name, an HTML line naming the
 * creator and the command type, and the responsible users colored by their approval state. When
 * the command type needs review (isExamine 1), it also shows the reviewers and hides the
 * responsible line. A status label is then chosen, first from isEnd and then from isApprove; an
 * approved goal gets either an overdue badge or a days-left badge based on its end time. The card,
 * accept and refuse views are registered for child clicks.
 */
package com.telvalor.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Date;
import java.util.List;

public class GoalAdapter extends BaseQuickAdapter<UinTarget, BaseViewHolder> {
    public GoalAdapter(List<UinTarget> data) {
        super(R.layout.schedule_goal_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinTarget item) {
        helper.setText(com.necer.ncalendar.R.id.name, item.getName());
        // The font tags are rendered by Html.fromHtml. API 24 and up use the two-argument form
        // with FROM_HTML_MODE_LEGACY; older versions only have the one-argument form.
        String str = "<font color = '#1B96D4' > "+item.getCreateUser().getNickName()+"</font > 发起的 <font color = '#4958A2' >"+item.getCommandType().getTypeName()+"</font >";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.titleicon,  Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.titleicon,  Html.fromHtml(str));
        }
        StringBuilder builder = new StringBuilder();
        // Each responsible user's name is wrapped in a font tag whose color depends on isApprove
        // "0", "1", "2" or "3". Any other value adds no name, but a comma still follows. Commas go
        // between entries and not after the last, so three users give "a,b,c".
        for (int i = 0; i < item.getDutyUserList().size(); i++) {
            String isApprove=item.getDutyUserList().get(i).getIsApprove();
            if(isApprove.equals("0")) {
                builder.append("<font color = '#999999' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }else if(isApprove.equals("2")){
                builder.append("<font color = '#E73828' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }else if(isApprove.equals("1")){
                builder.append("<font color = '#1B96D4' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }else if(isApprove.equals("3")){
                builder.append("<font color = '#FFA500' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }
            if ((i + 1) != item.getDutyUserList().size()) {
                builder.append(",");
            }
        }
        String content="责任人:";
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            helper.setText(R.id.zrrTv, Html.fromHtml(content+builder.toString(),Html.FROM_HTML_MODE_LEGACY));
        }else{
            helper.setText(R.id.zrrTv,  Html.fromHtml(content+builder.toString()));
        }
        StringBuilder shrBuilder = new StringBuilder();

        // With review required, the name gets a right-hand icon and the responsible line is
        // hidden. Otherwise the icon is cleared by passing -1 and the line is shown.
        if ((item.getCommandType().getIsExamine()) == 1) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_shang, (TextView) helper.getView(com.necer.ncalendar.R.id.name));
            helper.setGone(R.id.zrrTv, false);
        } else {
            MyUtil.setDrawbleRight(mContext, -1, (TextView) helper.getView(com.necer.ncalendar.R.id.name));
            helper.setGone(R.id.zrrTv, true);
        }


        if ((item.getCommandType().getIsExamine()) == 1) {
            helper.setGone(R.id.shrTv, true);
            // Builds the reviewer line with the same color-per-isApprove rule and comma placement
            // as the responsible line.
            for (int i = 0; i < item.getExamineUserList().size(); i++) {
                String isApprove = item.getExamineUserList().get(i).getIsApprove();
                if (isApprove.equals("0")) {
                    shrBuilder.append("<font color = '#999999' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("2")) {
                    shrBuilder.append("<font color = '#E73828' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("1")) {
                    shrBuilder.append("<font color = '#1B96D4' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("3")) {
                    shrBuilder.append("<font color = '#FFA500' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                }
                if ((i + 1) != item.getExamineUserList().size()) {
                    shrBuilder.append(",");
                }
            }
            String shrContent = "审核人:";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.shrTv, Html.fromHtml(shrContent + shrBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                helper.setText(R.id.shrTv, Html.fromHtml(shrContent + shrBuilder.toString()));
            }
        } else {
            // Without review, the reviewer line stays hidden.
            helper.setGone(R.id.shrTv, false);
        }
        // All status views start hidden on each bind, because the holder may still show the
        // previous item's status.
        helper.setGone(R.id.goal_state, false);//完成状态
        helper.setGone(R.id.goal_hasgone, false);
        helper.setGone(R.id.unLayout, false);
        TextView hasGoneTv = helper.getView(R.id.goal_hasgone);
        // On the first bind of this view, its original text colors are saved in a tag. They are
        // restored on every bind, so a red or orange color set for an earlier item does not carry
        // over.
        if (hasGoneTv.getTag(R.id.goal_hasgone) == null) {
            hasGoneTv.setTag(R.id.goal_hasgone, hasGoneTv.getTextColors());
        }
        hasGoneTv.setTextColor((ColorStateList) hasGoneTv.getTag(R.id.goal_hasgone));
        // isEnd values "1" to "4" take precedence, and isApprove is only checked when isEnd
        // matches none of them.
        if(item.getIsEnd().equals("1")){
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"已完成");
        } else if(item.getIsEnd().equals("2")){
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"已撤销");
        }else if(item.getIsEnd().equals("3")){
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"未提交");
            // This replaces the text set just above, so the label reads the goal name followed by
            // 【草稿箱】.
            helper.setText(R.id.goal_hasgone,item.getName()+"【草稿箱】");
            helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, com.necer.ncalendar.R.color.contentGray));
        }else if(item.getIsEnd().equals("4")){
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"待审核");
            helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.orange));
        }else if (item.getIsApprove().equals("2")) {
            helper.setGone(R.id.unLayout, false);
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"已拒绝");
            helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.red));
        }else if(item.getIsApprove().equals("1")){
            helper.setGone(R.id.unLayout, false);
            helper.setGone(R.id.goal_state, true);//完成状态
            try {
                // An end time before now shows as overdue in red. Otherwise the badge shows the
                // day count that MyUtil.getDatePoor3 computes between the end time and now.
                Date date = Sys.StringToDate3(item.getEndTime());
                Date date2 = new Date();
                if(date.before(date2)){
                    helper.setText(R.id.goal_state,"已逾期");
                    helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.red));
                    helper.setBackgroundRes(R.id.goal_state,R.drawable.countdown);
                }else{
                    helper.setText(R.id.goal_state,"距截止"+MyUtil.getDatePoor3(date,date2)+"天");
                    helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.green06));
                    helper.setBackgroundRes(R.id.goal_state,R.drawable.jujiezhi);
                }
            } catch (Exception e) {
                helper.setText(R.id.goal_state,"已逾期");
                helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.red));
                helper.setBackgroundRes(R.id.goal_state,R.drawable.countdown);
            }
        }else if (item.getIsApprove().equals("3")) {//放弃
            helper.setGone(R.id.unLayout, false);
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone,"已放弃");
            helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.red));
        }
        // The end time is shown as the raw string, with the fixed prefix in front of it.
        helper.setText(qiu.niorgai.R.id.time,"预期达成时间："+item.getEndTime());
        ((com.dalmetix.widgets.ExpandTextView) helper.getView(R.id.contentTv)).setText(Sys.isCheckNull(item.getContent()));
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.acceptBtn);
        helper.addOnClickListener(R.id.refuseBtn);

    }

}
