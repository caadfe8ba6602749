/*
 * Binds resume summaries into a grouped list: a section index appears only at the start of each
 * sort group, the avatar comes from the icon or the name, and text lines show age, place,
 * experience, education and current job. The index check reads the previous item, so the data must
 * be ordered by sort for each group to get exactly one index.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.BasicResume;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 简历框架搭建
 */
public class ResumeAddFriendListAdapter extends BaseQuickAdapter<BasicResume, BaseViewHolder> {


    public ResumeAddFriendListAdapter(List<BasicResume> data) {
        super(R.layout.adapter_resume_addfriend_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BasicResume item) {
            int position = helper.getLayoutPosition();
        // The index shows at position 0 or when the sort differs from the previous item's; sorts
        // A, A, B show A at 0, nothing at 1 and B at 2. The previous item's sort must be non-null.
        if (position != 0 && getItem(position - 1).getSort()
                .equals(item.getSort())) {
            helper.setGone(R.id.tv_index, false);
        } else {
            helper.setGone(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getSort());
        }
        if (Sys.isNotNull(item.getIcon())) {
            ImageView headerImageView = helper.getView(R.id.avatar);
            MyUtil.loadImageDymic(item.getIcon(),headerImageView,4);
        } else {
            // Without an icon, setTextAndColor2 draws the avatar from the real name and the row
            // position.
            AvatarImageView hearderU = helper.getView(R.id.avatar);
            hearderU.setTextAndColor2(item.getRealName(),helper.getLayoutPosition());
        }
        helper.setText(R.id.resume_nameTv, item.getRealName() != null ? item.getRealName() : "");
        helper.setText(R.id.designTv, Sys.StrToIntZero(item.getAge())+"岁"+"  "+item.getAddress()+"  "+item.getWorkYear()+"年工作经验");
        helper.setText(R.id.studyContentTv, item.getEducation()+" | "+item.getSchoolName());
        helper.setText(R.id.workContentTv, item.getPositionName()+" | "+item.getCompanyName());
        // Any gender other than exactly 男, including null, gets the nv drawable.
        if ("男".equals(item.getGender())) {
            ((TextView) helper.getView(R.id.resume_nameTv)).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.nan), null);
        }else {
            ((TextView) helper.getView(R.id.resume_nameTv)).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.nv), null);
        }
        TextView delTextView = helper.getView(R.id.rightBtn);

        //设置监听
        helper.addOnClickListener(R.id.rl_layout);
    }


}
