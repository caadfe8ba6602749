package com.telvalor.adapter;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Draggable list of flow steps. Type "0" is a matter step (rectangle, left-aligned) and type "1"
 * is a control step (oval, centred).
 */
public class MatterAndControlSelectAdapter extends BaseItemDraggableAdapter<FlowControlItem, BaseViewHolder> {


    public MatterAndControlSelectAdapter(List<FlowControlItem> mlist) {
        super(R.layout.adapter_matter_and_control, mlist);

    }

    @Override
    protected void convert(final BaseViewHolder helper, FlowControlItem item) {
        final TextView titleTv = helper.getView(R.id.titleTv);
        final TextView typeTv = helper.getView(R.id.typeTv);
        final TextView contentTv = helper.getView(R.id.contentTv);
        // Only types "0" and "1" change the style, so any other type keeps the background and
        // gravity the recycled view last had.
        if (Sys.isCheckNull(item.getType()).equals("1")) {
            helper.setBackgroundRes(R.id.layoutBg, R.drawable.bg_layout_oval);
            titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
            typeTv.setGravity(Gravity.CENTER_HORIZONTAL);
            contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (Sys.isCheckNull(item.getType()).equals("0")) {
            helper.setBackgroundRes(R.id.layoutBg, R.drawable.bg_layout_reactangle);
            titleTv.setGravity(Gravity.LEFT);
            typeTv.setGravity(Gravity.LEFT);
            contentTv.setGravity(Gravity.LEFT);
        }
        if ("0".equals(item.getType())) {
            // If the matter or control is null, the three texts keep the values of the recycled
            // view.
            if (item.getMatter() != null) {
                helper.setText(R.id.titleTv, item.getMatter().getMatterName());
                helper.setText(R.id.typeTv, item.getMatter().getType());
                helper.setText(R.id.contentTv, item.getMatter().getMatterDesc());
                // setGone(id, false) removes the view from the layout, so an empty description or
                // type leaves no blank line.
                if (TextUtils.isEmpty(item.getMatter().getMatterDesc())) {
                    helper.setGone(R.id.contentTv, false);
                } else {
                    helper.setGone(R.id.contentTv, true);
                }
                if (TextUtils.isEmpty(item.getMatter().getType())) {
                    helper.setGone(R.id.typeTv, false);
                } else {
                    helper.setGone(R.id.typeTv, true);
                }
            }
        } else if ("1".equals(item.getType())) {
            if (item.getControl() != null) {
                helper.setText(R.id.titleTv, item.getControl().getControlName());
                helper.setText(R.id.typeTv, item.getControl().getControlType());
                helper.setText(R.id.contentTv, item.getControl().getControlDesc());
                if (TextUtils.isEmpty(item.getControl().getControlDesc())) {
                    helper.setGone(R.id.contentTv, false);
                } else {
                    helper.setGone(R.id.contentTv, true);
                }
                if (TextUtils.isEmpty(item.getControl().getControlType())) {
                    helper.setGone(R.id.typeTv, false);
                } else {
                    helper.setGone(R.id.typeTv, true);
                }
            }
        }
        // isNext "0" shows the next arrow; every other value shows the plus icon.
        if (item.getIsNext().equals("0")) {
            helper.setImageDrawable(R.id.nextIcon, ContextCompat.getDrawable(mContext, R.drawable.icon_next));
        } else {
            helper.setImageDrawable(R.id.nextIcon, ContextCompat.getDrawable(mContext, R.drawable.icon_jia));
        }

        StringBuilder sb = new StringBuilder();
        // Hidden on every bind and shown again only when a user list exists, so a recycled row
        // never keeps an old member line.
        helper.setGone(R.id.memberTv, false);
        if (item.getUserList() != null) {
            helper.setGone(R.id.memberTv, true);
            // Each name is coloured by approval state ("1" blue, "2" red, "3" orange, "0" and all
            // others grey) and joined by "--->", with none after the last. With A approved and B
            // pending the line reads 责任人:A--->B, A blue and B grey.
            for (int i = 0; i < item.getUserList().size(); i++) {
                // Every list element must be a UserModel with a non-null isApprove.
                String isApprove = item.getUserList().get(i).getIsApprove();
                if (isApprove.equals("0")) {
                    sb.append("<font color = '#999999' > " + item.getUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("2")) {
                    sb.append("<font color = '#E73828' > " + item.getUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("1")) {
                    sb.append("<font color = '#1B96D4' > " + item.getUserList().get(i).getNickName() + "</font>");
                } else if (isApprove.equals("3")) {
                    sb.append("<font color = '#FFA500' > " + item.getUserList().get(i).getNickName() + "</font>");
                } else {
                    sb.append("<font color = '#999999' > " + item.getUserList().get(i).getNickName() + "</font>");
                }
                if (i + 1 != item.getUserList().size()) {
                    sb.append("--->");
                }
            }
            // Android 7.0 (API 24) and later take an explicit mode; older versions only have the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.memberTv, Html.fromHtml("责任人:" + sb.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                helper.setText(R.id.memberTv, Html.fromHtml("责任人:" + sb.toString()));
            }
        }
        helper.addOnLongClickListener(R.id.nextIcon);
        helper.addOnClickListener(R.id.list_itease_layout);
        // The arrow is hidden when the row's data position is the last index. With 5 rows it is hidden at
        // position 4.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() + 1 == getData().size()) {
            helper.setGone(R.id.nextIcon, false);
        } else {
            helper.setGone(R.id.nextIcon, true);
        }

    }


}
