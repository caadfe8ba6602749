/*
 * Binds a sectioned list in which each header row shows its section title and each item row shows
 * a QuanziEntity's avatar, group name and type marker. The unqualified R comes from qiu.niorgai,
 * and other ids are taken from several libraries' R classes. Those ids must exist in the layouts
 * passed to the constructor for the views to be found.
 */
package com.telvalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.GroupSection;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

import qiu.niorgai.R;

public class FindQuanziAdapter extends BaseSectionQuickAdapter<GroupSection<QuanziEntity>, BaseViewHolder> {
    /**
     * layoutResId is used for item rows and sectionHeadResId for header rows; the base class
     * chooses which one to use for each entry.
     */
    public FindQuanziAdapter(int layoutResId, int sectionHeadResId, List<GroupSection<QuanziEntity>> data) {
        super(layoutResId, sectionHeadResId, data);
    }



    @Override
    protected void convertHead(BaseViewHolder helper, GroupSection item) {
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSection item) {
        TextView name = helper.getView(com.necer.ncalendar.R.id.name);
        TextView unreadAddressLable = helper.getView(com.yc.everydaymeeting.R.id.unread_msg_number);
        TextView message = helper.getView(com.wyt.searchbox.R.id.message);
        //时间
        TextView time = helper.getView(R.id.time);
        AvatarImageView iconIv = helper.getView(com.yc.everydaymeeting.R.id.avatar);
        ImageView msgState = helper.getView(com.yc.everydaymeeting.R.id.msg_state);
        RelativeLayout containerRl = helper.getView(com.yc.everydaymeeting.R.id.list_itease_layout);
        // The cast expects every item entry to carry a QuanziEntity in t.
        QuanziEntity mEntity = (QuanziEntity) item.t;
        // The branch depends on whether getIcon is empty, but the image that gets loaded is
        // getGroupLogo. With no icon, the avatar shows a shortened group name on one of the first
        // five COLORS, picked at random on each bind.
        if (Sys.isNull(mEntity.getIcon())) {
            iconIv.setTextAndColor(MyUtil.subStringName(mEntity.getGroupName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(mEntity.getGroupLogo(), iconIv, 2);
        }
        name.setText(Sys.isCheckNull(mEntity.getGroupName()));
        // Message type "0" adds the group drawable to the right of the name; other types clear it.
        if (mEntity.getMsgType().equals("0")) {
            MyUtil.setDrawbleRight(mContext, com.yc.everydaymeeting.R.drawable.group_iamge, name);
        } else {
            MyUtil.setDrawbleRight(mContext, -1, name);
        }
        // The unread badge is made invisible, so it is hidden but still takes up its place in the
        // layout.
        unreadAddressLable.setVisibility(View.INVISIBLE);
    }
}
