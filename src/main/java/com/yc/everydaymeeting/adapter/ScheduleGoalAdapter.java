/*
 * Fills recycled list rows for goal items. Each row gets an HTML-coloured title naming the creator
 * and command type, a line of duty users, and, for command types that need examination, a line of
 * examiners. A status badge or deadline countdown is chosen from the goal's isEnd value first and
 * its isApprove value second. Tapping the row opens the goal detail screen, and the accept and
 * refuse buttons pass a code and the goal id to a callback set by the host.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalor.activity.goal.GoalDetailActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

/**
 * getContext and getItem come from CustomBaseAdapter, which holds the goal list.
 */
public class ScheduleGoalAdapter extends CustomBaseAdapter<UinTarget> {

    /**
     * The host's accept/refuse handler. When it is null, the two buttons do nothing.
     */
    public ActionInterface actionInterface;

    public ScheduleGoalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        BaseViewHolder holder;
        // Views are inflated and looked up only when no recycled view is passed in. Otherwise the
        // cached holder is reused.
        if (view == null) {

            holder = new BaseViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.schedule_goal_layout, null);
            holder.contentTv = (TextView) view.findViewById(R.id.name);
            holder.contentTv1 = (TextView) view.findViewById(R.id.zrrTv);
            holder.contentTv2 = (TextView) view.findViewById(R.id.goal_state);
            holder.contentTv3 = (TextView) view.findViewById(R.id.goal_hasgone);
            // Keeps the status label's original colours in its own tag, because some states
            // recolour it and every bind must restore them on a reused view.
            holder.contentTv3.setTag(R.id.goal_hasgone, holder.contentTv3.getTextColors());
            holder.contentTv4 = (TextView) view.findViewById(R.id.shrTv);
            holder.actionLayoutL = (LinearLayout) view.findViewById(R.id.addLayout);
            holder.createTimeTv = (TextView) view
                    .findViewById(R.id.time);
            holder.titleTv = (TextView) view
                    .findViewById(R.id.titleicon);
            holder.actionLayout = (RelativeLayout) view
                    .findViewById(R.id.unLayout);
            holder.acceptBtn = (Button) view
                    .findViewById(R.id.acceptBtn);
            holder.refuseBtn = (Button) view
                    .findViewById(R.id.refuseBtn);
            view.setTag(holder);

        } else {

            holder = (BaseViewHolder) view.getTag();
        }


        final UinTarget uinTarget = getItem(position);

        //标题类型的构造
        String titleStr = "<font color = '#1B96D4' > " + uinTarget.getCreateUser().getNickName() + "</font > 发起的 <font color = '#4958A2' >" + uinTarget.getCommandType().getTypeName() + "</font >";
        // The flag-taking fromHtml overload exists only from API 24. Older devices use the
        // single-argument form, and the same split is repeated for each HTML line below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            holder.titleTv.setText(Html.fromHtml(titleStr, Html.FROM_HTML_MODE_LEGACY));

        } else {

            holder.titleTv.setText(Html.fromHtml(titleStr));
        }


        //用于构造责任人
        StringBuilder zrrStr = new StringBuilder();
        // Each duty user's nickname is coloured by isApprove: "0" grey, "2" red, "1" blue, "3"
        // orange. Any other value adds no name but still adds a separator. For example, users A
        // with "1" and B with "0" give a blue A, a comma, then a grey B.
        for (int i = 0; i < uinTarget.getDutyUserList().size(); i++) {

            String type = uinTarget.getDutyUserList().get(i).getIsApprove();


            if (type.equals("0")) {


                zrrStr.append("<font color = '#999999' > " + uinTarget.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (type.equals("2")) {

                zrrStr.append("<font color = '#E73828' > " + uinTarget.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (type.equals("1")) {


                zrrStr.append("<font color = '#1B96D4' > " + uinTarget.getDutyUserList().get(i).getNickName() + "</font>");
            } else if (type.equals("3")) {

                zrrStr.append("<font color = '#FFA500' > " + uinTarget.getDutyUserList().get(i).getNickName() + "</font>");
            }

            // A comma follows every entry except the last.
            if (i + 1 != (uinTarget.getDutyUserList().size())) {

                zrrStr.append(",");
            }
        }


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            holder.contentTv1.setText(Html.fromHtml("责任人:" + zrrStr.toString(), Html.FROM_HTML_MODE_LEGACY));

        } else {

            holder.contentTv1.setText(Html.fromHtml("责任人:" + zrrStr.toString()));
        }


        //用来构造审核人
        StringBuilder shrStr = new StringBuilder();


        // When examination is required, a right-hand icon is put on the name and the duty-user
        // line is hidden. Otherwise -1 clears the icon and the line is shown again.
        if (uinTarget.getCommandType().getIsExamine() == 1) {

            MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_shang, holder.contentTv);
            holder.contentTv1.setVisibility(View.GONE);
        } else {

            MyUtil.setDrawbleRight(getContext(), -1, holder.contentTv);

            holder.contentTv1.setVisibility(View.VISIBLE);
        }


        // Examiners are coloured by the same isApprove mapping, and their line is shown only for
        // types that need examination.
        if (uinTarget.getCommandType().getIsExamine() == 1) {

            holder.contentTv4.setVisibility(View.VISIBLE);
            for (int i = 0; i < uinTarget.getExamineUserList().size(); i++) {

                String type = uinTarget.getExamineUserList().get(i).getIsApprove();


                if (type.equals("0")) {


                    shrStr .append("<font color = '#999999' > " + uinTarget.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (type.equals("2")) {

                    shrStr.append("<font color = '#E73828' > " + uinTarget.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (type.equals("1")) {


                    shrStr.append("<font color = '#1B96D4' > " + uinTarget.getExamineUserList().get(i).getNickName() + "</font>");
                } else if (type.equals("3")) {

                    shrStr.append("<font color = '#FFA500' > " + uinTarget.getExamineUserList().get(i).getNickName() + "</font>");
                }

                if (i + 1 != (uinTarget.getExamineUserList().size())) {

                    shrStr.append(",");
                }
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                holder.contentTv4.setText(Html.fromHtml("审核人:" + shrStr.toString(), Html.FROM_HTML_MODE_LEGACY));

            } else {

                holder.contentTv4.setText(Html.fromHtml("审核人:" + shrStr.toString()));
            }

        } else {

            holder.contentTv4.setVisibility(View.GONE);
        }


        holder.contentTv.setText(uinTarget.getName());

        // Resets the state of a recycled row: countdown hidden, status label hidden with its
        // original colours, and accept/refuse area gone.
        holder.contentTv2.setVisibility(View.INVISIBLE);

        holder.contentTv3.setVisibility(View.INVISIBLE);
        holder.contentTv3.setTextColor((ColorStateList) holder.contentTv3.getTag(R.id.goal_hasgone));

        holder.actionLayout.setVisibility(View.GONE);


        // isEnd takes precedence over isApprove: "1" done, "2" revoked, "3" draft (the name also
        // gets a draft suffix), "4" awaiting review. isApprove is checked only when isEnd matches
        // none of these.
        if (uinTarget.getIsEnd().equals("1")) {

            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setText("已完成");

        } else if (uinTarget.getIsEnd().equals("2")) {

            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setText("已撤销");

        } else if (uinTarget.getIsEnd().equals("3")) {

            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setText("未提交");
            holder.contentTv.setText(uinTarget.getName() + "【草稿箱】");
            holder.contentTv3.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        } else if (uinTarget.getIsEnd().equals("4")) {

            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setText("待审核");
            holder.contentTv3.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        } else if (uinTarget.getIsApprove().equals("2")) {
            holder.actionLayout.setVisibility(View.GONE);
            holder.contentTv3.setText("已拒绝");
            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setTextColor(ContextCompat.getColor(getContext(), R.color.red));

        } else if (uinTarget.getIsApprove().equals("1")) {
            holder.contentTv2.setVisibility(View.VISIBLE);

            holder.actionLayout.setVisibility(View.GONE);

            // The countdown comes from getDisEndDate. For example, 3 shows three days to the
            // deadline in green, 0 shows due today, and -1 shows overdue in red with a different
            // background.
            if (uinTarget.getDisEndDate() > 0) {

                holder.contentTv2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.jujiezhi));

                holder.contentTv2.setTextColor(ContextCompat.getColor(getContext(), R.color.green06));

                holder.contentTv2.setText("距截止" + uinTarget.getDisEndDate() + "天");
            } else if (uinTarget.getDisEndDate() == 0) {

                holder.contentTv2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.jujiezhi));

                holder.contentTv2.setTextColor(ContextCompat.getColor(getContext(), R.color.green06));

                holder.contentTv2.setText("截止到今天");
            } else {

                holder.contentTv2.setText("已逾期");
                holder.contentTv2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.countdown));
                holder.contentTv2.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
        } else if (uinTarget.getIsApprove().equals("3")) {
            holder.actionLayout.setVisibility(View.GONE);
            holder.contentTv3.setText("已放弃");
            holder.contentTv3.setVisibility(View.VISIBLE);
            holder.contentTv3.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {


            // Any isApprove value not matched above, such as "0", counts as awaiting acceptance
            // and is the only case that shows the accept and refuse buttons.
            holder.actionLayout.setVisibility(View.VISIBLE);


            holder.contentTv3.setText("待接受");

            holder.contentTv3.setVisibility(View.VISIBLE);

            holder.contentTv3.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        }

        // The listeners below are set again on each bind, so they capture this position's goal and
        // not the goal the recycled view first showed.
        holder.createTimeTv.setText("预期达成时间：" + uinTarget.getEndTime());


        //布局点击事件
        view.setOnClickListener(v -> {

            Intent intent = new Intent(getContext(), GoalDetailActivity.class);

            intent.putExtra("targetId", uinTarget.getId());

            getContext().startActivity(intent);

        });

        //接受
        holder.acceptBtn.setOnClickListener(v -> {


            if (actionInterface != null) {

                // Code 1 means accept and code 2 means refuse. Both are sent with the goal id.
                actionInterface.actionMethod(1, uinTarget.getId());
            }

        });

        //拒绝
        holder.refuseBtn.setOnClickListener(v -> {


            if (actionInterface != null) {

                actionInterface.actionMethod(2, uinTarget.getId());
            }

        });



        ((TextView) view.findViewById(R.id.contentTv)).setText(Sys.isCheckNull(uinTarget.getContent()));
        return view;    }


    public ActionInterface getActionInterface() {
        return actionInterface;
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    /**
     * Implemented by the host to act on the accept (1) or refuse (2) code for a goal id.
     */
    public interface ActionInterface {

        void actionMethod(int type, String id);
    }
}
