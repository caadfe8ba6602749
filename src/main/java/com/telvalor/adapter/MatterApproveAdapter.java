package com.telvalor.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.FlowControlItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

/**
 * Shows each flow item as a pending approval node: the first user's name and avatar, a relative
 * time and a fixed pending label.
 */
public class MatterApproveAdapter extends BaseQuickAdapter<FlowControlItem, BaseViewHolder> {

    private Activity context;
    private List<FlowControlItem> mlist;

    public MatterApproveAdapter(List<FlowControlItem> mList, Activity context) {
        super(R.layout.schedule_examine_detail_approve_layout, mList);
        this.context = context;
        this.mlist = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowControlItem item) {
        // Each item needs a non-empty user list; only the first user is shown.
        helper.setText(R.id.name, item.getUserList().get(0).getNickName());
        helper.setGone(R.id.matter_nameTv, false);

        AvatarImageView imageButton = helper.getView(R.id.icon);
        helper.addOnClickListener(R.id.icon);
        if (Sys.isNull(item.getUserList().get(0).getIcon())) {
            // Without an icon, the avatar shows the nickname initials on one of the first five
            // COLORS picked at random, so the colour can change on every rebind.
            imageButton.setTextAndColor(MyUtil.subStringName(item.getUserList().get(0).getNickName()),
                    AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(item.getUserList().get(0).getIcon(), imageButton, 2);
        }
        // Any failure while formatting the time is ignored, and the time view keeps its previous
        // text.
        try {
            if (Sys.isNotNull(item.getCreateTime())) {
                helper.setText(R.id.time, MyUtil.getDatePoor1(item.getCreateTime(), Sys.getCtime3()));
            }
        } catch (Exception e) {

        }
        ImageView imageView = helper.getView(R.id.iv_status);
        // The status icon is always hidden and the label is always "待处理" in grey.
        imageView.setVisibility(View.GONE);
        helper.setText(R.id.typeTv, "待处理");
        helper.setTextColor(R.id.typeTv, ContextCompat.getColor(context, R.color.contentGray));
        helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_shenpizhong));

    }
}
