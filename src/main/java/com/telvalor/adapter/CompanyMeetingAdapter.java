/*
 * Fills meeting rows: icon, name, sign-up and view counts, price, formatted time, join state,
 * company marker, online or offline site, and a paid-meeting icon.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyMeetingAdapter extends BaseQuickAdapter<UinMeetingsEntity, BaseViewHolder> {

    public CompanyMeetingAdapter(List<UinMeetingsEntity> data) {
        super(R.layout.localmeeting_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinMeetingsEntity entity) {
        MyUtil.loadImageDymic(entity.getIcon(), (ImageView) baseViewHolder.getView(R.id.meetingicon), 1);
        baseViewHolder.setText(R.id.meetingname, Sys.isCheckNull(entity.getMeetingName()));
        baseViewHolder.setText(R.id.meetingnum, "已报名" + entity.getJoinCount() + "人");
        baseViewHolder.setText(R.id.meetingliulannum, entity.getBrowseCount() + "人浏览");

        // A charge of "0" or an empty charge shows the free label in one colour. Any other value
        // shows the currency sign followed by the raw charge string in the other colour.
        if (Sys.isCheckNull(entity.getMeetingCharge()).equals("0") || Sys.isNull(entity.getMeetingCharge())) {
            baseViewHolder.setText(R.id.costTv, "免费");
            baseViewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.juse));
        } else {
            baseViewHolder.setText(R.id.costTv, "￥" + entity.getMeetingCharge());
            baseViewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.mochase));
        }
        baseViewHolder.setText(R.id.meetingTimeTv, MyUtil.ToDBC(Sys.isCheckNull(entity.getMeetingFormatTime())));

        // Only isJoin equal to 1 swaps in the disabled sign-up image.
        if (entity.getIsJoin() == 1) {
            baseViewHolder.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext, R.drawable.baoming_disable));
        } else {
            baseViewHolder.setImageDrawable(R.id.join_meeting, ContextCompat.getDrawable(mContext, R.drawable.baoming_normal));
        }
        // The company marker is shown only when meetingBelong is "1".
        if ("1".equals(entity.getMeetingBelong())) {
            baseViewHolder.setGone(R.id.ifcompany, true);
        } else {
            baseViewHolder.setGone(R.id.ifcompany, false);
        }
        // An online flag of "1" shows the online icon and the online site. Any other value hides
        // the icon and shows the offline site.
        if (entity.getIsOnline().equals("1")) {
            baseViewHolder.setGone(R.id.isonlineIcon, true);
            baseViewHolder.setText(R.id.meetingAddressTv, entity.getMeetingOnlineSite());
        } else {
            baseViewHolder.setGone(R.id.isonlineIcon, false);
            baseViewHolder.setText(R.id.meetingAddressTv, entity.getMeetingOfflineSite());
        }
        // The paid icon depends on the integer that Sys.StrToInt reads from the charge, not on the
        // string test used for the price text.
        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {
            baseViewHolder.setGone(R.id.isChargeIcon, true);
        } else {
            baseViewHolder.setGone(R.id.isChargeIcon, false);
        }
    }
}
