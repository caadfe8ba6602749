/*
 * Drives a two-level expandable list of rooms. Type 0 rows are GroundMgrItem group headers and
 * type 2 rows are UinMeetingRoom entries, and the constructor maps each type to its own layout. A
 * header tap flips the group's expanded flag and asks the base adapter to expand or collapse at
 * its current position. That inserts or removes the child rows below the header.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telvalor.bean.GroundMgrItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public  class GroundMgrListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public GroundMgrListAdapter(List<MultiItemEntity> data){
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.chat_item_head);
        addItemType(TYPE_PERSON, R.layout.ground_item_layout);
    }
    /**
     * These ids must match the item type each entity reports, since convert switches on the view
     * type and casts the entity to match.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 2;
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final GroundMgrItem lv0 = (GroundMgrItem) multiItemEntity;
                baseViewHolder.setText(R.id.groupto,lv0.title);
                if (lv0.isExpanded()) {
                    baseViewHolder.setImageDrawable(R.id.groupIcon,ContextCompat.getDrawable(mContext, R.drawable.skin_indicator_expanded));
                } else {
                    baseViewHolder.setImageDrawable(R.id.groupIcon,ContextCompat.getDrawable(mContext, R.drawable.skin_indicator_unexpanded));
                }
                baseViewHolder.setText(R.id.groupnum,lv0.getNum());
                try {
                    // The unread badge is hidden at 0 and shown otherwise. Its text is capped, so
                    // 150 shows "99" while 42 shows "42".
                    if(lv0.getUnreadNum()==0)
                    {
                        baseViewHolder.setGone(R.id.unread,false);
                    }
                    else
                    {
                        baseViewHolder.setGone(R.id.unread,true);
                    }
                    if(lv0.getUnreadNum()>99)
                    {
                        baseViewHolder.setText(R.id.unread, "99");
                    }
                    else {
                        baseViewHolder.setText(R.id.unread, lv0.getUnreadNum() + "");
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The position is read at tap time, not captured at bind, because
                            // expanding or collapsing other groups shifts the rows.
                            int pos = baseViewHolder.getAdapterPosition();
                            // setExpandNum is updated together with the base call, and any
                            // exception thrown during the toggle is swallowed.
                            if (lv0.isExpanded()) {
                                lv0.setExpandNum(false);
                                collapse(pos);
                            } else {
                                lv0.setExpandNum(true);
                                expand(pos);
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                });
                break;
            case TYPE_PERSON:
                UinMeetingRoom person = (UinMeetingRoom) multiItemEntity;

                // An empty picture field splits to [""], so an empty string is handed to the
                // loader.
                String[] headicon=person.getRoomPic().split(",");
                if(headicon.length>=0){
                    MyUtil.loadImageDymic(headicon[0],(ImageView) baseViewHolder.getView(R.id.ground_icon), 5);

                }
                else
                {
                    MyUtil.loadImageDymic("",(ImageView) baseViewHolder.getView(R.id.ground_icon), 5);

                }
                baseViewHolder.setText(R.id.ground_nameTv,person.getRoomName());
                baseViewHolder.setText(R.id.ground_costTv,person.getRoomCost());
                // Capacity goes through Sys.StrToIntZero and is shown as "容纳人数:N人"; the room type
                // goes through Sys.isCheckNull.
                baseViewHolder.setText(R.id.ground_renshuTv,"容纳人数:"+ Sys.StrToIntZero(person.getContainPeople()) +"人");
                baseViewHolder.setText(R.id.ground_leixingTv,"类型:"+ Sys.isCheckNull(person.getRoomType()));
                break;
        }
    }
}
