/*
 * Lists marketing members with an avatar, a nickname and a fixed placeholder store name.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.MarketingMember;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class MarketingMemberAdapter extends BaseQuickAdapter<MarketingMember.Member,BaseViewHolder> {
    public MarketingMemberAdapter(List<MarketingMember.Member> data) {
        super(R.layout.adapter_item_member,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingMember.Member item) {
        AvatarImageView avar = helper.getView(R.id.avatar);
        // Without an icon, the avatar draws a short form of the nickname on one of the first five
        // AvatarImageView.COLORS, picked at random, so the color can differ each time the row is
        // bound; otherwise the icon is loaded through MyUtil.loadImageDymic with 4.
        if (Sys.isNull(item.getIcon())) {
            String nickName = MyUtil.subStringName(item.getNickName());
            Random random = new Random();
            int num = random.nextInt(5);
            avar.setTextAndColor(nickName,AvatarImageView.COLORS[num]);
        } else {
            MyUtil.loadImageDymic(item.getIcon(), avar, 4);
        }

        helper.setText(com.necer.ncalendar.R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_storeName,"暂无");
    }
}
