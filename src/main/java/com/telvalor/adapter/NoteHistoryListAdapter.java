/*
 * Binds each note history record into a row of adapter_list_note; the list library calls convert
 * once per visible position and reuses row views as they scroll. A row shows the author's name and
 * avatar, the title or a fallback string, the content with HTML stripped by HtmlRegexpUtil, a
 * relative time and a visibility label. Taps on the title, content, name, avatar and the delete,
 * share and toGoal buttons are registered as child clicks, so the owning screen handles them
 * through the adapter's child-click listener.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinNoteBase;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class NoteHistoryListAdapter extends BaseQuickAdapter<UinNoteBase, BaseViewHolder> {

    public NoteHistoryListAdapter(List<UinNoteBase> datas) {
        super(R.layout.adapter_list_note, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinNoteBase item) {

        AvatarImageView header = helper.getView(R.id.avatar);
        helper.setText(R.id.txtName, item.getUser().getNickName());
        MyUtil.loadImageDymic(item.getUser().getIcon(), header, 1);
        helper.setText(R.id.titleTv, Sys.isNotNull(item.getTitle()) ? item.getTitle() : "未定义标题");
        helper.setText(R.id.contentTv, HtmlRegexpUtil.filterHtml(item.getContent()));
        helper.setText(R.id.timeTv, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        // action_layout is collapsed with GONE on every row of this list.
        helper.setGone(R.id.action_layout, false);
        // Only codes 0, 1, 2, 3, 5 and 8 set a label. Any other value, null included, clears
        // shareTv.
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

        // Delete is shown only when the logged-in user name equals the author's mobile. Both
        // branches set the state because a reused row would otherwise keep the previous item's
        // visibility.
        if (LoginInformation.getInstance().getUser().getUserName().equals(item.getUser().getMobile())) {
            helper.setGone(R.id.deleteBtn, true);
        } else {
            helper.setGone(R.id.deleteBtn, false);
        }

        helper.addOnClickListener(R.id.titleTv);
        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.contentTv);
        helper.addOnClickListener(R.id.shareBtn);
        helper.addOnClickListener(R.id.toGoalBtn);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.avatar);
    }
}
