/*
 * Binds each UinTarget goal into a schedule_goal_layout row. The header comes from HTML, the
 * responsible users are coloured by their approval status, and a single status badge or deadline
 * countdown is picked, checking getIsEnd first and getIsApprove second. Row holders are reused, so
 * every bind first hides the status views and restores the badge's text colour, then shows only
 * what the current item needs. Taps on the row and on the accept and refuse buttons go to whatever
 * item-child click listener the owner sets on the adapter.
 */
package com.telvalor.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.ExpandTextView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class GoalSonListAdapter extends BaseQuickAdapter<UinTarget, BaseViewHolder> {

    /**
     * The row layout is fixed, and the given list is handed to BaseQuickAdapter as the adapter's
     * data.
     */
    public GoalSonListAdapter(List<UinTarget> data) {
        super(R.layout.schedule_goal_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final UinTarget item) {

        helper.setText(R.id.name, item.getName());
        // Header HTML puts the creator's nickname and the command type name each in its own font
        // colour around fixed text; getCreateUser() and getCommandType() must be non-null or this
        // line throws.
        String buffer = "<font color = '#1B96D4' > " + item.getCreateUser().getNickName() + "</font > 发起的 <font color = '#4958A2' >" + item.getCommandType().getTypeName() + "</font >";
        // Html.fromHtml(String, int) exists only from API 24 (N); older devices use the
        // one-argument form, and both give a Spanned that keeps the font colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.titleicon, Html.fromHtml(buffer, Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.titleicon, Html.fromHtml(buffer));
        }
        StringBuffer sb = new StringBuffer();
        String isApprove;
        // Each duty user's nickname is wrapped in a font tag whose colour depends on that user's
        // getIsApprove(); a null status throws on equals. For users A with "0" and B with "1", the
        // result is A's grey tag, a comma, then B's tag.
        for (int i = 0; i < item.getDutyUserList().size(); i++) {
            isApprove = item.getDutyUserList().get(i).getIsApprove();
            //0 待接受，1 同意 2 拒绝
            if (isApprove.equals("0")) {
                sb.append("<font color = '#999999' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isApprove.equals("2")) {
                sb.append("<font color = '#E73828' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isApprove.equals("1")) {
                sb.append("<font color = '#1B96D4' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isApprove.equals("3")) {
                sb.append("<font color = '#FFA500' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }
            // The comma goes between names only, so the last name gets none and a single user gets
            // no comma at all.
            if (i + 1 != item.getDutyUserList().size()) {
                sb.append(",");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.zrrTv, Html.fromHtml("责任人:" + sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.zrrTv, Html.fromHtml("责任人:" + sb.toString()));
        }
        // All three status views start hidden on every bind so that a reused holder never keeps a
        // badge or countdown from the item it showed before.
        helper.setGone(R.id.goal_state, false);
        helper.setGone(R.id.goal_hasgone, false);
        helper.setGone(R.id.unLayout, false);
        // The badge's layout text colour is kept on first bind and restored on every later bind.
        TextView hasGoneTv = helper.getView(R.id.goal_hasgone);
        if (hasGoneTv.getTag(R.id.goal_hasgone) == null) {
            hasGoneTv.setTag(R.id.goal_hasgone, hasGoneTv.getTextColors());
        }
        // Restoring the saved colour here undoes the red or grey that the branches below set for
        // an earlier item on this same holder.
        hasGoneTv.setTextColor((ColorStateList) hasGoneTv.getTag(R.id.goal_hasgone));
        //是否结束 0进行中 1 已完成 2 已撤销 3未提交
        if (item.getIsEnd().equals("1")) {
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone, "已完成");
        } else if (item.getIsEnd().equals("2")) {
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone, "已撤销");
        } else if (item.getIsEnd().equals("3")) {
            helper.setGone(R.id.goal_hasgone, true);
            helper.setText(R.id.goal_hasgone, "未提交");
            // The badge ends up showing the goal name followed by the drafts label, in grey.
            helper.setText(R.id.goal_hasgone, item.getName() + "草稿箱");
            helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.contentGray));
        } else {
            //状态: 0 待审批，1 同意，2 拒绝 3放弃
            if (item.getIsApprove().equals("2")) {
                helper.setGone(R.id.unLayout, false);
                helper.setGone(R.id.goal_hasgone, true);
                helper.setText(R.id.goal_hasgone, "已拒绝");
                helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.red));
            } else if (item.getIsApprove().equals("1")) {
                helper.setGone(R.id.unLayout, false);
                helper.setGone(R.id.goal_state, true);
                // getDisEndDate() is a day count. For 3 it shows "距截止3天" in green on jujiezhi, for
                // 0 it shows "截止到今天", and for any negative value it shows "已逾期" in red on the
                // countdown background.
                if (item.getDisEndDate() > 0) {
                    helper.setText(R.id.goal_state, "距截止" + item.getDisEndDate() + "天");
                    helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.green06));
                    helper.setBackgroundRes(R.id.goal_state, R.drawable.jujiezhi);
                } else if (item.getDisEndDate() == 0) {
                    helper.setText(R.id.goal_state, "截止到今天");
                    helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.green06));
                    helper.setBackgroundRes(R.id.goal_state, R.drawable.jujiezhi);
                } else {
                    helper.setText(R.id.goal_state, "已逾期");
                    helper.setTextColor(R.id.goal_state, ContextCompat.getColor(mContext, R.color.red));
                    helper.setBackgroundRes(R.id.goal_state, R.drawable.countdown);
                }
            } else if (item.getIsApprove().equals("3")) {
                helper.setGone(R.id.unLayout, false);
                helper.setGone(R.id.goal_hasgone, true);
                helper.setText(R.id.goal_hasgone, "已放弃");
                helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.red));
            } else {
                // Any approval value other than "1", "2" or "3", including "0", counts as waiting
                // for acceptance. This is the only branch that shows unLayout.
                helper.setGone(R.id.unLayout, true);
                helper.setGone(R.id.goal_hasgone, true);
                helper.setText(R.id.goal_hasgone, "待接受");
                helper.setTextColor(R.id.goal_hasgone, ContextCompat.getColor(mContext, R.color.contentGray));
            }

        }
        // getEndTime() is concatenated as is, so a null end time appears as the text "null".
        helper.setText(R.id.time, "预期达成时间：" + item.getEndTime());
        ExpandTextView content = helper.getView(R.id.contentTv);
        content.setText(Sys.isCheckNull(item.getContent()));
        // These register child view ids with BaseQuickAdapter; the owner's item-child click
        // listener gets the clicked view and must tell the three apart by id.
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.acceptBtn);
        helper.addOnClickListener(R.id.refuseBtn);
    }
}
