/*
 * Binds the UinFlowStep items of a draggable approval flow, where each step is either a matter or
 * a control. convert picks the background and text alignment from the step type and fills title,
 * type and description from the matching record. It then sets a status icon from that record's
 * isEnd and builds a colour-coded chain of assignee names as HTML. The next arrow is hidden on the
 * last data row, and long taps on it and taps on the row body go to the host through the base
 * adapter.
 */
package com.telvalor.adapter;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowStep;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 *
 * 审批
 */

public class FlowStepsAdapter extends BaseItemDraggableAdapter<UinFlowStep, BaseViewHolder> {


    /**
     * Every row is inflated from adapter_matter_and_control, and the base class supplies the drag
     * handling.
     */
    public FlowStepsAdapter(List<UinFlowStep> data) {
        super(R.layout.adapter_matter_and_control, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowStep item) {

        TextView titleTv = helper.getView(R.id.titleTv);
        TextView typeTv = helper.getView(R.id.typeTv);
        TextView contentTv = helper.getView(R.id.contentTv);
        ImageView imageview = helper.getView(R.id.imageview);

        //步骤类型 0事项  1控制
        if (Sys.isCheckNull(item.getIsMatterOrControl()).equals("1")){
            // A value other than "0" or "1" sets neither branch, so the row keeps whatever
            // background and gravity the recycled view already had.
            helper.setBackgroundRes(R.id.layoutBg, com.necer.ncalendar.R.drawable.bg_layout_oval);
            titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
            typeTv.setGravity(Gravity.CENTER_HORIZONTAL);
            contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        }else if (Sys.isCheckNull(item.getIsMatterOrControl()).equals("0")){
            helper.setBackgroundRes(R.id.layoutBg, com.necer.ncalendar.R.drawable.bg_layout_reactangle);
            titleTv.setGravity(Gravity.LEFT );
            typeTv.setGravity(Gravity.LEFT );
            contentTv.setGravity(Gravity.LEFT );
        }

        // Empty types and descriptions are hidden and present ones are shown, so a recycled row
        // never keeps an earlier step's visibility.
        if ("0".equals(item.getIsMatterOrControl())) {
            if (item.getUinFlowMatter() != null) {
                helper.setText(R.id.titleTv, item.getUinFlowMatter().getMatterName());
                helper.setText(R.id.typeTv, item.getUinFlowMatter().getType());
                helper.setText(R.id.contentTv, item.getUinFlowMatter().getMatterDesc());
                if (TextUtils.isEmpty(item.getUinFlowMatter().getMatterDesc())){
                    helper.setGone(R.id.contentTv,false);
                }else {
                    helper.setGone(R.id.contentTv,true);
                }
                if (TextUtils.isEmpty(item.getUinFlowMatter().getType())){
                    helper.setGone(R.id.typeTv,false);
                }else {
                    helper.setGone(R.id.typeTv,true);
                }
            }
            // The status icon is the refuse icon for isEnd "2", the handled icon for "1", and the
            // pending icon for anything else. It is set only when both the step id and the record
            // are non-null; otherwise the image keeps the icon the recycled row had.
            if (item.getMatterOrControlId() != null) {
                if (item.getUinMatter() != null) {
                    if (item.getUinMatter().getIsEnd().equals("2")){
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_refuse));
                    }else if (item.getUinMatter().getIsEnd().equals("1")){
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_alreadydeal));
                    }else {
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_pendingtreatment));
                    }
                }
            }
        }else if("1".equals(item.getIsMatterOrControl())){
            // Control steps follow the same pattern as matter steps, reading name, type and
            // description from UinFlowControl and the status from UinControl.
            if(item.getUinFlowControl() != null){
                helper.setText(R.id.titleTv, item.getUinFlowControl().getControlName());
                helper.setText(R.id.typeTv, item.getUinFlowControl().getControlType());
                helper.setText(R.id.contentTv, item.getUinFlowControl().getControlDesc());
                if (TextUtils.isEmpty(item.getUinFlowControl().getControlDesc())){
                    helper.setGone(R.id.contentTv,false);
                }else {
                    helper.setGone(R.id.contentTv,true);
                }
                if (TextUtils.isEmpty(item.getUinFlowControl().getControlType())){
                    helper.setGone(R.id.typeTv,false);
                }else {
                    helper.setGone(R.id.typeTv,true);
                }
            }
            if (item.getMatterOrControlId() != null){
                if (item.getUinControl() != null) {
                    if (item.getUinControl().getIsEnd().equals("2")){
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_refuse));
                    }else if (item.getUinControl().getIsEnd().equals("1")){
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_alreadydeal));
                    }else {
                        imageview.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_pendingtreatment));
                    }
                }
            }
        }
        helper.setImageDrawable(R.id.nextIcon, ContextCompat.getDrawable(mContext, R.drawable.icon_next));
        StringBuilder sbName = new StringBuilder();
        // The member line starts hidden and is shown only when a user list exists; with a null
        // list it stays hidden.
        helper.setGone(R.id.memberTv,false);
        if (item.getUserList() != null) {
            helper.setGone(R.id.memberTv,true);
            for (int i = 0; i < item.getUserList().size(); i++) {
                // Each name is wrapped in a font tag coloured by its approval status, and "--->"
                // goes between names but not after the last. For example, users A (1) and B (0)
                // give A in blue, then the arrow, then B in grey.
                String isApprove = item.getUserList().get(i).getIsApprove();//审批结论 0未审批，1同意，2拒绝，3转交
                if (isApprove.equals("0")){
                    //灰色
                    sbName.append("<font color = '#999999' > "+ item.getUserList().get(i).getNickName() + "</font>");
                }else if (isApprove.equals("2")){
                    //红色
                    sbName.append("<font color = '#E73828' > " + item.getUserList().get(i).getNickName() + "</font>");
                }else if (isApprove.equals("1")){
                    //蓝色
                    sbName.append("<font color = '#1B96D4' > " + item.getUserList().get(i).getNickName() + "</font>");
                }else if (isApprove.equals("3")){
                    //橙色
                    sbName.append("<font color = '#FFA500' > " + item.getUserList().get(i).getNickName()  + "</font>");
                }else {
                    //灰色
                    sbName.append("<font color = '#999999' > " + item.getUserList().get(i).getNickName() + "</font>");
                }
                if (i+1 != item.getUserList().size()) {
                    sbName.append("--->");
                }
            }

            // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.memberTv, Html.fromHtml("责任人:"+ sbName.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                helper.setText(R.id.memberTv, Html.fromHtml("责任人:" + sbName.toString()));
            }
        }else {
            helper.setText(R.id.memberTv, "未开始！");
        }

        helper.addOnLongClickListener(R.id.nextIcon);
        // Taps on the row body go to the host through the base adapter.
        helper.addOnClickListener(R.id.list_itease_layout);
        // The next arrow links a step to the following one, so it is hidden on the row taken as
        // last: its data position plus one equals the list size.
        if ((helper.getLayoutPosition() - getHeaderLayoutCount() + 1) == getData().size()){
            //最后一个下一步按钮 不可见
            helper.setGone(R.id.nextIcon,false);
        }else {
            // Every row before the last keeps its arrow. For example, with one header and three
            // items, the second item is at layout position 2, and 2 - 1 + 1 = 2 is not 3, so its
            // arrow shows.
            helper.setGone(R.id.nextIcon,true);
        }
    }
}
