/*
 * Binds a sectioned list of groups: header rows show the section title, and item rows show a
 * group's avatar, its name and a checkbox. On each bind the checkbox state comes from a search of
 * the owning TeamActivity's getGroupData() for a matching id. Selection is therefore read from the
 * activity, not stored in the adapter.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.company.TeamActivity;
import com.telvalor.bean.MyGroupSection;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

import qiu.niorgai.R;

public class TeamAdapter extends BaseSectionQuickAdapter<MyGroupSection, BaseViewHolder> {

    private int type = 2;
    /**
     * Kept so every bind can read the current selection from getGroupData().
     */
    private TeamActivity activity;

    public TeamAdapter(int layoutResId, int sectionHeadResId, List data, TeamActivity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyGroupSection item) {
        helper.setText(R.id.title, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MyGroupSection item) {
        final QuanziEntity companyUserModel = item.t;
        final int position = helper.getLayoutPosition();
        AvatarImageView avatar = (AvatarImageView) helper.getView(com.yc.everydaymeeting.R.id.meetingicon);

        final CheckBox cb = (CheckBox) helper.getView(com.yc.everydaymeeting.R.id.checkBox);
        // Without an icon, the avatar draws text taken from the group name, coloured by row
        // position; otherwise the icon is loaded.
        if (Sys.isNull(companyUserModel.getIcon()))
            avatar.setTextAndColor2(MyUtil.subStringName(companyUserModel.getName()), helper.getLayoutPosition());
        else {
            MyUtil.loadImageDymic(companyUserModel.getIcon(), avatar, 2);
        }
        helper.setText(com.yc.everydaymeeting.R.id.meetingname, companyUserModel.getName());
        boolean isCheckbox = false;
        // Searches by id and stops at the first match; a group with no match stays unchecked.
        for (int i = 0; i < activity.getGroupData().size(); i++) {
            if (activity.getGroupData().get(i).getId().equals(item.t.getId())) {
                isCheckbox = true;
                break;
            }
        }
        cb.setChecked(isCheckbox);
    }

}
