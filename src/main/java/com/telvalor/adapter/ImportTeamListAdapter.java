/*
 * Renders team rows with a logo or text avatar, name, type, creator, member count and child-team
 * count, in one of two modes fixed at construction. In selection mode the checkbox reflects the
 * ITeamlistListView selection. Otherwise each row gets a swipe delegate that keeps mOpenedSil down
 * to the row just opened. Section lookups match the first letter of each item's getSortLetters
 * against character codes.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ImportTeamListAdapter extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> implements SectionIndexer  {
    /**
     * Fixed for the adapter's life, so every recycled holder is bound in the same mode.
     */
    private boolean isSeleted;
    private ITeamlistListView IBaseView;
    public ImportTeamListAdapter(List<UinCompanyTeam> data, boolean isSeleted, ITeamlistListView IBaseView) {
        super(R.layout.adapter_import_team_list, data);
        this.isSeleted = isSeleted;
        this. IBaseView = IBaseView;
    }

    @Override
    protected void convert(BaseViewHolder holder, UinCompanyTeam item) {
        if (!isSeleted) {
            BGASwipeItemLayout bgaSwipeItemLayout = holder.getView(R.id.sil_item_bgaswipe_root);
            // Opening, or starting to open, a row first closes every tracked open row, so at most
            // one row stays open; the opened row is then tracked until its close callback removes
            // it.
            bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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


        holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        holder.addOnClickListener(R.id.list_itease_layout);
        holder.addOnClickListener(R.id.isNextTv);



        AvatarImageView avatarImageView = holder.getView(R.id.companylogo);
        if (Sys.isNotNull(item.getTeamLogo())) {
            MyUtil.loadImageDymic(item.getTeamLogo(), holder.getView(R.id.companylogo),0);

        } else {
            // With no logo, the text avatar is built from MyUtil.subStringName of the team name
            // and the holder's layout position.
            avatarImageView.setTextAndColor2(MyUtil.subStringName(item.getTeamName()), holder.getLayoutPosition());
        }

        holder.setText(R.id.name, Sys.isCheckNull(item.getTeamName()));

        if (Sys.isNull(item.getTeamType())) {
            holder.setGone(R.id.content, false);
        } else {
            holder.setGone(R.id.content, true);
            holder.setText(R.id.content, Sys.isCheckNull(item.getTeamType()));
        }

        holder.setText(R.id.companyNameTv, Sys.isCheckNull(item.getCreateNickName()));
        // For a member count of 12 the text is "(12人)", after Sys.isCheckNull has been applied to
        // the count.
        holder.setText(R.id.numTv, "(" + Sys.isCheckNull(item.getMemberCount()) + "人)");
        CheckBox checkBox = holder.getView(R.id.checkBox);
        if (isSeleted) {
            holder.setGone(R.id.checkBox, true);
            boolean flag = false;
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    flag = true;
                    break;
                }
            }
            checkBox.setChecked(flag);
        } else {
            holder.setGone(R.id.isNextTv, true);
        }
        TextView txtContent = (TextView) holder.getView(R.id.name);
        // For a child count of 3 this shows "子团队(3)".
        holder.setText(R.id.isNextTv, "子团队(" + item.getChildNum() + ")");
        // Comparing from the literal side means a null user type falls to the last branch instead
        // of throwing; "1" and "2" pick the two badge icons and any other value passes -1.
        if ("1".equals(item.getUserType())) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr, txtContent);
        } else if ("2".equals(item.getUserType())) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_creator, txtContent);

        } else {
            MyUtil.setDrawbleRight(mContext, -1, txtContent);
        }
    }

    /**
     * No section labels are offered; only the two position/section lookups below carry data.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans items in order and returns the first whose uppercased first letter equals the
        // section code, so sectionIndex 66 matches sort letters starting with "b" or "B"; returns
        // -1 when nothing matches. Each item's sortLetters must be non-empty.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // The letter is returned as its char code without uppercasing, so "A" gives 65 while "a"
        // gives 97.
        return getData().get(position).getSortLetters().charAt(0);
    }

    /**
     * Holds the rows that the swipe delegates currently report as open.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<BGASwipeItemLayout>();

    /**
     * Animates every tracked row closed and then empties the list; public, so callers can also
     * close all rows.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
