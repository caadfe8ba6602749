/*
 * Binds follower records into adapter_fans rows showing an avatar, nickname and formatted follow
 * time. Taps on join_meeting go to the base adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinServiceAccountFollow;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 粉丝列表适配器
 **/
public class FansAdapter extends BaseQuickAdapter<UinServiceAccountFollow, BaseViewHolder> {
    /**
     * The formatter is built once per adapter and reused on every bind, using the device's default
     * locale and time zone.
     */
    private SimpleDateFormat simpleDateFormat;

    public FansAdapter( @Nullable List<UinServiceAccountFollow> data) {
        super(R.layout.adapter_fans, data);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceAccountFollow item) {
        AvatarImageView avatarView=(AvatarImageView)helper.getView(R.id.companylogo);
        // Followers with an icon load it into companylogo; for the others, initials are drawn with
        // the layout position passed alongside.
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), (ImageView) helper.getView(R.id.companylogo),0);
        }else {
            avatarView.setTextAndColor2(MyUtil.subStringName(item.getNickName()),helper.getLayoutPosition());
        }
        helper.setText(R.id.name,item.getNickName());
       // createTime must be a millisecond epoch string. For example, "0" formats as 1970-01-01
       // 00:00:00 in UTC, and a null or non-numeric value throws NumberFormatException.
       helper.setText(R.id.time,simpleDateFormat.format(new Date(Long.parseLong(item.getCreateTime()))));
        helper.addOnClickListener(R.id.join_meeting);
    }
}
