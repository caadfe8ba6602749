/*
 * Shows a grid of selected members followed by an add tile. The constructor appends a sentinel
 * UserModel with id "isBtn" to the list it is given. getView draws the sentinel as a button that
 * opens UinContactActivity for a result, and draws every other entry as a member tile that removes
 * itself when tapped. refreshList takes a list and moves the sentinel to its end. The adapter
 * works directly on the caller's list, so that list gains and loses the sentinel too.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Random;

public class PicturesGridMatterAdapter extends BaseAdapter {
    private ArrayList<UserModel> mlist;
    /**
     * Sentinel entry: getView recognises it by id, while remove calls match it by reference.
     */
    private UserModel userModel;
    private Activity context;
    /**
     * Used as the request code when opening the contact screen; the value 10003 also hides
     * activity_line on member tiles.
     */
    private int resultCode;

    public PicturesGridMatterAdapter(ArrayList<UserModel> mlist, Activity context,int resultCode) {
        super();
        this.mlist = mlist;
        this.context = context;

        userModel = new UserModel();
        userModel.setId("isBtn");
        // getCount therefore reports the member count plus one for the add tile.
        mlist.add(userModel);
        this.resultCode = resultCode;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public UserModel getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new view is inflated only when none is offered for reuse; its holder is stored as the
        // tag so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.exmine_member_layout, null);
            holder.exmine_member_name = (TextView) view.findViewById(R.id.exmine_member_name);
            holder.activity_line = (LinearLayout) view.findViewById(R.id.activity_line);
            holder.exmine_member_icon = (AvatarImageView) view.findViewById(R.id.exmine_member_icon);

            view.setTag(holder);// 保存一个标志,即将自身holder存放于view
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final UserModel item = getItem(position);

        if (item.getId().equals("isBtn")) {
            holder.exmine_member_icon.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.add_member));
            holder.exmine_member_name.setVisibility(View.GONE);
            holder.activity_line.setVisibility(View.GONE);
            holder.exmine_member_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<UserModel> member = new ArrayList<>();
                    // listModel is the same list object as mlist, so removing the sentinel here
                    // also removes it from the grid's data, and the contact screen receives only
                    // real members.
                    ArrayList<UserModel> listModel = mlist;
                    listModel.remove(userModel);
                    //添加群成员
                    Intent intent = new Intent(context, UinContactActivity.class);
                    intent.putExtra("memberlist", listModel);
                    // The result arrives in the hosting activity's onActivityResult under
                    // resultCode.
                    context.startActivityForResult(intent, resultCode);
                }
            });
        } else {
            holder.exmine_member_name.setVisibility(View.VISIBLE);
            if (10003 == resultCode) {
                holder.activity_line.setVisibility(View.GONE);
            } else {
                holder.activity_line.setVisibility(View.VISIBLE);
            }
            holder.exmine_member_name.setVisibility(View.VISIBLE);
            // The member whose id equals the logged-in user's user name gets a fixed self label
            // instead of a nickname.
            if (Sys.isCheckNull(item.getId()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                holder.exmine_member_name.setText("我");
            } else {
                holder.exmine_member_name.setText(item.getNickName());
            }
            // The avatar colour is drawn at random from the first five COLORS on every bind, so it
            // can change each time the grid redraws.
            holder.exmine_member_icon.setTextAndColor(MyUtil.subStringName(item.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            holder.exmine_member_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this tile was bound, then refreshList
                    // puts the sentinel back at the end and redraws.
                    mlist.remove(position);
                    refreshList(mlist);
                }
            });
        }
        return view;
    }

    /**
     * Removing and then re-adding the sentinel leaves it last whether or not the new list already
     * held it, e.g. [a, isBtn, b] becomes [a, b, isBtn].
     */
    public void refreshList(ArrayList<UserModel> mlist) {
        this.mlist = mlist;
        this.mlist.remove(userModel);
        this.mlist.add(userModel);
        notifyDataSetChanged();
    }


    /**
     * Caches the three child views of one inflated tile so reused views skip lookups.
     */
    class ViewHolder {
        public TextView exmine_member_name;
        public LinearLayout activity_line;
        public AvatarImageView exmine_member_icon;
    }

}
