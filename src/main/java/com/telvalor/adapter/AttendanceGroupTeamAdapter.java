/*
 * Binds company teams to a grid of avatar-and-name cells. An item whose id equals "isBtn" is the
 * add-member button and shows a fixed icon. Other teams show their logo, or a text avatar when no
 * logo is set.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class AttendanceGroupTeamAdapter extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> {

    public AttendanceGroupTeamAdapter(List<UinCompanyTeam> data) {
        super(R.layout.gridview_team_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompanyTeam item) {
        AvatarImageView imageView = helper.getView(R.id.imageview);
       // Every item needs a non-null id, because equals is called on it.
       if(item.getId().equals("isBtn")){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.add_member));
        }else {
            if(Sys.isNull(item.getTeamLogo())) {
                String str = MyUtil.subStringName(item.getTeamName());
                // The colour is one of the first five entries and is drawn again on each bind, so
                // a recycled cell can change colour.
                imageView.setTextAndColor(str, AvatarImageView.COLORS[new Random().nextInt(5)]);
            }else{
                MyUtil.loadImageDymic(item.getTeamLogo(),imageView,2);
            }
        }
       helper.setText(R.id.textview,item.getTeamName());
    }
}
