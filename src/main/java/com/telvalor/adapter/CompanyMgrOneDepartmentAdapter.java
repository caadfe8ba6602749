/*
 * Binds each UinCompanyTeam to a team row showing a logo or text avatar, the team name, creator
 * nickname, company name, member count and the time elapsed since creation. An admin drawable is
 * set to the right of the name for user types "1" and "2" and cleared for the rest. The
 * constructor also stores a selection flag and an ICompanyView.
 */
package com.telvalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyMgrOneDepartmentAdapter extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> {

    private ICompanyView IBaseView;
    private boolean isSeleted;

    public CompanyMgrOneDepartmentAdapter(List<UinCompanyTeam> data, boolean isSeleted, ICompanyView iBaseView) {
        super(R.layout.adapter_company_mgr_one_team_list, data);
        this.isSeleted = isSeleted;
        this.IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompanyTeam item) {
        AvatarImageView imageView = (AvatarImageView) helper.getView(R.id.companylogo);
        // Without a logo, the avatar shows text taken from the team name and is passed the layout
        // position. Otherwise the logo is loaded into the same view.
        if (Sys.isNull(item.getTeamLogo())) {
            imageView.setTextAndColor2(MyUtil.subStringName(item.getTeamName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getTeamLogo(), (ImageView) helper.getView(R.id.companylogo), 0);//头像
        }
        helper.setText(R.id.name, Sys.isCheckNull(item.getTeamName()));
        helper.setText(R.id.content, Sys.isCheckNull(item.getCreateNickName()));
        helper.setText(R.id.companyNameTv, Sys.isCheckNull(item.getCompanyName()));
        // The count is wrapped in fixed text, so a count of 12 reads 共有：12人.
        helper.setText(R.id.numTv, "共有：" + Sys.isCheckNull(item.getMemberCount()) + "人");
        // The elapsed-time text comes from MyUtil.getDatePoor2 comparing the creation time with
        // the value of Sys.getCtime3().
        helper.setText(R.id.timeTv, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        TextView nameTv = (TextView) helper.getView(R.id.name);//显示管理员标志
        // The else branch passes -1 instead of a drawable id. Both branches must run, or a
        // recycled row could keep the marker of a previous item.
        if (item.getUserType().equals("1") || item.getUserType().equals("2")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr, nameTv);//显示管理员标志
        } else {
            MyUtil.setDrawbleRight(mContext, -1, nameTv);//不显示管理员标志
        }
    }
}
