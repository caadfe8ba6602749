/*
 * Binds each comment record into a feed row: the author's avatar or a name-based placeholder, the
 * HTML-stripped text, the time and the name, then a like list and a nested reply list under it.
 * Every bind builds a fresh popup. Its first action reads "取消" or "赞" depending on whether the
 * logged-in user already has a like id on the item, and its listener remembers the bound position.
 * Chosen actions go to the ICircleView given at construction: likes go out as the item id plus a
 * suffix, and replies open its comment box.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.bean.ActionItem;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentGroundListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseListView;
import com.dalmetix.widgets.SnsPopupWindow;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UserModel;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class GroundCommentAdapter extends BaseQuickAdapter<UinCommandStarDetail, BaseViewHolder> {


    /**
     * Receives like/unlike requests and comment-box requests from the popup; the adapter itself
     * changes no data.
     */
    private ICircleView iCircleView;

    public GroundCommentAdapter(List<UinCommandStarDetail> data, ICircleView iCircleView) {
        super(R.layout.adapter_comment_item, data);
        this.iCircleView = iCircleView;

    }

    @Override
    protected void convert(BaseViewHolder helper, final UinCommandStarDetail item) {

        AvatarImageView headiv = helper.getView(R.id.headIv);
        // With no icon URL, a shortened nickname and the row position are passed to the avatar
        // view instead of loading an image.
        if (Sys.isNull(item.getUser().getIcon())) {
            headiv.setTextAndColor2(MyUtil.subStringName(item.getUser().getNickName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getUser().getIcon(), headiv, 2);

        }
        ExpandTextView contentTv = helper.getView(R.id.contentTv);

        contentTv.setText(HtmlRegexpUtil.filterHtml(item.getContent()));
        // The long click reaches whoever registered the adapter's child long-click listener, not a
        // handler in this class.
        helper.addOnLongClickListener(R.id.contentTv);

        helper.setText(R.id.timeTv, item.getCreateTime());
        helper.setText(R.id.nameTv, item.getUser().getNickName());

        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(mContext);

        // Looked up by the logged-in user's user name. A non-empty result retitles the first
        // action "取消", and that title is what onItemClick later compares.
        final String curUserFavortId = item.getCurUserFavortId(LoginInformation.getInstance().getUser().getUserName());
        if (!TextUtils.isEmpty(curUserFavortId)) {
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();

        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(helper.getLayoutPosition(), item, curUserFavortId));

        helper.setOnClickListener(R.id.snsBtn, new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                snsPopupWindow.showPopupWindow(v);

            }
        });

        // Despite the names, isEmpty is true when there are likes and isEmptyC is true when there
        // are replies. With neither, the whole like-and-reply block is hidden. Otherwise each
        // sub-list is shown or hidden on its own, and the block is shown at the end.
        boolean isEmpty = item.hasFavort();
        boolean isEmptyC = item.hasComment();
        PraiseListView praiseListView = helper.getView(R.id.praiseListView);
        if (!isEmpty && !isEmptyC) {
            helper.setGone(R.id.digCommentBody, false);
        } else {
            if (isEmpty) {
                final List<UinCommandStarDetail> favortDatas = item.getFavourUserList();
                final List<UserModel> datas = new ArrayList<>();
                praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The tapped entry's mobile is sent to UserInfoActivity as "id", with
                        // "from" set to 1.
                        String userNmae = favortDatas.get(position).getFromUser().getMobile();

                        Intent intentPerson = new Intent(mContext,
                                UserInfoActivity.class);
                        intentPerson.putExtra("id", userNmae);
                        intentPerson.putExtra("from", 1);
                        mContext.startActivity(intentPerson);

                    }
                });
                // The like list view takes user models, so each like record is reduced to its
                // from-user. The order of favortDatas is kept, so the click index above still
                // matches.
                for (UinCommandStarDetail dd : favortDatas) {
                    datas.add(dd.getFromUser());
                }

                praiseListView.setDatas(datas);
                praiseListView.setVisibility(View.VISIBLE);
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            CommentGroundListView commentList = helper.getView(R.id.commentList);
            if (isEmptyC) {
                final List<UinCommandStarDetail> commentsDatas = item.getChilerenList();
                commentList.setOnItemClickListener(new CommentGroundListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        UinCommandStarDetail uinCommandStarDetail = commentsDatas.get(commentPosition);

                    }

                    @Override
                    public void onUserInfoClick(String userName) {


                        Intent intentPerson = new Intent(mContext,
                                UserInfoActivity.class);
                        // Same profile launch as for likes, but the id is whatever user name the
                        // reply list reports.
                        intentPerson.putExtra("id", userName);
                        intentPerson.putExtra("from", 1);
                        mContext.startActivity(intentPerson);


                    }
                });
                commentList.setOnItemLongClickListener(new CommentGroundListView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int commentPosition) {

                    }
                });
                commentList.setDatas(commentsDatas);
                commentList.setVisibility(View.VISIBLE);
            } else {
                commentList.setVisibility(View.GONE);
            }
            helper.setGone(R.id.digCommentBody, true);
        }
    }


    /**
     * 评论点赞点击监听接口
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        //弹窗子类项按钮点击事件
        private int mCirclePosition;
        private UinCommandStarDetail mCircleItem;
        private String mFavorId;

        /**
         * Time of the last accepted like tap. A new listener is built on every bind, so this
         * starts from 0 again each time the row is rebound.
         */
        private long mLasttime = 0;

        public PopupItemClickListener(int circlePosition,
                                      UinCommandStarDetail dynamicItem, String favorId) {
            this.mFavorId = favorId;
            this.mCirclePosition = circlePosition;
            this.mCircleItem = dynamicItem;

        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0: //点赞/取消点赞
                    // Taps less than 700 ms apart are dropped without updating mLasttime. With an
                    // accepted tap at 1000 ms, a tap at 1500 is ignored (500 ms later), and one at
                    // 1800 is accepted (800 ms later).
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();

                    // The title set during bind decides the request. "赞" sends the id with "|z";
                    // anything else, such as "取消", sends it with "|q". For example, id 42 gives
                    // "42|z". The item is fetched by the stored position, not from mCircleItem.
                    if ("赞".equals(actionitem.mTitle.toString())) {
                        //是赞模式

                        iCircleView.myToShare(getItem(mCirclePosition).getId() + "|z");
                    } else {
                        //非赞 模式
                        iCircleView.myToShare(getItem(mCirclePosition).getId() + "|q");
                    }
                    break;
                case 1://发布评论
                    if (iCircleView != null) {
                        // Describes a public reply to the item at the stored position, with that
                        // item's id as parantId, and asks the view to show its input box.
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = mCirclePosition;
                        config.commentType = CommentConfig.Type.PUBLIC;
                        config.parantId = getItem(mCirclePosition).getId();
                        iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    break;
            }
        }
    }

}
