/*
 * Binds department entries into the sortable member-row layout, with a selection mode and a swipe
 * menu. In selection mode each row's check box is ticked when the department's id matches an entry
 * in the host view's selected list. Outside it, and only when the company-role setting is on, each
 * row's swipe layout reports to a delegate that closes any open row before another opens. The
 * SectionIndexer methods map rows to the first character of their sort letters, so a letter index
 * can jump to the first matching row.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ICompanyTeamView;
import com.telvalor.base.Setting;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyDepartMentBySortAdapter extends BaseQuickAdapter<UinDepartment, BaseViewHolder> implements SectionIndexer {

    /**
     * Rows whose swipe menu is open. Only the delegate set in convert and
     * closeOpenedSwipeItemLayoutWithAnim add or remove entries.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    private boolean isSeleted;
    private ICompanyTeamView IBaseView;


    public CompanyDepartMentBySortAdapter(List<UinDepartment> data, boolean isSeleted, ICompanyTeamView baseView) {
        super(R.layout.adapter_company_member_bysort, data);
        this.isSeleted = isSeleted;
        this.IBaseView = baseView;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinDepartment entity) {
        BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) baseViewHolder.getView(R.id.sil_item_bgaswipe_root);
        if (!isSeleted) {//选择状态，不都能滑动
            if (Setting.getMyAppSpWithCompanyRole()) {//主管理员
                // When a row opens or starts to open, every tracked row is closed first. After
                // each open, the list holds just the new row.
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
            }
        }
        AvatarImageView photo = baseViewHolder.getView(R.id.avatar);
        if (Sys.isNull(entity.getDepLogo())) {
            photo.setTextAndColor2(MyUtil.subStringName(entity.getDepName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getDepLogo(), photo, 2);

        }
        baseViewHolder.setText(R.id.name, entity.getDepName());
        baseViewHolder.setText(R.id.teamNameTv, entity.getUsername());
        // Passing true to setGone makes the view visible, so the level label is shown on every
        // row.
        baseViewHolder.setGone(R.id.levelTv, true);

        TextView tv = (TextView) baseViewHolder.getView(R.id.name);
        CheckBox ck = (CheckBox) baseViewHolder.getView(R.id.checkBox);
        if (isSeleted) {
            baseViewHolder.setGone(R.id.checkBox, true);
            boolean isCheck = false;
            // The box is ticked when any selected entry has an equal id. The loop stops at the
            // first match, and an empty selection leaves the box unticked.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(entity.getId())) {
                    isCheck = true;
                    break;
                }
            }
            ck.setChecked(isCheck);
        }
        baseViewHolder.setGone(R.id.isNextTv, true);
        // The company flag "0" picks the circle-style label, and any other value picks the
        // department-style one. Both end in the child count in brackets, e.g. "(3)" for three
        // children.
        if ("0".equals(Setting.getMyAppSpWithCompany())) {
            baseViewHolder.setText(R.id.isNextTv, "子圈子(" + entity.getChildNum() + ")");
        } else {
            baseViewHolder.setText(R.id.isNextTv, "子部门(" + entity.getChildNum() + ")");
        }

        baseViewHolder.addOnClickListener(R.id.list_itease_layout);
        baseViewHolder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        baseViewHolder.addOnClickListener(R.id.isNextTv);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Returns the numeric code of the row's first sort character without case folding, e.g. "A..."
     * gives 65. Each row needs at least one sort character.
     */
    @Override
    public int getSectionForPosition(int i) {
        return getData().get(i).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top for the first row whose upper-cased first sort character equals the code.
     * For example, 66 finds the first row starting with b or B. Returns -1 when no row matches.
     */
    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < getItemCount(); j++) {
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
