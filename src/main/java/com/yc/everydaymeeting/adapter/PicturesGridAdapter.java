/*
 * Shows a grid of members followed by an add button. The button is a placeholder UserModel with id
 * "isBtn" that is kept as the last list element. The constructor appends that placeholder to the
 * caller's list, and refreshList removes and re-appends it so it stays last after any change.
 * Tapping the button launches UinContactActivity from the fragment with the member list; tapping a
 * member removes that member and goes through refreshList.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

public class PicturesGridAdapter extends BaseAdapter {
    private Fragment context;
    private ArrayList<UserModel> mlist;
    // Placeholder item that renders as the "add member" button
    private UserModel userModel;
    /**
     * Passed to startActivityForResult as the request code, so the fragment's result handling must
     * match on this value.
     */
    private int resultCode;
    public ArrayList<UserModel> getMlist() {
        return mlist;
    }

    public PicturesGridAdapter(ArrayList<UserModel> mlist, Fragment context, int n) {
        super();
        this.mlist = mlist;
        this.context = context;
        this.userModel = new UserModel();
        userModel.setId("isBtn");
        // This is the caller's own list object, so the caller sees its size grow by one.
        mlist.add(userModel);
        resultCode= n;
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
        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context.getActivity())
                    .inflate(R.layout.exmine_member_layout, null);
            holder.exmine_member_name = (TextView) convertView
                    .findViewById(R.id.exmine_member_name);
            holder.activity_line = (LinearLayout) convertView
                    .findViewById(R.id.activity_line);
            holder.exmine_member_icon = (AvatarImageView) convertView
                    .findViewById(R.id.exmine_member_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UserModel model = getItem(position);
        // getId() is dereferenced directly here and again when seeding the colour, so every member
        // needs a non-null id.
        if (model.getId().equals("isBtn")) {
            holder.exmine_member_icon.setDrawable(ContextCompat.getDrawable(convertView.getContext(), R.drawable.add_member));
            holder.exmine_member_name.setVisibility(View.GONE);
            holder.activity_line.setVisibility(View.GONE);
            holder.exmine_member_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // list ends up referring to mlist itself, so the placeholder is removed from
                    // the adapter's own list before that list is sent. The grid shows the button
                    // again only after refreshList runs.
                    ArrayList<UserModel> list = new ArrayList<UserModel>();
                    list = mlist;
                    list.remove(userModel);

                    Intent intent = new Intent(context.getActivity(), UinContactActivity.class);
                    intent.putExtra("memberlist", list);

                    context.startActivityForResult(intent,resultCode);
                }
            });
        } else {
            holder.exmine_member_name.setVisibility(View.VISIBLE);
            holder.activity_line.setVisibility(View.VISIBLE);
            // The logged-in user's entry is labelled "我" instead of a nickname; it is matched by
            // comparing the member id with the user name.
            if (Sys.isCheckNull(model.getId()).equals(
                    LoginInformation.getInstance().getUser().getUserName())) {
                holder.exmine_member_name.setText("我");
            } else {
                holder.exmine_member_name.setText(model.getNickName());
            }

            // Seeding Random with the id's hash gives a member the same colour index, from 0 to 4,
            // on every bind.
            holder.exmine_member_icon.setTextAndColor(MyUtil.subStringName(model.getNickName()), AvatarImageView.COLORS[new Random(model.getId().hashCode()).nextInt(5)]);
            holder.exmine_member_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time. Removing it and then calling
                    // refreshList keeps the placeholder last. Example: [A, B, btn] with A tapped
                    // becomes [B, btn]; refreshList then removes and re-adds btn, leaving [B,
                    // btn].
                    mlist.remove(position);

                    refreshList(mlist);
                }
            });
        }

        return convertView;
    }


    public void refreshList(ArrayList<UserModel> mlist) {
        this.mlist = mlist;
        try {
            // Removal relies on UserModel's equals, and any exception from it is ignored. If the
            // placeholder is absent, remove does nothing and the add below still appends it once.
            mlist.remove(userModel);
        } catch (Exception e) {
        }
        mlist.add(userModel);
        notifyDataSetChanged();
    }

    class ViewHolder {
        public AvatarImageView exmine_member_icon;
        public LinearLayout activity_line;
        public TextView exmine_member_name;
    }

}
