/*
 * Feeds an ExpandableListView with meeting rooms grouped under headers. groupList and childList
 * are parallel: childList.get(i) holds the rooms of group i, so childList needs an entry for every
 * group. Group rows show a title and a type icon. Child rows show a room's first picture, name,
 * cost, capacity, type and address. Tapping a child opens GroundInfoActivity for that room through
 * startActivityForResult. refreshList swaps both lists at once, and rows are recycled through
 * holder objects kept in each view's tag.
 */
package com.yc.everydaymeeting.expandlistview;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class GroundexpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Held as an Activity rather than a plain Context because child clicks need
     * startActivityForResult.
     */
    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<ExpandGroup> groupList;
    private ArrayList<List<UinMeetingRoom>> childList;

    public GroundexpandableListAdapter(Activity context, ArrayList<ExpandGroup> groupList,
                                       ArrayList<List<UinMeetingRoom>> childList) {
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
        // Throws IndexOutOfBoundsException if childList has fewer entries than groupList.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public UinMeetingRoom getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within a group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // With ids reported as unstable, the list does not match rows across refreshList calls by
        // id.
        return false;
    }

    /**
     * Replaces both lists together so their indices stay aligned, then notifies the list to
     * rebuild its rows.
     */
    public void refreshList(ArrayList<ExpandGroup> groupList, ArrayList<List<UinMeetingRoom>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder = null;
        if (view == null) {
            groupHolder = new GroupHolder();
            view = inflater.inflate(R.layout.group, null);
            groupHolder.textView = (TextView) view.findViewById(R.id.groupto);
            groupHolder.imageView = (ImageView) view.findViewById(R.id.groupIcon);
            groupHolder.groupnum = (TextView) view.findViewById(R.id.groupnum);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }
        ExpandGroup group = (ExpandGroup) getGroup(groupPosition);
        groupHolder.textView.setText(group.getTitle());
        // Only types 0–3 set an icon. Any other type leaves the icon a recycled row already had,
        // or none on a fresh row.
        switch (group.getType()) {
            case 0:
                groupHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.quan_one));
                break;
            case 1:
                groupHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.quan_two));
                break;
            case 2:
                groupHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.quan_three));
                break;
            case 3:
                groupHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.quan_five));
                break;
        }
        return view;
    }

    class GroupHolder {
        TextView textView;
        ImageView imageView;
        TextView groupnum;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder groupHolder = null;
        if (view == null) {
            groupHolder = new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ground_item_layout, null);
            groupHolder.icon = (ImageView) view.findViewById(R.id.ground_icon);
            groupHolder.nameTv = (TextView) view.findViewById(R.id.ground_nameTv);
            groupHolder.meetingAddressTv = (TextView) view.findViewById(R.id.ground_addressTv);
            groupHolder.ground_costTv = (TextView) view.findViewById(R.id.ground_costTv);
            groupHolder.ground_renshuTv = (TextView) view.findViewById(R.id.ground_renshuTv);
            groupHolder.ground_leixingTv = (TextView) view.findViewById(R.id.ground_leixingTv);
            groupHolder.localmeetingLayout = (RelativeLayout) view.findViewById(R.id.localmeetingLayout);
            view.setTag(groupHolder);
        } else {
            groupHolder = (ChildHolder) view.getTag();
        }
        final UinMeetingRoom entity = getChild(groupPosition, childPosition);
        // The room's picture field holds comma-separated URLs and only the first is loaded. For
        // example, "a.jpg,b.jpg" shows "a.jpg".
        String picUrl[] = entity.getRoomPic().split(",");
        if (picUrl.length >= 0) {
            MyUtil.loadImageDymic(picUrl[0], groupHolder.icon, 5);
        } else {
            MyUtil.loadImageDymic("", groupHolder.icon, 5);

        }
        groupHolder.nameTv.setText(Sys.isCheckNull(entity.getRoomName()));
        groupHolder.ground_costTv.setText(Sys.isCheckNull(entity.getRoomCost()));
        groupHolder.ground_renshuTv.setText("容纳人数:" + Sys.StrToIntZero(entity.getContainPeople()) + "人");
        groupHolder.ground_leixingTv.setText("类型:" + Sys.isCheckNull(entity.getRoomType()));
        groupHolder.meetingAddressTv.setText(Sys.isCheckNull(entity.getDetailAddress()));
        // A new listener is attached on every bind, so a recycled row opens the room it currently
        // shows through the captured final entity.
        groupHolder.localmeetingLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(context, GroundInfoActivity.class);
                intent.putExtra("id", entity.getRoomId());
                // Request code 9002 lets the host Activity's onActivityResult tell this result
                // apart from its other requests.
                context.startActivityForResult(intent, 9002);

            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class ChildHolder {
        public ImageView icon;
        public TextView nameTv;
        public TextView ground_leixingTv;
        public TextView meetingAddressTv;
        public TextView ground_costTv;
        public TextView ground_renshuTv;
        public RelativeLayout localmeetingLayout;
    }

    /**
     * Holds a callback for a delete action addressed by group and child position. The host sets it
     * through setDelItemInterface.
     */
    public GroundexpandableListAdapter.DelItemInterface delItemInterface;

    public GroundexpandableListAdapter.DelItemInterface getDelItemInterface() {
        return delItemInterface;
    }

    public void setDelItemInterface(GroundexpandableListAdapter.DelItemInterface delItemInterface) {
        this.delItemInterface = delItemInterface;
    }

    public interface DelItemInterface {
        void delContact(int groupPosition, int childPosition);
    }
}
