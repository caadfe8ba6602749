package com.telvalor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;
import com.telvalor.activity.contact.UserInfoActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Matter rows: a "creator 发起的 type" title, the handler, a status label and action buttons, all
 * driven by isEnd, isApprove and isCurrnetEnd.
 */
public class MatterDListAdapter extends BaseQuickAdapter<UinMatter, BaseViewHolder> {

    private Context context;

    public MatterDListAdapter(List<UinMatter> mlist, Context context) {
        super(R.layout.schedule_matter_layout, mlist);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final UinMatter item) {
        // Hidden on every bind; shown again only for items waiting to be accepted (isEnd "0",
        // isApprove "0").
        helper.setGone(R.id.unLayout, false);
        setTypeAndCreateUser(item, (TextView)helper.getView(R.id.titleicon));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The handler text goes through HTML parsing. Android 7.0 and later take an explicit
            // mode.
            helper.setText(R.id.zrrTv, Html.fromHtml("处理人: " + item.getManagePerson(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.zrrTv, Html.fromHtml("处理人: " + item.getManagePerson()));
        }

        if (item.getIsEnd().equals("3")) {
            helper.setText(R.id.name, "【草稿箱】" + Sys.isCheckNull(item.getMatterTitle()));
        } else {
            helper.setText(R.id.name, Sys.isCheckNull(item.getMatterTitle()));
        }

        // Commas in the content become line breaks: "a,b" shows on two lines.
        helper.setText(R.id.message, Sys.isCheckNull(item.getMatterContent()).replace(",", "\n"));// 常规内容  text
        // isEnd "1" is handled (green), "2" refused (red), "3" draft (grey), "4" revoked (grey),
        // and "0" is open. Any other value leaves the label from the recycled view.
        if (item.getIsEnd().equals("1")) {//为1的时候  已经办结处理
            helper.setText(R.id.matter_state, "已处理");
            helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.green));
        } else if (item.getIsEnd().equals("2")) {//已拒绝
            helper.setText(R.id.matter_state, "已拒绝");
            helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentRed));
        } else if (item.getIsEnd().equals("3")) {// 草稿箱
            helper.setText(R.id.matter_state, "草稿箱");
            helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentGray));
        }else if (item.getIsEnd().equals("4")) {// 已撤销
            helper.setText(R.id.matter_state, "已撤销");
            helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentGray));
        }else if (item.getIsEnd().equals("0")) {
            // For open items, isApprove "2" is abandoned, "0" is waiting to be accepted, and "1"
            // uses the current step's isCurrnetEnd. Every other value shows "处理中".
            if (item.getIsApprove().equals("2")) {
                helper.setText(R.id.matter_state, "已放弃");
                helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentRed));
            } else if (item.getIsApprove().equals("1")) {
                if (item.getIsCurrnetEnd().equals("1")) {
                    helper.setText(R.id.matter_state, "已处理");
                    helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.green));
                } else if (item.getIsCurrnetEnd().equals("2")) {
                    helper.setText(R.id.matter_state, "已拒绝");
                    helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.red));
                }else if (item.getIsCurrnetEnd().equals("4")) {
                    helper.setText(R.id.matter_state, "已撤销");
                    helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentGray));
                } else {
                    helper.setText(R.id.matter_state, "处理中");
                    helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.blue_dark));
                }
            } else if (item.getIsApprove().equals("0")) {//待接受
                helper.setText(R.id.matter_state, "待接受");
                helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.contentGray));
                helper.setGone(R.id.unLayout, true);
            }else{
                helper.setText(R.id.matter_state, "处理中");
                helper.setTextColor(R.id.matter_state, ContextCompat.getColor(mContext, R.color.blue_dark));
            }
        }
        // Action buttons show only while the current step is unhandled ("0") and the item is not a
        // draft.
        if(Sys.isCheckNull(item.getIsCurrnetEnd()).equals("0")) {//未处理的
            if (item.getIsEnd().equals("3")  ) {//草稿箱不显示按钮
                helper.setGone(R.id.action_layout, false);
            }else {
                helper.setGone(R.id.action_layout, true);
            }
        }else{//已经处理过了
            helper.setGone(R.id.action_layout, false);
        }
        helper.addOnClickListener(R.id.acceptBtn);
        helper.addOnClickListener(R.id.refuseBtn);
        helper.addOnClickListener(R.id.applyBtn);
        helper.addOnClickListener(R.id.jujueBtn);//放弃
        helper.addOnClickListener(R.id.zhuanBtn);//转办

        // Relative update time against the current time from Sys.getCtime3().
        helper.setText(R.id.time, "更新时间：" + MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
    }


    /**
     * Builds "<creator> 发起的 <type>". Tapping the creator opens UserInfoActivity with the user name
     * and from=1. The type is the flow matter's name when that matter has an id, otherwise
     * matterType. Any exception, such as a missing creator, clears the title.
     */
    private void setTypeAndCreateUser(final UinMatter entity, TextView titleIcon) {
        try {
            SpannableStringBuilder sp = new SpannableStringBuilder();
            SpannableString nickName = new SpannableString(entity.getCreateUser().getNickName());
            int Color = context.getResources().getColor(R.color.select_blue);
            SpannableClickable clickableSpan = new SpannableClickable(Color) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, UserInfoActivity.class);//查看好友信息
                    intent.putExtra("id", entity.getCreateUser().getUserName());
                    intent.putExtra("from", 1);
                    context.startActivity(intent);
                }
            };
            nickName.setSpan(clickableSpan, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.append(nickName);
            sp.append(" 发起的 ");
            SpannableString matterType = new SpannableString(Sys.isNotNull(entity.getFlowMatter().getId()) ? entity.getFlowMatter().getMatterName() : entity.getMatterType());
            int otherHomeColor = context.getResources().getColor(R.color.select_blue1);

            // Tapping the type does nothing; the span only gives it the select_blue1 colour.
            SpannableClickable otherHome= new SpannableClickable(otherHomeColor) {
                @Override
                public void onClick(View widget) {

                }
            };

            matterType.setSpan(otherHome, 0, matterType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sp.append(matterType);

            titleIcon.setText(sp);
            int defaultColor = context.getResources().getColor(R.color.praise_item_selector_default);
            titleIcon.setMovementMethod(new CircleMovementMethod(defaultColor));

        } catch (Exception e) {
            titleIcon.setText("");
        }
    }


}
