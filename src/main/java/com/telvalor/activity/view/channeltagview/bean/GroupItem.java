package com.telvalor.activity.view.channeltagview.bean;

import java.util.ArrayList;

/**
 * A category of channels not yet added, shown under its category title.
 */
public class GroupItem {
    public String category; //分类名
    public ArrayList<ChannelItem> channelItems = new ArrayList<>();

    public void addChanelItem(ChannelItem item) {
        if (channelItems == null) {
            channelItems = new ArrayList<>();
        }
        channelItems.add(item);
    }
}
