/*
 * Binds selectable contacts for UinContactActivity: avatar, position, staff number, name and a
 * checkbox. The checked state is rebuilt on each bind from the activity's member list by id.
 * Members whose isReg is "1" get a disabled checkbox, and tapping their row only shows a toast.
 * Other row taps report the toggle through ActionInterface, clearing the selection first when type
 * is 0, and then redraw the list. SectionIndexer maps between positions and the first letter of
 * each user's sort letters.
 */
package com.telvalor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UinContactAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> implements SectionIndexer {


    /**
     * With 0, a tap replaces the current selection because clearGridView runs before the update;
     * other values let selections build up.
     */
    private int type = 2;
    private UinContactActivity activity;
    /**
     * Set by the owner through setActionInterface; while it is null, a tap only redraws the list.
     */
    private ActionInterface actionInterface;

    public UinContactAdapter(List<UserModel> list, UinContactActivity activity, int type) {
        super(R.layout.adapter_uincontact_item, list);
        this.activity = activity;
        this.type = type;
    }

    /**
     * Callbacks to the owner: clearGridView empties the selection, and actionUpdateGridView
     * receives the tapped user and the checked state being requested.
     */
    public interface ActionInterface {
        void clearGridView();

        void actionUpdateGridView(UserModel uinCompanyUserModel, boolean once);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {

        final int position = helper.getLayoutPosition();
        AvatarImageView avatar = (AvatarImageView) helper.getView(R.id.avatar);
        final CheckBox cb = (CheckBox) helper.getView(R.id.checkBox);
        if (Sys.isNotNull(item.getPositionName())) {
            helper.setText(R.id.content, item.getPositionName());
        }
        if (Sys.isNull(item.getIcon()))
            avatar.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        else {
            MyUtil.loadImageDymic(item.getIcon(), avatar, 2);
        }
        helper.setText(R.id.card_no, Sys.isCheckNull(item.getStaffNumber()));
        helper.setText(R.id.name, item.getNickName());
        helper.setOnClickListener(R.id.list_itease_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 0) {
                    if (actionInterface != null) {
                        actionInterface.clearGridView();
                    }
                }
                if (actionInterface != null) {
                    // Passes the inverse of the current checkbox: an unchecked row is reported as
                    // true, to select it, and a checked row as false.
                    actionInterface.actionUpdateGridView(item, !cb.isChecked());
                }
                // Rebinds all rows, which recompute their checkboxes from the activity's member
                // list as the callback left it.
                notifyDataSetChanged();

            }
        });
        // Re-enabled because a recycled row may have been disabled for a registered member.
        cb.setEnabled(true);
        boolean isCheckbox = false;
        for (int i = 0; i < activity.getMemberList().size(); i++) {
            if (activity.getMemberList().get(i).getId().equals(item.getId())) {
                if (activity.getMemberList().get(i).getIsReg().equals("1")) {
                    // Replaces the listener set above, so a registered member cannot be
                    // deselected.
                    helper.setOnClickListener(R.id.list_itease_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyUtil.showToast("不能取消");
                        }
                    });
                    cb.setEnabled(false);
                }
                isCheckbox = true;
                break;
            }
        }
        cb.setChecked(isCheckbox);
    }


    public ActionInterface getActionInterface() {
        return actionInterface;
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {

        // The section is the character code of the first sort letter; "B…" gives 66.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first position whose uppercased first sort letter equals sectionIndex as a
        // character code, so 66 matches "b" or "B". Returns -1 when nothing matches or when a null
        // or empty sort string throws.
        try {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = getData().get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex)
                    return i;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

}
