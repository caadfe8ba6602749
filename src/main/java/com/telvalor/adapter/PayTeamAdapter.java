/*
 * Shows company teams as rows of the adapter_pay_team layout, loading each team's logo into
 * iv_icon through MyUtil.loadImageDymic and putting the team name in tv_name; there is no state
 * beyond the data list.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class PayTeamAdapter extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> {
    public PayTeamAdapter(@Nullable List<UinCompanyTeam> data) {
        super(R.layout.adapter_pay_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompanyTeam item) {
        ImageView img_temp = helper.getView(R.id.iv_icon);
        MyUtil.loadImageDymic(item.getTeamLogo(),img_temp,4);
        helper.setText(R.id.tv_name,item.getTeamName());
    }
}
