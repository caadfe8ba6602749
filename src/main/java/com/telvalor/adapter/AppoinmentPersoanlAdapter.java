/*
 * Summarizes appointments per person: a photo or text avatar, nickname with gender, appointment
 * count, latest and first appointment times, and a join button whose taps are reported to the
 * host.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.MeetingResult;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class AppoinmentPersoanlAdapter extends BaseQuickAdapter<MeetingResult, BaseViewHolder> {

    public AppoinmentPersoanlAdapter(@Nullable List<MeetingResult> data) {
        super(R.layout.adapter_appoinment_personl, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingResult item) {

        AvatarImageView logo = helper.getView(R.id.companylogo);

        // item.userModel is read directly for every field, so it must be set.
        if(Sys.isNotNull(item.userModel.getIcon())){
            MyUtil.loadImageDymic(item.userModel.getIcon() ,(ImageView)helper.getView(R.id.companylogo),0);
        }else {
            logo.setTextAndColor2(MyUtil.subStringName(item.userModel.getNickName()),helper.getLayoutPosition());
        }

        String gender = "";
        // "M" maps to 男 and "F" to 女. Any other value leaves empty parentheses, giving text such
        // as "Name ()".
        if("M".equals(item.userModel.getGender())){
            gender = "男";
        }else if("F".equals(item.userModel.getGender())){
            gender = "女";
        }

        helper.setText(R.id.name, Sys.isCheckNull(item.userModel.getNickName())+" ("+gender+")");

        helper.addOnClickListener(R.id.join_meeting);

        // count, time and startTime are concatenated unformatted.
        helper.setText(R.id.numTv,"预约次数："+item.count+"次");
        helper.setText(R.id.time,"最近预约时间："+item.time);
        helper.setText(R.id.startTime,"首次预约时间："+item.startTime);
    }
}
