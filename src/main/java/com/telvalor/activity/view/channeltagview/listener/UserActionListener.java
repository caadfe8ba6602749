package com.telvalor.activity.view.channeltagview.listener;

import android.view.View;

import com.telvalor.activity.view.channeltagview.bean.ChannelItem;

import java.util.ArrayList;

/**
 * onSwiped moves an item between two lists; onMoved reorders items within one list.
 */
public interface UserActionListener {
    /**
     * 在不同RecyclerView进行数据交换
     * @param toPosition
     * @param fromList  要删除的列表
     * @param toList   转入List
     */
    void onSwiped(int toPosition,View view,ArrayList<ChannelItem> fromList , ArrayList<ChannelItem> toList);

    /**
     * 在同一RecyclerView移动数据源， 位置交换
     * @param fromPosition
     * @param toPosition
     * @param addedLists  AddedLists
     */
    void onMoved(int fromPosition, int toPosition , ArrayList<ChannelItem> addedLists );
}
