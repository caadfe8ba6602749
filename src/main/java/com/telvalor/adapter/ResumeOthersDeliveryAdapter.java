/*
 * Binds each resume delivered to the user: a read or unread badge, the application's status, and
 * the applicant's name, years of work, education, school and icon from the attached resume. Rows
 * can swipe open unless their status is 0, 1 or 2, and every row's swipe delegate shares
 * mOpenedSil so that only one row stays open. The success, error, agree and refuse views are
 * registered as child clicks, so the host decides what each tap does. A private helper posts a
 * friend request with OkGo and opens a one-to-one chat when the reply says the two are already
 * friends.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PersonAppliedListVo;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ResumeOthersDeliveryAdapter extends BaseQuickAdapter<PersonAppliedListVo, BaseViewHolder> {

    private Context mContext;
    /**
     * Swipe layouts that are open now. Each open clears the list before adding itself, so it holds
     * one entry at most.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();


    public ResumeOthersDeliveryAdapter(@Nullable List<PersonAppliedListVo> data, Context context) {
        super(R.layout.adapter_resume_others_delivery, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonAppliedListVo item) {
        TextView tv_status = helper.getView(R.id.tv_status);

        BGASwipeItemLayout itemRoot = helper.getView(R.id.sil_item_bgaswipe_root);
        // Swiping is turned back on at every bind. Statuses 0, 1 and 2 turn it off again below.
        itemRoot.setSwipeAble(true);

        helper.addOnClickListener(R.id.success);
        helper.addOnClickListener(R.id.error);

        SuperTextView tv_basicResume = helper.getView(R.id.tv_basicResume);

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
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        if (item.getIsRead() != null && item.getIsRead() == 1) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            tv_status.setText("投递已读");
        } else {
            tv_status.setText("投递未读");
            tv_status.setBackgroundResource(R.drawable.collection_shape_y);
        }

//          同意、拒绝
        if (item.getStatus() != null && item.getStatus() == 0) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            itemRoot.setSwipeAble(false);
            helper.setVisible(R.id.success, true);
            helper.setVisible(R.id.error, true);

        }
//        同意不显示
        if (item.getStatus() != null && item.getStatus() == 2) {
            tv_status.setBackgroundResource(R.drawable.collection_shape);
            itemRoot.setSwipeAble(false);
            tv_status.setText("已同意");
            helper.setVisible(R.id.success, false);
            helper.setVisible(R.id.error, false);

        } else {
            if (item.getStatus() != null && item.getStatus() == 1) {
                tv_status.setText("已拒绝");
                itemRoot.setSwipeAble(false);
                tv_status.setBackgroundResource(R.drawable.collection_shape_y);
                helper.setVisible(R.id.success, false);
                helper.setVisible(R.id.error, false);
            }
        }
        // tv_agree and tv_refuse are registered as child clicks at every bind, whatever the
        // status.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);

        BasicResume basicResume = item.getBasicResume();
        // The icon load still running for the row's previous item is cleared first.
        Object oldIconTarget = tv_basicResume.getTag(R.id.tv_basicResume);
        if (oldIconTarget instanceof Target) {
            Glide.with(mContext).clear((Target<?>) oldIconTarget);
        }
        if (basicResume != null) {

            // The three text lines show the years of work, the real name, and the education and
            // school joined by " | ". Sys.isCheckNull is applied to each part before joining and
            // again to the joined text.
            tv_basicResume.setLeftBottomString(Sys.isCheckNull(basicResume.getWorkYear()) + "年工作经验");
            tv_basicResume.setLeftTopString(Sys.isCheckNull(basicResume.getRealName()));

            tv_basicResume.setLeftString(Sys.isCheckNull(Sys.isCheckNull(basicResume.getEducation()) + " | " + Sys.isCheckNull(basicResume.getSchoolName())));

            // Without a resume, no icon is requested; the text lines are cleared and the default icon is shown.
            tv_basicResume.setTag(R.id.tv_basicResume, Glide.with(mContext).load(basicResume.getIcon()).thumbnail(0.6f).apply(new RequestOptions().placeholder(R.drawable.head_group).error(R.drawable.head_group)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Only a loaded drawable changes the icon. This target does not pass the
                    // placeholder or error drawables to the view.
                    tv_basicResume.setLeftIcon(resource);
                }
            }));
        } else {
            tv_basicResume.setLeftBottomString("");
            tv_basicResume.setLeftTopString("");
            tv_basicResume.setLeftString("");
            // The default icon replaces whatever a recycled row showed before.
            tv_basicResume.setLeftIcon(mContext.getResources().getDrawable(R.drawable.head_group));
        }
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


    /**
     * 发起添加好友
     */
    private void addFriend(String userName, final Context context) {
        // Cancels any OkGo requests tagged with this adapter on the shared client before the new
        // post.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Posts the friend's userName and the logged-in user's id. LoginInformation must hold a
        // user, or getId() cannot be reached.
        PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                .params("friendUserName", userName)
                .params("userId", LoginInformation.getInstance().getUser().getId());
        // DialogCallback is built with the context that was passed in. On success the sent toast
        // is always shown, and if resultInfo contains the already-friends text, a C2C chat with
        // that user is opened as well. The response body must not be null.
        request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                MyUtil.showToast("添加圈友申请已发送");
                if (response.body().resultInfo.contains("已经成为你的圈友")) {
                    ChatActivity.navToChat(mContext, userName, TIMConversationType.C2C);
                }
            }
        });
    }

}
