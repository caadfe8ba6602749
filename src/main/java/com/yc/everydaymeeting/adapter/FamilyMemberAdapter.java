/*
 * Binds family members to rows reused from the popular-circle layout. Each row shows a text avatar
 * with the member's relation, the real name, the relation again, and a two-line work-company and
 * address text. Rows are recycled through BaseViewHolder, and refreshList replaces the whole data
 * set.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.FamilyMember;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class FamilyMemberAdapter extends BaseAdapter {
    private Context context;
    private List<FamilyMember> mlist;

    public FamilyMemberAdapter(List<FamilyMember> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public FamilyMember getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A holder is created only for a freshly inflated row. A recycled row uses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new BaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.quanziremen_layout, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.imageView2 = (AvatarImageView) convertView.findViewById(R.id.avatar1);
            holder.titleTv = (TextView) convertView.findViewById(R.id.name);
            holder.contentTv = (TextView) convertView.findViewById(R.id.time);
            holder.contentTv1 = (TextView) convertView.findViewById(R.id.message);

            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // The layout holds both an image avatar and a text avatar. Every bind hides the first and
        // shows the second, so a recycled row always ends in the same state.
        holder.imageView.setVisibility(View.GONE);
        holder.imageView2.setVisibility(View.VISIBLE);
        final FamilyMember entity = getItem(position);
        // The avatar text is the relation string, in one of the first five COLORS picked at
        // random. The colour can therefore change each time the row is rebound.
        holder.imageView2.setTextAndColor(Sys.isCheckNull(entity.getRelation()),  AvatarImageView.COLORS[new Random().nextInt(5)]);
        holder.titleTv.setText(Sys.isCheckNull(entity.getRealName()));
        holder.contentTv.setText(Sys.isCheckNull(entity.getRelation()));
        // The company and the address are both null-checked.
        holder.contentTv1.setText("单位："+Sys.isCheckNull(entity.getWorkCompany())+"  \n地址："+Sys.isCheckNull(entity.getAddress()));

        return convertView;
    }


    /**
     * Replaces the list reference and redraws. No method appends to the list.
     */
    public void refreshList(List<FamilyMember> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }
}
