/*
 * Lists UinCompany entries with logo, name, meeting count, signature and a follow button. The
 * button's label is chosen from type and the entry's isWatch value. A button tap reports the
 * company id, position and that label to a JoinZuzhiInterface listener, and does nothing if no
 * listener has been set. Tapping the row opens CompanyDetailActivity for the company. The data
 * list is changed by appending (upateList), emptying (clearListView) or replacing (refresh).
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.company.CompanyDetailActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class HistoryCompanyListAdapter extends BaseAdapter {
    private Context context;
    private List<UinCompany> mlist;
    /**
     * When this is 1, every row's button reads 取消关注 and isWatch is not consulted.
     */
    private int type;//1：表示我关注的组织列表

    public HistoryCompanyListAdapter(List<UinCompany> mlist, Context context, int type) {
        this.mlist = mlist;
        this.context = context;
        this.type = type;
    }

    /**
     * guanzhuText receives the button label shown at bind time, so the receiver can tell from the
     * text whether the tap means follow or unfollow.
     */
    public interface JoinZuzhiInterface {
        void join(String guanzhuId, int position, String guanzhuText);
    }

    /**
     * Stays null until setJoinZuzhiInterface is called. Until then, button taps are ignored.
     */
    private JoinZuzhiInterface joinZuzhiInterface;

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public UinCompany getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with the parent and false applies the parent's layout params to the row
            // without attaching it.
            view = LayoutInflater.from(context).inflate(R.layout.historycompany_item_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.companylogo = (ImageView) view.findViewById(R.id.companylogo);
            holder.numTv = (TextView) view.findViewById(R.id.numTv);
            holder.cancleGuanzhu = (Button) view.findViewById(R.id.cancleGuanzhu);
            holder.list_itease_layout = (LinearLayout) view.findViewById(R.id.list_itease_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final UinCompany entity = mlist.get(position);
        MyUtil.loadImageDymic(entity.getLogoUrl(), holder.companylogo, 3);
        holder.name.setText(Sys.isCheckNull(entity.getCompanyName()));
        holder.numTv.setText(entity.getMeetingCount() + "个会");
        holder.content.setText(Sys.isCheckNull(entity.getCompanySign()));
        // Example: type 0 with isWatch 1 gives 取消关注, while type 0 with isWatch 0 or any other
        // value gives 关注.
        if (type == 1) {
            holder.cancleGuanzhu.setText("取消关注");
        } else {
            if (entity.getIsWatch() != 1) {
                holder.cancleGuanzhu.setText("关注");
            } else {
                holder.cancleGuanzhu.setText("取消关注");
            }
        }
        // The label is read after it has been set for this entry, so the listener passes the text
        // currently displayed on the button.
        final String isGuanzhu = holder.cancleGuanzhu.getText().toString();
        holder.cancleGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (joinZuzhiInterface != null) {
                    joinZuzhiInterface.join(entity.getCompanyId(), position, isGuanzhu);
                }
            }
        });

        holder.list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CompanyDetailActivity.class);
                // The company id travels under the extra key "username".
                intent.putExtra("username", entity.getCompanyId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Appends to the list object currently held, which is the caller's own list. That list must
     * therefore be mutable.
     */
    public void upateList(List<UinCompany> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and notifies the view.
     */
    public void clearListView() {
        // The held list is shared with whoever supplied it, so that caller's list is emptied too.
        mlist.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference, unlike upateList, which adds into the existing list.
     */
    public void refresh(List<UinCompany> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public void setJoinZuzhiInterface(JoinZuzhiInterface joinZuzhiInterface) {
        this.joinZuzhiInterface = joinZuzhiInterface;
    }

    /**
     * Holds the row's views so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        LinearLayout list_itease_layout;
        TextView name;
        TextView content;
        ImageView companylogo;
        public TextView numTv;
        public Button cancleGuanzhu;
    }
}
