/*
 * Feeds an ExpandableListView with QuanziEntity items grouped under headers, using parallel lists
 * where childList.get(i) belongs to groupList.get(i). Group rows show a title, a type icon and an
 * expand/collapse indicator whose background follows isExpanded. Child rows show an icon, the
 * group name and the getColumnOfflineSite text. Tapping a child starts TimGroupDetailActivity with
 * that item's ids. refreshList replaces both lists together, and rows are recycled through holders
 * stored in view tags.
 */
package com.yc.everydaymeeting.expandlistview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MyexpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ExpandGroup> groupList;
    /**
     * Parallel to groupList. Every group index must have an entry here, or getChildrenCount
     * throws.
     */
    private ArrayList<List<QuanziEntity>> childList;

    public MyexpandableListAdapter(Context context,
                                   ArrayList<ExpandGroup> groupList,
                                   ArrayList<List<QuanziEntity>> childList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public QuanziEntity getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group and equal the row's position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Both lists are swapped before the notify so the rebuild never sees one new list paired with
     * one old one.
     */
    public void refreshList(ArrayList<ExpandGroup> groupList,
                            ArrayList<List<QuanziEntity>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup
            viewGroup) {
        // Holds whichever view is returned: a freshly inflated row, or the recycled one passed in.
        View group = null;
        GroupHolder groupHolder = null;
        if (view == null) {
            groupHolder = new GroupHolder();
            group = inflater.inflate(R.layout.group, null);
            groupHolder.textView = (TextView) group.findViewById(R.id.groupto);
            groupHolder.imageView = (ImageView) group
                    .findViewById(R.id.groupIcon);
            groupHolder.groupnum = (TextView) group.findViewById(R.id
                    .groupnum);
            group.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
            group = view;
        }

        // groupnum carries no text here. It serves only as the expand indicator, and its
        // background is swapped on every bind so a recycled header shows its current state.
        groupHolder.groupnum.setText("");
        if (isExpanded) {
            ABViewUtil.setBackgroundDrawable(groupHolder.groupnum, ContextCompat.getDrawable(context, R.drawable.skin_indicator_expanded));
        } else {
            ABViewUtil.setBackgroundDrawable(groupHolder.groupnum, ContextCompat.getDrawable(context, R.drawable.skin_indicator_unexpanded));
        }

        ExpandGroup group1 = (ExpandGroup) getGroup(groupPosition);
        groupHolder.textView.setText(group1.getTitle());

        // Types 3 and 4 share the same icon. Values outside 0–4 keep the icon from the recycled
        // row.
        switch (group1.getType()) {
            case 0:
                groupHolder.imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.quan_one));
                break;
            case 1:
                groupHolder.imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.quan_two));
                break;
            case 2:
                groupHolder.imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.quan_three));
                break;
            case 3:
                groupHolder.imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.quan_five));
                break;
            case 4:
                groupHolder.imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.quan_five));
                break;
        }
        return group;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View
            view, ViewGroup viewGroup) {
        ChildHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.quanziremen_layout,
                    null);
            holder = new ChildHolder();
            holder.cs_avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.cs_name = (TextView) view.findViewById(R.id.name);
            holder.cs_sign = (TextView) view.findViewById(R.id.message);
            holder.list_itease_layout = (RelativeLayout) view.findViewById(R.id
                    .list_itease_layout);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // Final so the listener below can use the captured positions to find the item.
        final QuanziEntity quanziEntity = getChild(groupPosition, childPosition);
        MyUtil.loadImageDymic(quanziEntity.getIcon(), holder.cs_avatar, 2);
        holder.cs_name.setText(quanziEntity.getGroupName());
        holder.cs_sign.setText(quanziEntity.getColumnOfflineSite());

        // The listener is replaced on every bind, so a recycled row does not keep a previous
        // item's click target.
        holder.list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TimGroupDetailActivity.class);
                // Looks up the item again at click time by the captured positions. If refreshList
                // has swapped the lists since the bind, it reads the new list at that position.
                QuanziEntity quanziEntity = getChild(groupPosition, childPosition);
                intent.putExtra("timGroupId", quanziEntity.getTximGroupId());
                intent.putExtra("groupId", quanziEntity.getId());
                // Always passes isJoin as false to the detail screen.
                intent.putExtra("isJoin", false);
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupHolder {
        TextView textView;
        ImageView imageView;
        TextView groupnum;
    }

    /**
     * getChildView fills only cs_avatar, cs_name, cs_sign and list_itease_layout. The other fields
     * stay null.
     */
    class ChildHolder {
        public LinearLayout listitem_layout;
        public ImageView cs_photo;
        public TextView cs_name;
        public TextView cs_sign;
        public Button cs_chat;
        public Button cs_audio;
        public Button cs_video;
        public RelativeLayout list_itease_layout;
        public ImageView cs_avatar;//头像
    }

    public DelItemInterface delItemInterface;

    public DelItemInterface getDelItemInterface() {
        return delItemInterface;
    }

    public void setDelItemInterface(DelItemInterface delItemInterface) {
        this.delItemInterface = delItemInterface;
    }

    /**
     * Callback taking the group and child position of the row to delete. The host stores it
     * through setDelItemInterface.
     */
    public interface DelItemInterface {
        void delContact(int groupPosition, int childPosition);
    }
}
