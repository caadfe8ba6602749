/*
 * Binds each conversation to a list row that shows its name, avatar, last-message summary, time
 * and an unread badge. getView either reuses a recycled row and the ViewHolder stored in its tag,
 * or inflates the row layout and caches its child views in a new holder. It then fills every field
 * from the item at that position, so a recycled row never keeps the previous conversation's text,
 * image or badge.
 */
package com.telvalor.activity.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.necer.ncalendar.R;
import com.telvalor.timutil.TimeUtil;
import com.telvalor.timutil.model.Conversation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * 会话列表适配器
 */


public class ConversationAdapter extends ArrayAdapter<Conversation> {
    private int resourceId;
    private Context context;

    private View view;
    private ViewHolder viewHolder;

    public ConversationAdapter(Context context, int textViewResourceId, List<Conversation> objects) {
        super(context, textViewResourceId, objects);
        // The resource id given to ArrayAdapter is kept so getView can inflate the whole row
        // layout itself.
        resourceId = textViewResourceId;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with no parent, so layout params set on the row's root element in XML are
            // not applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId,null);

            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.name);
            viewHolder.avatar = (AvatarImageView) view.findViewById(com.yc.everydaymeeting.R.id.avatar);
            viewHolder.lastMessage = (TextView) view.findViewById(com.yc.everydaymeeting.R.id.last_message);
            viewHolder.time = (TextView) view.findViewById(com.yc.everydaymeeting.R.id.message_time);
            viewHolder.unread = (TextView) view.findViewById(com.yc.everydaymeeting.R.id.unread_num);

            // The holder is stored as the row's tag, so when the row is reused the findViewById
            // lookups are skipped.
            view.setTag(viewHolder);
        }

        Conversation conversation = getItem(position);

        viewHolder.tvName.setText(conversation.getName());


        // Conversations identified as "schedule" or "square" take their image from getAvatar. All
        // others use getAvatarStr, including those whose identify is null.
        if (conversation.getIdentify() != null && (conversation.getIdentify().equals("schedule") || conversation.getIdentify().equals("square"))){
            MyUtil.loadImageDymic(conversation.getAvatar(),viewHolder.avatar,4);
        } else {
            MyUtil.loadImageDymic(conversation.getAvatarStr(),viewHolder.avatar,4);
        }

        // The SPANNABLE buffer type keeps any spans in the summary and lets them be changed after
        // the text is set.
        viewHolder.lastMessage.setText(conversation.getLastMessageSummary1(), TextView.BufferType.SPANNABLE);
        viewHolder.time.setText(TimeUtil.getTimeStr(conversation.getLastMessageTime()));
        long unReadNum = conversation.getUnreadNum();
        //消息未读数
        if (unReadNum <= 0) {
            // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row does not
            // shift when the count drops to zero.
            viewHolder.unread.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unread.setVisibility(View.VISIBLE);
            String tip = String.valueOf(unReadNum);
            // Badge rule: 1 to 9 shows the digits on the round point1 background, and 10 to 99
            // shows them on the oval point2 background. Above 99, point2 shows the time_more
            // string instead. For example, 5 shows "5", 42 shows "42" and 150 shows the time_more
            // text.
            if (unReadNum < 10) {
                //圆形背景
                viewHolder.unread.setBackground(getContext().getResources().getDrawable(com.yc.everydaymeeting.R.drawable.point1));
            } else {
                //椭圆形背景
                viewHolder.unread.setBackground(getContext().getResources().getDrawable(com.yc.everydaymeeting.R.drawable.point2));
                if (unReadNum > 99) {
                    tip = getContext().getResources().getString(com.yc.everydaymeeting.R.string.time_more);
                }
            }
            viewHolder.unread.setText(tip);
        }
        return view;

    }

    public class ViewHolder {
        //会话昵称
        public TextView tvName;
        //消息时间
        public TextView time;
        //会话头像
        public AvatarImageView avatar;
        //消息内容
        public TextView lastMessage;
        //未读数
        public TextView unread;
    }
}
