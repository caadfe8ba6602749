/*
 * Binds meeting summaries into a draggable quick-adapter list. Each row shows the cover, name,
 * sign-up and view counts, price, time, join state, an organiser badge, and the online or offline
 * address with its icon. Taps on the middle area, the cover and the join button are registered as
 * child clicks, so the hosting screen handles them through the adapter's child-click listener
 * rather than here.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UmeetingListAdapter extends BaseItemDraggableAdapter<UinMeetingsEntity, BaseViewHolder> {


    public UmeetingListAdapter(List<UinMeetingsEntity> data) {
        super(R.layout.localmeeting_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UinMeetingsEntity item) {
        MyUtil.loadImageDymic(item.getIcon(), (ImageView) viewHolder.getView(R.id.meetingicon), 0);
        viewHolder.setText(R.id.meetingname, Sys.isCheckNull(item.getMeetingName()));
        viewHolder.setText(R.id.meetingnum, "已报名" + item.getJoinCount() + "人");
        viewHolder.setText(R.id.meetingliulannum, item.getBrowseCount() + "人浏览");
        // A charge equal to "0" after Sys.isCheckNull, or one Sys.isNull accepts, shows 免费 in
        // green; any other value, e.g. "50", shows ￥50 in red.
        if (Sys.isCheckNull(item.getMeetingCharge()).equals("0") || Sys.isNull(item.getMeetingCharge())) {
            viewHolder.setText(R.id.costTv, "免费");
            viewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            viewHolder.setText(R.id.costTv, "￥" + item.getMeetingCharge());
            viewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }
        //显示会议时间
        viewHolder.setText(R.id.meetingTimeTv, MyUtil.ToDBC(Sys.isCheckNull(item.getMeetingFormatTime())));

        // An isJoin of 1 shows the disabled sign-up image; any other value shows the normal one.
        if(item.getIsJoin()==1){

            viewHolder.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext, R.drawable.baoming_disable));
        }else{

            viewHolder.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext, R.drawable.baoming_normal));
        }

        // Only a meetingBelong of "1" shows the ifcompany badge; null or any other value hides it.
        if ("1".equals(item.getMeetingBelong())) {
            viewHolder.setGone(R.id.ifcompany, true);
        } else {
            viewHolder.setGone(R.id.ifcompany, false);
        }

        //显示线上线下的标签
        if (item.getIsOnline().equals("1")) {
            viewHolder.setGone(R.id.isonlineIcon, true);
            viewHolder.setText(R.id.meetingAddressTv, item.getMeetingOnlineSite());
        } else {
            viewHolder.setGone(R.id.isonlineIcon, false);
            viewHolder.setText(R.id.meetingAddressTv, item.getMeetingOfflineSite());
        }

        //根据参会金额是否免费决定是否显示钞票标志
        if (Sys.StrToInt(item.getMeetingCharge()) > 0) {
            viewHolder.setGone(R.id.isChargeIcon, true);
        } else {
            viewHolder.setGone(R.id.isChargeIcon, false);
        }

        viewHolder.addOnClickListener(R.id.midlayout);
        viewHolder.addOnClickListener(R.id.meetingicon);
        viewHolder.addOnClickListener(R.id.join_meeting);
    }
}
