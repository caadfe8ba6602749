/*
 * Binds each application record to a card showing read status, nickname, company and time. When a
 * resume is attached, a second card shows that resume's summary. Icons load asynchronously with
 * Glide into targets stored as view tags, so rebinding a recycled view first cancels the earlier
 * item's load. The right-hand text view's original background is saved in a tag, cleared for
 * records with a resume and restored for the rest. Tapping that text passes the record's id to the
 * host's OnClickListener.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.CompanyAppliedListVo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ResumeCollectionAdapter extends BaseQuickAdapter<CompanyAppliedListVo, BaseViewHolder> {
    private Context mContext;
    /**
     * Receives withdraw requests. The field name shares its spelling with the nested interface.
     */
    private OnClickListener OnClickListener;

    public ResumeCollectionAdapter(@Nullable List<CompanyAppliedListVo> data, Context mContext, ResumeCollectionAdapter.OnClickListener onClickListener) {
        super(R.layout.adapter_resume_collection, data);
        this.mContext = mContext;
        this.OnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyAppliedListVo item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        BGASwipeItemLayout layout = helper.getView(R.id.sil_item_bgaswipe_root);
        // Swiping is turned off, so the swipe layout serves only as a container here.
        layout.setSwipeAble(false);
        // Only an isRead of exactly 1 counts as read. Null or any other value gets the unread text
        // and background.
        if(item.getIsRead()!=null&&item.getIsRead()==1){
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("申请已读");
        }else{
            tv_status.setText("申请未读");
            tv_status.setBackgroundResource(R.drawable.collection_shape_y);
        }
        final SuperTextView user_tv = helper.getView(R.id.user_tv);
        user_tv.setLeftBottomString(""+Sys.isCheckNull(item.getVoteTime()));
        user_tv.setLeftTopString(Sys.isCheckNull(item.getNickName()));
        user_tv.setLeftString(Sys.isCheckNull(item.getCompanyName()));


        // The previous request's target is kept under the view's own id as tag key. Clearing it
        // stops a late result for an earlier item from setting this view's icon.
        Object oldIconTarget = user_tv.getTag(R.id.user_tv);
        if (oldIconTarget instanceof Target) {
            Glide.with(mContext).clear((Target<?>) oldIconTarget);
        }
        // thumbnail(0.6f) shows a 60 percent-size version first. DiskCacheStrategy.ALL caches both
        // the source and the resized image. The placeholder and error drawables reach the view
        // through onLoadStarted and onLoadFailed.
        user_tv.setTag(R.id.user_tv, Glide.with(mContext)
                .load(item.getIcon())
                .thumbnail(0.6f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.head_group)
                        .error(R.drawable.head_group)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        user_tv.setLeftIcon(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        user_tv.setLeftIcon(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        user_tv.setLeftIcon(errorDrawable);
                    }
                }));


        View rightTv = user_tv.getRightTextView();
        // The first time a view is bound its original background is saved. Later binds reuse the
        // saved one, because it is set to null whenever a resume is present.
        if (rightTv.getTag(R.id.user_tv) == null) {
            rightTv.setTag(R.id.user_tv, rightTv.getBackground());
        }
        if(item.getBasicResume()!=null){
            rightTv.setBackground(null);
            BasicResume basicResume = item.getBasicResume();
            final SuperTextView tv_basicResume = helper.getView(R.id.tv_basicResume);
            tv_basicResume.setVisibility(View.VISIBLE);
            tv_basicResume.setLeftBottomString(Sys.isCheckNull(basicResume.getWorkYear())+"年工作经验");
            tv_basicResume.setLeftTopString(Sys.isCheckNull(basicResume.getRealName()));
            // The outer isCheckNull wraps a string that always contains " | ", so this line never
            // comes out empty.
            tv_basicResume.setLeftString(Sys.isCheckNull(Sys.isCheckNull(basicResume.getEducation())+" | "+Sys.isCheckNull(basicResume.getSchoolName())));

            Object oldResumeTarget = tv_basicResume.getTag(R.id.tv_basicResume);
            if (oldResumeTarget instanceof Target) {
                Glide.with(mContext).clear((Target<?>) oldResumeTarget);
            }
            // Only onResourceReady is overridden, so no placeholder or error drawable reaches this
            // view; it changes only when an image arrives.
            tv_basicResume.setTag(R.id.tv_basicResume, Glide.with(mContext)
                    .load(basicResume.getIcon())
                    .thumbnail(0.6f)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.head_group)
                            .error(R.drawable.head_group)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                    )
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            tv_basicResume.setLeftIcon(resource);
                        }
                    }));

        }else{
            // The background saved earlier is restored, so a recycled view that had shown a resume
            // gets its original right-hand look back.
            rightTv.setBackground((Drawable) rightTv.getTag(R.id.user_tv));
            helper.getView(R.id.tv_basicResume).setVisibility(View.GONE);
        }
        user_tv.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // item.getId() is an Integer and is unboxed when passed to the int-typed listener
                // method.
                withDrawInvite(item.getId());
            }
        });

    }

    private void withDrawInvite(Integer id) {
        OnClickListener.withDrawInvite(id);

    }

    /**
     * Implemented by the host to withdraw the application with the given id.
     */
    public interface OnClickListener{
        void withDrawInvite(int id);
    }
}
