/*
 * Shows meeting comments. Each row has the commenter's avatar and name, a like count, the time
 * text and the comment text with HTML filtered out. Rows reuse convertView, and the ViewHolder
 * fills its fields through Butter Knife. Like taps are passed as the comment id to the
 * CheckLikeInterface given to setCheckLikeInterface; the adapter sends no request itself. refresh
 * swaps in a new list and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.widgets.CommentDetailListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsComment;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class PinglunAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UinMeetingsComment> mlist;

    /**
     * Must be set before any like button is tapped, because the click listener calls it with no
     * null check.
     */
    private CheckLikeInterface checkLikeInterface;

    public PinglunAdapter(List<UinMeetingsComment> mlist, Context context) {
        super();
        this.mlist = mlist;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void refresh(List<UinMeetingsComment> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public UinMeetingsComment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pinglun_itemlayout, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UinMeetingsComment comment = getItem(position);

        // comment.getUser() is dereferenced, so every comment needs a user. With no icon, the
        // avatar shows text from the nickname and is also given the row position; otherwise the
        // icon is loaded into it.
        if (Sys.isNull(comment.getUser().getIcon())) {
            holder.headIv.setTextAndColor2(MyUtil.subStringName(comment.getUser().getNickName()), position);
        } else {
            MyUtil.loadImageDymic(comment.getUser().getIcon(), holder.headIv, 2);
        }
        holder.nameTv.setText(comment.getUser().getNickName());
        // The empty-string prefix turns the numeric count into text.
        holder.likeBtn.setText("" + comment.getFavourCount());

        // The listener is set on every bind, so a recycled row reports the id of the comment it
        // currently shows.
        holder.likeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkLikeInterface.like(comment.getId());
            }
        });
        // The time text is built from the comment time together with the value returned by
        // Sys.getCtime3 when the row is bound.
        holder.timeTv.setText(MyUtil.getDatePoor2(comment.getCommentTime(), Sys.getCtime3()));
        holder.contentTv.setText(HtmlRegexpUtil.filterHtml(comment.getContent()));
        // The image grid and digCommentBody are hidden on every row. urlTipTv, fileLayout,
        // address, deleteBtn and commentList are bound but not set here.
        holder.multiImagView.setVisibility(View.GONE);
        holder.digCommentBody.setVisibility(View.GONE);

        // Visibility is set both ways because a recycled row may have been hidden for an earlier
        // comment.
        if (Sys.isNull(comment.getContent())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public interface CheckLikeInterface {
        void like(String id);
    }

    public void setCheckLikeInterface(CheckLikeInterface checkLikeInterface) {
        this.checkLikeInterface = checkLikeInterface;
    }


    /**
     * Fields are not private, so the binding class in the same package can assign them.
     */
    class ViewHolder {
        @BindView(R.id.headIv)
        AvatarImageView headIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.urlTipTv)
        TextView urlTipTv;
        @BindView(R.id.likeBtn)
        TextView likeBtn;
        // 文字布局
        @BindView(R.id.contentTv)
        ExpandTextView contentTv;
        @BindView(R.id.fileLayout)
        LinearLayout fileLayout;
        @BindView(R.id.multiImagView)
        MultiImageView multiImagView;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.deleteBtn)
        TextView deleteBtn;
        //评论
        @BindView(R.id.commentList)
        CommentDetailListView commentList;
        @BindView(R.id.digCommentBody)
        LinearLayout digCommentBody;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
