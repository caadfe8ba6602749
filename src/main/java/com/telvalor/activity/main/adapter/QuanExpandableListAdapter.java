/*
 * Drives an expandable list of chat sections. Each group is a GroupSection header and each child
 * is a QuanziEntity conversation, held in two parallel lists indexed by group position. A group
 * with no children reports one child so that getChildView can draw a placeholder row, whose text
 * the owner fills through DelItemInterface. Child rows show the name, avatar, member or presence
 * state and a notify flag. A tap opens a chat, asks the company presenter for service info, or
 * sends the user to login, while refreshList swaps both lists together and redraws.
 */
package com.telvalor.activity.main.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.ui.fragment.third.QuanziWithGroupFragment;
import com.telvalor.bean.GroupSection;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuanExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * groupList and childList have to stay the same length and aligned by index, since child
     * lookups use the group position; refreshList replaces both in one call.
     */
    private ArrayList<GroupSection<QuanziEntity>> groupList;
    private ArrayList<List<QuanziEntity>> childList;
    /**
     * The owning fragment supplies the Context for inflation and drawables, and child taps call
     * startActivity on it.
     */
    private QuanziWithGroupFragment context;
    public DelItemInterface delItemInterface;
    private LayoutInflater inflater;

    public QuanExpandableListAdapter(QuanziWithGroupFragment context, ArrayList<GroupSection<QuanziEntity>> groupList, ArrayList<List<QuanziEntity>> childList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context.getContext());
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return this.groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty child list still counts as one child, the placeholder row: a group with three
        // entries reports 3, and an empty group reports 1.
        if (childList.get(groupPosition).size() == 0) {
            return 1;
        } else {
            return this.childList.get(groupPosition).size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupList.get(groupPosition);
    }

    @Override
    public QuanziEntity getChild(int groupPosition, int childPosition) {
        // Only valid for real entries; the placeholder at childPosition 0 of an empty group has no
        // backing element, which is why getChildView tests for that case before calling here.
        return this.childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the hash of the header text; a null header becomes the string "null" through
        // String.valueOf, so it still hashes.
        return String.valueOf(groupList.get(groupPosition).header).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void refreshList(ArrayList<GroupSection<QuanziEntity>> groupList, ArrayList<List<QuanziEntity>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // Header views are recycled through the holder stored in the tag, so every field below has
        // to be set on each bind, not only when the view is first inflated.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.chat_item_head, null);
            holder.textView = (TextView) convertView.findViewById(R.id.groupto);
            holder.imageView = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.groupnum = (TextView) convertView.findViewById(R.id.groupnum);
            holder.unread = (TextView) convertView.findViewById(R.id.unread);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        GroupSection s = groupList.get(groupPosition);
        holder.textView.setText(s.header);
        if (isExpanded) {
            ABViewUtil.setBackgroundDrawable(holder.imageView, ContextCompat.getDrawable(context.getContext(), R.drawable.skin_indicator_expanded));
        } else {
            ABViewUtil.setBackgroundDrawable(holder.imageView, ContextCompat.getDrawable(context.getContext(), R.drawable.skin_indicator_unexpanded));
        }
        // Headers never show an unread badge.
        holder.unread.setVisibility(View.GONE);
        // Type 0 sections show only the total count; any other type shows online over total, so 4
        // online of 10 renders as "4/10".
        if (s.getType() == 0) {
            holder.groupnum.setText(s.getNum());
        } else {
            holder.groupnum.setText(s.getOnLineNum() + "/" + s.getNum());
        }
        return convertView;
    }

    class GroupHolder {
        TextView textView, groupnum;
        ImageView imageView;
        public TextView unread;
    }

    /**
     * 填充virtual 数据 item
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh on every call rather than reusing convertView.
        View view = null;
        // This branch draws the single fake child of an empty group; the action image starts
        // hidden, and the listener may change the text and show the image for that group position.
        if (childList.get(groupPosition).size() == 0 && childPosition == 0) {
            view = LayoutInflater.from(context.getContext()).inflate(R.layout.empty_group_view_layout, parent, false);
            TextView emptyTextView = (TextView) view.findViewById(R.id.emptyTv);
            ImageView actionImageView = (ImageView) view.findViewById(R.id.actionView);
            actionImageView.setVisibility(View.GONE);
            if (delItemInterface != null) {
                delItemInterface.changEmptyTv(emptyTextView, actionImageView, groupPosition);
            }
        } else {
            view = LayoutInflater.from(context.getContext()).inflate(R.layout.quanzi_left_chat_history, parent, false);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView unreadMsgCountTextView = (TextView) view.findViewById(R.id.unread_msg_number);
            TextView msgTextView = (TextView) view.findViewById(R.id.message);
            TextView timeTextView = (TextView) view.findViewById(R.id.time);
            AvatarImageView avatar = (AvatarImageView) view.findViewById(R.id.avatar);
            ImageView mseessageNotTixing = (ImageView) view.findViewById(R.id.msg_state);
            ImageView mseessageNotCK = (ImageView) view.findViewById(R.id.msgNotify);
            ImageView isOnline = (ImageView) view.findViewById(R.id.isOnline);
            RelativeLayout mlayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            unreadMsgCountTextView.setVisibility(View.GONE);
            mlayout.setBackgroundResource(R.drawable.common_list_item_selector);
            final QuanziEntity quanziEntity = getChild(groupPosition, childPosition);
            // With no icon, the avatar shows a shortened name on a colour picked at random from
            // the first five COLORS entries, so the colour can change each time the row is
            // rebound.
            if (Sys.isNull(quanziEntity.getIcon())) {
                avatar.setTextAndColor(MyUtil.subStringName(quanziEntity.getName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            } else {
                MyUtil.loadImageDymic(quanziEntity.getIcon(), avatar, 2);
            }
            name.setText(Sys.isCheckNull(quanziEntity.getName()));
            // Message type selects the status area. "0" hides the presence dot and puts
            // online/member counts in the time field. "1" and "2" show an online or offline
            // drawable, chosen by whether getIsUserOnline equals "1". Any other type leaves these
            // views as inflated.
            if (quanziEntity.getMsgType().equals("0")) {
                isOnline.setVisibility(View.GONE);
                timeTextView.setText(quanziEntity.getOnlineNum() + "/" + quanziEntity.getMemberNum());
            } else if (quanziEntity.getMsgType().equals("1")) {
                isOnline.setVisibility(View.VISIBLE);
                if (quanziEntity.getIsUserOnline().equals("1")) {
                    ABViewUtil.setBackgroundDrawable(isOnline, ContextCompat.getDrawable(context.getContext(), R.drawable.online));
                } else {
                    ABViewUtil.setBackgroundDrawable(isOnline, ContextCompat.getDrawable(context.getContext(), R.drawable.offline));
                }
            } else if (quanziEntity.getMsgType().equals("2")) {
                isOnline.setVisibility(View.VISIBLE);
                if (quanziEntity.getIsUserOnline().equals("1")) {
                    ABViewUtil.setBackgroundDrawable(isOnline, ContextCompat.getDrawable(context.getContext(), R.drawable.online));
                } else {
                    ABViewUtil.setBackgroundDrawable(isOnline, ContextCompat.getDrawable(context.getContext(), R.drawable.offline));
                }
            }
            // The notify icon follows a shared-preferences boolean keyed by the entry's username,
            // then "To", then the logged-in user's name; an absent key reads as false and hides
            // it.
            String avatraName = quanziEntity.getUsername() + "To" + LoginInformation.getInstance().getUser().getUserName();
            if (MyApplication.getInstance().getSP().getBoolean(avatraName, false)) {
                mseessageNotCK.setVisibility(View.VISIBLE);
            } else {
                mseessageNotCK.setVisibility(View.GONE);
            }
            mlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users go to LoginActivity. Type "2" does not open a chat here; it
                    // passes the entry id and the fragment to CompanyPresenterImpl. Other types
                    // open ChatActivity as a group or one-to-one conversation keyed by username.
                    if (DemoHelper.getInstance().isLoggedIn()) {
                        if (quanziEntity.getMsgType().equals("2")) {
                            new CompanyPresenterImpl().getKefuMessageInfo(quanziEntity.getId(), context);
                        } else {
                            Intent intent = new Intent(context.getContext(), ChatActivity.class);
                            //0:群   1:个人  2:客服
                            if (quanziEntity.getMsgType().equals("0")) {
                                intent.putExtra("type", TIMConversationType.Group);
                            } else {
                                intent.putExtra("type", TIMConversationType.C2C);
                            }
                            // Without a username there is no conversation identifier, so only a
                            // toast is shown and no activity starts.
                            if (quanziEntity.getUsername() != null) {
                                intent.putExtra("identify", quanziEntity.getUsername());
                                context.startActivity(intent);
                            } else {
                                MyUtil.showToast("无法获取id");
                            }
                        }
                    } else {
                        context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                    }
                }
            });
        }
        return view;
    }

    public DelItemInterface getDelItemInterface() {
        return delItemInterface;
    }

    public void setDelItemInterface(DelItemInterface delItemInterface) {
        this.delItemInterface = delItemInterface;
    }

    /**
     * 删除item监听
     */
    public interface DelItemInterface {
        /**
         * Called only from the placeholder branch of getChildView, with the empty-text view, the
         * hidden action image and the group position; with no listener set, the placeholder keeps
         * its inflated text.
         */
        void changEmptyTv(TextView textView, ImageView iconDelIcon, int pos);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
