package com.telvalor.activity.view.channeltagview.bean;

import java.util.ArrayList;

/**
 * A category of channels not yet added: its name and its channels.
 */
public class GroupItem {
    public String category;//分类名
    public ArrayList<ChannelItem> channelItems = new ArrayList<>();

    public void addChanelItem(ChannelItem item) {
        channelItems.add(item);
    }
}
