/*
 * Feeds a ListView with rows built from a list of UinCommandStarDetail entries. Each row is
 * inflated once from pinglun_itemlayout, and its views are looked up through ButterKnife into a
 * ViewHolder that is stored as the view's tag for reuse. getView fills in the avatar, nickname,
 * like count, time text and HTML-filtered content, and always hides the image grid and comment
 * body. A tap on the like button is handed to the hosting GroundInfoActivity with the row
 * position.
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
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class GroupPinglunAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, because getCount calls size on it. The list is held by reference and not
     * copied.
     */
    private List<UinCommandStarDetail> mlist;
    private LayoutInflater inflater;

    public GroupPinglunAdapter(List<UinCommandStarDetail> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Swaps in the caller's list object and redraws at once. Later changes the caller makes to
     * that list appear on the next redraw.
     */
    public void refresh(List<UinCommandStarDetail> mlist) {
        this.mlist = mlist;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public UinCommandStarDetail getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable when items are inserted or removed.
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.pinglun_itemlayout, null);
            // Binding is done only for freshly inflated rows. Recycled rows get their holder back
            // from the tag below and skip the lookups.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final UinCommandStarDetail entity = getItem(position);

        // An empty icon makes the avatar show text taken from the nickname, with the position also
        // passed to setTextAndColor2. Otherwise the image at the icon address is loaded into the
        // avatar.
        if (Sys.isNull(entity.getUser().getIcon())) {
            holder.headIv.setTextAndColor2(MyUtil.subStringName(entity.getUser().getNickName()), position);
        } else {
            MyUtil.loadImageDymic(entity.getUser().getIcon(), holder.headIv, 2);
        }
        holder.nameTv.setText(entity.getUser().getNickName());
        // The like count is the size of the favour list, for example three users gives "3". The
        // list must not be null.
        holder.likeBtn.setText(entity.getFavourUserList().size() + "");
        // The time text is computed by MyUtil.getDatePoor2 from the entry's creation time and
        // Sys.getCtime3().
        holder.timeTv.setText(MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));
        holder.contentTv.setText(HtmlRegexpUtil.filterHtml(entity.getContent()));
        // These are set to GONE on every bind, so neither view is ever shown by this adapter,
        // whatever state a recycled row had.
        holder.multiImagView.setVisibility(View.GONE);
        holder.digCommentBody.setVisibility(View.GONE);
        // The content text has already been set above. Only its visibility depends on whether
        // Sys.isNull reports the raw content empty.
        if (Sys.isNull(entity.getContent())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
        }

        //点赞
        holder.likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GroundInfoActivity) context).clickLike(position);
            }
        });

        return view;
    }

    /**
     * The fields are package-private because the binding class writes to them directly. Each
     * annotation names the id that field is filled from.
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
        @BindView(R.id.commentList)
        CommentDetailListView commentList;
        @BindView(R.id.digCommentBody)
        LinearLayout digCommentBody;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
