/*
 * Binds each of the user's own deliveries: a read or unread badge that the vote status can
 * replace, the company name, the delivery time, the attached resume's real name, and the company
 * logo as the SuperTextView's left icon. Rows never swipe open. A tap on the right text passes the
 * delivery id to the OnClickListener given to the constructor.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.telvalor.bean.PersonApplyListVo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ResumeMyDeliveryAdapter extends BaseQuickAdapter<PersonApplyListVo, BaseViewHolder> {

    private Context mContext;

    /**
     * Callback for a tap on a row's right text. It receives that row's delivery id.
     */
    public interface OnClickListener{
        void setwithDrawVote(int id);
    }

    private OnClickListener OnClickListener;

    public ResumeMyDeliveryAdapter(@Nullable List<PersonApplyListVo> data, Context context,OnClickListener OnClickListener) {
        super(R.layout.adapter_resume_my_delivery, data);
        this.mContext = context;
        this.OnClickListener = OnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonApplyListVo item) {
        TextView tv_status = helper.getView(R.id.tv_status);

        BGASwipeItemLayout itemRoot = helper.getView(R.id.sil_item_bgaswipe_root);
        itemRoot.setSwipeAble(false);

        if (item.getIsRead() != null && item.getIsRead() == 1) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("投递已读");
        } else {
            tv_status.setText("投递未读");
            tv_status.setBackgroundResource(R.drawable.collection_shape_y);
        }

        // Vote status 1 shows that the other side refused, 2 that it agreed and 3 that the
        // delivery was withdrawn; each replaces the read label. Null or other values keep the read
        // label. Example: isRead 1 with voteStatus 3 ends as the withdrawn label on
        // collection_shape_y.
        if (item.getVoteStatus() != null && item.getVoteStatus() == 1) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("对方已拒绝");
        }else {
            if (item.getVoteStatus() != null && item.getVoteStatus() == 3) {
                tv_status.setText("已撤销");
                tv_status.setBackgroundResource(R.drawable.collection_shape_y);
            }else {
                if (item.getVoteStatus() != null && item.getVoteStatus() == 2) {
                    tv_status.setText("对方已同意");
                    tv_status.setBackgroundResource(R.drawable.collection_shape);
                }
            }
        }


        SuperTextView user_tv = helper.getView(R.id.user_tv);
        user_tv.setLeftBottomString("投递于：" + Sys.isCheckNull(item.getVoteTime()));
        user_tv.setLeftTopString(Sys.isCheckNull(item.getCompanyName()));

        BasicResume basicResume = item.getBasicResume();
        // The resume line is cleared when no resume is attached.
        if (basicResume != null) {
            user_tv.setLeftString("简历：" + Sys.isCheckNull(basicResume.getRealName()));
        } else {
            user_tv.setLeftString("");
        }

        // The logo goes into a SimpleTarget because it becomes the SuperTextView's left icon.
        // The load still running for the row's previous item is cleared first.
        Object oldLogoTarget = user_tv.getTag(R.id.user_tv);
        if (oldLogoTarget instanceof Target) {
            Glide.with(mContext).clear((Target<?>) oldLogoTarget);
        }
        user_tv.setTag(R.id.user_tv, Glide.with(mContext).load(item.getCompanyLogo()).thumbnail(0.6f).apply(new RequestOptions().placeholder(R.drawable.head_group).error(R.drawable.head_group)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()).into(new SimpleTarget<Drawable>() {
            // Only a loaded drawable changes the icon. This target does not pass the placeholder
            // or error drawables to the view.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                user_tv.setLeftIcon(resource);
            }
        }));

        // The listener is replaced at each bind, so it captures this row's item and not the one a
        // recycled view showed before.
        user_tv.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                setwithDrawVote(item.getId());
            }
        });
    }

    /**
     * id is unboxed when it is passed on, so it must not be null. The constructor's listener must
     * also be set.
     */
    private void setwithDrawVote(Integer id){
        OnClickListener.setwithDrawVote(id);
    }

}
