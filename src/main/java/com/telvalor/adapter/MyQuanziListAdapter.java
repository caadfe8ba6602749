/*
 * Binds QuanziEntity rows in one of two modes fixed by the constructor. Outside selection mode
 * each row is swipeable, and the delegate keeps at most one row open by closing every layout
 * recorded in mOpenedSil before recording a new one. In selection mode a checkbox is ticked when
 * the item's id appears in the host view's selected list. The section methods map rows to the
 * first character of their sort letters for an alphabetical index.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.IQuanListView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表适配器
 */
public class MyQuanziListAdapter
        extends BaseQuickAdapter<QuanziEntity, BaseViewHolder> implements SectionIndexer {
    /**
     * Swipe rows currently open; filled by the open callback and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>(); // 滑动中的布局
    private boolean isSeleted;
    private IQuanListView IBaseView;
    public MyQuanziListAdapter(List<QuanziEntity> data, boolean isSeleted, IQuanListView IBaseView) {
        super(R.layout.adapter_team_list, data);
        this.isSeleted=isSeleted;
        this.IBaseView=IBaseView;
    }
    @Override
    protected void convert(BaseViewHolder helper, QuanziEntity item) {
        // The swipe delegate is attached only outside selection mode, so in selection mode opens
        // and closes are not tracked.
        if (!isSeleted) {
            BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
            bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Closing before adding leaves the newly opened row as the only entry.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout bgaSwipeItemLayout) {
                    mOpenedSil.remove(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout bgaSwipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }

        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.isNextTv);
        // Hidden first on every bind; only the non-selection branch below shows it again, so
        // selection rows never show the sub-circle link.
        helper.setGone(R.id.isNextTv, false);
        AvatarImageView avatar = helper.getView(R.id.companylogo);
        if (Sys.isNotNull(item.getGroupLogo())){
            MyUtil.loadImageDymic(item.getGroupLogo(),helper.getView(R.id.companylogo),0);
        }else{
            // With no logo, the avatar gets text from MyUtil.subStringName of the group name plus
            // the row position.
            avatar.setTextAndColor2(MyUtil.subStringName(item.getGroupName()),helper.getLayoutPosition());
        }
        helper.setText(R.id.name,Sys.isCheckNull(item.getGroupName()));
        if (Sys.isNull(item.getGroupType()))
            helper.setGone(R.id.content,false);
        else {
            helper.setGone(R.id.content,true);
            helper.setText(R.id.content, Sys.isCheckNull(item.getGroupType()));
        }
        // The count is the size of the item's user list, e.g. three users give (3人); the list must
        // be non-null.
        helper.setText(R.id.numTv,"("+item.getUserList().size()+"人)");
        CheckBox chb = helper.getView(R.id.checkBox);
        if (isSeleted){
            helper.setGone(R.id.checkBox,true);
           boolean isSel=false;
           // Linear scan comparing ids with equals that stops at the first match; every selected
           // entity needs a non-null id.
           for (int i=0;i<IBaseView.getSeletedEntity().size();i++)
            {
                if(IBaseView.getSeletedEntity().get(i).getId().equals(item.getId()))
                {
                    isSel=true;
                    break;
                }
            }
            chb.setChecked(isSel);
        }else{
            helper.setGone(R.id.isNextTv,true);
        }
        TextView nameTextView= (TextView)helper.getView(R.id.name);
        helper.setText(R.id.isNextTv, "子圈子");
        // Role 1 gets the manager icon, 2 the creator icon, and any other value passes -1 to
        // MyUtil.setDrawbleRight.
        if (item.getGroupRole() == 1) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr,nameTextView);
        } else if (item.getGroupRole() == 2) {
            MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_creator,nameTextView);
        } else {// 普通成员
            MyUtil.setDrawbleRight(mContext, -1,nameTextView);
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code of the first sort letter, e.g. "b" gives 98; sort letters must
        // be non-empty.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first row whose uppercased first sort letter equals the code, e.g. 66
        // matches "bob" as 'B'; -1 when none does.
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
        // Each recorded layout is animated shut, then the list is cleared so later opens start
        // from empty.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
