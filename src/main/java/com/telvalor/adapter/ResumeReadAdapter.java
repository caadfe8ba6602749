/*
 * Binds each reading record to a SuperTextView row: read time, sender nickname and sender company
 * fill three text slots, and the sender's icon is loaded with Glide into the left icon. The Glide
 * target is kept as a view tag, so a recycled row first clears the request started for its
 * previous record. Without that, an older image could land on a newer row. Any exception while
 * binding is printed rather than thrown, so the row may be only partly filled.
 */
package com.telvalor.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.ResumeRead;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 名片阅读记录
 */
public class ResumeReadAdapter extends BaseQuickAdapter<ResumeRead, BaseViewHolder> {


    public ResumeReadAdapter(@Nullable List<ResumeRead> data) {
        // Every row inflates the single adapter_resume_read layout.
        super(R.layout.adapter_resume_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeRead item) {
        try {
            final SuperTextView tv_basicResume = helper.getView(R.id.tv_basicResume);
            tv_basicResume.setLeftBottomString(Sys.isCheckNull(item.getReadTime()));
            tv_basicResume.setLeftTopString(Sys.isCheckNull(item.getFromNickName()));
            tv_basicResume.setLeftString(Sys.isCheckNull(item.getFromCompanyName()));

            // The tag keyed by the view's own id holds the target from this row's previous bind,
            // if there was one. Clearing it cancels that load before the new one starts.
            Object oldTarget = tv_basicResume.getTag(R.id.tv_basicResume);
            if (oldTarget instanceof SimpleTarget) {
                Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
            }
            // The target passes each Glide phase to the left icon: the placeholder while loading,
            // the error drawable on failure, and the loaded drawable when ready. A null
            // placeholder or error drawable leaves the current icon unchanged.
            SimpleTarget<Drawable> iconTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    if (placeholder != null) {
                        tv_basicResume.setLeftIcon(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        tv_basicResume.setLeftIcon(errorDrawable);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    tv_basicResume.setLeftIcon(resource);
                }
            };
            // The tag is stored before into() so that a later rebind of this view can find this
            // request and clear it.
            tv_basicResume.setTag(R.id.tv_basicResume, iconTarget);
            // A 0.6-scale thumbnail is requested alongside the full image. head_group serves as
            // both placeholder and error image, all cache variants are kept on disk, and animation
            // is turned off.
            Glide.with(mContext).load(item.getFromIcon()).thumbnail(0.6f).apply(new RequestOptions().placeholder(R.drawable.head_group).error(R.drawable.head_group).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(iconTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
