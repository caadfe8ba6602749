/*
 * Binds UinTarget records to schedule_goal_layout rows. convert builds an HTML title from the
 * creator's nickname and the command type name. It also builds comma-separated lists of duty users
 * and examine users, each name coloured by its approval code. The command type's isExamine decides
 * which of the two lists is visible. A status label comes from isEnd and, only when isEnd is none
 * of "1" to "4", from the item's own isApprove and its days left. Visibility is reset before the
 * status branches so that a reused row starts from a known state.
 */
package com.telvalor.adapter;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.ExpandTextView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Function:我的目标列表适配器
 */

public class TargetDListAdapter extends BaseQuickAdapter<UinTarget, BaseViewHolder> {

    public TargetDListAdapter(List<UinTarget> data) {
        super(R.layout.schedule_goal_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinTarget item) {
        TextView targetNameTv = helper.getView(R.id.name);
        ExpandTextView noteTv = helper.getView(R.id.contentTv);
        TextView zrrTv = helper.getView(R.id.zrrTv);
        TextView stateTv = helper.getView(R.id.goal_state);
        TextView finishTimeTv = helper.getView(R.id.goal_hasgone);
        TextView shrTv = helper.getView(R.id.shrTv);
        TextView timeTv = helper.getView(R.id.time);
        TextView titleTv = helper.getView(R.id.titleicon);
        RelativeLayout unLayout = helper.getView(R.id.unLayout);
        // The whole row and the accept and refuse buttons all report to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.acceptBtn);
        helper.addOnClickListener(R.id.refuseBtn);
        //目标
        String s9 = "<font color = '#1B96D4' > " + item.getCreateUser().getNickName() +
                "</font > 发起的 <font color = '#4958A2' >" + item.getCommandType().getTypeName() + "</font >";
        // From API 24 (N) the flag-taking Html.fromHtml is used, and older versions use the
        // single-argument form. Each rich-text field below repeats this pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleTv.setText(Html.fromHtml(s9, Html.FROM_HTML_MODE_LEGACY));
        } else {
            titleTv.setText(Html.fromHtml(s9));
        }

        StringBuilder sb = new StringBuilder();
        // Each duty user adds one font span coloured by isApprove: "0" grey #999999, "1" blue
        // #1B96D4, "2" red #E73828, "3" orange #FFA500. Any other code adds no name but still adds
        // the separator. For example, users A("1"), B("9") and C("0") give blue A, an empty slot,
        // then grey C, as "A,,C".
        for (int i = 0; i < item.getDutyUserList().size(); i++) {
            String isAppove = item.getDutyUserList().get(i).getIsApprove();
            if (isAppove.equals("0")) {
                sb.append("<font color = '#999999' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isAppove.equals("2")) {
                sb.append("<font color = '#E73828' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isAppove.equals("1")) {
                sb.append("<font color = '#1B96D4' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (isAppove.equals("3")) {
                sb.append("<font color = '#FFA500' > " + item.getDutyUserList().get(i).getNickName() + "</font>");
            }
            // A comma follows every entry except the last, so a single user produces no comma.
            if (i + 1 != item.getDutyUserList().size()) {
                sb.append(",");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            zrrTv.setText(Html.fromHtml("责任人:" + sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            zrrTv.setText(Html.fromHtml("责任人:" + sb.toString()));
        }
        StringBuilder sb31 = new StringBuilder();
        // When isExamine is 1, the name gets the iconfont_shang drawable on its right and the duty
        // line is hidden. Otherwise -1 is passed to MyUtil.setDrawbleRight and the duty line is
        // shown.
        if (item.getCommandType().getIsExamine() == 1) {
            //有审核
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_shang, targetNameTv);
            zrrTv.setVisibility(View.GONE);
        } else {
            //没有审核
            MyUtil.setDrawbleRight(mContext, -1, targetNameTv);
            zrrTv.setVisibility(View.VISIBLE);
        }

        if (item.getCommandType().getIsExamine() == 1) {
            //有审核
            shrTv.setVisibility(View.VISIBLE);

            // The examiner list uses the same colour codes and comma rule as the duty list. It is
            // built and shown only when isExamine is 1.
            for (int i = 0; i < item.getExamineUserList().size(); i++) {
                String isAppove = item.getExamineUserList().get(i).getIsApprove();
                if (isAppove.equals("0")) {
                    sb31.append("<font color = '#999999' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isAppove.equals("2")) {
                    sb31.append("<font color = '#E73828' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isAppove.equals("1")) {
                    sb31.append("<font color = '#1B96D4' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (isAppove.equals("3")) {
                    sb31.append("<font color = '#FFA500' > " + item.getExamineUserList().get(i).getNickName() + "</font>");
                }
                if (i + 1 != item.getExamineUserList().size()) {
                    sb31.append(",");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shrTv.setText(Html.fromHtml("审核人:" + sb31.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                shrTv.setText(Html.fromHtml("审核人:" + sb31.toString()));
            }
        } else {
            shrTv.setVisibility(View.GONE);
        }
        // These defaults are a plain name, hidden state and finish labels (INVISIBLE keeps their
        // space) and a hidden unLayout. Each status branch below then turns on only what it needs.
        targetNameTv.setText(item.getName());
        stateTv.setVisibility(View.INVISIBLE);
        finishTimeTv.setVisibility(View.INVISIBLE);
        unLayout.setVisibility(View.GONE);

        // isEnd takes precedence: "1" finished, "2" revoked, "3" draft with 【草稿箱】 appended to the
        // name, "4" awaiting review in orange. The item's isApprove is read only when isEnd is
        // none of these.
        if (item.getIsEnd().equals("1")) {
            finishTimeTv.setVisibility(View.VISIBLE);
            finishTimeTv.setText("已完成");
            finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.contentGray));
        } else if (item.getIsEnd().equals("2")) {
            finishTimeTv.setVisibility(View.VISIBLE);
            finishTimeTv.setText("已撤销");
            finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.contentGray));
        } else if (item.getIsEnd().equals("3")) {
            finishTimeTv.setVisibility(View.VISIBLE);
            finishTimeTv.setText("未提交");
            targetNameTv.setText(item.getName() + "【草稿箱】");
            finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.contentGray));
        } else if (item.getIsEnd().equals("4")) {
            finishTimeTv.setVisibility(View.VISIBLE);
            finishTimeTv.setText("待审核");
            finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        } else {
            // For isApprove, "2" means refused (red), "1" means accepted and shows a deadline
            // badge, and "3" means abandoned (red). Any other value means pending, which is the
            // only case that reveals unLayout.
            if (item.getIsApprove().equals("2")) {
                unLayout.setVisibility(View.GONE);
                finishTimeTv.setText("已拒绝");
                finishTimeTv.setVisibility(View.VISIBLE);
                finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            } else if (item.getIsApprove().equals("1")) {
                //已接受
                stateTv.setVisibility(View.VISIBLE);
                unLayout.setVisibility(View.GONE);
                // A positive count such as 3 shows "距截止3天" on the jujiezhi background. A count of
                // 0 shows "截止到今天". A negative count shows "已逾期" in red on the countdown
                // background.
                if (item.getDisEndDate() > 0) {
                    stateTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jujiezhi));
                    stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.green06));
                    stateTv.setText("距截止" + item.getDisEndDate() + "天");
                } else if (item.getDisEndDate() == 0) {
                    stateTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jujiezhi));
                    stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.green06));
                    stateTv.setText("截止到今天");
                } else {
                    stateTv.setText("已逾期");
                    stateTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.countdown));
                    stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                }
            } else if (item.getIsApprove().equals("3")) {
                unLayout.setVisibility(View.GONE);
                finishTimeTv.setText("已放弃");
                finishTimeTv.setVisibility(View.VISIBLE);
                finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            } else {
                //待接受
                unLayout.setVisibility(View.VISIBLE);
                finishTimeTv.setText("待接受");
                finishTimeTv.setVisibility(View.VISIBLE);
                finishTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.contentGray));
            }
        }
        // The expected time and the content are set whatever the status. The content first passes
        // through Sys.isCheckNull.
        timeTv.setText("预期达成时间：" + item.getEndTime());
        noteTv.setText(Sys.isCheckNull(item.getContent()));
    }
}
