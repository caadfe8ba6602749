/*
 * Shows each BasicResume as a row with name, years of experience, education and school, a location
 * line built from the address, a gender icon and an avatar, and exposes the row layout and a send
 * button as click targets.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.BasicResume;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class MyResumeListAdapter extends BaseQuickAdapter<BasicResume, BaseViewHolder> {
    public MyResumeListAdapter( @Nullable List<BasicResume> data) {
        super(R.layout.adapter_my_resume_list ,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BasicResume item) {
        helper.setText(R.id.resume_nameTv,item.getRealName() !=null ? item.getRealName():"");
        helper.setText(R.id.designTv,item.getWorkYear() + "年工作经验");
        helper.setText(R.id.studyContentTv,Sys.isCheckNull(item.getEducation())+" | "+Sys.isCheckNull(item.getSchoolName()));
        if (item.getAddress() != null) {
            // The address holds parts joined by "&"; the first two are concatenated, so "A&B&C"
            // shows "AB", a single part shows alone, and later parts are dropped.
            String[]  address = item.getAddress().split("&");
            if(address.length>0)
            {
                helper.setText(R.id.workContentTv,Sys.isCheckNull(address[0]));
            }
            if(address.length>1)
            {
                helper.setText(R.id.workContentTv,Sys.isCheckNull(address[0]) + Sys.isCheckNull(address[1]));
            }
        }

        // Only the exact string "男" picks the nan image; any other value, null included, picks nv.
        if ("男".equals(item.getGender())) {
            MyUtil.loadImageDymic(R.drawable.nan,helper.getView(R.id.iv_gender),0);
        } else {
            MyUtil.loadImageDymic(R.drawable.nv,helper.getView(R.id.iv_gender),1);
        }
        helper.addOnClickListener(R.id.rl_layout);
        helper.addOnClickListener(R.id.sendmp);



        MyUtil.loadImageDymic(item.getIcon(),helper.getView(R.id.avatar),4);
    }
}
