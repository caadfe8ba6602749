/*
 * Binds company members into the sortable member-row layout, with optional check boxes and a
 * swipe-to-delete menu. findRole reads the viewer's own role from the list at construction and on
 * each setNewData. convert combines that role with the company-role setting and the row's own type
 * to decide whether the row can swipe. A shared delegate keeps at most one swipe menu open by
 * closing tracked rows before another opens. The SectionIndexer methods map rows to the first
 * character of their sort letters.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.base.Setting;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyMemberBySortAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> implements SectionIndexer {

    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    private boolean isSeleted;
    private ICompanyMemberView IBaseView;
    /**
     * The viewer's user type as a number. It stays 0 until findRole finds the viewer's row, and
     * any non-zero value lets rows swipe.
     */
    private int teamRole;


    public CompanyMemberBySortAdapter(List<UserModel> data, boolean isSeleted, ICompanyMemberView baseView) {
        super(R.layout.adapter_company_member_bysort, data);
        this.isSeleted = isSeleted;
        this.IBaseView = baseView;

        // Reads the list passed in, not the adapter's copy, so data must not be null here.
        findRole(data);
    }

    /** The screens hand their members in later (setNewData), so the viewer's role is read from each new list. */
    @Override
    public void setNewData(List<UserModel> data) {
        super.setNewData(data);
        // Reads getData() after the library has stored the new list. Other ways of changing the
        // list, such as adding items, leave teamRole as it was.
        findRole(getData());
    }

    private void findRole(List<UserModel> data) {
        //根据当前登录账号，判断是角色！
        for (int i = 0; i < data.size(); i++) {
            // Matches on member mobile against login username, and the last match wins. A
            // non-numeric type throws. A list without the viewer (a search's result) keeps the role.
            if (data.get(i).getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                // A missing type counts as 0. For example, the viewer's row with type "2" sets
                // teamRole to 2.
                teamRole = data.get(i).getUserType() == null ? 0 : Integer.parseInt(data.get(i).getUserType());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserModel entity) {
        AvatarImageView photo = baseViewHolder.getView(R.id.avatar);
        if (Sys.isNull(entity.getIcon())) {
            photo.setTextAndColor2(MyUtil.subStringName(entity.getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getIcon(), photo, 2);
        }
        baseViewHolder.setText(R.id.name, entity.getNickName());
        baseViewHolder.setText(R.id.userName, entity.getStaffNumber());
        baseViewHolder.setText(R.id.teamNameTv, entity.getDepName());

        TextView tv = (TextView) baseViewHolder.getView(R.id.name);
        CheckBox ck = (CheckBox) baseViewHolder.getView(R.id.checkBox);
        if (isSeleted) {
            baseViewHolder.setGone(R.id.checkBox, true);
            boolean isCheck = false;
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(entity.getId())) {
                    isCheck = true;
                    break;
                }
            }
            ck.setChecked(isCheck);
        }

        if (entity.getUserType().equals("1")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr, tv);
        } else if (entity.getUserType().equals("2")) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_creator, tv);
        } else {
            MyUtil.setDrawbleRight(mContext, -1, tv);
        }

        BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) baseViewHolder.getView(R.id.sil_item_bgaswipe_root);
        // Swiping is switched off first on every bind, so a recycled row never keeps the previous
        // row's setting.
        swipeItemLayout.setSwipeAble(false);
        // For example, teamRole 2 outside selection mode makes a type "2" row swipeable, while a
        // type "1" row is switched off below. With teamRole 0 and the company role off, no row
        // swipes.
        if (teamRole != 0 || Setting.getMyAppSpWithCompanyRole()) {
            if (!isSeleted) {
                //非选择状态，创始人或主管理员可以滑动；
                swipeItemLayout.setSwipeAble(true);
            }
        }
        if (entity.getUserType().equals("1")) {//管理员
            swipeItemLayout.setSwipeAble(false);//管理员条目不显示滑动菜单
        }

        // The delegate is set on every bind, unlike in the department adapter, so every row's
        // opens and closes are tracked.
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        baseViewHolder.addOnClickListener(R.id.list_itease_layout);
        baseViewHolder.addOnClickListener(R.id.tv_item_bgaswipe_delete);


    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the raw code of the first sort character, e.g. "m..." gives 109. Each row needs
        // at least one sort character.
        return getData().get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {

        for (int j = 0; j < getItemCount(); j++) {
            // The upper-cased first sort character is compared with the code, and the first match
            // wins. Returns -1 when nothing matches.
            if (getData().get(j).getSortLetters().toUpperCase().charAt(0) == i) {
                return j;
            }

        }

        return -1;
    }

    /**
     * Closes each tracked row with its animation, then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
