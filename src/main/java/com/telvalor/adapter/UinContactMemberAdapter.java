/*
 * Avatar-only list adapter for members, built on CustomBaseAdapter with the view-holder pattern. A
 * new row is inflated and its holder stored as the view's tag; a recycled convertView reuses the
 * holder from its tag. Each bind shows a text avatar from the nickname, coloured by position, when
 * no icon is set, and otherwise loads the icon.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.adapter.CustomBaseAdapter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

public class UinContactMemberAdapter extends CustomBaseAdapter<UserModel> {


    public UinContactMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        View view = null;
        // No recycled view is available, so a row is inflated and its avatar view cached in a
        // holder to avoid findViewById on later binds.
        if (convertView == null) {
            holder = new BaseViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_uin_contact_member,
                    null);
            holder.imageView2 = (AvatarImageView) view.findViewById(R.id.avatar);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BaseViewHolder) view.getTag();
        }
        UserModel sysUserModel = getItem(position);

        if (Sys.isNull(sysUserModel.getIcon()))
            holder.imageView2.setTextAndColor2(MyUtil.subStringName(sysUserModel.getNickName()), position);
        else {
            MyUtil.loadImageDymic(sysUserModel.getIcon(), holder.imageView2, 2);
        }
        return view;
    }
}
