package com.telvalor.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Member list where only admins can swipe a row open to reach delete. At most one row stays open
 * at a time.
 */
public class MemberManagerListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Rows that are open now; emptied whenever another row starts to open.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
     private boolean isAdmin=false;

    public MemberManagerListAdapter(List<UserModel> mlist ,boolean isAdmin) {
        super(R.layout.adapter_team_list, mlist);
        this.isAdmin=isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        AvatarImageView imageButton = helper.getView(R.id.companylogo);
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(),(ImageView) helper.getView(R.id.companylogo),0);
        } else {
            imageButton.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.list_itease_layout);

        helper.setText(R.id.name, Sys.isCheckNull(item.getNickName()));
        final BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        // For non-admins swiping is off, so the delete button can't be reached, though its click
        // is still registered.
        swipeItemLayout.setSwipeAble(isAdmin);
        // Each bind installs a new delegate, replacing the one a recycled row had.
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Every other open row is closed first, so only the new one stays open.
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

        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        // Comparing as text matches a state of "1" whatever type getState() returns. Other states
        // hide the label.
        if (item.getState()!=null&&"1".equals(""+item.getState())){
            helper.setText(R.id.status,"已使用");
            helper.setVisible(R.id.status,true);
        } else {
            helper.setVisible(R.id.status,false);
        }

    }
    /**
     * 这里把关闭其他已经打开的条目对应的SwipeItemLayout的方法对外暴露出去
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Every open row is animated closed and the list is emptied afterwards.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


}
