/*
 * Binds circle (group) entries to chat-history style rows that show an avatar and a name, with the
 * unread badge hidden. Tapping a row opens TimGroupDetailActivity with the entry's TIM group id
 * and group id if DemoHelper reports a login. Otherwise it opens LoginActivity. The adapter keeps
 * and mutates the list it was given.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.activity.login.LoginActivity;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class CompanyQuanziListAdapter extends BaseAdapter {
    private Context context;
    private List<QuanziEntity> mlist;

    public CompanyQuanziListAdapter(List<QuanziEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public QuanziEntity getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused. Because of this, no
        // state from an earlier entity needs clearing, for example the group drawable.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.quanzi_chat_history, parent, false);

        TextView name=convertView.findViewById(R.id.name);
        TextView unreadLabel=convertView.findViewById(R.id.unread_msg_number);
        //最近聊天记录
        TextView message=convertView.findViewById(R.id.message);
        //最近聊天记录时间
        TextView time=convertView.findViewById(R.id.time);
        AvatarImageView avatar=convertView.findViewById(R.id.avatar);
        //消息状态：失败或者正在发送
        ImageView msgState=convertView.findViewById(R.id.msg_state);
        RelativeLayout  list_itease_layout=convertView.findViewById(R.id.list_itease_layout);

        final QuanziEntity entity=mlist.get(position);
        if (Sys.isNull(entity.getIcon())) {
            // With no icon, the avatar shows text from the name in one of the first five COLORS,
            // picked at random. The same entry can therefore change colour each time it is bound.
            avatar.setTextAndColor(MyUtil.subStringName(entity.getName()),  AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(entity.getIcon(), avatar, 2);
        }
        name.setText(Sys.isCheckNull(entity.getName()));
        // Only the message type "0" gets the group image drawn at the right of the name. A null
        // message type would throw here.
        if(entity.getMsgType().equals("0")){
            MyUtil.setDrawbleRight(context, R.drawable.group_iamge, name);
        }
        // The unread count is always hidden. No unread number is bound.
        unreadLabel.setVisibility(View.INVISIBLE);
        list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked when the row is tapped, not when it is bound, so a login that
                // happens after the list appears is still honoured.
                if(DemoHelper.getInstance().isLoggedIn()){
                    Intent intent=new Intent(context, TimGroupDetailActivity.class);
                    intent.putExtra("timGroupId",entity.getTximGroupId());
                    intent.putExtra("groupId",entity.getId());
                    context.startActivity(intent);
                }else{
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        return convertView;
    }

    /**
     * Appends to the backing list in place and then redraws.
     */
    public void upateList(List<QuanziEntity> list){
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying. The view changes only at the next notification.
     */
    public void clearListView(){
        mlist.clear();
    }

    /**
     * Replaces the list reference. Later appends and clears act on the new list.
     */
    public void refresh(List<QuanziEntity> mlist){
        this.mlist=mlist;
        notifyDataSetChanged();
    }

    private static  class ViewHolder {
        RelativeLayout list_itease_layout;
        /** 和谁的聊天记录 */
        TextView name;
        /** 消息未读数 */
        TextView unreadLabel;
        /** 最后一条消息的内容 */
        TextView message;
        /** 最后一条消息的时间 */
        TextView time;
        /** 用户头像 */
        ImageView avatar;
        /** 消息状态：失败或者正在发送 */
        View msgState;

    }
}
