/*
 * Binds BasicResume applicants into rows with name, "U会：" plus phone number, a photo or text
 * avatar, and an add button whose taps are reported to the host.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.BasicResume;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class ApplyResumeListAdapter extends BaseQuickAdapter<BasicResume, BaseViewHolder> {

    public ApplyResumeListAdapter(List<BasicResume> data) {
        super(R.layout.adapter_apply_resume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicResume item) {

        // These view ids come from other libraries' R classes, so the row layout must contain
        // views with those ids.
        helper.setText(com.necer.ncalendar.R.id.name,item.getUserName());

        String phoneNumber = item.getPhoneNumber();
        // Both branches show the phone number; a null-like value is passed through isCheckNull
        // first.
        if(Sys.isNull(phoneNumber)){
            helper.setText(com.wyt.searchbox.R.id.message,"U会："+Sys.isCheckNull(item.getPhoneNumber()));
        }else {
            helper.setText(com.wyt.searchbox.R.id.message,"U会："+phoneNumber);
        }

        String headImage = item.getIcon();

        AvatarImageView mAvatarImageView =  ((AvatarImageView) helper.getView(R.id.avatar));
        if(Sys.isNull(headImage)){
            // A colour index from 0 to 4 is drawn on every bind, so an applicant's avatar colour
            // can change when the row is rebound. AvatarImageView.COLORS needs at least five
            // entries.
            int avatarType = new Random().nextInt(5);
            mAvatarImageView.setTextAndColor(MyUtil.subStringName(item.getUserName()), AvatarImageView.COLORS[avatarType]);
        }else {
            MyUtil.loadImageDymic(headImage,mAvatarImageView,2);
        }

        helper.addOnClickListener(R.id.addBtn);
    }
}
