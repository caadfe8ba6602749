/*
 * Drives an expandable contact picker made of group headers, which expand or collapse their
 * children, and person rows with a checkbox. Selection lives in the hosting UinContactActivity's
 * member list, and each person bind reads that list to set the checkbox. Clicks go to an
 * ActionInterface callback, after which the whole list is rebound so the checkboxes follow the
 * member list. Members whose isReg is "1" are locked: their row shows a toast instead of toggling,
 * and their checkbox is disabled.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.Level0Item;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These are view-type keys matched against each item's type; the constructor binds each one to
     * a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    private UinContactActivity activity;
    /**
     * This receiver is optional, and every call site null-checks it. Until setActionInterface is
     * called, a click does nothing beyond rebinding.
     */
    private ActionInterface actionInterface;
    /**
     * This is the selection mode passed in by the caller. With 0, a person click clears the
     * earlier selection before the new one is reported.
     */
    private int type = 2;
    /**
     * This is a scratch flag that each person bind reuses; it carries nothing from one row to the
     * next.
     */
    private boolean isSeleted;


    /**
     * These callbacks let the host keep its selected-member grid in step with clicks in this list.
     */
    public interface ActionInterface {
        void actionUpdateGridView(UserModel sysUserModel, boolean b);

        void clearGridView();

        void checkAll();
    }

    public ExpandableItemAdapter(List<MultiItemEntity> data, UinContactActivity activity, int type) {
        super(data);
        this.activity = activity;
        this.type = type;
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_uin_contact_member_menu);
        addItemType(TYPE_PERSON, R.layout.adapter_company_member_bysort);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) multiItemEntity;
                baseViewHolder.setText(R.id.title, lv0.title);
                if (lv0.isExpanded()) {
                    baseViewHolder.setImageDrawable(R.id.groupIcon, ContextCompat.getDrawable(mContext, R.drawable.skin_indicator_expanded));
                } else {
                    baseViewHolder.setImageDrawable(R.id.groupIcon, ContextCompat.getDrawable(mContext, R.drawable.skin_indicator_unexpanded));
                }
                baseViewHolder.itemView.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier groups shifts this header's index after it was bound.
                        int pos = baseViewHolder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                 final CheckBox checkAllBox = (CheckBox) baseViewHolder.getView(R.id.checkAllBox);
                checkAllBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box's own checked state is never set in convert; what checkAll does
                        // is up to the callback.
                        if (actionInterface != null) {
                            actionInterface.checkAll();
                        }

                    }
                });

                break;
            case TYPE_PERSON:
                final UserModel sysUserModel = (UserModel) multiItemEntity;
                AvatarImageView icon = (AvatarImageView) baseViewHolder.getView(R.id.avatar);
                final CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
                if (Sys.isNull(sysUserModel.getIcon())) {
                    // When there is no icon, the initials are drawn with the row's layout position
                    // passed alongside them.
                    icon.setTextAndColor2(MyUtil.subStringName(sysUserModel.getNickName()), baseViewHolder.getLayoutPosition());
                } else {
                    MyUtil.loadImageDymic(sysUserModel.getIcon(), icon, 2);
                }
                checkBox.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.name, sysUserModel.getNickName()+"("+sysUserModel.getStaffNumber()+")");
                baseViewHolder.setText(R.id.userName, sysUserModel.getMobile());
                baseViewHolder.setText(R.id.teamNameTv, sysUserModel.getCompanyName());
                 TextView name = (TextView) baseViewHolder.getView(R.id.name);
                // This handler is set on every bind, which also gives back the normal toggle
                // handler to a recycled row that earlier held the locked toast handler.
                baseViewHolder.itemView.findViewById(R.id.list_itease_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            // 把选择状态清除
                            if (getActionInterface() != null) {
                                getActionInterface().clearGridView();
                            }
                        }
                        if (actionInterface != null) {
                            // The checkbox itself is not toggled here. The requested state is the
                            // inverse of what it shows, and the rebind below recomputes it from
                            // the activity's member list.
                            boolean checked = !checkBox.isChecked();
                            actionInterface.actionUpdateGridView(sysUserModel, checked);
                        }

                        notifyDataSetChanged();

                    }
                });
                    isSeleted = false;
                // The enabled state is reset because holders are recycled, and a locked member
                // shown earlier may have disabled this checkbox.
                checkBox.setEnabled(true);
                // This is a linear search by id that breaks on the first match, so duplicate ids
                // in the member list change nothing.
                for(int i=0;i<activity.getMemberList().size();i++){
                    if(activity.getMemberList().get(i).getId().equals(sysUserModel.getId())){
                        isSeleted = true;
                        // getIsReg is dereferenced for the matching member, so it must be
                        // non-null.
                        if(activity.getMemberList().get(i).getIsReg().equals("1")){
                            baseViewHolder.itemView.findViewById(R.id.list_itease_layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyUtil.showToast("不能取消");
                                }
                            });
                            checkBox.setEnabled(false);
                        }
                        break;
                    }else{
                        isSeleted = false;
                    }
                }
                if (isSeleted) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                break;
        }
    }

    public ActionInterface getActionInterface() {
        return actionInterface;
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }
}
