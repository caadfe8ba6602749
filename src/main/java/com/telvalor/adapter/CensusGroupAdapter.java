/*
 * Binds one row per member's work-sign summary, showing name, average and total hours, and group
 * name. The avatar comes from the member's icon when present, otherwise from the nickname.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.CheckWorkSign;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CensusGroupAdapter extends BaseQuickAdapter<CheckWorkSign, BaseViewHolder> {

    public CensusGroupAdapter(@Nullable List<CheckWorkSign> data) {
        super(R.layout.adapter_census_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckWorkSign item) {
        helper.setText(R.id.name, item.getNickName());
        helper.setText(R.id.tv_pj, "平均工时：" + item.getAverageTime());
        helper.setText(R.id.tv_zg, "总工时：" + item.getTotalTime());
        helper.setText(R.id.tv_companyName, "" + item.getGroupName());
        AvatarImageView logo = helper.getView(R.id.logo);
        // With no icon, the nickname is drawn as a text avatar, with the row's layout position
        // passed as its second argument.
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), logo, 1);
        } else {
            logo.setTextAndColor2(item.getNickName(), helper.getLayoutPosition());
        }
        // Taps on iv_h5 are reported through the adapter's item-child-click listener, not the row
        // click.
        helper.addOnClickListener(R.id.iv_h5);
    }
}
