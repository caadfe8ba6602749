/*
 * Binds each company invitation row: a read or unread badge, an agreed or refused state that
 * replaces it, the company name, address and invite time, and the company logo as the
 * SuperTextView's left icon. Every row's swipe delegate shares the mOpenedSil list, so opening one
 * row first closes all the others. A tap on the refuse button reaches the host through
 * BaseQuickAdapter's child-click listener. A tap on the right text goes to the OnClickListener
 * given to the constructor, together with the invitation id.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.CompanyApplyListVo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ResumeCompanyApplyAdapter extends BaseQuickAdapter<CompanyApplyListVo, BaseViewHolder> {

    /**
     * Used to start Glide loads and to resolve the white text color in convert.
     */
    private Context mContext;
    /**
     * Swipe layouts that are open now. It holds one entry at most, because each open first closes
     * and clears the others before adding itself.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Callback for a tap on a row's right text. It receives that row's invitation id.
     */
    public interface OnClickListener{
        void setpersonDealWithCompanyResume(int id);
    }

    private OnClickListener OnClickListener;



    /**
     * data may be null. The row layout must contain every view id that convert looks up.
     */
    public ResumeCompanyApplyAdapter(@Nullable List<CompanyApplyListVo> data, Context context,OnClickListener OnClickListener) {
        super(R.layout.adapter_resume_company_apply, data);
        this.mContext = context;
        this.OnClickListener = OnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyApplyListVo item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        BGASwipeItemLayout itemRoot = helper.getView(R.id.sil_item_bgaswipe_root);
        // Swiping and the refuse button are turned back on at every bind, because a recycled row
        // may come from an agreed or refused item that turned them off.
        itemRoot.setSwipeAble(true);
        helper.setVisible(R.id.tv_refuse, true);

        itemRoot.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Closing and clearing before the add leaves only this layout in the list.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                // The other rows start closing as soon as this one is dragged, not only once it is
                // fully open.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // isRead is boxed, so null counts as unread.
        if (item.getIsRead() != null && item.getIsRead() == 1) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("邀请已读");
        } else {
            tv_status.setText("邀请未读");
            tv_status.setBackgroundResource(R.drawable.collection_shape_y);
        }

        helper.addOnClickListener(R.id.tv_refuse);

        SuperTextView user_tv = helper.getView(R.id.user_tv);
        //同意
        if (item.getStatus() != null && item.getStatus() == 1) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("已同意");
            helper.setVisible(R.id.tv_refuse, false);
            itemRoot.setSwipeAble(false);
            user_tv.setRightString(null);
            user_tv.getRightTextView().setBackground(null);
            user_tv.setRightTextColor(ContextCompat.getColor(mContext,com.allen.library.R.color.white));
        } else {
            if (item.getStatus() != null && item.getStatus() == 2) {
                tv_status.setText("已拒绝");
                itemRoot.setSwipeAble(false);
                user_tv.setRightString(null);
                user_tv.setRightTextColor(ContextCompat.getColor(mContext,com.allen.library.R.color.white));
                user_tv.getRightTextView().setBackground(null);
                tv_status.setBackgroundResource(R.drawable.collection_shape_y);
            }
        }

        user_tv.setLeftBottomString("邀请于：" + Sys.isCheckNull(item.getInviteTime()));
        user_tv.setLeftTopString(Sys.isCheckNull(item.getCompanyName()));
        user_tv.setLeftString("" + Sys.isCheckNull(item.getAddress()));


        // A ViewTarget on the SuperTextView is used because the logo becomes its left icon.
        // thumbnail(0.6f) first shows a copy at 60% of full size.
        Glide.with(mContext).load(item.getCompanyLogo()).thumbnail(0.6f).apply(new RequestOptions().placeholder(R.drawable.head_group).error(R.drawable.head_group)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()).into(new ViewTarget<SuperTextView, Drawable>(user_tv) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setLeftIcon(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                view.setLeftIcon(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                view.setLeftIcon(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                view.setLeftIcon(placeholder);
            }
        });

        user_tv.getRightTextView().setTag(user_tv.getRightTextView().getId());
        // The listener is replaced at each bind, so it captures this row's item and not the item a
        // recycled view showed before.
        user_tv.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                personDealWithCompanyResume(item.getId());
            }
        });

    }

    /**
     * id is unboxed when it is passed on, so it must not be null. The listener given to the
     * constructor must also be set.
     */
    private void personDealWithCompanyResume(Integer id){
        OnClickListener.setpersonDealWithCompanyResume(id);
    }

    /**
     * Closes every tracked layout with animation. Clearing after the loop empties the list
     * whatever the close callbacks do.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
