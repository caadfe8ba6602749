/*
 * Binds swipeable rows that show a logo or a text avatar, a name, a description and a class name.
 * The rows share a list of open swipe layouts so that opening one row slides any other open row
 * shut. Delete and row taps go to the adapter's item-child click listener.
 */
package com.telvalor.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinHigher;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class BigCafeSettingAdapter extends BaseQuickAdapter<UinHigher,BaseViewHolder>{
    /**
     * Swipe layouts that are currently open. Every row's delegate shares this list, and
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    public BigCafeSettingAdapter(List<UinHigher> data) {
        super(R.layout.adapter_big_cafe_setting,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinHigher item) {
        final BGASwipeItemLayout mSil = baseViewHolder.getView(R.id.sil_item_bgaswipe_root);
        // The delegate is set on every bind, so a recycled view gets a new delegate that replaces
        // its old one.
        mSil.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Other rows are closed before this one is recorded, so after an open the list
                // holds just this layout.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);

            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);

            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                // Closing at the start of a swipe lets the previous row slide shut while this one
                // is still opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        baseViewHolder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        baseViewHolder.addOnClickListener(R.id.list_itease_layout);

        baseViewHolder.setText(R.id.title,item.getName());
        baseViewHolder.setText(R.id.time1,item.getDescription());
        baseViewHolder.setText(R.id.time2, item.getClassName());
        AvatarImageView imageView = baseViewHolder.getView(R.id.logo);
        if (Sys.isNotNull(item.getLogo())) {
            MyUtil.loadImageDymic(item.getLogo(), imageView, 0);
        } else{
            // Without a logo, the avatar is built from the name, and the layout position is passed
            // along with it.
            imageView.setTextAndColor2(item.getName(), baseViewHolder.getLayoutPosition());
        }

    }

    /**
     * Closes each recorded layout with animation, then empties the list. It is public, so it can
     * also be called from outside the adapter.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }



}
