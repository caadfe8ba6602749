/*
 * Binds UinCompanyTeam rows in a selection mode or a swipe mode chosen at construction. In swipe
 * mode the delegate closes every layout listed in mOpenedSil before recording a newly opened one,
 * so at most one row stays open. In selection mode a checkbox is ticked when the team's id matches
 * one in the host's selected list. Each row also shows the creator nickname, member count and a
 * sub-team link with the child count, and the SectionIndexer methods locate rows by the first sort
 * letter.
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

/**
 * 自定义团队信息适配器
 */
public class MyTeamListAdapter
        extends BaseQuickAdapter<UinCompanyTeam, BaseViewHolder> implements SectionIndexer {
    /**
     * Open swipe rows; added by the open callback, removed on close, and cleared by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>(); // 滑动中的布局
    private boolean isSeleted;
    private ITeamlistListView IBaseView;
    public MyTeamListAdapter(List<UinCompanyTeam> data, boolean isSeleted, ITeamlistListView IBaseView) {
        super(R.layout.adapter_team_list, data);
        this.isSeleted=isSeleted;
        this.IBaseView=IBaseView;
    }
    @Override
    protected void convert(final BaseViewHolder helper, UinCompanyTeam item) {
        if (!isSeleted) {
            // Selection mode skips this, so no swipe opens are recorded there.
            BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
            bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout bgaSwipeItemLayout) {
                    mOpenedSil.remove(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // Closing the others as soon as a drag starts means only the dragged row can
                    // end up open.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }

        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.isNextTv);
        AvatarImageView avatar = helper.getView(R.id.companylogo);
        if (Sys.isNotNull(item.getTeamLogo())){
            MyUtil.loadImageDymic(item.getTeamLogo(),helper.getView(R.id.companylogo),0);
        }else{
            avatar.setTextAndColor2(MyUtil.subStringName(item.getTeamName()),helper.getLayoutPosition());
        }
        helper.setText(R.id.name,Sys.isCheckNull(item.getTeamName()));
        if (Sys.isNull(item.getTeamType()))
            helper.setGone(R.id.content,false);
        else {
            helper.setGone(R.id.content,true);
            helper.setText(R.id.content, Sys.isCheckNull(item.getTeamType()));
        }

        helper.setText(R.id.companyNameTv,Sys.isCheckNull(item.getCreateNickName()));

        // The member count goes through Sys.isCheckNull before being wrapped, e.g. 5 shows (5人).
        helper.setText(R.id.numTv,"("+Sys.isCheckNull(item.getMemberCount())+"人)");





        CheckBox chb = helper.getView(R.id.checkBox);
        if (isSeleted){
            helper.setGone(R.id.checkBox,true);
            boolean isSel = false;
            for (int i=0;i<IBaseView.getSeletedEntity().size();i++){
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    isSel=true;
                    break;
                }
            }
            chb.setChecked(isSel);
        }else{
            // Only this branch sets isNextTv's visibility; selection-mode rows keep it as inflated
            // or as a recycled row left it.
            helper.setGone(R.id.isNextTv,true);
        }

        TextView nameTextView= (TextView)helper.getView(R.id.name);

        // For example, a childNum of 4 gives 子团队(4).
        helper.setText(R.id.isNextTv, "子团队("+item.getChildNum()+")");
        // userType is compared as a string: "1" gives the manager icon, "2" the creator icon, and
        // anything else passes -1; it must be non-null since equals is called on it.
        if (item.getUserType().equals("1")){
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr,nameTextView);
        }else if (item.getUserType().equals("2")){
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_creator,nameTextView);
        }else{
            // 普通成员
            MyUtil.setDrawbleRight(mContext,-1,nameTextView);
        }

    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Char code of the first sort letter as stored, without uppercasing; "a" gives 97.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Finds the first row whose uppercased first sort letter equals sectionIndex, e.g. 65
        // finds "alpha"; returns -1 if no row matches, and empty sort letters would throw.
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
     * 关闭 BGASwipeItemLayout
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Animate each recorded row shut, then forget them all.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
