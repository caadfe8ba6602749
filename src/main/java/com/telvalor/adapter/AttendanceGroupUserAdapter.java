/*
 * Binds users to a grid of avatar-and-name cells, in the same way as the team grid. An item with
 * the id "isBtn" is the add-member button. Other users show their icon, or a text avatar cut from
 * the nickname.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class AttendanceGroupUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public AttendanceGroupUserAdapter(List<UserModel> data) {
        super(R.layout.gridview_team_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        AvatarImageView imageView = helper.getView(R.id.imageview);
       // getId must not return null, because equals is called on it.
       if(item.getId().equals("isBtn")){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.add_member));
        }else {
            if(Sys.isNull(item.getIcon())) {
                String str = MyUtil.subStringName(item.getNickName());
                // nextInt(5) picks from the first five colours on every bind, so a user's avatar
                // colour is not stable across scrolling.
                imageView.setTextAndColor(str, AvatarImageView.COLORS[new Random().nextInt(5)]);
            }else{
                MyUtil.loadImageDymic(item.getIcon(),imageView,2);
            }
        }
       // The label is set for the button item too, using its nickname.
       helper.setText(R.id.textview,item.getNickName());
    }
}
