/*
 * Binds friend-circle entries into the same adapter_list_note row used for notes, adding browse
 * and like counts and an edit button. convert fills in the author, a title taken from getUserNames
 * with a fallback string, HTML-stripped content, a relative time and the visibility label. It then
 * decides which owner buttons appear. Child clicks are registered for the text fields, the avatar
 * and each action button, edit and detail included, and the screen that owns the adapter handles
 * them.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class NoteListAdapter extends BaseQuickAdapter<UinFriendCircle, BaseViewHolder> {

    public NoteListAdapter(List<UinFriendCircle> datas) {
        super(R.layout.adapter_list_note, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFriendCircle item) {
        AvatarImageView header = helper.getView(R.id.avatar);
        helper.setText(R.id.txtName, item.getUser().getNickName());
        MyUtil.loadImageDymic(item.getUser().getIcon(), header, 1);
        helper.setText(R.id.titleTv, Sys.isNotNull(item.getUserNames()) ? item.getUserNames() : "未定义标题");
        helper.setText(R.id.contentTv, HtmlRegexpUtil.filterHtml(item.getContent()));
        helper.setText(R.id.timeTv, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        // A null count shows as "0" instead of going through String.valueOf, which would print
        // "null".
        helper.setText(R.id.lianlan, item.getBrowseNum() == null ? "0" : String.valueOf(item.getBrowseNum()));
        helper.setText(R.id.dianzanNT, item.getGiveNum() == null ? "0" : String.valueOf(item.getGiveNum()));
        // Uses the same six-code mapping as the note history adapter. Unmatched codes clear
        // shareTv, so a reused row drops its old label.
        if ("0".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "完全公开");
        } else if ("1".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "不公开");
        } else if ("2".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "组织公开");
        } else if ("3".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "团队公开");
        } else if ("5".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "圈友公开");
        } else if ("8".equals(item.getIsPublic())) {
            helper.setText(R.id.shareTv, "圈子公开");
        } else {
            helper.setText(R.id.shareTv, "");
        }

        // The author, matched by logged-in user name against mobile, gets the delete button. This
        // branch also shows editBtn.
        if (LoginInformation.getInstance().getUser().getUserName().equals(item.getUser().getMobile())) {
            helper.setGone(R.id.editBtn, true);
            helper.setGone(R.id.deleteBtn, true);
        } else {
            // For other users, editBtn follows the item's isCanEdit flag: 1 shows it and any other
            // value hides it with GONE. Delete is always hidden in this branch.
            if (item.getIsCanEdit() == 1) {
                helper.setGone(R.id.editBtn, true);
            } else {
                helper.setGone(R.id.editBtn, false);
            }
            helper.setGone(R.id.deleteBtn, false);
        }

        helper.addOnClickListener(R.id.titleTv);
        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.contentTv);
        helper.addOnClickListener(R.id.shareBtn);
        helper.addOnClickListener(R.id.toGoalBtn);
        helper.addOnClickListener(R.id.editBtn);
        helper.addOnClickListener(R.id.detailBtn);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.avatar);
    }
}
