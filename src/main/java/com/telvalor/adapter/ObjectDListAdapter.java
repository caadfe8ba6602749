/*
 * Binds flow objects into schedule_object_layout rows. Each row gets a heading naming the creator
 * and the object's flow type, plus the title, expandable content, a bound id and the relative
 * creation time. It also gets three coloured counters for targets, matters and controls, and an
 * end-status label. The edit button appears only for the creator or a user found in the admin user
 * names. Taps on the row, the counters, apply, edit and the status label are registered as child
 * clicks, while a tap on the creator's name inside the heading opens that user's profile directly.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.os.Build;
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
import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.bean.UinObjectResult;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ObjectDListAdapter extends BaseQuickAdapter<UinObjectResult, BaseViewHolder> {


    public ObjectDListAdapter(List<UinObjectResult> data) {
        super(R.layout.schedule_object_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinObjectResult item) {
        TextView createiCon = helper.getView(R.id.titleicon);
        // Any failure inside this call clears the heading, and the rest of the row still
        // binds.
        setTypeAndCreateUser(createiCon, item);

        helper.setText(R.id.name, Sys.isCheckNull(item.getObjectTitle()));
        ExpandTextView contentView = helper.getView(R.id.message);
        contentView.setText(Sys.isCheckNull(item.getObjectContent()));

        helper.setText(R.id.matter_state, "id: " + Sys.isCheckNull(item.getBingValue()));

        // Both checks use the logged-in user name: equality with the creator's name, or a contains
        // check against getAdminUserNames. setVisible false makes edit INVISIBLE, so it keeps its
        // space.
        if (item.getCreateUser().getUserName().equals(LoginInformation.getInstance().getUser().getUserName())
                || item.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
            helper.setVisible(R.id.editBtn, true);
        } else {
            helper.setVisible(R.id.editBtn, false);
        }
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.target_num_tv);
        helper.addOnClickListener(R.id.matter_num_tv);
        helper.addOnClickListener(R.id.control_num_tv);
        helper.addOnClickListener(R.id.applyBtn);
        helper.addOnClickListener(R.id.editBtn);
        helper.setText(R.id.time, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        // The count sits inside a font tag, so only the number part is drawn blue; with a target
        // count of 3 the label is followed by "3个" in blue.
        String target = "目标：<font color = '#1B96D4' > " + item.getTargetNum() + "个</font>";
        // Android N added the flag overload of Html.fromHtml and deprecated the single-argument
        // one, so each counter checks the version. FROM_HTML_MODE_LEGACY keeps the older parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.target_num_tv, Html.fromHtml(target, Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.target_num_tv, Html.fromHtml(target));
        }
        String matter = "事项：<font color = '#1B96D4' >" + " " + item.getMatterNum() + "个</font>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.matter_num_tv, Html.fromHtml(matter, Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.matter_num_tv, Html.fromHtml(matter));
        }
        String control = "管控：<font color = '#1B96D4' >" + " " + item.getControlNum() + "个</font>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.control_num_tv, Html.fromHtml(control, Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.control_num_tv, Html.fromHtml(control));
        }
        // When Sys.isCheckNull of the end flag equals "0" the label is empty; any other value is
        // shown as getIsEnd returns it.
        helper.setText(R.id.object_status_tv, Sys.isCheckNull(item.getIsEnd()).equals("0") ? "" : item.getIsEnd());
        helper.addOnClickListener(R.id.object_status_tv);
    }

    /**
     * Builds the heading from the creator's nickname, a fixed joining phrase and the flow object's
     * name, each name carrying its own coloured SpannableClickable span. Any exception while
     * building, such as calling through a null creator or flow object, is caught below.
     */
    private void setTypeAndCreateUser(TextView createiCon, final UinObjectResult entity) {
        try {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            final SpannableString createName = new SpannableString(entity.getCreateUser().getNickName());

            int colorEvent = mContext.getResources().getColor(R.color.select_blue);
            createName.setSpan(new SpannableClickable(colorEvent) {
                @Override
                public void onClick(View widget) {
                    // The profile screen receives the creator's user name as "id" and a "from"
                    // value of 1.
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("id", entity.getCreateUser().getUserName());
                    intent.putExtra("from", 1);
                    mContext.startActivity(intent);
                }
            }, 0, createName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanBuilder.append(createName);
            spanBuilder.append(" 管理的 ");
            final SpannableString typeStr = new SpannableString(entity.getUinFlowObject().getName());

            int colorEvent1 = mContext.getResources().getColor(R.color.select_blue1);
            typeStr.setSpan(new SpannableClickable(colorEvent1) {
                @Override
                public void onClick(View widget) {

                }
            }, 0, typeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(typeStr);

            createiCon.setText(spanBuilder);
            int cocolor = mContext.getResources().getColor(R.color.praise_item_selector_default);
            // A TextView passes taps to its clickable spans only when it has a movement method, so
            // without this the creator's name would not react to taps.
            createiCon.setMovementMethod(new CircleMovementMethod(cocolor));

        } catch (Exception e) {
            createiCon.setText("");
        }
    }
}
