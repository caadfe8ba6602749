/*
 * Binds a sectioned list of circles. Header rows show the section title, and content rows show the
 * QuanziEntity in the section's t field. Content rows show the entity's name and either its icon
 * or a text avatar built from the name.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.MyGroupSection;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

import qiu.niorgai.R;

public class ShareUAdapter extends BaseSectionQuickAdapter<MyGroupSection, BaseViewHolder> {

    private int type = 2;

    /**
     * The layout ids come from the caller. They must contain the title, avatar and name views used
     * below.
     */
    public ShareUAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyGroupSection item) {
        // The header text comes straight from the section's header field.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupSection item) {
        QuanziEntity entity = item.t;

        int position = helper.getLayoutPosition();

        AvatarImageView src = helper.getView(com.yc.everydaymeeting.R.id.avatar);
//更新头像
        if (Sys.isNull(entity.getIcon())) {
            src.setTextAndColor2(MyUtil.subStringName(entity.getName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getIcon(), src, 2);
        }

        helper.setText(com.necer.ncalendar.R.id.name, entity.getName());


    }
}
