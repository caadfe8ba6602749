/*
 * Binds each QuanziEntity to a chat-history style row: an icon or text avatar, the name, a
 * drawable after the name for message type "0", and a hidden unread counter.
 */
package com.telvalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class CompanyQuanziAdapter extends BaseQuickAdapter<QuanziEntity, BaseViewHolder> {

    public CompanyQuanziAdapter(List<QuanziEntity> data) {
        super(R.layout.quanzi_chat_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanziEntity item) {
        TextView name = helper.getView(R.id.name);
        TextView unreadLabel = helper.getView(R.id.unread_msg_number);
        TextView message = helper.getView(R.id.message);
        TextView time = helper.getView(R.id.time);
        AvatarImageView avatar = helper.getView(R.id.avatar);
        ImageView msgState = helper.getView(R.id.msg_state);
        RelativeLayout layout = helper.getView(R.id.list_itease_layout);
        // Without an icon, the colour is drawn at random from COLORS indexes 0 to 4. The same item
        // can therefore change colour each time its row is rebound.
        if (Sys.isNull(item.getIcon())) {
            avatar.setTextAndColor(MyUtil.subStringName(item.getName()),
                    AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(item.getIcon(), avatar, 2);//头像
        }

        name.setText(Sys.isCheckNull(item.getName()));//圈子名称

        // Other types pass -1 so a recycled row does not keep the drawable. Because the literal is
        // not the receiver, a null message type would throw here.
        if (item.getMsgType().equals("0")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.group_iamge, name);
        } else {
            MyUtil.setDrawbleRight(mContext, -1, name);
        }
        // INVISIBLE rather than GONE keeps the badge's space in the row layout.
        unreadLabel.setVisibility(View.INVISIBLE);//隐藏未读数
    }
}
